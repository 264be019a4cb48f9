/*
 * Pairs a BluetoothDevice with a boolean select flag that callers can toggle in place through
 * setSelect.
 */
package com.belvoro.lookapp.bean;

import android.bluetooth.BluetoothDevice;

public class EquipmentBean {
    private boolean select;
    private BluetoothDevice bluetoothDevice;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * This is the only constructor and it takes both values, so there is no no-argument creation;
     * a null device is stored as given.
     */
    public EquipmentBean(boolean select, BluetoothDevice bluetoothDevice) {
        this.select = select;
        this.bluetoothDevice = bluetoothDevice;
    }
}
