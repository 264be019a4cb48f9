package com.belvoro.lookapp.bean;

/**
 * An order for the head-set, posted on EventBus by the test screens; the Bluetooth screen writes
 * its text to the device.
 */
public class SendOrderBean {

    private String orderStr;

    public SendOrderBean(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getOrderStr() {
        return orderStr;
    }
}
