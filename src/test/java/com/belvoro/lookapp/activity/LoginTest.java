package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void theRightPhoneCodeAndPasswordReachTheHomeScreen() throws Exception {
        registerOnServer("13900000001", "abc123");
        LoginActivity login = login("13900000001", "abc123");
        assertEquals("13900000001", StaticLibs.getInstance(login).getPhone());
        MainActivity home = next(login, MainActivity.class);
        idle();
        assertEquals("首页", text(home, R.id.tv_title));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        registerOnServer("13900000001", "abc123");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_tel, "13900000001");
        type(login, R.id.et_login_code, com.belvoro.lookapp.utils.CodeUtils.getInstance().getCode());
        type(login, R.id.et_login_psd, "wrong1");
        click(login, R.id.tv_login_login);
        waitFor("reply", () -> toast() != null && !toast().isEmpty() && !toast().equals("登录成功"));
        System.err.println("TOAST " + toast());
        assertFalse(StaticLibs.getInstance(login).isLogin());
    }
}
