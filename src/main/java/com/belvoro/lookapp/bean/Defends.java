/*
 * Holds six String values behind plain getter and setter pairs with no checks; every field starts
 * null and each setter stores what it gets, null included.
 */
package com.belvoro.lookapp.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape, and adding or removing a field stops older serialized copies from loading.
 */
public class Defends implements Serializable {
    private String kDate;
    private String kDetail;
    private String kDetailsUrl;
    private String kId;
    private String kPhoto;
    private String kTitle;

    public String getkDate() {
        return kDate;
    }

    public void setkDate(String kDate) {
        this.kDate = kDate;
    }

    public String getkDetail() {
        return kDetail;
    }

    public void setkDetail(String kDetail) {
        this.kDetail = kDetail;
    }

    public String getkDetailsUrl() {
        return kDetailsUrl;
    }

    public void setkDetailsUrl(String kDetailsUrl) {
        this.kDetailsUrl = kDetailsUrl;
    }

    public String getkId() {
        return kId;
    }

    public void setkId(String kId) {
        this.kId = kId;
    }

    public String getkPhoto() {
        return kPhoto;
    }

    public void setkPhoto(String kPhoto) {
        this.kPhoto = kPhoto;
    }

    public String getkTitle() {
        return kTitle;
    }

    public void setkTitle(String kTitle) {
        this.kTitle = kTitle;
    }
}
