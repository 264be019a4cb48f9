/*
 * Checks the profile tab of MainActivity for three kinds of sign-in: a phone account with a name,
 * a phone account without one, and a WeChat login without a phone. The opens helper taps a row,
 * asserts which activity the started intent names, and returns that intent for extra checks. The
 * profile helper switches to the tab and checks the default avatar first. For the WeChat user,
 * rows that need a phone open BondTelActivity instead of their own screens.
 */
package com.belvoro.lookapp.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.AccountBondActivity;
import com.belvoro.lookapp.activity.BondTelActivity;
import com.belvoro.lookapp.activity.CheckVersionActivity;
import com.belvoro.lookapp.activity.CompleteInfoActivity;
import com.belvoro.lookapp.activity.FeedBackActivity;
import com.belvoro.lookapp.activity.LoginActivity;
import com.belvoro.lookapp.activity.MemberListActivity;
import com.belvoro.lookapp.activity.ModifyPsdActivity;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.activity2.MyTicketActivity;
import com.belvoro.lookapp.activity2.QuestionTestHistoryActivity;
import com.belvoro.lookapp.activity2.ServerTipActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The profile tab (ThreeFragment): who is signed in, and the screen each row opens. */
public class ProfileTabTest extends HomeTestCase {

    /**
     * Each call consumes the next started intent, so rows are checked one at a time in the order
     * they are tapped.
     */
    private static Intent opens(Activity home, int row, Class<? extends Activity> screen) {
        click(home, row);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MainActivity profile(MainActivity home) {
        click(home, R.id.main_tab_three);
        // Every account used here must show the default avatar resource.
        assertEquals(R.mipmap.user_mrtx1,
                shadowOf(((ImageView) home.findViewById(R.id.mine_head_iv)).getDrawable()).getCreatedFromResId());
        return home;
    }

    @Test
    public void thePhoneUsersNameAndEachRowsScreen() throws Exception {
        account("王芳");
        MainActivity home = profile(home());
        assertEquals("王芳", text(home, R.id.mine_name_iv));
        assertTrue(opens(home, R.id.mine_info_ll_btn, CompleteInfoActivity.class).getBooleanExtra("isFromMineActivity", false));
        opens(home, R.id.mine_ticket_ll_btn, MyTicketActivity.class);
        assertEquals("bahavior", opens(home, R.id.mine_history_ll_btn, ChoiceMemberActivity.class).getStringExtra("from"));
        opens(home, R.id.mine_people_manage_ll_btn, MemberListActivity.class);
        opens(home, R.id.mine_modify_pwd_ll_btn, ModifyPsdActivity.class);
        opens(home, R.id.mine_server_tip_ll_btn, ServerTipActivity.class);
        opens(home, R.id.mine_version_ll_btn, CheckVersionActivity.class);
        opens(home, R.id.mine_question_ll_btn, QuestionTestHistoryActivity.class);
        opens(home, R.id.mine_suggest_ll_btn, FeedBackActivity.class);
        // Clearing the queue makes the null check below see only what the bind row starts, which
        // for a phone account is a toast and no screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home, R.id.mine_bind_ll_btn);
        assertEquals("非第三方登录不能绑定账号", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void withoutANameThePhoneShows() throws Exception {
        account(null);
        // Without a profile name, the label falls back to the phone number.
        assertEquals(PHONE, text(profile(home()), R.id.mine_name_iv));
    }

    @Test
    public void aWeChatUserWithoutPhoneIsSentToBindOne() throws Exception {
        final LoginActivity login = loginScreen();
        // The WeChat login completes asynchronously; launch then skips the login's own next screen
        // and goes in through the launcher.
        click(login, R.id.ll_login_weixin);
        waitFor("the login", () -> StaticLibs.getInstance(login).isLogin());
        MainActivity home = profile(launch(login));
        assertEquals(StaticLibs.getInstance(home).getNick(), text(home, R.id.mine_name_iv));
        // The label shows the nickname StaticLibs stored, which begins with weixin_.
        assertTrue(text(home, R.id.mine_name_iv).startsWith("weixin_"));
        opens(home, R.id.mine_info_ll_btn, BondTelActivity.class);
        opens(home, R.id.mine_modify_pwd_ll_btn, BondTelActivity.class);
        opens(home, R.id.mine_bind_ll_btn, AccountBondActivity.class);
    }
}
