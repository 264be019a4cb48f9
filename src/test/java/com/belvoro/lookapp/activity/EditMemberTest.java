/*
 * Drives the member add and edit screens the way a user would: log in, open the member list, fill
 * fields by typing and through dialog pickers, then save. After each save the tests read the
 * member back from the server as JSON, or reopen it on the edit screen, and compare field by
 * field. memberList and listAgain reach the list screen, and choose taps a dialog row and confirms
 * it. The list and add tests register their own account first. Later tests expect the single
 * member the first test created and the validation toasts, shown in the order the screen checks
 * its fields.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

import lookserver.LookServer;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Calendar;

public class EditMemberTest extends MemberTestCase {

    /**
     * Registers a fixed phone and password on the server, logs in, and waits for the older
     * MainActivity to open. It then taps the member tile and returns the list after idle(), so
     * work the list has started has settled.
     */
    private static MemberListActivity memberList() throws Exception {
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        click(home, R.id.rl_main_member);
        MemberListActivity list = next(home, MemberListActivity.class);
        idle();
        return list;
    }

    /** Opens a bottom list, taps the row with this text and confirms. */
    private static void choose(EditMemberActivity edit, int opener, String row) {
        // idle() at the end lets the chosen value reach the screen before the caller's next step.
        click(edit, opener);
        dialogText(row).performClick();
        dialogText("确定").performClick();
        idle();
    }

    @Test
    public void aStudentAddedThroughThePickersIsSavedAndShownAgainOnEdit() throws Exception {
        MemberListActivity list = memberList();
        click(list, R.id.member_list_add_btn);
        final EditMemberActivity add = next(list, EditMemberActivity.class);
        assertEquals("添加成员", text(add, R.id.tv_title));
        type(add, R.id.et_deit_member_name, "张小明");
        choose(add, R.id.ll_deit_member_sex, "女");
        click(add, R.id.ll_deit_member_birthday);
        // The edit screen later shows this date as 2012-05-01, so the month argument 5 comes back
        // as 05.
        pick(2012, 5, 1);
        click(add, R.id.ll_deit_member_location);
        // Picker indices 0, 0, 1 come back from the server as province, city and county 北京市 北京市
        // 西城区.
        pick(0, 0, 1);
        choose(add, R.id.ll_edit_member_identity, "学生");
        click(add, R.id.ll_edit_member_school);
        // The school list is loaded asynchronously, so choose() cannot be used here. The test
        // first waits until the row exists in the dialog.
        waitFor("the schools", () -> dialogHas("育才小学"));
        dialogText("育才小学").performClick();
        dialogText("确定").performClick();
        choose(add, R.id.ll_edit_member_grade, "三年级");
        type(add, R.id.et_edit_member_class, "2班");
        type(add, R.id.et_edit_member_num, "135");
        type(add, R.id.et_edit_member_weight, "30");
        type(add, R.id.et_edit_member_teacher_name, "王老师");
        type(add, R.id.et_edit_member_teacher_phone, "13700000001");
        type(add, R.id.et_edit_member_parent_name, "张大明");
        type(add, R.id.et_edit_member_parent_phone, "13700000002");
        click(add, R.id.et_edit_member_parent_age);
        // The parent's birth year is 1985. It comes back on the edit screen as an age and on the
        // server in date1.
        pick(1985);
        click(add, R.id.et_edit_member_parent_left);
        // For the left and right pickers, index 4 comes back as 100 and index 6 as 150. For the
        // second parent, index 2 comes back as 50 and index 3 as 75.
        pick(4);
        click(add, R.id.et_edit_member_parent_right);
        pick(6);
        type(add, R.id.et_edit_member_parent_name2, "李丽");
        type(add, R.id.et_edit_member_parent_phone2, "13700000003");
        click(add, R.id.et_edit_member_parent_age2);
        pick(1987);
        click(add, R.id.et_edit_member_parent_left2);
        pick(2);
        click(add, R.id.et_edit_member_parent_right2);
        pick(3);
        click(add, R.id.tv_edit_member_save);
        waitFor("the save", add::isFinishing);
        assertEquals("添加成功", toast());
        // The member count is kept as a string, so it goes from "0" to "1" after one add.
        assertEquals("1", StaticLibs.getInstance(add).getMemberCount());

        JSONObject m = members().getJSONObject(0);
        // The server keeps several fields under generic keys. The class number and weight are in
        // value7 and value8. The first parent's two picks are in value2 and value1, in that order.
        // The second parent's name and phone are in value4 and value3, and that parent's picks are
        // in value6 and value5. The identity 学生 is stored as "0".
        assertEquals("张小明/女/北京市 北京市 西城区/0/育才小学/三年级/2班/135/30/王老师/13700000001/张大明/13700000002/100/150/李丽/13700000003/50/75",
                m.getString("memberName") + "/" + m.getString("sex") + "/" + m.getString("province") + " "
                        + m.getString("city") + " " + m.getString("county") + "/" + m.getString("identity") + "/"
                        + m.getString("school") + "/" + m.getString("grade") + "/" + m.getString("classes") + "/"
                        + m.getString("value7") + "/" + m.getString("value8") + "/" + m.getString("teacherName") + "/"
                        + m.getString("teacherPhone") + "/" + m.getString("parentName") + "/" + m.getString("parentPhone") + "/"
                        + m.getString("value2") + "/" + m.getString("value1") + "/" + m.getString("value4") + "/"
                        + m.getString("value3") + "/" + m.getString("value6") + "/" + m.getString("value5"));

        // edit from the list's swipe menu: every field is shown again
        list = listAgain();
        // listAgain waited for exactly one row, so child 0 is the member just saved. Its edit view
        // sits in that row's swipe menu.
        RecyclerView rv = list.findViewById(R.id.rv_member_list_search);
        rv.getChildAt(0).findViewById(R.id.tv_member_list_item_edit).performClick();
        final EditMemberActivity edit = next(list, EditMemberActivity.class);
        // The parent age fields show the current year minus the birth year, so the expected string
        // depends on the clock. In 2025, 1985 shows as 40.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("编辑成员", text(edit, R.id.tv_title));
        // texts() joins the views' text with single spaces, in the order the ids are given.
        assertEquals("张小明 女 2012-05-01 北京市 北京市 西城区 学生 育才小学 三年级 2班 135 30 王老师 13700000001 张大明 13700000002 "
                        + (year - 1985) + " 100 150 李丽 13700000003 " + (year - 1987) + " 50 75",
                texts(edit, R.id.et_deit_member_name, R.id.tv_deit_member_sex, R.id.tv_deit_member_birthday,
                        R.id.tv_deit_member_location, R.id.tv_edit_member_identity, R.id.tv_edit_member_school,
                        R.id.tv_edit_member_grade, R.id.et_edit_member_class, R.id.et_edit_member_num,
                        R.id.et_edit_member_weight, R.id.et_edit_member_teacher_name, R.id.et_edit_member_teacher_phone,
                        R.id.et_edit_member_parent_name, R.id.et_edit_member_parent_phone, R.id.et_edit_member_parent_age,
                        R.id.et_edit_member_parent_left, R.id.et_edit_member_parent_right, R.id.et_edit_member_parent_name2,
                        R.id.et_edit_member_parent_phone2, R.id.et_edit_member_parent_age2, R.id.et_edit_member_parent_left2,
                        R.id.et_edit_member_parent_right2));
        // Only the name changes. The checks below prove the other fields survive an edit and that
        // no second member is created.
        type(edit, R.id.et_deit_member_name, "张晓明");
        click(edit, R.id.tv_edit_member_save);
        waitFor("the save", edit::isFinishing);
        assertEquals("编辑成功", toast());
        m = members().getJSONObject(0);
        assertEquals("张晓明", m.getString("memberName"));
        // date1 and date2 are epoch milliseconds. yearOf turns them back into the parents' birth
        // years.
        assertEquals("育才小学 1985 1987", m.getString("school") + " " + yearOf(m.getLong("date1")) + " " + yearOf(m.getLong("date2")));
        assertEquals(1, members().length());
    }

    /**
     * Choosing 其他 and then cancelling must leave the identity as 学生. Saving therefore still asks
     * for a school, and the screen stays open.
     */
    @Test
    public void aCancelledIdentityChoiceKeepsTheStudentsChecks() throws Exception {
        MemberListActivity list = memberList();
        click(list, R.id.member_list_add_btn);
        EditMemberActivity add = next(list, EditMemberActivity.class);
        type(add, R.id.et_deit_member_name, "张小明");
        choose(add, R.id.ll_deit_member_sex, "女");
        click(add, R.id.ll_deit_member_birthday);
        pick(2012, 5, 1);
        click(add, R.id.ll_deit_member_location);
        pick(0, 0, 1);
        choose(add, R.id.ll_edit_member_identity, "学生");
        click(add, R.id.ll_edit_member_identity);
        dialogText("其他").performClick();
        dialogText("取消").performClick();
        click(add, R.id.tv_edit_member_save);
        assertEquals("请选择学校", toast());
        assertFalse(add.isFinishing());
    }

    /**
     * Starts a fresh home screen rather than going back, then waits until the list's RecyclerView
     * holds exactly one child. This only works while the account has a single member.
     */
    private static MemberListActivity listAgain() throws Exception {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.rl_main_member);
        final MemberListActivity list = next(home, MemberListActivity.class);
        waitFor("the members", () -> ((RecyclerView) list.findViewById(R.id.rv_member_list_search)).getChildCount() == 1);
        return list;
    }

    /**
     * Converts epoch milliseconds to a calendar year in the default time zone.
     */
    private static int yearOf(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR);
    }

    /**
     * Puts a space before each text except the first, so no ids yields "" and one id yields just
     * its text.
     */
    private static String texts(EditMemberActivity screen, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() == 0 ? "" : " ").append(text(screen, id));
        }
        return s.toString();
    }

    /**
     * Saving is refused in this order: no name, then no sex, then no school while the identity is
     * 学生. Choosing 其他 removes the school requirement. After LookServer.reset(), the next save is
     * treated as a lost session: the token is marked invalid, the account_out message is shown and
     * MainActivity opens.
     */
    @Test
    public void aMissingFieldOrALostSessionIsRefusedWithTheScreensMessage() throws Exception {
        MemberListActivity list = memberList();
        click(list, R.id.member_list_add_btn);
        final EditMemberActivity add = next(list, EditMemberActivity.class);
        click(add, R.id.tv_edit_member_save);
        assertEquals("请输入姓名", toast());
        type(add, R.id.et_deit_member_name, "张小明");
        click(add, R.id.tv_edit_member_save);
        assertEquals("请选择性别", toast());
        choose(add, R.id.ll_deit_member_sex, "男");
        click(add, R.id.ll_deit_member_birthday);
        pick(2012, 5, 1);
        click(add, R.id.ll_deit_member_location);
        // The location dialog is confirmed without tapping a row, and saving later does not
        // complain about the location.
        dialogText("确定").performClick();
        choose(add, R.id.ll_edit_member_identity, "学生");
        click(add, R.id.tv_edit_member_save);
        assertEquals("请选择学校", toast());
        choose(add, R.id.ll_edit_member_identity, "其他");
        // a list confirmed without a tap keeps its value
        click(add, R.id.ll_deit_member_sex);
        dialogText("确定").performClick();
        assertEquals("男 其他", text(add, R.id.tv_deit_member_sex) + " " + text(add, R.id.tv_edit_member_identity));
        LookServer.reset();
        click(add, R.id.tv_edit_member_save);
        // The refusal comes back asynchronously, so the test waits for the token flag rather than
        // for the toast.
        waitFor("the refusal", () -> !StaticLibs.getInstance(add).isTokenValid());
        assertEquals(add.getString(R.string.account_out), toast());
        next(add, MainActivity.class);
    }
}
