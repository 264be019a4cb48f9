package com.belvoro.lookapp.bean;

/** Posted on EventBus to the main screen: show tab number type (1, the test, from the home page). */
public class MainEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
