/*
 * Carries the upload reply: a result code, a message and a nested DataBean whose single img text
 * is filled through its setter.
 */
package com.belvoro.lookapp.bean;

/** The reply of api/upload, read with fastjson: data.img is the stored picture path(s). */
public class UploadPicBean {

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

    /**
     * A reply with no data object leaves getData returning null.
     */
    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
