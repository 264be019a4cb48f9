package com.belvoro.lookapp.bean;

/**
 * The reply of eyeTest when a head-set result is uploaded, read with Gson (field names are the
 * JSON keys). Success is code 0.
 */
public class UploadResultBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TestResultBean testResult;
        // the spread of the same values over the run
        private TestResultBean testResult_RSD;
        private double dxqgdR;
        private double dxqgdL;

        public TestResultBean getTestResult() {
            return testResult;
        }

        public TestResultBean getTestResult_RSD() {
            return testResult_RSD;
        }

        public double getDxqgdR() {
            return dxqgdR;
        }

        public double getDxqgdL() {
            return dxqgdL;
        }

        /** Sphere, cylinder and axis per eye; tValue1/2 (text) tell how steady the run was. */
        public static class TestResultBean {

            private double sR;
            private double sL;
            private double cR;
            private double cL;
            private double xR;
            private double xL;
            private String tValue1;
            private String tValue2;

            public double getSR() {
                return sR;
            }

            public double getSL() {
                return sL;
            }

            public double getCR() {
                return cR;
            }

            public double getCL() {
                return cL;
            }

            public double getXR() {
                return xR;
            }

            public double getXL() {
                return xL;
            }

            public String gettValue1() {
                return tValue1;
            }

            public String gettValue2() {
                return tValue2;
            }
        }
    }
}
