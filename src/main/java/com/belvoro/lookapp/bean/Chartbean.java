package com.belvoro.lookapp.bean;

import java.util.List;

/**
 * The reply of the home charts' calls (jinshifengxian, quguangdu, luoyanshili and their 318
 * forms), read with Gson, so the field names are the JSON keys as they are (X, Y, Y_zuo ...).
 */
public class Chartbean {

    private int resultCode;
    private String msg;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    /** The server's message, whichever of the keys msg and message carries it. */
    public String getMsg() {
        return msg != null && !msg.isEmpty() ? msg : message;
    }

    public String getMessage() {
        return getMsg();
    }

    public DataBean getData() {
        return data;
    }

    /** Parallel lists, one entry per X label; an empty text is a gap. */
    public static class DataBean {

        // jinshifengxian only: the risk value, decimal text
        private String status;
        private List<String> X;
        private List<String> Y;
        private List<String> Y_zuo;
        private List<String> Y_you;
        private List<String> Y_zuo_lu;
        private List<String> Y_you_lu;

        public String getStatus() {
            return status;
        }

        public List<String> getX() {
            return X;
        }

        public List<String> getY() {
            return Y;
        }

        public List<String> getY_zuo() {
            return Y_zuo;
        }

        public List<String> getY_you() {
            return Y_you;
        }

        public List<String> getY_zuo_lu() {
            return Y_zuo_lu;
        }

        public List<String> getY_you_lu() {
            return Y_you_lu;
        }
    }
}
