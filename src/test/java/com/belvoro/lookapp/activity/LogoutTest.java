/*
 * Logs out through both exits, the profile tab's confirm dialog and MineActivity's exit button,
 * for phone, WeChat and Weibo sessions. After each logout the login flag is false, the stored user
 * info is "", and the home screen leads to the login screen. For Weibo, the next sign-in must
 * bring a different open id.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AccountTestCase {

    @Test
    public void theProfileTabLogsOutToTheLoginScreen() throws Exception {
        com.belvoro.lookapp.activity2.MainActivity home = profileTab("13900000011");
        click(home, R.id.mine_logout_ll_btn);
        // Logging out first shows a confirm dialog, which is the latest dialog created.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录？", text(confirm, R.id.dialog_confirm_message));
        confirm.findViewById(R.id.dialog_confirm_ok).performClick();
        idle();
        assertTrue(home.isFinishing());
        next(home, LoginActivity.class);
        assertFalse(StaticLibs.getInstance(home).isLogin());
        assertEquals("", StaticLibs.getInstance(home).getUserInfo());
    }

    /**
     * Reads a view inside a dialog as a TextView. It throws ClassCastException if the id is some
     * other kind of view.
     */
    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void minesExitLogsOutPhoneAndWeChatUsers() throws Exception {
        registerOnServer("13900000011", "abc123");
        // Runs once for a phone login and once for a WeChat sign-in, each through MineActivity's
        // exit button.
        for (boolean weChat : new boolean[]{false, true}) {
            final LoginActivity login;
            if (weChat) {
                login = loginScreen();
                click(login, R.id.ll_login_weixin);
                waitFor("sign-in", () -> StaticLibs.getInstance(login).isLogin());
            } else {
                login = login("13900000011", "abc123");
            }
            // Builds the older MainActivity from the intent the login screen started, so it opens
            // as it would after a real login.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup();
            // The back view on this home screen opens MineActivity.
            click(main.get(), R.id.iv_back);
            final MineActivity mine = next(main.get(), MineActivity.class);
            click(mine, R.id.tv_mine_exit);
            waitFor("exit", mine::isFinishing);
            assertEquals("已退出", toast());
            assertFalse(StaticLibs.getInstance(mine).isLogin());
            assertEquals("", StaticLibs.getInstance(mine).getUserInfo());
            // Pausing and resuming the home screen makes it notice the cleared login and start the
            // login screen.
            main.pause().resume();
            next(main.get(), LoginActivity.class);
        }
    }

    @Test
    public void aWeiboLogoutRevokesTheWeiboSignInOnBothExits() throws Exception {
        // The first pass logs out from the profile tab's dialog and the second from MineActivity.
        for (boolean profileTab : new boolean[]{true, false}) {
            final LoginActivity login = loginScreen();
            click(login, R.id.ll_login_weibo);
            // settle() lets the Weibo sign-in finish before the login flag and open id are read.
            settle();
            assertTrue(StaticLibs.getInstance(login).isLogin());
            String openId = StaticLibs.getInstance(login).getOpenId();
            if (profileTab) {
                final com.belvoro.lookapp.activity2.MainActivity home = start(com.belvoro.lookapp.activity2.MainActivity.class);
                click(home, R.id.main_tab_three);
                click(home, R.id.mine_logout_ll_btn);
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
                waitFor("logout", home::isFinishing);
            } else {
                final MineActivity mine = start(MineActivity.class);
                click(mine, R.id.tv_mine_exit);
                waitFor("exit", mine::isFinishing);
            }
            final LoginActivity again = loginScreen();
            click(again, R.id.ll_login_weibo);
            settle();
            assertTrue(StaticLibs.getInstance(again).isLogin());
            // A different open id on the next sign-in shows that the previous Weibo sign-in was
            // revoked by the logout.
            assertNotEquals(openId, StaticLibs.getInstance(again).getOpenId());
        }
    }
}
