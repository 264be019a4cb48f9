/*
 * Exercises the member list against the test server. Two members are added over the session, the
 * list is opened from the home screen, and then the test searches by name, pulls to refresh and
 * deletes through the swipe menu, checking the rows, the server and the cached member count after
 * each step. A second test resets the server behind the logged-in screen, so the next search is
 * refused and the app returns to login. rows() reads the adapter's count, while firstName() reads
 * the first laid-out child, so the latter needs layout to have run.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

import lookserver.LookServer;

import org.junit.Test;

public class MemberListTest extends MemberTestCase {

    private static int rows(MemberListActivity list) {
        // Counts adapter items rather than laid-out children, so it follows the data as soon as
        // the adapter changes.
        return ((RecyclerView) list.findViewById(R.id.rv_member_list_search)).getAdapter().getItemCount();
    }

    private static String firstName(MemberListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_member_list_search);
        // Reads laid-out child 0, which can lag behind the adapter until the next layout pass.
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_relate_member_item_name)).getText().toString();
    }

    @Test
    public void membersFromTheServerSearchRefreshAndDelete() throws Exception {
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        addMember("张小明", "男", "2012-05-01");
        addMember("李小红", "女", "2014-03-02");
        click(home, R.id.rl_main_member);
        final MemberListActivity list = next(home, MemberListActivity.class);
        waitFor("the members", () -> rows(list) == 2);
        assertEquals("张小明", firstName(list));

        // search by name
        EditText search = list.findViewById(R.id.et_member_list_search);
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> rows(list) == 1);
        // Lets the RecyclerView lay out the filtered row; without it, child 0 could still show the
        // first member.
        idle();
        assertEquals("李小红", firstName(list));

        // pull to refresh: the search box is cleared and all members come back, with one added meanwhile
        addMember("王小刚", "男", "2010-01-01");
        // Pulls down from y 50 to y 400 on the refresh layout, which reloads the whole list,
        // including the member added just before.
        drag(list.findViewById(R.id.trl_test_report_member), 100, 50, 100, 400);
        waitFor("the refresh", () -> rows(list) == 3);
        assertEquals("", search.getText().toString());

        // the swipe menu's delete: gone on the server and from the list
        RecyclerView rv = list.findViewById(R.id.rv_member_list_search);
        // A leftward swipe from x 300 to x 20 on the first row opens its menu and exposes the
        // delete button.
        drag(rv.getChildAt(0), 300, 30, 20, 30);
        rv.getChildAt(0).findViewById(R.id.tv_member_list_item_delete).performClick();
        waitFor("the delete", () -> rows(list) == 2);
        assertEquals("删除成功", toast());
        assertEquals(2, members().length());
        // After the delete, the member count cached in StaticLibs follows the server, going from
        // three members to "2".
        assertEquals("2", StaticLibs.getInstance(list).getMemberCount());
        idle();
        assertEquals("李小红", firstName(list));
    }

    @Test
    public void aLostSessionGoesBackToTheLoginPage() throws Exception {
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        click(home, R.id.rl_main_member);
        MemberListActivity list = next(home, MemberListActivity.class);
        settle();
        // Resetting the server drops its state, including this session, so the app's next request
        // is refused as signed out.
        LookServer.reset();
        EditText search = list.findViewById(R.id.et_member_list_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with an empty box is refused on the screen before any request is sent, so the
        // toast is already there.
        assertEquals("请输入成员姓名", toast());
        search.setText("小");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the refusal", () -> !StaticLibs.getInstance(list).isTokenValid());
        assertEquals(list.getString(R.string.account_out), toast());
        // The lost session sends the app through the home activity on to the login screen.
        next(next(list, MainActivity.class), LoginActivity.class);
    }
}
