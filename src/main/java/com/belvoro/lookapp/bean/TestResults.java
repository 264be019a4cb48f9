/*
 * Carries the same twenty-two String field names as Records, each with a plain getter and setter
 * and no checks; neither class extends the other, so converting between them means copying field
 * by field.
 */
package com.belvoro.lookapp.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so any change to the field list alters the
 * computed one and earlier serialized instances no longer load.
 */
public class TestResults implements Serializable {

    /**
     * Every field starts null and nothing is validated, so an instance may be partly filled, and
     * code reading a getter must handle null.
     */
    private String addL;
    private String addR;
    private String cL;
    private String cR;
    private String cyl;
    private String diopterL;
    private String diopterR;
    private String kimg;
    private String memberID;
    private String sL;
    private String sR;
    private String scL;
    private String scR;
    /**
     * tID, memberID and userID are separate Strings, and this class enforces no link between them.
     */
    private String tID;
    private String testDate;
    private String testMode;
    private String type;
    private String userID;
    private String verdict;
    private String verdict1;
    private String xL;
    private String xR;

    public String getAddL() {
        return addL;
    }

    public void setAddL(String addL) {
        this.addL = addL;
    }

    public String getAddR() {
        return addR;
    }

    public void setAddR(String addR) {
        this.addR = addR;
    }

    /**
     * Like getsL, gettID and getxL, this accessor keeps the field's lowercase first letter, so
     * JavaBeans introspection reports the property as cL; renaming it to the capitalised form
     * would change that property name.
     */
    public String getcL() {
        return cL;
    }

    public void setcL(String cL) {
        this.cL = cL;
    }

    public String getcR() {
        return cR;
    }

    public void setcR(String cR) {
        this.cR = cR;
    }

    public String getCyl() {
        return cyl;
    }

    public void setCyl(String cyl) {
        this.cyl = cyl;
    }

    public String getDiopterL() {
        return diopterL;
    }

    public void setDiopterL(String diopterL) {
        this.diopterL = diopterL;
    }

    public String getDiopterR() {
        return diopterR;
    }

    public void setDiopterR(String diopterR) {
        this.diopterR = diopterR;
    }

    public String getKimg() {
        return kimg;
    }

    public void setKimg(String kimg) {
        this.kimg = kimg;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getsL() {
        return sL;
    }

    public void setsL(String sL) {
        this.sL = sL;
    }

    public String getsR() {
        return sR;
    }

    public void setsR(String sR) {
        this.sR = sR;
    }

    public String getScL() {
        return scL;
    }

    public void setScL(String scL) {
        this.scL = scL;
    }

    public String getScR() {
        return scR;
    }

    public void setScR(String scR) {
        this.scR = scR;
    }

    public String gettID() {
        return tID;
    }

    public void settID(String tID) {
        this.tID = tID;
    }

    /**
     * testDate is text with no format imposed here, so sorting by it depends on whatever string
     * form the setter received.
     */
    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTestMode() {
        return testMode;
    }

    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getVerdict() {
        return verdict;
    }

    public void setVerdict(String verdict) {
        this.verdict = verdict;
    }

    public String getVerdict1() {
        return verdict1;
    }

    public void setVerdict1(String verdict1) {
        this.verdict1 = verdict1;
    }

    public String getxL() {
        return xL;
    }

    /**
     * xL and xR are Strings here but int in TestHistoryBean.DataBean, and double fields there such
     * as sL have String counterparts here.
     */
    public void setxL(String xL) {
        this.xL = xL;
    }

    public String getxR() {
        return xR;
    }

    public void setxR(String xR) {
        this.xR = xR;
    }
}
