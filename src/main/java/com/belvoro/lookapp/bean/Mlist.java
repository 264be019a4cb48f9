/*
 * Holds one family member's profile as text fields, plus two long dates and a local select flag.
 * Because it implements Serializable and every field is a String, long or boolean, a whole
 * instance can be put into an Intent extra. Gson sets the fields by reflection, so most fields
 * have only getters. Setters exist just for memberID, memberName, sex, age, glStatus and select.
 */
package com.belvoro.lookapp.bean;

import java.io.Serializable;

/**
 * A family member as the server lists it (data.mlist, read with Gson: field names are the JSON
 * keys). Passed between screens as the extras memberInfo, memberItem and memberDetails.
 */
public class Mlist implements Serializable {

    /**
     * Gson binds by field name here, so renaming a field (for example, memberID to memberId) stops
     * that value from being read. The id is text, so compare it with equals.
     */
    private String memberID;
    private String memberName;
    // "男" or "女"
    private String sex;
    private String age;
    // epoch milliseconds
    private String birthday;
    private String province;
    private String city;
    private String county;
    // "0".."4", an index into the identity list
    private String identity;
    private String school;
    /**
     * The getter is spelled getsId to go with the field sId. The field spelling is what Gson
     * matches, so it must not change.
     */
    private String sId;
    private String grade;
    private String classes;
    private String studentnum;
    private String teacherName;
    private String teacherPhone;
    private String parentName;
    private String parentPhone;
    // "" or "0" none, "1" linked, "2" pending
    private String glStatus;
    private String glPhone;
    // the parents' birth dates, epoch milliseconds
    private long date1;
    /**
     * As a primitive long, a missing key gives 0 rather than null, so callers cannot tell an
     * absent date from a zero one.
     */
    private long date2;
    /**
     * value1 to value8 are read-only texts here; nothing in this class gives them a meaning or a
     * format.
     */
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    // list selection on the choosing screens; never sent by the server
    private boolean select;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSchool() {
        return school;
    }

    public String getsId() {
        return sId;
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

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String getGlStatus() {
        return glStatus;
    }

    /**
     * Changes only this copy. An instance passed in an extra is serialized, so the screen that
     * sent it keeps its own unchanged object.
     */
    public void setGlStatus(String glStatus) {
        this.glStatus = glStatus;
    }

    public String getGlPhone() {
        return glPhone;
    }

    public long getDate1() {
        return date1;
    }

    public long getDate2() {
        return date2;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }

    public String getValue6() {
        return value6;
    }

    public String getValue7() {
        return value7;
    }

    public String getValue8() {
        return value8;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * A fresh Gson object starts with select false, because the server never sends the key. A copy
     * read back from an extra keeps whatever value was set before it was written.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
