/*
 * Wraps a message string, an int resultCode and a list of DataBean entries, each of which carries
 * its readings as double, int or long fields plus a few Strings and one untyped Object. Several
 * fields have two accessor pairs, such as getcL and getCL, that read and write the same field.
 * Unlike Records and TestResults, unset numeric values here read as zero rather than null.
 */
package com.belvoro.lookapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataBean implements Serializable; this wrapper does not, so single entries can
 * go through Java serialization but the wrapper cannot.
 */
public class TestHistoryBean {

    private String msg;
    /**
     * Reads 0 when never set, since it is a primitive int.
     */
    private int resultCode;
    /**
     * setData stores the given list reference and getData returns it as is, so changes a caller
     * makes through either reference show in both; it is null until set.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be built with new TestHistoryBean.DataBean() without an
     * outer instance, and serializing it does not pull an outer object along.
     */
    public static class DataBean implements Serializable{

        private String keshi;
        private double tongju;
        private String yiyuan;
        /**
         * Primitive fields default to 0, so a reading that was never set cannot be told apart from
         * one set to zero.
         */
        private double cL;
        private double cR;
        private double scL;
        private double sL;
        private double scR;
        private double sR;
        /**
         * xL and xR are int, so the caller must round or truncate any fractional value before
         * passing it to setxL or setXL.
         */
        private int xL;
        private int xR;
        private double diopterL;
        private double diopterR;
        private double addL;
        private double addR;
        private double ccL;
        private double ccR;
        private int mid;
        private String imgs;
        /**
         * Typed as Object, so any value fits; Java serialization of a DataBean succeeds only while
         * it holds null or a Serializable object.
         */
        private Object santong;
        private long dates;
        private long createtime;

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public double getTongju() {
            return tongju;
        }

        public void setTongju(double tongju) {
            this.tongju = tongju;
        }

        public String getYiyuan() {
            return yiyuan;
        }

        public void setYiyuan(String yiyuan) {
            this.yiyuan = yiyuan;
        }

        public double getcL() {
            return cL;
        }

        public void setcL(double cL) {
            this.cL = cL;
        }

        /**
         * getCL and setCL share cL with getcL and setcL, so setCL(1.25) followed by getcL()
         * returns 1.25; bean introspection reports the two pairs as separate properties, cL and
         * CL, backed by one field.
         */
        public double getCL() {
            return cL;
        }

        public void setCL(double cL) {
            this.cL = cL;
        }

        public double getcR() {
            return cR;
        }

        public void setcR(double cR) {
            this.cR = cR;
        }

        public double getCR() {
            return cR;
        }

        public void setCR(double cR) {
            this.cR = cR;
        }

        public double getScL() {
            return scL;
        }

        public void setScL(double scL) {
            this.scL = scL;
        }

        public double getsL() {
            return sL;
        }

        public void setsL(double sL) {
            this.sL = sL;
        }

        public double getSL() {
            return sL;
        }

        public void setSL(double sL) {
            this.sL = sL;
        }

        public double getScR() {
            return scR;
        }

        public void setScR(double scR) {
            this.scR = scR;
        }

        public double getsR() {
            return sR;
        }

        public void setsR(double sR) {
            this.sR = sR;
        }

        public int getxL() {
            return xL;
        }

        public void setxL(int xL) {
            this.xL = xL;
        }

        /**
         * xL is shared the same way, so setXL(90) then getxL() gives 90; sR and scL have only one
         * accessor form each.
         */
        public int getXL() {
            return xL;
        }

        public void setXL(int xL) {
            this.xL = xL;
        }

        public int getxR() {
            return xR;
        }

        public void setxR(int xR) {
            this.xR = xR;
        }

        public int getXR() {
            return xR;
        }

        public void setXR(int xR) {
            this.xR = xR;
        }

        public double getDiopterL() {
            return diopterL;
        }

        public void setDiopterL(double diopterL) {
            this.diopterL = diopterL;
        }

        public double getDiopterR() {
            return diopterR;
        }

        public void setDiopterR(double diopterR) {
            this.diopterR = diopterR;
        }

        public double getAddL() {
            return addL;
        }

        public void setAddL(double addL) {
            this.addL = addL;
        }

        public double getAddR() {
            return addR;
        }

        public void setAddR(double addR) {
            this.addR = addR;
        }

        public double getCcL() {
            return ccL;
        }

        public void setCcL(double ccL) {
            this.ccL = ccL;
        }

        public double getCcR() {
            return ccR;
        }

        public void setCcR(double ccR) {
            this.ccR = ccR;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public Object getSantong() {
            return santong;
        }

        public void setSantong(Object santong) {
            this.santong = santong;
        }

        public long getDates() {
            return dates;
        }

        public void setDates(long dates) {
            this.dates = dates;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
