/*
 * Checks the older home screen reached by logging in, along with its mine menu. opens() taps a
 * button and asserts which activity it started, so each home and mine button is checked in turn.
 * The first test expects the account's name, member count and age on the home. The second uses an
 * account set up with no name: the home shows zeros and a blank name, and the eye test is
 * redirected to the complete-info screen.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.fragment2.HomeTestCase;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;

/** The older home (activity.MainActivity), reached by logging in, and its "mine" menu. */
public class OldHomeTest extends HomeTestCase {

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees only the activity
     * this button started; the intent is returned so callers can check its extras.
     */
    private static Intent opens(Activity screen, int button, Class<? extends Activity> next) {
        click(screen, button);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theUserAndMembersShowAndEachButtonOpensItsScreen() throws Exception {
        account("王芳");
        member("小明", "男", "2012-5-1");
        MainActivity home = next(login(PHONE, PASSWORD), MainActivity.class);
        assertEquals("1", text(home, R.id.tv_main_num));
        assertEquals("王芳", text(home, R.id.tv_main_name));
        // The expected age is worked out from 1985-03-05 and today's date, so the check holds
        // whenever it runs.
        assertEquals(Period.between(LocalDate.of(1985, 3, 5), LocalDate.now()).getYears() + "岁", text(home, R.id.tv_main_age));
        opens(home, R.id.rl_main_member, MemberListActivity.class);
        opens(home, R.id.rl_main_eye_test, BlueToothActivity.class);
        opens(home, R.id.rl_main_test_report, Chart2Activity.class);
        opens(home, R.id.rl_main_protext, ProtectKnowledgeActivity.class);
        opens(home, R.id.iv_right, MsgActivity.class);

        click(home, R.id.iv_back);
        MineActivity mine = next(home, MineActivity.class);
        // Opened from the mine menu, the complete-info screen receives isFromMineActivity as true.
        assertTrue(opens(mine, R.id.rl_mine_complete_info, CompleteInfoActivity.class).getBooleanExtra("isFromMineActivity", false));
        opens(mine, R.id.rl_mine_complete_modify_psd, ModifyPsdActivity.class);
        opens(mine, R.id.rl_mine_update, CheckVersionActivity.class);
        opens(mine, R.id.rl_mine_feedback, FeedBackActivity.class);
        click(mine, R.id.rl_mine_bond);
        // Binding is refused for an account that is not a third-party one, and no screen opens.
        assertEquals("非第三方账号不能绑定账号", toast());
        click(mine, R.id.iv_back);
        // The back arrow finishes the mine screen.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void anIncompleteProfileSendsTheEyeTestToCompleteInfo() throws Exception {
        account(null);
        MainActivity home = next(login(PHONE, PASSWORD), MainActivity.class);
        assertEquals("0", text(home, R.id.tv_main_num));
        assertEquals("", text(home, R.id.tv_main_name));
        // With no profile the home shows no name, a count of "0" and an age of "0岁", and the
        // eye-test button leads to completing the profile instead.
        assertEquals("0岁", text(home, R.id.tv_main_age));
        opens(home, R.id.rl_main_eye_test, CompleteInfoActivity.class);
    }
}
