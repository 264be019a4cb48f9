/*
 * Shows two tabbed pages of notices, received and sent, each backed by a fragment in a ViewPager.
 * onCreate builds the tabs and fragments once. onResume fetches notices from MyUrl.getNotice each
 * time the screen comes to the foreground, provided the network check passes. A successful
 * response refills three lists held by the activity and hands them to the fragments, while a "-1"
 * resultCode marks the token invalid and leaves for the main activity. The back arrow and the
 * system back key both lead to goMainActivity.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.FragmentAdapter;
import com.belvoro.lookapp.bean.NoticeMsg;
import com.belvoro.lookapp.fragment.FragmentGetMsg;
import com.belvoro.lookapp.fragment.FragmentSendMsg;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MsgActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tl_msg)
    TabLayout tlMsg;
    @BindView(R.id.msg_vp)
    ViewPager msgVp;
    private FragmentGetMsg getMsgFragment;
    private FragmentSendMsg sendMsgFragment;
    /**
     * These lists are cleared and refilled on each fetch rather than replaced, so the fragments
     * keep receiving the same list objects.
     */
    private List<NoticeMsg> getMsgList = new ArrayList<>();
    private List<NoticeMsg> sendMsgList = new ArrayList<>();
    private List<NoticeMsg> sendReceiverList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg);
        ButterKnife.bind(this);
        tvTitle.setText("消息");

        // The same titles list labels the tabs and is given to the FragmentAdapter, so tab and
        // page indexes line up: index 0 is received requests and index 1 is sent requests.
        List<String> titles = new ArrayList<>();
        titles.add("收到的请求");
        titles.add("发送的请求");
        tlMsg.addTab(tlMsg.newTab().setText(titles.get(0)));
        tlMsg.addTab(tlMsg.newTab().setText(titles.get(1)));

        getMsgFragment = new FragmentGetMsg();
        sendMsgFragment = new FragmentSendMsg();
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the titles: received notices first, sent notices second.
        fragments.add(getMsgFragment);
        fragments.add(sendMsgFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        msgVp.setAdapter(adapter);
        tlMsg.setupWithViewPager(msgVp);
        tlMsg.setTabsFromPagerAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNetAviliable()){
            getNotice();
        }
        else {
            showToast(getString(R.string.check_net));
        }

    }

    private void getNotice(){
        showProgressDialog();
        Map<String,String> map = new HashMap<>();
        map.put("","");
        ((GetBuilder)OkHttpUtils.get().url(MyUrl.getNotice))
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        com.belvoro.lookapp.bean.RootBean rootBean = new Gson().fromJson(response, com.belvoro.lookapp.bean.RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            getMsgList.clear();
                            // Each part of the data is null-checked separately. A missing part
                            // leaves its list empty, and the fragment is still called, so it is
                            // handed an empty list rather than entries from an earlier fetch.
                            if (rootBean.getData().getNoticesReceived() != null){
                                getMsgList.addAll(rootBean.getData().getNoticesReceived());
                            }
                            getMsgFragment.setData(getMsgList);
                            sendMsgList.clear();
                            if (rootBean.getData().getNoticesSend() != null){
                                sendMsgList.addAll(rootBean.getData().getNoticesSend());
                            }
                            sendReceiverList.clear();
                            if (rootBean.getData().getNoticesReceiveUser() != null){
                                sendReceiverList.addAll(rootBean.getData().getNoticesReceiveUser());
                            }
                            // The sent page gets two lists from the same response: the sent
                            // notices and the receiving users.
                            sendMsgFragment.setData(sendMsgList, sendReceiverList);
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(MsgActivity.this).setTokenValid(false);
                            goMainActivity();
                        }else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goMainActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goMainActivity();
    }
}
