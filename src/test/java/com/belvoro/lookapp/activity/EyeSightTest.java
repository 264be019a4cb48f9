/*
 * Runs a full sight test on both eyes through a simulated headset. It checks the six stored
 * diopters per eye, the exact sequence of orders written to the headset, and that the result
 * screen opens only after a large enough reading arrives through light(). The result screen must
 * then upload, and it flags these readings as a problem.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belvoro.lookapp.HeadsetTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.TestResultActivity;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EyeSightTest extends HeadsetTestCase {

    @Test
    public void sixMeridiansPerEyeThenTheResultOnceThePhoneIsOut() throws Exception {
        // One value per meridian, stored as LEFT_DIOPTERn and RIGHT_DIOPTERn with n from 1 to 6.
        int[] left = {-2, -14, -6, -16, -4, -12};
        int[] right = {-5, -6, -8, -9, -8, -6};
        Activity right6 = testBothEyes(left, right);
        for (int n = 0; n < 6; n++) {
            assertEquals("" + left[n], SharedPreferenceUtil.getStringData("LEFT_DIOPTER" + (n + 1)));
            assertEquals("" + right[n], SharedPreferenceUtil.getStringData("RIGHT_DIOPTER" + (n + 1)));
        }
        List<String> lcd = new ArrayList<>();
        // Each recorded order has its whitespace trimmed and its "@@+" prefix removed, leaving
        // "LCD=1" and the like.
        for (String order : headset.written) {
            lcd.add(order.trim().replace("@@+", ""));
        }
        assertEquals(Arrays.asList("UTset=50", "LCD=1", "LCD=1", "LCD=1",
                "LCD=1", "LCD=1", "LCD=2", "LCD=3", "LCD=4", "LCD=5", "LCD=6",
                "LCD=1", "LCD=1", "LCD=1", "LCD=2", "LCD=3", "LCD=4", "LCD=5", "LCD=6"), lcd);
        assertEquals("测试完成,请从设备中取出手机查看测试结果", toast());
        // A reading of 2 starts nothing, while 120 opens TestResultActivity from the last
        // right-eye screen.
        light(2);
        assertNull(shadowOf(right6).getNextStartedActivity());
        light(120);
        TestResultActivity result = next(right6, TestResultActivity.class);
        waitFor("the upload", () -> "上传成功".equals(toast()));
        assertTrue(text(result, R.id.tv_test_result_tv).startsWith("啊哦！测试过程有问题！"));
    }
}
