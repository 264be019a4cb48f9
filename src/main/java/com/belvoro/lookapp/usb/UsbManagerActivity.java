/*
 * Runs once per launch: onCreate takes the device from the intent, or else the first attached one,
 * and asks for permission when it lacks it. With permission, it opens the first bulk-in endpoint
 * it finds and starts a reader thread on it before opening TestActivity. The reader and the test
 * screens share only the static msg field. onDestroy clears the reading flag, which the reader
 * checks only between transfers, and closes the connection.
 */
package com.belvoro.lookapp.usb;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Bundle;
import android.widget.TextView;

import com.belvoro.lookapp.activity.TestActivity;
import com.belvoro.lookapp.utils.StaticLibs;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The USB link to the headset, started when it is plugged in: opens the device's bulk-in
 * endpoint, keeps the last whole line it sends ("@@+Data … P1= … A=", "@@+After n",
 * "@@+Front:n") in msg for the test screens, and opens the test menu. It stays under the tests
 * until one of them finishes it through StaticLibs.usbManagerActivity.
 */
public class UsbManagerActivity extends Activity {

    /**
     * Written only by the reader thread and read by other screens, hence volatile; it stays ""
     * until the first complete "@@+" line arrives.
     */
    public static volatile String msg = "";

    /**
     * The reader thread uses this field, so it must be set before read starts.
     */
    private UsbDeviceConnection connection;
    /**
     * Cleared on the main thread in onDestroy and checked by the reader once per transfer.
     */
    private volatile boolean reading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView state = new TextView(this);
        setContentView(state);
        // Registered before any early return, so a test can finish this activity even when no
        // device is usable.
        StaticLibs.usbManagerActivity = this;
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Present when the system starts this activity for an attached device, or on the
        // permission relaunch below.
        UsbDevice device = getIntent().getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null && !manager.getDeviceList().isEmpty()) {
            device = manager.getDeviceList().values().iterator().next();
        }
        if (device == null) {
            state.setText("未连接USB设备");
            return;
        }
        // The PendingIntent relaunches this activity with the same device once the user answers,
        // so this instance finishes and leaves the work to that one.
        if (!manager.hasPermission(device)) {
            Intent again = new Intent(this, UsbManagerActivity.class).putExtra(UsbManager.EXTRA_DEVICE, device);
            manager.requestPermission(device, PendingIntent.getActivity(this, 0, again, PendingIntent.FLAG_IMMUTABLE));
            finish();
            return;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                // Only the first bulk IN endpoint across all interfaces is used, and the device is
                // opened only when one is found.
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    connection = manager.openDevice(device);
                    connection.claimInterface(usbInterface, true);
                    read(endpoint);
                    state.setText("USB设备已连接");
                    startActivity(new Intent(this, TestActivity.class));
                    return;
                }
            }
        }
        state.setText("USB设备不可用");
    }

    private void read(final UsbEndpoint endpoint) {
        reading = true;
        new Thread() {
            @Override
            public void run() {
                UsbRequest request = new UsbRequest();
                request.initialize(connection, endpoint);
                StringBuilder line = new StringBuilder();
                while (reading) {
                    // A new 64-byte buffer on each pass; after the transfer, its position marks
                    // how many bytes arrived.
                    ByteBuffer buffer = ByteBuffer.allocate(64);
                    // requestWait returns whichever request completes, and only this one is
                    // queued, so any other result, or a failed queue, ends the loop.
                    if (!request.queue(buffer) || connection.requestWait() != request) {
                        break;
                    }
                    // A line can span several packets, so the builder carries partial text over to
                    // the next pass.
                    for (char c : new String(buffer.array(), 0, buffer.position(), StandardCharsets.US_ASCII).toCharArray()) {
                        if (c == '\n') {
                            // trim also drops a trailing '\r', so "  @@+After 3\r" is stored as
                            // "@@+After 3"; lines without the prefix are discarded.
                            if (line.toString().trim().startsWith("@@+")) {
                                msg = line.toString().trim();
                            }
                            line.setLength(0);
                        } else {
                            line.append(c);
                        }
                    }
                }
                request.close();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        reading = false;
        if (connection != null) {
            connection.close();
        }
        // The check keeps a newer instance's registration, for example one from the permission
        // relaunch, when an older instance is destroyed.
        if (StaticLibs.usbManagerActivity == this) {
            StaticLibs.usbManagerActivity = null;
        }
        super.onDestroy();
    }
}
