package com.belvoro.lookapp.bean;

/**
 * One choice of a list dialog. The screens make the fixed ones (identity, sex, grade) from a name;
 * the schools come from getSchool's data.schoolInfo (Gson: sId, sName).
 */
public class CategoryBean {

    private boolean slected;
    private String name;
    private String sId;
    private String sName;

    // for Gson
    public CategoryBean() {
    }

    public CategoryBean(boolean slected, String name) {
        this.slected = slected;
        this.name = name;
    }

    public boolean isSlected() {
        return slected;
    }

    public void setSlected(boolean slected) {
        this.slected = slected;
    }

    public String getName() {
        return name;
    }

    public String getsId() {
        return sId;
    }

    public String getsName() {
        return sName;
    }
}
