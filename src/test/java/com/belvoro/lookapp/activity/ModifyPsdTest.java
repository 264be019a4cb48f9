/*
 * Changes the password from the profile tab and checks the outcomes. modify() opens the change
 * screen from the home returned by profileTab, fills the old password, the new one and its repeat,
 * and submits. A successful change finishes the screen, and the new password then logs in.
 * Mismatched passwords are refused on the screen, a wrong old password is refused by the server,
 * and a server reset invalidates the token and routes through the home to login.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.StaticLibs;

import lookserver.LookServer;

import org.junit.Test;

public class ModifyPsdTest extends AccountTestCase {

    private static ModifyPsdActivity modify(String old, String psd, String again) throws Exception {
        com.belvoro.lookapp.activity2.MainActivity home = profileTab("13900000007");
        click(home, R.id.mine_modify_pwd_ll_btn);
        ModifyPsdActivity modify = next(home, ModifyPsdActivity.class);
        type(modify, R.id.et_modify_psd_old, old);
        type(modify, R.id.et_modify_psd_new, psd);
        type(modify, R.id.et_modify_psd_new_again, again);
        click(modify, R.id.et_modify_psd_ok);
        return modify;
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        ModifyPsdActivity modify = modify("abc123", "xyz789", "xyz789");
        // The screen finishes only once the server has accepted the change, so finishing marks
        // success.
        waitFor("change", modify::isFinishing);
        assertEquals("密码修改成功", toast());
        final LoginActivity login = loginScreen();
        type(login, R.id.et_login_tel, "13900000007");
        // The login screen also asks for a code; the test reads the expected one from CodeUtils.
        type(login, R.id.et_login_code, CodeUtils.getInstance().getCode());
        type(login, R.id.et_login_psd, "xyz789");
        click(login, R.id.tv_login_login);
        waitFor("login", () -> "登录成功".equals(toast()));
    }

    @Test
    public void unequalPasswordsAWrongOldOneAndALostSessionAreRefused() throws Exception {
        ModifyPsdActivity modify = modify("abc999", "xyz789", "xyz780");
        // The mismatch is caught locally, before any request, so the toast is immediate and the
        // screen stays open for the retry below.
        assertEquals("两次密码不一致", toast());
        type(modify, R.id.et_modify_psd_new_again, "xyz789");
        click(modify, R.id.et_modify_psd_ok);
        waitFor("refusal", () -> "原密码错误".equals(toast()));
        assertFalse(modify.isFinishing());

        // With the server reset, the change request is refused as signed out; the app clears the
        // token, finishes this screen and goes home, which then opens login.
        LookServer.reset();
        type(modify, R.id.et_modify_psd_old, "abc123");
        click(modify, R.id.et_modify_psd_ok);
        waitFor("home", modify::isFinishing);
        assertFalse(StaticLibs.getInstance(modify).isTokenValid());
        LoginActivity login = next(next(modify, MainActivity.class), LoginActivity.class);
        assertEquals("登录", text(login, R.id.tv_title));
    }
}
