/*
 * Shows a member list that can be searched by name and refreshed by pulling down. The full load
 * (getData) and the name search (search) both post to the selectMember URL and parse the JSON into
 * a RootBean. On result code "0" they refill listMlist in place and notify the adapter, which
 * holds that same list. Result code "-1" marks the token invalid and leaves for the main screen,
 * and any other code shows the server message. Each pull-to-refresh creates a new Handler, which
 * getData uses to stop the refresh animation once its request ends.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.MemberListAdapter;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MemberListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.trl_test_report_member)
    TwinklingRefreshLayout trlTestReportMember;
    @BindView(R.id.et_member_list_search)
    EditText etMemberListSearch;
    @BindView(R.id.rv_member_list_search)
    RecyclerView rv;
    /**
     * Shared with the adapter and only ever cleared and refilled, never reassigned, so the adapter
     * shows new data after notifyDataSetChanged.
     */
    private List<Mlist> listMlist = new ArrayList<>();
    private MemberListAdapter adapter;
    /**
     * Null until the first pull-to-refresh, and each refresh replaces it with one tied to that
     * refresh's layout. getData checks it for null because onResume calls getData before any
     * refresh has happened.
     */
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list);
        ButterKnife.bind(this);
        tvTitle.setText("成员列表");

        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        trlTestReportMember.setHeaderView(sinaRefreshView);
          /*
         * 是否开启加载更多
         */
        trlTestReportMember.setEnableLoadmore(false);
        trlTestReportMember.setOverScrollBottomShow(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new MemberListAdapter(this, R.layout.item_layout, listMlist);
        rv.setAdapter(adapter);

        trlTestReportMember.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A no-argument Handler binds to the looper of the thread calling onRefresh.
                // finishRefreshing runs there when getData sends message 0; without that message
                // the refresh header keeps spinning.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0)
                            refreshLayout.finishRefreshing();
                    }
                };

                // The search box is emptied so the reloaded full list does not appear under a
                // stale query.
                etMemberListSearch.setText("");
                getData();
            }
        });

        etMemberListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // TextUtils.isEmpty is true only for null or zero length, so "  " passes and
                    // is sent as a name, while "" shows the prompt instead.
                    if (!TextUtils.isEmpty(etMemberListSearch.getText().toString())) {
                        search(etMemberListSearch.getText().toString());
                    } else {
                        showToast("请输入成员姓名");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list loads on first display and again on
        // returning from EditMemberActivity; the box is cleared to match the unfiltered result.
        etMemberListSearch.setText("");
        getData();
    }

    /**
     * Posts memberName to the same endpoint as getData. The progress dialog is dismissed in both
     * callbacks, and unlike getData this method does not signal the refresh handler.
     */
    private void search(String name) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberName", name);
        OkHttpUtils.post()
                .url(MyUrl.selectMember)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                        dismissDialog();
                        // Ends any refresh in progress directly, although search is started by the
                        // keyboard action rather than by a refresh.
                        trlTestReportMember.finishRefreshing();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            listMlist.clear();
                            // A null member list leaves the cleared list empty, so a search with
                            // no matches shows an empty screen rather than the old rows.
                            if (rootBean.getData().getMlist() != null) {
                                listMlist.addAll(rootBean.getData().getMlist());
                            }
                            adapter.notifyDataSetChanged();
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            // Code "-1" is treated as an expired login: the stored token flag is
                            // set invalid before switching to MainActivity.
                            StaticLibs.getInstance(MemberListActivity.this).setTokenValid(false);
                            goActivity(MainActivity.class);
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });

    }


    /**
     * Loads the unfiltered list. Tagging the request with this activity lets OkHttpUtils cancel it
     * by that tag.
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("status", "");
        OkHttpUtils.post()
                .url(MyUrl.selectMember)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        showToast(e.getMessage());
                        // Message 0 is the only one the refresh handler acts on, and it is sent on
                        // error too, so a failed reload still stops the refresh header.
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        if (handler != null) {
                            // The message goes out before parsing, so the refresh ends whatever
                            // the response contains.
                            handler.sendEmptyMessage(0);
                        }
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            listMlist.clear();
                            if (rootBean.getData().getMlist() != null) {
                                listMlist.addAll(rootBean.getData().getMlist());
                            }
                            adapter.notifyDataSetChanged();

                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(MemberListActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });

    }

    /**
     * The add button opens EditMemberActivity. Coming back from it triggers onResume, which
     * reloads the list.
     */
    @OnClick({R.id.iv_back, R.id.member_list_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.member_list_add_btn:
                goActivity(EditMemberActivity.class);
                break;
        }
    }
}
