/*
 * Covers the vision-habit records: the list of times, paging, and the form that adds a record. The
 * first test stores fifteen records on the server and checks that a new one is added on top. It
 * then checks that pulling up loads the rest. The second test walks through the form's checks in
 * order and ends with the server refusing the record.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;

import org.junit.Test;

public class BehaviorTest extends RecordsTestCase {

    /** Opens the row's time popup and picks the entry with that text. */
    private static void select(AddBehaviorActivity add, int rowId, String time) {
        // Tapping the row opens the popup of times. popup() returns the popup that is now showing.
        click(add, rowId);
        RecyclerView times = popup().getContentView().findViewById(R.id.pw_select_time_list_rv);
        // Every row is scanned and each row whose text matches is clicked. The loop does not stop
        // at the first match.
        for (int i = 0; i < rows(times); i++) {
            if (rowText(times, i, R.id.item_select_time_text).equals(time)) {
                row(times, i).performClick();
            }
        }
        // Runs the pending main-thread work so that the pick reaches the form before the next
        // step.
        idle();
    }

    @Test
    public void addedTimesAreListedNewestFirstAndLoadMorePagesOn() throws Exception {
        account("13900000201");
        String id = addMember("小明", "男");
        for (int i = 0; i < 15; i++) {
            // Sleep hours run from 0.0 to 14.0, so each record can be told apart by its first
            // label.
            post("api/shilixingwei_add", "memberID", id, "shui", i + ".0小时", "jia", "1.0小时", "xiao", "1.0小时", "lian", "无");
        }
        MainActivity home = home();
        click(home, R.id.mine_history_ll_btn);
        ChoiceMemberActivity choice = next(home, ChoiceMemberActivity.class);
        choose(choice, "小明");
        BehaviorActivity records = next(choice, BehaviorActivity.class);
        assertEquals("小明", text(records, R.id.behavior_name_tv));
        final RecyclerView list = records.findViewById(R.id.behavior_list_rv);
        // All fifteen stored records appear on the first page.
        waitFor("first page", () -> rows(list) == 15);

        click(records, R.id.base_activity_moretext);
        final AddBehaviorActivity add = next(records, AddBehaviorActivity.class);
        select(add, R.id.add_behavior_time_ll1, "7.5小时");
        select(add, R.id.add_behavior_time_ll2, "1.5小时");
        select(add, R.id.add_behavior_time_ll3, "2.0小时");
        select(add, R.id.add_behavior_time_ll4, "眼保健操");
        click(add, R.id.base_activity_moretext);
        waitFor("saved", add::isFinishing);
        assertEquals("添加成功", toast());
        waitFor("reloaded", () -> rowText(list, 0, R.id.item_behavior_time_label1).equals("7.5小时"));
        assertEquals("1.5小时", rowText(list, 0, R.id.item_behavior_time_label2));
        assertEquals("2.0小时", rowText(list, 0, R.id.item_behavior_time_label3));
        assertEquals("眼保健操", rowText(list, 0, R.id.item_behavior_time_label4));
        // Row 1 is the last record posted earlier (i = 14). The new 7.5-hour record is above it,
        // so the list is newest first.
        assertEquals("14.0小时", rowText(list, 1, R.id.item_behavior_time_label1));

        pullUp(records.findViewById(R.id.refresh), list);
        waitFor("second page", () -> rows(list) == 16);
        // Pulling up adds one more row, for sixteen in all. The last row, index 15, is the oldest
        // record (i = 0).
        assertEquals("0.0小时", rowText(list, 15, R.id.item_behavior_time_label1));
    }

    @Test
    public void eachTimeIsAskedForAndARefusalKeepsTheForm() throws Exception {
        AddBehaviorActivity add = start(AddBehaviorActivity.class);
        // Each save attempt reports the first empty field. Filling them in order moves the toast
        // through sleep, home outdoor, school outdoor and training.
        click(add, R.id.base_activity_moretext);
        assertEquals("请选择睡眠时间", toast());
        select(add, R.id.add_behavior_time_ll1, "8.0小时");
        click(add, R.id.base_activity_moretext);
        assertEquals("请选择在家户外活动时间", toast());
        // 0.0 is accepted as a chosen time, and so is 18.5 below. The check is only that a value
        // was chosen.
        select(add, R.id.add_behavior_time_ll2, "0.0小时");
        click(add, R.id.base_activity_moretext);
        assertEquals("请选择在校户外活动时间", toast());
        select(add, R.id.add_behavior_time_ll3, "18.5小时");
        click(add, R.id.base_activity_moretext);
        assertEquals("请选择视力训练项目", toast());
        select(add, R.id.add_behavior_time_ll4, "其它");
        // no one is logged in: the server knows no such person
        click(add, R.id.base_activity_moretext);
        waitFor("refusal", () -> "成员不存在".equals(toast()));
        assertFalse(add.isFinishing());
    }
}
