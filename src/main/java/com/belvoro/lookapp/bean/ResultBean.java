/*
 * Nests two levels of inner classes, a ResultBean holding a Data that holds a TestResult, with
 * every number a primitive double that reads 0.0 until set.
 */
package com.belvoro.lookapp.bean;

import java.io.Serializable;

public class ResultBean implements Serializable{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing ResultBean, as in
     * bean.new Data(), and keeps a hidden reference to it.
     */
    public class Data {

        private double diopter;
        private TestResult testResult;

        public double getDiopter() {
            return diopter;
        }

        public void setDiopter(double diopter) {
            this.diopter = diopter;
        }

        public TestResult getTestResult() {
            return testResult;
        }

        public void setTestResult(TestResult testResult) {
            this.testResult = testResult;
        }

        /**
         * Likewise, a TestResult can only be created from a Data instance, e.g. data.new
         * TestResult().
         */
        public class TestResult {

            private double cR;
            private double sR;
            private double xR;

            public double getcR() {
                return cR;
            }

            public void setcR(double cR) {
                this.cR = cR;
            }

            public double getsR() {
                return sR;
            }

            public void setsR(double sR) {
                this.sR = sR;
            }

            public double getxR() {
                return xR;
            }

            public void setxR(double xR) {
                this.xR = xR;
            }
        }
    }
}
