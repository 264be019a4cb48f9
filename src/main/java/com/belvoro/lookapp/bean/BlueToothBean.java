/*
 * Holds one Bluetooth list entry as plain mutable state: callers fill it through the setters, then
 * read back the name, the BluetoothDevice handle and the connected flag.
 */
package com.belvoro.lookapp.bean;

import android.bluetooth.BluetoothDevice;

/** One found head-set in the Bluetooth list, and whether it is the connected one. */
public class BlueToothBean {

    private String address;
    private String name;
    private String title;
    private BluetoothDevice bluetoothDevice;
    /**
     * Defaults to false, so an entry counts as not connected until setConnect(true) is called on
     * it.
     */
    private boolean connect;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
