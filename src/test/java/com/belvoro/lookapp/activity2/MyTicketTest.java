/*
 * Fills the server with ticket records for one member, then checks the ticket screen that the mine
 * tab opens: the total, the first page of rows in order, the second page on a pull-up, the
 * explanation screen and the back button.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;

public class MyTicketTest extends RecordsTestCase {

    @Test
    public void theTotalAndThePagedListComeFromTheServer() throws Exception {
        account("13900000501");
        String member = addMember("小明", "男");
        MainActivity home = home();
        String me = StaticLibs.getInstance(home).getUserId();
        // Eleven scored questionnaires plus one share make the 12 records the total shows, which
        // is more than the first page of 10.
        for (int i = 0; i < 11; i++) {
            post("api/dati", "memberID", member, "userId", me, "fenshu", "70.0", "topicJosn", "[]");
        }
        post("api/fenxiangchenggong", "userID", me, "type", "1");
        click(home, R.id.mine_ticket_ll_btn);
        MyTicketActivity tickets = next(home, MyTicketActivity.class);
        final RecyclerView list = tickets.findViewById(R.id.ticket_list_rv);
        waitFor("first page", () -> rows(list) == 10);
        assertEquals("12", text(tickets, R.id.ticket_num_tv));
        assertEquals("分享测试结果", rowText(list, 0, R.id.item_my_ticket_type));
        assertEquals("1", rowText(list, 0, R.id.item_my_ticket_num));
        assertEquals("完成用眼健康评分", rowText(list, 1, R.id.item_my_ticket_type));
        // Pulling past the list's end asks for page two, which brings the remaining 2 rows.
        pullUp(tickets.findViewById(R.id.refresh), list);
        waitFor("second page", () -> rows(list) == 12);

        click(tickets, R.id.base_activity_moretext);
        TicketTipActivity tip = next(tickets, TicketTipActivity.class);
        assertEquals("猫票说明", text(tip, R.id.base_activity_title_text));
        click(tickets, R.id.base_activity_back);
        assertTrue(tickets.isFinishing());
    }
}
