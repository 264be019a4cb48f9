package com.belvoro.lookapp.bean;

/** One choice of the time/exercise dialog on the add-habit screen. */
public class SelectTimeBean {

    private String time;
    private boolean select;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
