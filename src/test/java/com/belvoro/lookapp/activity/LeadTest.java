/*
 * Checks where the launch screen sends the user: the tabbed home while logged in, and the login
 * screen once the token is marked invalid.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

import java.time.Duration;

public class LeadTest extends AppTestCase {

    /**
     * Starts LeadActivity and advances the main looper's clock by two seconds so its delayed
     * navigation runs. It asserts the screen has finished before returning it.
     */
    private static LeadActivity lead() {
        LeadActivity lead = start(LeadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(lead.isFinishing());
        return lead;
    }

    @Test
    public void aLoggedInUserStartsAtTheTabbedHomeAndOneWithALostSessionAtLogin() throws Exception {
        registerOnServer("13900000002", "abc123");
        LoginActivity login = login("13900000002", "abc123");
        com.belvoro.lookapp.activity2.MainActivity home = next(lead(), com.belvoro.lookapp.activity2.MainActivity.class);
        assertTrue(home.findViewById(R.id.main_tab_three).isShown());

        // Only the token is invalidated. The login flag from the earlier login stays set, yet the
        // launch screen still goes to login.
        StaticLibs.getInstance(login).setTokenValid(false);
        next(lead(), LoginActivity.class);
    }
}
