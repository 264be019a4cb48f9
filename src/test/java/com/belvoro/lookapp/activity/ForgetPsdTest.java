/*
 * Resets a registered account's password through the SMS code flow. Afterwards the old password
 * must be refused at login and the new one accepted. A phone the server does not know gets no
 * code.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

public class ForgetPsdTest extends AppTestCase {

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        registerOnServer("13900000004", "abc123");
        final LoginActivity login = loginScreen();
        click(login, R.id.tv_login_forget_psd);
        final ForgetPsdActivity forget = next(login, ForgetPsdActivity.class);
        type(forget, R.id.forget_psd_tel, "13900000004");
        click(forget, R.id.forget_psd_getcode);
        // The button's countdown text ending in "s" shows that the code request was accepted.
        waitFor("code", () -> text(forget, R.id.forget_psd_getcode).endsWith("s"));
        type(forget, R.id.forget_psd_code, smsCode("13900000004", 2));
        type(forget, R.id.et_forget_psd_psd, "xyz789");
        type(forget, R.id.et_forget_psd_again, "xyz789");
        click(forget, R.id.tv_forget_psd_register);
        waitFor("reset", forget::isFinishing);
        assertEquals("密码修改成功，请重新登录", toast());

        type(login, R.id.et_login_tel, "13900000004");
        // The picture code is read from the CodeUtils singleton, so the login is only checked
        // against the phone and password.
        type(login, R.id.et_login_code, CodeUtils.getInstance().getCode());
        type(login, R.id.et_login_psd, "abc123");
        click(login, R.id.tv_login_login);
        // The old password is refused, and the test waits for the toast because the reply is
        // asynchronous.
        waitFor("refusal", () -> "手机号或密码错误".equals(toast()));
        assertFalse(StaticLibs.getInstance(login).isLogin());
        type(login, R.id.et_login_psd, "xyz789");
        click(login, R.id.tv_login_login);
        waitFor("login", () -> StaticLibs.getInstance(login).isLogin());
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        // The screen is started directly, with no login beforehand.
        final ForgetPsdActivity forget = start(ForgetPsdActivity.class);
        type(forget, R.id.forget_psd_tel, "13900000005");
        click(forget, R.id.forget_psd_getcode);
        waitFor("refusal", () -> "该手机号未注册".equals(toast()));
    }
}
