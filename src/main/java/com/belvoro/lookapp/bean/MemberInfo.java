package com.belvoro.lookapp.bean;

/**
 * data.memberInfo of noticeDetails for a received request: the member the request was answered
 * with. Read with Gson; every value is text.
 */
public class MemberInfo {

    // epoch milliseconds
    private String createDate;
    private String memberName;
    private String sex;
    private String age;
    // "0".."4", an index into the identity list
    private String identity;
    private String school;
    private String grade;
    private String classes;
    private String studentnum;

    public String getCreateDate() {
        return createDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSchool() {
        return school;
    }

    public String getGrade() {
        return grade;
    }

    public String getClasses() {
        return classes;
    }

    public String getStudentnum() {
        return studentnum;
    }
}
