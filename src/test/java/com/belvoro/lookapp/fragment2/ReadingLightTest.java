/*
 * Adds a light sensor to Robolectric's SensorManager before the home starts, so the dashboard can
 * listen to it. It then sends four readings around the bounds and checks the shown value and the
 * advice for each.
 */
package com.belvoro.lookapp.fragment2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The dashboard's reading-light advice from the light sensor. */
public class ReadingLightTest extends HomeTestCase {

    @Test
    public void tooDarkSuitableAndTooBrightEachHaveTheirAdvice() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        account("王芳");
        MainActivity home = home();
        // Readings are shown cut to whole numbers, e.g. 299.6 shows 299 and 800.5 shows 800, and
        // 300 and 800 themselves count as suitable, so both bounds are inclusive.
        String[][] advice = {{"299.6", "299", "光照太弱，不适宜读写"}, {"300", "300", "适宜读写"},
                {"800", "800", "适宜读写"}, {"800.5", "800", "光照太强，不适宜读写"}};
        for (String[] a : advice) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light)
                    .setValues(new float[]{Float.parseFloat(a[0])}).setTimestamp(1).build());
            assertEquals(a[1], text(home, R.id.tv_one_sun));
            assertEquals(a[2], text(home, R.id.tv_one_sunHint));
        }
    }
}
