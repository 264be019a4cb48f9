/*
 * Holds the share-card reply as getter and setter pairs, through which fastjson can fill the
 * private fields by property name. The outer object carries a result code and a nested DataBean
 * with the per-eye values, a day count and dushu.
 */
package com.belvoro.lookapp.bean;

/** The reply of api/admin/getShareInfo, read with fastjson: what the share card shows. */
public class ShareBean {

    private int resultCode;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so the parser can create it without an outer ShareBean instance.
     */
    public static class DataBean {

        // decimal numbers as text ("" reads as 0)
        private String left;
        private String right;
        private String days;
        /**
         * Unlike left, right and days, dushu arrives as a number; a reply without that key leaves
         * it at 0.0.
         */
        private double dushu;

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public double getDushu() {
            return dushu;
        }

        public void setDushu(double dushu) {
            this.dushu = dushu;
        }
    }
}
