/*
 * Listens to the device's light sensor from construction on and passes each reading to a callback.
 * The constructor registers the listener right away at normal rate. Unregistering happens only
 * inside the listener, on the first light event after the activity is finishing or destroyed.
 */
package com.belvoro.lookapp.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class SensorUtil {
    private Activity mContext;
    private SensorManager sensorManager;
    private SensorChangeNumCallback sensorChangeNumCallback;
    private SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // Readings are forwarded only while the activity is alive; after that the listener
                // removes itself so events stop.
                if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                    // For a light sensor, values[0] holds ambient illuminance in lux.
                    float sensorNum = event.values[0];
                    Log.e("传感器数据222", "onSensorChangeNum: " + sensorNum);
                    sensorChangeNumCallback.onSensorChangeNum(sensorNum);
                } else {
                    sensorManager.unregisterListener(this);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Registration happens inside the constructor, so the callback may receive readings as soon as
     * the object exists.
     */
    public SensorUtil(Activity context, SensorChangeNumCallback sensorChangeNumCallback) {
        mContext = context;
        this.sensorChangeNumCallback = sensorChangeNumCallback;
        initSensor();
    }

    private void initSensor() {
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        //传感器类型
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        //以正常频率注册监听
        sensorManager.registerListener(listener,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public interface SensorChangeNumCallback {
        void onSensorChangeNum(float sensorNum);
    }

}
