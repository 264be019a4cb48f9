package com.belvoro.lookapp.bean;

import java.util.List;

/**
 * The reply of api/quguangdu_y10 (refraction of others by age), read with Gson, so the field
 * names are the JSON keys as they are.
 */
public class QunGuanBean {

    private int resultCode;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    /** X: ages in whole days, Y: refraction (decimal), as texts; X10/Y10 one more such point. */
    public static class DataBean {

        private List<String> X;
        private List<String> Y;
        private String X10;
        private String Y10;

        public List<String> getX() {
            return X;
        }

        public List<String> getY() {
            return Y;
        }

        public String getX10() {
            return X10;
        }

        public String getY10() {
            return Y10;
        }
    }
}
