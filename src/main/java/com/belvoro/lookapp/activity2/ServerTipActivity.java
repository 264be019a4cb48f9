/*
 * Static screen that shows the layout R.layout.activity_server_tip under a fixed title and binds
 * its views with ButterKnife, with no behaviour of its own.
 */
package com.belvoro.lookapp.activity2;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belvoro.lookapp.R;

public class ServerTipActivity extends BaseActivity {

    @Override
    public int setBaseView() {
        return R.layout.activity_server_tip;
    }

    @Override
    public String setTitleText() {
        return "用户服务协议";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
