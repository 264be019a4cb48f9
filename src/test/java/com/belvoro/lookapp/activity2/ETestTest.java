/*
 * Runs the E-chart acuity test end to end with a connected headset. arrow and key turn the
 * direction the E opens into the on-screen button or the remote key that gives that answer. answer
 * reads the E's current angle and gives either the right direction or a wrong one. The first test
 * answers the left eye on screen and the right eye with the remote, starting from the projects
 * screen. The second test starts from member choice with "test2" and marks each eye as seeing
 * nothing.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belvoro.lookapp.HeadsetTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.ETestActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.activity2.home.ProjectActivity;
import com.belvoro.lookapp.view.EView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ETestTest extends HeadsetTestCase {

    /** The on-screen arrow for each way the E opens, and the remote's key for it. */
    private static int arrow(float angle) {
        // 270 maps to the top button, 180 to left and 90 to bottom. Any other angle maps to right.
        return angle == 270 ? R.id.topTv : angle == 180 ? R.id.leftTv : angle == 90 ? R.id.bottomTv : R.id.rightTv;
    }

    private static int key(float angle) {
        // Remote key codes: 180 is 4, 360 is 3, 90 is 2, and any other angle is 1.
        return angle == 180 ? 4 : angle == 360 ? 3 : angle == 90 ? 2 : 1;
    }

    private void answer(ETestActivity test, boolean right, boolean remote) throws Exception {
        float angle = ((EView) test.findViewById(R.id.e_test_e)).getAngle();
        // A wrong answer uses 90, or 270 when the E is at 90, so it never matches. For example, an
        // E at 90 answered wrongly gives 270: the top button on screen, or key 1 on the remote.
        float said = right ? angle : angle == 90 ? 270 : 90;
        if (remote) {
            // The frame is sent first with the key code and then with 0 in that field. This way
            // each answer appears as its own key value.
            poll(test, frame("20.5", 0, 0, 0, 0, 1, key(said), 0));
            poll(test, frame("20.5", 0, 0, 0, 0, 1, 0, 0));
        } else {
            click(test, arrow(said));
        }
    }

    @Test
    public void fromTheProjectsTheLeftEyeAnswersOnScreenAndTheRightOneWithTheRemote() throws Exception {
        loggedInWithMember("小明");
        MainActivity home = start(MainActivity.class);
        connectOnDeviceTab(home);
        click(home, R.id.main_tab_one);
        click(home, R.id.llayout_one_record);
        ChoiceMemberActivity choose = next(home, ChoiceMemberActivity.class);
        clickRow(choose.findViewById(R.id.rv_choiceMember), 0, R.id.item_llayout_choiceMember);
        click(choose, R.id.tv_choiceMember_confirm);
        ProjectActivity project = next(choose, ProjectActivity.class);
        click(project, R.id.llayout_project_test_btn);
        click(project, R.id.tv_progect_confirm);
        SelectTestTypeActivity type = next(project, SelectTestTypeActivity.class);
        click(type, R.id.btn_select_type_commit);
        ETestActivity test = next(type, ETestActivity.class);
        // The answers run right, right, wrong, wrong. After these four, the title switches to the
        // right eye.
        boolean[] left = {true, true, false, false};
        for (boolean right : left) {
            answer(test, right, false);
        }
        assertEquals("测右眼视力", text(test, R.id.base_activity_title_text));
        // The right eye gets six right answers and then two wrong. The result screen below shows
        // 0.40 for it, against 0.20 for the left eye.
        boolean[] right = {true, true, true, true, true, true, false, false};
        for (boolean r : right) {
            answer(test, r, true);
        }
        waitFor("the upload", () -> "测试结果已保存".equals(toast()));
        TestResultActivity result = next(test, TestResultActivity.class);
        assertEquals("0.20", text(result, R.id.test_result_left_label1));
        assertEquals("0.40", text(result, R.id.test_result_right_label1));
    }

    @Test
    public void fromChoosingTheMemberForTest2WithNothingSeenByEitherEye() throws Exception {
        loggedInWithMember("小明");
        ChoiceMemberActivity choose = start(ChoiceMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoiceMemberActivity.class).putExtra("from", "test2"));
        clickRow(choose.findViewById(R.id.rv_choiceMember), 0, R.id.item_llayout_choiceMember);
        click(choose, R.id.tv_choiceMember_confirm);
        SelectTestTypeActivity type = next(choose, SelectTestTypeActivity.class);
        click(type, R.id.btn_select_type_rl2);
        click(type, R.id.btn_select_type_commit);
        // The second test type gives a toast and stays on this screen. Only the first type opens
        // the E test.
        assertEquals("开发中", toast());
        click(type, R.id.btn_select_type_rl1);
        click(type, R.id.btn_select_type_commit);
        ETestActivity test = next(type, ETestActivity.class);
        // The first tap ends the left eye and the second ends the right eye. Both eyes then show
        // 0.00.
        click(test, R.id.invisibleTv);
        click(test, R.id.invisibleTv);
        waitFor("the upload", () -> "测试结果已保存".equals(toast()));
        TestResultActivity result = next(test, TestResultActivity.class);
        assertEquals("0.00", text(result, R.id.test_result_left_label1));
        assertEquals("0.00", text(result, R.id.test_result_right_label1));
    }
}
