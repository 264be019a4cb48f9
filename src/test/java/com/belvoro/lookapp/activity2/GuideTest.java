/*
 * Drives the guide screen under Robolectric. On a plain start, tapping the guide button stores
 * "true" under isFirst, starts MainActivity and finishes the guide. On a start whose intent
 * carries a "tag" extra, the same tap starts nothing and only finishes the guide.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;

import org.junit.Test;

public class GuideTest extends AppTestCase {

    @Test
    public void tryingItNowLeavesTheGuideForTheHome() throws Exception {
        GuideActivity guide = start(GuideActivity.class);
        click(guide, R.id.tv_guide);
        assertEquals("true", SharedPreferenceUtil.getStringData("isFirst"));
        // getNextStartedActivity takes the queued intent off the guide's own shadow, so each
        // screen is checked on its own.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // opened again from elsewhere (a "tag"), it only closes
        GuideActivity again = start(GuideActivity.class, new Intent().putExtra("tag", "mine"));
        click(again, R.id.tv_guide);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
