/*
 * Drives registration through the real login and register screens. withCode opens the register
 * screen from login, sends a code to the phone and fills in the picture code. register then adds
 * the texted code and the password twice, and returns the profile screen. The two tests cover a
 * finished registration and two refusals.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

public class RegisterTest extends AppTestCase {

    /** The register screen as the login screen opens it, a code sent to the phone. */
    private static RegisterActivity withCode(String phone) throws Exception {
        // Starting at the login screen also tests the link from login to register.
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_register_tel, phone);
        click(register, R.id.tv_register_getcode);
        // The picture code can be read only after the send succeeds, so wait for the success toast
        // before typing it.
        waitFor("code", () -> "发送成功".equals(toast()));
        // The picture code is read from the CodeUtils singleton, which holds the value the screen
        // expects.
        type(register, R.id.et_register_pic_code, CodeUtils.getInstance().getCode());
        return register;
    }


    /** Registers through the login and register screens; returns the profile screen opened then. */
    static CompleteInfoActivity register(String phone) throws Exception {
        final RegisterActivity register = withCode(phone);
        // smsCode returns the code texted to this phone; index 0 picks the first one sent.
        type(register, R.id.et_register_code, smsCode(phone, 0));
        type(register, R.id.et_register_psd, "abc123");
        type(register, R.id.et_register_psd_again, "abc123");
        click(register, R.id.tv_register_register);
        // A finished register screen shows that registration succeeded; only then has the profile
        // screen been started.
        waitFor("profile screen", register::isFinishing);
        return next(register, CompleteInfoActivity.class);
    }

    @Test
    public void theCodeAndTwicePasswordMakeAnAccountAndOpenTheProfile() throws Exception {
        CompleteInfoActivity info = register("13900000003");
        assertEquals("个人资料", text(info, R.id.tv_title));
        assertTrue(StaticLibs.getInstance(info).isLogin());
        assertEquals("13900000003", StaticLibs.getInstance(info).getPhone());
        // Logging out and back in with the same password shows that the account was stored with
        // it.
        StaticLibs.getInstance(info).setLogin(false);
        login("13900000003", "abc123");
    }

    @Test
    public void unequalPasswordsAndAWrongCodeAreRefused() throws Exception {
        final RegisterActivity register = withCode("13900000003");
        type(register, R.id.et_register_code, "99999");
        type(register, R.id.et_register_psd, "abc123");
        type(register, R.id.et_register_psd_again, "abc124");
        // The password mismatch is reported at once, with no wait, so it is checked before any
        // request is sent.
        click(register, R.id.tv_register_register);
        assertEquals("两次密码不一致", toast());
        type(register, R.id.et_register_psd_again, "abc123");
        click(register, R.id.tv_register_register);
        // With matching passwords the form is submitted, and the wrong code "99999" is refused.
        // That answer arrives later, so the test waits for it.
        waitFor("refusal", () -> "验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
        assertFalse(StaticLibs.getInstance(register).isLogin());
    }
}
