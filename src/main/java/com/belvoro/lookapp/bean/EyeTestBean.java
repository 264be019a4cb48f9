package com.belvoro.lookapp.bean;

/** The reply of eyeTest during the on-screen refraction test, read with Gson. */
public class EyeTestBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double diopter;
        // the test's serial number, sent back with the next step
        private String bh;
        private int initSize;

        public double getDiopter() {
            return diopter;
        }

        public String getBh() {
            return bh;
        }

        public int getInitSize() {
            return initSize;
        }
    }
}
