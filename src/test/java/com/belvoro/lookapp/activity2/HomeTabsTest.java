/*
 * Checks the three tabs of MainActivity. Tapping each tab button leaves exactly its fragment
 * visible, and the dashboard's test tile switches to the device tab. A recreated home holds one
 * fragment per tab. With an incomplete profile, the test tile shows a toast and opens
 * CompleteInfoActivity instead.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.CompleteInfoActivity;
import com.belvoro.lookapp.fragment2.HomeTestCase;
import com.belvoro.lookapp.fragment2.OneFragment;
import com.belvoro.lookapp.fragment2.ThreeFragment;
import com.belvoro.lookapp.fragment2.TwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The newer home's three tabs, and "test" on the dashboard. */
public class HomeTabsTest extends HomeTestCase {

    /** The one tab shown, checked against the others. */
    private static void shows(MainActivity home, Class<? extends Fragment> tab) {
        int shown = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Every fragment's visibility must match whether it is the expected tab. The simple
            // class name is the failure message, so a wrong result names the fragment.
            assertEquals(f.getClass().getSimpleName(), tab.isInstance(f), f.isVisible());
            shown += f.isVisible() ? 1 : 0;
        }
        // The count also fails when the manager holds no fragments at all, which the per-fragment
        // check alone would let pass.
        assertEquals(1, shown);
    }

    @Test
    public void theTabsSwitchAndTestOpensTheDeviceTab() throws Exception {
        account("王芳");
        MainActivity home = home();
        shows(home, OneFragment.class);
        click(home, R.id.main_tab_three);
        shows(home, ThreeFragment.class);
        click(home, R.id.main_tab_two);
        shows(home, TwoFragment.class);
        click(home, R.id.main_tab_one);
        shows(home, OneFragment.class);
        click(home, R.id.rlayout_one_test);
        shows(home, TwoFragment.class);
        assertTrue(home.findViewById(R.id.two_search_btn).isShown());
    }

    @Test
    public void aRecreatedHomeKeepsOneCopyOfEachTab() throws Exception {
        account("王芳");
        home();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // A count of three after recreate means the restored fragments were reused rather than
        // added again beside new copies.
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());
        shows(home, OneFragment.class);
    }

    @Test
    public void testWhileTheProfileIsIncompleteOpensCompleteInfo() throws Exception {
        account(null);
        MainActivity home = home();
        click(home, R.id.rlayout_one_test);
        assertEquals("请先完善资料", toast());
        next(home, CompleteInfoActivity.class);
        shows(home, OneFragment.class);
    }
}
