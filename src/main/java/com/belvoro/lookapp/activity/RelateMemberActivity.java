/*
 * Shows the members returned by the server in a pull-to-refresh list, lets the user mark one of
 * them, and after a confirmation dialog posts a link between that member and the noticeID passed
 * in the launching intent. getData fills listMlist and resets selectedPosition. An item tap
 * records the index and sets each item's select flag. The finish button opens the dialog, whose OK
 * button calls connectMember, which reads the member at selectedPosition. Every server reply is
 * parsed as RootBean: resultCode "0" is success, "-1" marks the stored token invalid and goes to
 * the main screen, and any other code shows the reply's msg.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import com.belvoro.lookapp.adapter.RelateMemberAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 关联成员
 */
public class RelateMemberActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.relate_member_title)
    LinearLayout relateMemberTitle;
    @BindView(R.id.et_relate_member_search)
    EditText etRelateMemberSearch;
    @BindView(R.id.rv_relate_member)
    RecyclerView rvRelateMember;
    @BindView(R.id.trl_test_relate_member)
    TwinklingRefreshLayout trlTestRelateMember;
    @BindView(R.id.tv_relate_member_finish)
    TextView tvRelateMemberFinish;
    /**
     * Created anew on each pull-down refresh so its message can end that refresh. It stays null
     * until the first pull, so getData's null checks skip it during the initial load.
     */
    Handler handler;
    /**
     * Holds the rows handed to the adapter. getData clears and refills this same list rather than
     * replacing it, and item taps and connectMember index into it.
     */
    private List<Mlist> listMlist = new ArrayList<Mlist>();
    private RelateMemberAdapter adapter;
    /**
     * -1 means nothing is selected, and the finish button refuses to continue while it is -1.
     * getData resets it after each successful load so an index from an old list never reaches
     * connectMember.
     */
    private int selectedPosition = -1;  //单选框点击位置
    private String noticeID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relate_member);
        ButterKnife.bind(this);
        tvTitle.setText("选择关联成员");

        // Replaces the empty default. getStringExtra gives null when the launcher supplied no
        // "noticeID", and connectMember sends that value unchanged.
        noticeID = getIntent().getStringExtra("noticeID");

        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        trlTestRelateMember.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(this);
        trlTestRelateMember.setBottomView(loadingView);
        // Load-more and the bottom overscroll are turned off, so the layout only offers pull-down
        // refresh, which reloads the whole list.
        trlTestRelateMember.setOverScrollBottomShow(false);
        trlTestRelateMember.setEnableLoadmore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRelateMember.setLayoutManager(linearLayoutManager);
        /**
         * 添加Android自带的分割线
         */
        rvRelateMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter is given listMlist itself, and later changes to that list are announced with
        // notifyDataSetChanged.
        adapter = new RelateMemberAdapter(this, R.layout.relate_member_item, listMlist);
        rvRelateMember.setAdapter(adapter);

        // The first load runs only when the network check passes; otherwise the list stays empty
        // until the user pulls to refresh.
        if (isNetAviliable()) {
            //获取成员列表
            getData();
        } else {
            showToast(getString(R.string.check_net));
        }

        /**
         * 刷新
         */
        trlTestRelateMember.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);                       //设置handler
                // Built here on the main thread, so it runs on the main looper. getData's
                // callbacks send message 0 to it, which finishes this refreshLayout's spinner
                // whether the request succeeded or failed.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            refreshLayout.finishRefreshing();//结束刷新
                        }
                    }
                };
                if (isNetAviliable()) {
                    getData();//下拉可刷新执行的操作

                } else {

                    showToast(getString(R.string.check_net));
                    // With no network no request is made, so nothing would send message 0; the
                    // refresh is ended directly instead.
                    refreshLayout.finishRefreshing();//结束刷新
                }
            }
        });

        etRelateMemberSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false so the platform's default handling still applies. An
                // empty box shows a prompt instead of querying.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etRelateMemberSearch.getText().toString())) {
                        search(etRelateMemberSearch.getText().toString());
                    } else {
                        showToast("请输入成员姓名");
                    }
                    flag = true;
                }
                return flag;
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: the tapped index is recorded and every other item's flag is
                // cleared. For example, with three items a tap at 1 sets selectedPosition to 1 and
                // leaves items 0 and 2 unselected, and the full refresh redraws all rows so the
                // previous mark disappears.
                for (int i = 0; i < listMlist.size(); i++) {
                    if (position == i) {
                        selectedPosition = i;
                        listMlist.get(i).setSelect(true);
                    } else {
                        listMlist.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.tv_relate_member_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_relate_member_finish:
                // The confirmation dialog opens only after an item has been tapped since the last
                // successful load.
                if (selectedPosition == -1) {
                    showToast("请选择关联人员");
                } else {
                    showAgreeDialog();
                }
                break;
        }
    }

    /**
     * 关联成员
     */
    private void connectMember() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // selectedPosition is at least 0 here because this method is reached only through the
        // dialog, which onViewClicked opens after a selection.
        map.put("memberID", listMlist.get(selectedPosition).getMemberID());
        map.put("noticeID", noticeID);
        // "type" is always "0" in this request.
        map.put("type", "0");
        OkHttpUtils.post().url(MyUrl.manageRelate).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Gson gson = new Gson();
                RootBean bean = gson.fromJson(response, RootBean.class);
                // On success the caller gets result code 0 with extra status "0", and this screen
                // closes.
                if ("0".equals(bean.getResultCode())) {
                    showToast("关联成功");
                    Intent intent = new Intent();
                    intent.putExtra("status", "0");
                    setResult(0, intent);
                    finish();
                } else if ("-1".equals(bean.getResultCode())) {
                    showToast(getString(R.string.account_out));
                    StaticLibs.getInstance(RelateMemberActivity.this).setTokenValid(false);
                    goMainActivity();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 获取成员列表
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The list request always asks with status "0".
        map.put("status", "0");
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.getMember).params(map);
        builder.tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showToast(e.getMessage());
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                // The refresh spinner is stopped before the reply is parsed, so it ends on every
                // reply code, not just on success.
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
                Gson gson = new Gson();
                RootBean bean = gson.fromJson(response, RootBean.class);
                if ("0".equals(bean.getResultCode())) {
                    listMlist.clear();
                    selectedPosition = -1;
                    // A null mlist leaves the list empty after the clear, and the adapter is still
                    // notified so the old rows vanish.
                    if (bean.getData().getMlist() != null) {
                        listMlist.addAll(bean.getData().getMlist());
                    }
                    adapter.notifyDataSetChanged();

                } else if ("-1".equals(bean.getResultCode())) {
                    showToast(getString(R.string.account_out));
                    StaticLibs.getInstance(RelateMemberActivity.this).setTokenValid(false);
                    goMainActivity();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void search(String name) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberName", name);
        // The typed name goes as the GET query parameter memberName to MyUrl.selectMember. Unlike
        // getData, this request never touches the refresh handler.
        GetBuilder builder = OkHttpUtils.get().url(MyUrl.selectMember).params(map);
        builder.tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Gson gson = new Gson();
                RootBean bean = gson.fromJson(response, RootBean.class);
                if ("0".equals(bean.getResultCode())) {
                    // 搜索结果不做处理
                } else if ("-1".equals(bean.getResultCode())) {
                    showToast(getString(R.string.account_out));
                    StaticLibs.getInstance(RelateMemberActivity.this).setTokenValid(false);
                    goMainActivity();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 确认关联弹框
     */
    private void showAgreeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before the window is customised because AlertDialog installs its own layout
        // when first shown, which would replace a content view set earlier.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // The transparent background and MATCH_PARENT width let deny_dialog's own layout define
        // the box the user sees, centred on screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.deny_dialog);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_deny_title);
        // deny_dialog's title text is set here for this confirmation.
        tvTitle.setText("关联不可逆，确认完成关联？");
        window.findViewById(R.id.deny_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.deny_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so connectMember's progress dialog
                // is the only one on screen.
                dialog.dismiss();
                connectMember();
            }
        });
    }
}
