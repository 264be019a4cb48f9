/*
 * Adds two members to a logged-in account and opens the member chooser directly. It checks that an
 * empty search is refused with a toast, and that searching part of a name narrows the list to one
 * row. It then taps that row, checks that its tick shows, and starts the quick test.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.lookapp.R;

import org.junit.Test;

public class ChooseMemberTest extends MemberTestCase {

    @Test
    public void aMemberIsFoundAndPickedAndTheQuickTestOpens() throws Exception {
        registerOnServer("13900000001", "abc123");
        login("13900000001", "abc123");
        addMember("张小明", "男", "2012-05-01");
        addMember("李小红", "女", "2014-03-02");
        // nothing in the app starts this screen: it is opened directly
        ChooseMemberActivity choose = start(ChooseMemberActivity.class);
        final RecyclerView rv = choose.findViewById(R.id.rv_choose_member);
        // Members load asynchronously; the wait counts laid-out rows, so both must be bound before
        // any search.
        waitFor("the members", () -> rv.getChildCount() == 2);

        EditText search = choose.findViewById(R.id.et_choose_member_search);
        // With the field still empty, the search action gives the refusal toast instead of
        // searching.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入成员姓名", toast());
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching part of a name matches here: 小红 finds only 李小红; the idle after it lets the
        // list lay out the filtered row before getChildAt(0) is read.
        waitFor("the search", () -> rv.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("李小红", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_choose_member_item_name)).getText().toString());
        rv.getChildAt(0).performClick();
        // Tapping the row marks it picked; the check icon must be visible before the quick test is
        // started.
        idle();
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_choose_member_item_check).getVisibility());

        click(choose, R.id.tv_choose_member_quick);
        // only started: its thread's LCD order, sent 350 ms on, would reach the next test's headset
        assertEquals(EyeSightTestActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }
}
