/*
 * Shows a server-fetched list of members, lets the user pick one, search by name or pull down to
 * reload. getData posts to the member endpoint, both when the screen opens and on each
 * pull-to-refresh. search posts the typed name to the select endpoint. Both replace the contents
 * of the shared listMlist in place and notify the one adapter. A result code of "0" fills the
 * list, "-1" marks the stored token invalid and leaves for the main activity, and any other code
 * shows the server message. A Handler created on refresh lets getData's callbacks end the refresh
 * animation.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.ChooseMemberAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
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

public class ChooseMemberActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_choose_member_search)
    EditText etChooseMemberSearch;
    @BindView(R.id.tv_choose_member_quick)
    TextView tvChooseMemberQuick;
    @BindView(R.id.rv_choose_member)
    RecyclerView rvChooseMember;
    @BindView(R.id.trl_choose_member)
    TwinklingRefreshLayout trlChooseMember;
    @BindView(R.id.tv_choose_member_full)
    TextView tvChooseMemberFull;
    @BindView(R.id.tv_choose_member_finish)
    LinearLayout tvChooseMemberFinish;
    @BindView(R.id.relate_member_title)
    LinearLayout relateMemberTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * The adapter is given this exact list object, so it must only be mutated in place with clear
     * and addAll. Reassigning the field would leave the adapter drawing the old list.
     */
    private List<Mlist> listMlist = new ArrayList<>();
    private ChooseMemberAdapter chooseMemberAdapter;
    /**
     * Stays null until the first pull-to-refresh, so the load started from onCreate sends no
     * finish message. Each refresh replaces it with one bound to that refresh's layout.
     */
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_member);
        ButterKnife.bind(this);
        tvTitle.setText("选择人员");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChooseMember.setLayoutManager(linearLayoutManager);
        rvChooseMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        trlChooseMember.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(this);
        trlChooseMember.setBottomView(loadingView);

        // With load-more off, only the pull-down gesture triggers a reload, and it always fetches
        // the whole list again.
        trlChooseMember.setEnableLoadmore(false);
        trlChooseMember.setOverScrollBottomShow(false);

        chooseMemberAdapter = new ChooseMemberAdapter(this, R.layout.chose_member_item, listMlist);
        rvChooseMember.setAdapter(chooseMemberAdapter);

        trlChooseMember.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // getData's callbacks send message 0 to this handler, which stops the spinner. It
                // must exist before getData runs so that the callbacks find it non-null.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            refreshLayout.finishRefreshing();
                        }
                    }
                };
                // Clears the search box, so its text matches the unfiltered list that getData is
                // about to load.
                etChooseMemberSearch.setText("");
                getData();
            }
        });

        etChooseMemberSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is consumed (true) even
                // when the box is empty and only a toast appears. Other actions return false and
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etChooseMemberSearch.getText().toString())) {
                        search(etChooseMemberSearch.getText().toString());
                    } else {
                        showToast("请输入成员姓名");
                    }
                    return true;
                }
                return false;
            }
        });
        // This first load runs with handler still null, so its callbacks skip the refresh-finish
        // signal.
        getData();
        chooseMemberAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Enforces a single selection. With three members, tapping position 1 leaves the
                // flags as false, true, false. The full notifyDataSetChanged then redraws every
                // row, so the previously checked row is cleared too.
                for (int i = 0; i < listMlist.size(); i++) {
                    if (i == position) {
                        listMlist.get(i).setSelect(true);
                    } else {
                        listMlist.get(i).setSelect(false);
                    }
                }
                chooseMemberAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Shows no progress dialog and never touches handler. A successful response replaces the whole
     * list with the matches, which resets any earlier selection because the rows are newly parsed
     * objects.
     */
    private void search(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("memberName", name);
        OkHttpUtils
                .post()
                .url(MyUrl.selectMember)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // Comparing with the literal on the left means a null result code falls
                        // through to the last branch instead of throwing.
                        if ("0".equals(rootBean.getResultCode())) {
                            listMlist.clear();
                            // A successful response with no member list leaves the list empty, and
                            // the adapter is still notified so the old rows disappear.
                            if (rootBean.getData().getMlist() != null) {
                                listMlist.addAll(rootBean.getData().getMlist());
                            }
                            chooseMemberAdapter.notifyDataSetChanged();
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            // Marks the stored token as invalid before navigating away, so the
                            // main screen sees the logged-out state.
                            StaticLibs.getInstance(ChooseMemberActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Shows a blocking progress dialog for the request. Both callbacks dismiss it, so it cannot
     * outlive the call.
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("status", "");
        OkHttpUtils
                .post()
                .url(MyUrl.getMember)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed and the refresh is ended before the error toast,
                        // so a failed request does not leave either spinner running.
                        dismissDialog();
                        showToast(e.getMessage());
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        // The refresh-finish message is sent before parsing, so the pull-down
                        // animation stops even if the response cannot be parsed.
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // Same handling of result codes as in search, so a refresh and a search
                        // leave the list in the same state for the same server reply.
                        if ("0".equals(rootBean.getResultCode())) {
                            listMlist.clear();
                            if (rootBean.getData().getMlist() != null) {
                                listMlist.addAll(rootBean.getData().getMlist());
                            }
                            chooseMemberAdapter.notifyDataSetChanged();
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(ChooseMemberActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The back icon closes this screen, and the quick option opens EyeSightTestActivity through
     * goActivity. Any other id bound here reaches the default branch and has no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_choose_member_finish, R.id.tv_choose_member_quick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_member_quick:
                goActivity(EyeSightTestActivity.class);
                break;
            default:
                break;
        }
    }
}
