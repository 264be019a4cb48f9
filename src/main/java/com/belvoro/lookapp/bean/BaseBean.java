package com.belvoro.lookapp.bean;

/** The plain reply of the api/* posts, read with fastjson: resultCode 0 is success. */
public class BaseBean {

    private int resultCode;
    private String msg;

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
}
