package com.belvoro.lookapp.bean;

/**
 * One point of the left-eye refraction chart in getTestResult's reply (Gson): data is the test time in
 * epoch milliseconds, value a decimal number, both as text.
 */
public class DiopterLs {

    private String data;
    private String value;

    public String getData() {
        return data;
    }

    public String getValue() {
        return value;
    }
}
