/*
 * Maps the device test history reply into three nested levels: the envelope with resultCode and
 * msg, a data object holding the row list, and one ListBean per test row. Every field has a getter
 * and setter pair, so the same class serves both parsing and writing. Primitive fields keep their
 * Java defaults (0, 0.0) when the reply leaves a key out, while the String and List fields stay
 * null.
 */
package com.belvoro.lookapp.bean;

import java.util.List;

/**
 * The reply of api/eyeTest_lishijilu (device test history), read with fastjson, which fills beans
 * through their setters and matches keys to them case-insensitively.
 */
public class DeviceTestHistoryBean {

    /**
     * A missing key leaves this at 0, so a 0 here cannot be told apart from an absent code.
     */
    private int resultCode;
    private String msg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no list key, so callers that iterate it must check for null
         * first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            // epoch milliseconds
            private long testDate;
            // 3: a row of acuity values (scL/scR); any other: a row of refraction values
            private int type;
            private String scL;
            private String scR;
            /**
             * sL/sR, cL/cR, xL/xR and diopterL/diopterR are left/right pairs. As primitives they
             * read 0.0 both when the server sends zero and when it omits the key.
             */
            private double sL;
            private double sR;
            private double cL;
            private double cR;
            private double xL;
            private double xR;
            private double diopterL;
            private double diopterR;
            // two distances, shown summed; decimal text
            private String tValue3;
            private String tValue4;

            public long getTestDate() {
                return testDate;
            }

            public void setTestDate(long testDate) {
                this.testDate = testDate;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            /**
             * Named getSL/setSL rather than getsL; the case-insensitive key matching is what lets
             * the JSON key sL reach this pair, so the same spelling holds for the C, X and TValue
             * accessors.
             */
            public double getSL() {
                return sL;
            }

            public void setSL(double sL) {
                this.sL = sL;
            }

            public double getSR() {
                return sR;
            }

            public void setSR(double sR) {
                this.sR = sR;
            }

            public double getCL() {
                return cL;
            }

            public void setCL(double cL) {
                this.cL = cL;
            }

            public double getCR() {
                return cR;
            }

            public void setCR(double cR) {
                this.cR = cR;
            }

            public double getXL() {
                return xL;
            }

            public void setXL(double xL) {
                this.xL = xL;
            }

            public double getXR() {
                return xR;
            }

            public void setXR(double xR) {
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

            /**
             * The value stays text, so showing the two distances summed means parsing both first;
             * for example, "1.5" and "2.0" give 3.5. A null or non-numeric text has to be handled
             * before that sum.
             */
            public String getTValue3() {
                return tValue3;
            }

            public void setTValue3(String tValue3) {
                this.tValue3 = tValue3;
            }

            public String getTValue4() {
                return tValue4;
            }

            public void setTValue4(String tValue4) {
                this.tValue4 = tValue4;
            }
        }
    }
}
