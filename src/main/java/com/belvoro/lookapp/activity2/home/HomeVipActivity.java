/*
 * Offers two member-area actions, each behind a button: opening the feedback screen, or opening
 * the customer-service chat. The chat is started through Unicorn.openServiceActivity, using a
 * ConsultSource that records MyUrl.baseUrl as its source address.
 */
package com.belvoro.lookapp.activity2.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.FeedBackActivity;
import com.belvoro.lookapp.activity2.BaseActivity;
import com.belvoro.lookapp.utils.MyUrl;

public class HomeVipActivity extends BaseActivity {


    @BindView(R.id.home_vip_suggest_back_btn)
    LinearLayout mHomeVipSuggestBackBtn;
    @BindView(R.id.home_vip_question_btn)
    LinearLayout mHomeVipQuestionBtn;

    @Override
    public int setBaseView() {
        return R.layout.activity_home_vip;
    }

    @Override
    public String setTitleText() {
        return "会员专区";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.home_vip_suggest_back_btn, R.id.home_vip_question_btn})
    public void onViewClicked(View view) {
        // Each id in the OnClick annotation has its own case, so adding a button needs both an id
        // in the annotation and a new case here.
        switch (view.getId()) {
            case R.id.home_vip_suggest_back_btn:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.home_vip_question_btn:
                String title = "客服咨询";
                // The ConsultSource arguments are, in order, the source address, a source title
                // and a custom information string. The title passed to openServiceActivity is a
                // separate value.
                ConsultSource source = new ConsultSource(MyUrl.baseUrl, "客服", "custom information string");
                Unicorn.openServiceActivity(mContext, title, source);
                break;
        }
    }
}
