package com.belvoro.lookapp.bean;

import java.io.Serializable;

/**
 * A link-request message, read with Gson, so the field names are the server's keys as they are
 * (NOTICE_I_D, sID ...). The upper-case ones come in the getNotice lists; the camel-case ones in
 * noticeDetails' data.notice. Passed to the detail screens as the extra msgDetails.
 */
public class NoticeMsg implements Serializable {

    private String NOTICE_I_D;
    private String sID;
    // epoch milliseconds, or seconds (10 digits) in the list
    private String NOTICE_TIME;
    private String phone;
    private String SEND_ACCOUNT;
    private String MEMBER_NAME;
    private String SEX;
    private String AGE;
    // "0".."4", an index into the identity list
    private String IDENTITY;
    private String SCHOOL;
    private String GRADE;
    private String CLASS_NUM;
    private String STUDENT_NUMBER;
    // "0" agreed, "1" refused, "2" pending
    private String STATUS;
    // "0" unread
    private String CHECK_STATUS;

    // data.notice of noticeDetails
    private String noticeTime;
    private String userName;
    private String sex;
    private String age;
    private String identity;
    private String school;
    private String grade;
    private String classNum;
    private String studentNumber;

    public String getNOTICE_I_D() {
        return NOTICE_I_D;
    }

    public String getsID() {
        return sID;
    }

    public String getNOTICE_TIME() {
        return NOTICE_TIME;
    }

    public String getPhone() {
        return phone;
    }

    public String getSEND_ACCOUNT() {
        return SEND_ACCOUNT;
    }

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public String getAGE() {
        return AGE;
    }

    public String getIDENTITY() {
        return IDENTITY;
    }

    public String getSCHOOL() {
        return SCHOOL;
    }

    public String getGRADE() {
        return GRADE;
    }

    public String getCLASS_NUM() {
        return CLASS_NUM;
    }

    public String getSTUDENT_NUMBER() {
        return STUDENT_NUMBER;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCHECK_STATUS() {
        return CHECK_STATUS;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getUserName() {
        return userName;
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

    public String getClassNum() {
        return classNum;
    }

    public String getStudentNumber() {
        return studentNumber;
    }
}
