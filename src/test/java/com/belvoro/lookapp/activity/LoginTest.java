/*
 * Covers the login screen: phone, picture code and password reaching the home screen, the server's
 * message for a wrong password, and refusal of an empty or wrong picture code. It also checks that
 * only the back key closes the screen, and that WeChat, QQ and Weibo sign-ins each reach home as a
 * separate account.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class LoginTest extends AppTestCase {

    @Test
    public void theRightPhoneCodeAndPasswordReachTheHomeScreen() throws Exception {
        registerOnServer("13900000001", "abc123");
        LoginActivity login = login("13900000001", "abc123");
        assertEquals("13900000001", StaticLibs.getInstance(login).getPhone());
        MainActivity home = next(login, MainActivity.class);
        // idle() lets the home screen finish its setup before its title is read.
        idle();
        assertEquals("首页", text(home, R.id.tv_title));
    }

    @Test
    public void onlyTheBackKeyLeavesTheLoginScreen() throws Exception {
        LoginActivity login = loginScreen();
        // onKeyDown is called directly, so a volume key must leave the screen open and the back
        // key must finish it.
        login.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        registerOnServer("13900000001", "abc123");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_tel, "13900000001");
        type(login, R.id.et_login_code, CodeUtils.getInstance().getCode());
        type(login, R.id.et_login_psd, "wrong1");
        click(login, R.id.tv_login_login);
        waitFor("reply", () -> "手机号或密码错误".equals(toast()));
        assertFalse(StaticLibs.getInstance(login).isLogin());
    }

    @Test
    public void anEmptyOrWrongPictureCodeIsRefusedOnTheScreen() throws Exception {
        registerOnServer("13900000001", "abc123");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_tel, "13900000001");
        type(login, R.id.et_login_psd, "abc123");
        click(login, R.id.tv_login_login);
        assertEquals("请输入验证码", toast());
        // Appending "x" to the current picture code makes it wrong without reading its value.
        type(login, R.id.et_login_code, CodeUtils.getInstance().getCode() + "x");
        click(login, R.id.tv_login_login);
        assertEquals("验证码错误", toast());
        // Neither refusal starts another screen, so both are decided on the screen before any
        // login request.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(StaticLibs.getInstance(login).isLogin());
    }

    @Test
    public void weChatQqAndWeiboSignInReachTheHomeScreen() throws Exception {
        Set<String> accounts = new HashSet<>();
        // Each platform maps to its own button. Each sign-in must reach home with a name prefixed
        // by the platform and "_".
        for (String platform : new String[]{"weixin", "qq", "sina"}) {
            final LoginActivity login = loginScreen();
            click(login, platform.equals("weixin") ? R.id.ll_login_weixin
                    : platform.equals("qq") ? R.id.ll_login_qq : R.id.ll_login_weibo);
            waitFor("sign-in", () -> StaticLibs.getInstance(login).isLogin());
            MainActivity home = next(login, MainActivity.class);
            idle();
            assertTrue(text(home, R.id.tv_main_name).startsWith(platform + "_"));
            accounts.add(StaticLibs.getInstance(login).getUserId());
            // Clearing the login flag lets the next iteration's login screen start logged out.
            // Three distinct user ids in the set show that each platform got its own account.
            StaticLibs.getInstance(login).setLogin(false);
        }
        assertEquals(3, accounts.size());
    }
}
