/*
 * Follows an account signed in through WeChat from the profile tab's binding screen, through
 * binding a phone number with an SMS code and a password, then checks that the bound number is
 * shown, that a second binding is refused, and that the phone and password log in from a fresh
 * login screen. The steps depend on each other in order, since each screen opens from the one
 * before.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

public class BondTelTest extends AccountTestCase {

    @Test
    public void aWeChatAccountBindsAPhoneThatThenLogsIn() throws Exception {
        final LoginActivity weChat = loginScreen();
        click(weChat, R.id.ll_login_weixin);
        // The WeChat sign-in finishes asynchronously, so the test waits for the stored login flag
        // before it opens home.
        waitFor("sign-in", () -> StaticLibs.getInstance(weChat).isLogin());
        com.belvoro.lookapp.activity2.MainActivity home = start(com.belvoro.lookapp.activity2.MainActivity.class);
        click(home, R.id.main_tab_three);
        click(home, R.id.mine_bind_ll_btn);
        AccountBondActivity bond = next(home, AccountBondActivity.class);
        assertEquals(StaticLibs.getInstance(bond).getNick(), text(bond, R.id.tv_bond_sanfang_name));
        assertEquals("绑定", text(bond, R.id.tv_bond_tel));

        click(bond, R.id.rl_bond_tel);
        final BondTelActivity tel = next(bond, BondTelActivity.class);
        type(tel, R.id.et_bond_tel, "13900000008");
        click(tel, R.id.et_bond_get_code);
        // The code is sent through the server; the success toast marks that it exists before
        // smsCode reads it.
        waitFor("code", () -> "发送成功".equals(toast()));
        type(tel, R.id.et_bond_code, smsCode("13900000008", 1));
        type(tel, R.id.et_bond_set_psd, "abc123");
        type(tel, R.id.et_bond_set_psd_again, "abc123");
        click(tel, R.id.tv_bond_tel_ok);
        waitFor("bound", tel::isFinishing);
        assertEquals("13900000008", StaticLibs.getInstance(tel).getPhone());
        click(home, R.id.mine_bind_ll_btn);
        bond = next(home, AccountBondActivity.class);
        assertEquals("13900000008", text(bond, R.id.tv_bond_phone));
        click(bond, R.id.rl_bond_tel);
        // Now that a phone is bound, tapping the phone row only answers with this toast.
        assertEquals("手机号只能绑定一次", toast());

        final LoginActivity login = loginScreen();
        type(login, R.id.et_login_tel, "13900000008");
        // The code field is filled from the CodeUtils singleton's current code, not from an SMS.
        type(login, R.id.et_login_code, CodeUtils.getInstance().getCode());
        type(login, R.id.et_login_psd, "abc123");
        click(login, R.id.tv_login_login);
        waitFor("login", () -> "登录成功".equals(toast()));
    }
}
