/*
 * Runs the left-eye pupil-distance step against a simulated headset. The test signs in with a
 * member, connects on the device tab, picks the member and reaches the black background screen. A
 * polled frame then opens EyeDistanceActivity_L exactly once and writes the LCD=1 order to the
 * headset. On that screen, changing the first frame value moves the scale and the marker line by
 * one millimetre in opposite directions. A frame with its fourth value set stores LEFT_DISTANCE
 * and opens EyeSightTestActivity_L.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvoro.lookapp.HeadsetTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;

import org.junit.Test;

public class EyeDistanceTest extends HeadsetTestCase {

    @Test
    public void thePdScreenOpensOnceItsScaleFollowsTheKnobAndSureStoresTheHalfDistance() throws Exception {
        loggedInWithMember("小明");
        MainActivity home = start(MainActivity.class);
        connectOnDeviceTab(home);
        headset.send(frame("20.5", 0, 0, 0, 0, 1, 0, 0));
        click(home, R.id.two_next_btn);
        ChoiceMemberActivity choose = next(home, ChoiceMemberActivity.class);
        clickRow(choose.findViewById(R.id.rv_choiceMember), 0, R.id.item_llayout_choiceMember);
        click(choose, R.id.tv_choiceMember_confirm);
        BlackBackgroundActivity black = next(choose, BlackBackgroundActivity.class);
        // Clearing the recorded writes means the later count of 2 only covers orders sent after
        // the black screen opened.
        headset.written.clear();
        poll(black, frame("20.5", 0, 1, 0, 0, 1, 0, 0));
        EyeDistanceActivity_L distance = next(black, EyeDistanceActivity_L.class);
        // a tick that the polling thread sends after the hand-on starts nothing more
        black.handler.dispatchMessage(black.handler.obtainMessage(0));
        assertNull(shadowOf(black).getNextStartedActivity());
        waitFor("the LCD order", () -> headset.written.size() == 2);
        assertEquals("@@+LCD=1", headset.last());

        poll(distance, frame("20.5", 0, 1, 0, 0, 1, 0, 0));
        draw(distance);
        int scale = distance.scrollLinear.getScrollX();
        int line = distance.lineView.getScrollX();
        poll(distance, frame("21.5", 0, 1, 0, 0, 1, 0, 0));
        draw(distance);
        // Pixels per millimetre are xdpi / 25.4, truncated to an int; for example, xdpi 160 gives
        // 6. Going from 20.5 to 21.5 moves the scale by -mm and the line by +mm.
        int mm = (int) (distance.getResources().getDisplayMetrics().xdpi / 25.4f);
        assertTrue(mm > 0);
        assertEquals(-mm, distance.scrollLinear.getScrollX() - scale);
        assertEquals(mm, distance.lineView.getScrollX() - line);

        poll(distance, frame("21.0", 0, 1, 1, 0, 1, 0, 0));
        assertEquals(EyeSightTestActivity_L.class.getName(), shadowOf(distance).getNextStartedActivity().getComponent().getClassName());
        // Confirming at 21.0 stores "32.0" as the left distance and marks the left distance test
        // as finished.
        assertEquals("32.0", SharedPreferenceUtil.getStringData("LEFT_DISTANCE"));
        assertTrue(PublicTestData.isTestDistanceLeftFinish);
    }
}
