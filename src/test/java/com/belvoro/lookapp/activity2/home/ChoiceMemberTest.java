/*
 * Checks where the member chooser leads. For each "from" extra, confirming a picked member starts
 * the matching screen with that member attached. For "test", the headset frame held in
 * TwoFragment.msg chooses among three screens. The project screen is then checked tile by tile. A
 * last test covers confirming with nothing picked, searching by name, and searching after the
 * server session is gone.
 */
package com.belvoro.lookapp.activity2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.BlackBackgroundActivity;
import com.belvoro.lookapp.activity.ETestActivity;
import com.belvoro.lookapp.activity.EyeDistanceActivity;
import com.belvoro.lookapp.activity.EyeDistanceActivity_L;
import com.belvoro.lookapp.activity2.BehaviorActivity;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.activity2.RecordsTestCase;
import com.belvoro.lookapp.activity2.SelectTestTypeActivity;
import com.belvoro.lookapp.activity2.StartQuestionActivity;
import com.belvoro.lookapp.activity2.TestHistoryActivity;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.StaticLibs;

import lookserver.LookServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChoiceMemberTest extends RecordsTestCase {

    /**
     * A null from gives a null extra, which routes to ProjectActivity.
     */
    private static ChoiceMemberActivity chooser(String from) {
        return start(ChoiceMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChoiceMemberActivity.class)
                .putExtra("from", from));
    }

    @Test
    public void eachFromOpensItsScreenWithTheChosenMember() throws Exception {
        account("13900000101");
        addMember("小明", "男");
        addMember("小红", "女");
        Object[][] routes = {{"bahavior", BehaviorActivity.class}, {"question", StartQuestionActivity.class},
                {"test2", SelectTestTypeActivity.class}, {null, ProjectActivity.class}};
        for (Object[] route : routes) {
            choose(chooser((String) route[0]), "小红");
            // started() pops the queued intent, so each round sees only the screen its own confirm
            // started.
            Intent next = started((Class) route[1]);
            assertEquals("小红", member(next));
            if (route[1] == SelectTestTypeActivity.class) {
                // The type screen is started from the received intent to show that it hands the
                // member on to ETestActivity.
                SelectTestTypeActivity type = start(SelectTestTypeActivity.class, next);
                click(type, R.id.btn_select_type_commit);
                assertEquals("小红", member(started(ETestActivity.class)));
            }
        }
        // "test": the headset's last frame tells which side the phone sits in
        Object[][] frames = {{"SL=1SR=0", EyeDistanceActivity_L.class}, {"SL=0SR=1", EyeDistanceActivity.class},
                {"SL=0SR=0", BlackBackgroundActivity.class}};
        for (Object[] frame : frames) {
            // Only the SL and SR values differ between frames. SL=1 leads to
            // EyeDistanceActivity_L, SR=1 to EyeDistanceActivity, and both 0 to
            // BlackBackgroundActivity.
            TwoFragment.msg = "@@+Data:P1=12.5M=0" + frame[0] + "Sure=0LCD=1R1=0R2=0S1=0S2=0M1=0";
            choose(chooser("test"), "小明");
            assertEquals("小明", member(started((Class) frame[1])));
        }
        // When the frame is empty, the chooser shows a toast about missing Bluetooth data.
        TwoFragment.msg = "";
        choose(chooser("test"), "小明");
        assertEquals("蓝牙数据为空", toast());
    }

    @Test
    public void eachProjectOpensItsScreenWithTheMember() throws Exception {
        account("13900000102");
        addMember("小明", "男");
        MainActivity home = home();
        click(home, R.id.llayout_one_record);
        ChoiceMemberActivity choice = next(home, ChoiceMemberActivity.class);
        choose(choice, "小明");
        ProjectActivity project = next(choice, ProjectActivity.class);
        // With no tile tapped, confirm starts BehaviorActivity.
        click(project, R.id.tv_progect_confirm);
        assertEquals("小明", member(started(BehaviorActivity.class)));
        Object[][] tiles = {{R.id.llayout_project_test, TestHistoryActivity.class},
                {R.id.llayout_project_question, StartQuestionActivity.class},
                {R.id.llayout_project_test_btn, SelectTestTypeActivity.class}, {R.id.llayout_project_vision, BehaviorActivity.class}};
        for (Object[] tile : tiles) {
            click(project, (Integer) tile[0]);
            click(project, R.id.tv_progect_confirm);
            Intent next = started((Class) tile[1]);
            assertEquals("小明", member(next));
            // Only the question screen receives from=project, and every other tile passes no from.
            assertEquals(tile[1] == StartQuestionActivity.class ? "project" : null, next.getStringExtra("from"));
        }
    }

    @Test
    public void confirmingWithNoMemberSearchingAndALostSession() throws Exception {
        account("13900000103");
        addMember("小明", "男");
        addMember("小红", "女");
        ChoiceMemberActivity choice = chooser("bahavior");
        RecyclerView list = choice.findViewById(R.id.rv_choiceMember);
        // Waiting for both rows makes sure the confirm below is refused for the missing pick, not
        // for an empty list.
        waitFor("members", () -> rows(list) == 2);
        click(choice, R.id.tv_choiceMember_confirm);
        assertEquals("请选择成员", toast());
        assertNull(shadowOf(choice).getNextStartedActivity());

        EditText search = choice.findViewById(R.id.et_choiceMember_search);
        search.setText("红");
        // The search runs on the keyboard's search action, and 红 matches only 小红.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> rows(list) == 1);
        assertEquals("小红", rowText(list, 0, R.id.item_tv_choiceMember_name));

        LookServer.reset();
        // After LookServer.reset(), the same search is refused with the account_out toast, and the
        // stored token turns invalid.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("refusal", () -> choice.getString(R.string.account_out).equals(toast()));
        assertFalse(StaticLibs.getInstance(choice).isTokenValid());

        final ChoiceMemberActivity again = chooser(null);
        // With the token invalid, a chooser opened with no from finishes itself and starts
        // MainActivity.
        waitFor("refusal", again::isFinishing);
        started(MainActivity.class);
    }
}
