/*
 * A static tip screen that gives BaseActivity only its layout and title.
 */
package com.belvoro.lookapp.activity2;

import com.belvoro.lookapp.R;

public class TicketTipActivity extends BaseActivity{
    @Override
    public int setBaseView() {
        return R.layout.activity_ticket_tip;
    }

    @Override
    public String setTitleText() {
        return "猫票说明";
    }
}
