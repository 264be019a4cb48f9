/*
 * Fills in the profile screen that registration leads to through its dialogs and popup. It checks
 * that the saved name reaches the older home screen, and that every field comes back when the
 * screen is reopened from the profile tab. Two more tests check that confirming the school dialog
 * with no row tapped keeps the school empty while the grade is kept, and that saving without a
 * name, then without a birthday, each gives a toast and leaves the screen open. Dialogs are read
 * as the latest one shown, so each is read right after the click that opens it.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.belvoro.lookapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CompleteInfoTest extends AccountTestCase {

    /**
     * Collects every NumberPicker under view depth-first, in child order; the test relies on the
     * date dialog's year, month and day wheels coming out in that order.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The decor view of the most recently shown dialog; getLatestDialog is null before any dialog
     * is shown, so calling this too early throws.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aStudentsProfileIsSavedAndShownAgainFromTheProfileTab() throws Exception {
        final CompleteInfoActivity info = RegisterTest.register("13900000006");
        type(info, R.id.et_com_info_name, "小明同学");
        click(info, R.id.tv_com_info_birthday);
        List<NumberPicker> date = new ArrayList<>();
        wheels(dialog(), date);
        // The values are set directly on the wheels (2012, 3, 5) and come back below as
        // 2012-03-05.
        date.get(0).setValue(2012);
        date.get(1).setValue(3);
        date.get(2).setValue(5);
        clickText(dialog(), "确定");
        click(info, R.id.ll_com_info_location);
        // The location dialog is confirmed without changes, so its preset choice is what later
        // shows as 江苏省 常州市 天宁区.
        clickText(dialog(), "确定");
        click(info, R.id.ll_com_info_identify);
        // The identity choice is a popup window, not a dialog, so it is found through the
        // application shadow.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "学生");
        click(info, R.id.ll_com_info_school);
        // Schools load asynchronously, so the test waits until the dialog's list view exists
        // before it taps a school by its text.
        waitFor("schools", () -> dialog().findViewById(R.id.rv_sex_dialog) != null);
        clickText(dialog(), "第一中学");
        clickText(dialog(), "确定");
        click(info, R.id.ll_com_info_grade);
        clickText(dialog(), "三年级");
        clickText(dialog(), "确定");
        type(info, R.id.et_com_info_class, "3班");
        type(info, R.id.et_com_info_num, "27");
        click(info, R.id.tv_com_info_affirm_info);
        // Saving finishes the screen once the server answers, so the test waits for finishing
        // before it checks the toast.
        waitFor("saved", info::isFinishing);
        assertEquals("保存成功", toast());
        // The save starts the older MainActivity, whose name field shows the saved name.
        MainActivity main = next(info, MainActivity.class);
        idle();
        assertEquals("小明同学", text(main, R.id.tv_main_name));

        // The newer home is started on its own to reach the profile tab and reopen the saved
        // profile.
        com.belvoro.lookapp.activity2.MainActivity home = start(com.belvoro.lookapp.activity2.MainActivity.class);
        click(home, R.id.main_tab_three);
        assertEquals("小明同学", text(home, R.id.mine_name_iv));
        click(home, R.id.mine_info_ll_btn);
        CompleteInfoActivity again = next(home, CompleteInfoActivity.class);
        assertEquals("小明同学", text(again, R.id.et_com_info_name));
        assertEquals("2012-03-05", text(again, R.id.tv_com_info_birthday));
        assertEquals("江苏省 常州市 天宁区", text(again, R.id.tv_com_info_location));
        assertEquals("学生", text(again, R.id.tv_com_info_identify));
        assertEquals("第一中学", text(again, R.id.tv_com_info_school));
        assertEquals("三年级", text(again, R.id.tv_com_info_grade));
        assertEquals("3班", text(again, R.id.et_com_info_class));
        assertEquals("27", text(again, R.id.et_com_info_num));
    }

    @Test
    public void sureWithNoRowTappedLeavesTheSchoolAsItWas() throws Exception {
        final CompleteInfoActivity info = RegisterTest.register("13900000007");
        click(info, R.id.ll_com_info_identify);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "学生");
        click(info, R.id.ll_com_info_grade);
        clickText(dialog(), "五年级");
        clickText(dialog(), "确定");
        // The grade is set before the school dialog opens, so the check below shows that the empty
        // confirm changes only the school.
        click(info, R.id.ll_com_info_school);
        waitFor("schools", () -> dialog().findViewById(R.id.rv_sex_dialog) != null);
        clickText(dialog(), "确定");
        assertEquals("五年级", text(info, R.id.tv_com_info_grade));
        assertEquals("", text(info, R.id.tv_com_info_school));
    }

    @Test
    public void anEmptyNameOrBirthdayIsRefused() throws Exception {
        com.belvoro.lookapp.activity2.MainActivity home = profileTab("13900000006");
        click(home, R.id.mine_info_ll_btn);
        CompleteInfoActivity info = next(home, CompleteInfoActivity.class);
        click(info, R.id.tv_com_info_affirm_info);
        // The name is checked before the birthday, so the birthday message appears only once a
        // name is typed.
        assertEquals("请输入姓名", toast());
        type(info, R.id.et_com_info_name, "小明同学");
        click(info, R.id.tv_com_info_affirm_info);
        assertEquals("请输入出生年月", toast());
        // Neither refusal finishes the screen.
        assertFalse(info.isFinishing());
    }
}
