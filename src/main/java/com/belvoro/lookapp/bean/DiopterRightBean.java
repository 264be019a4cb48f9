/*
 * Mirrors DiopterLeftBean field for field, with three String values, getter and setter pairs and
 * no parsing, and differs only in the class name that toString prints.
 */
package com.belvoro.lookapp.bean;

import java.io.Serializable;

public class DiopterRightBean implements Serializable{

    private String diopter;
    private String angle;

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    private String clickCount;

    public String getDiopter() {
        return diopter;
    }

    public void setDiopter(String diopter) {
        this.diopter = diopter;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    @Override
    public String toString() {
        // A null field prints as 'null', so with only diopter set to "-2" the text is
        // DiopterRightBean{diopter='-2', angle='null', clickCount='null'}.
        return "DiopterRightBean{" +
                "diopter='" + diopter + '\'' +
                ", angle='" + angle + '\'' +
                ", clickCount='" + clickCount + '\'' +
                '}';
    }
}
