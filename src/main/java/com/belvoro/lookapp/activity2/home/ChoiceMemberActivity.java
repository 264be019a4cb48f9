/*
 * Shows the account's members in a list, lets one be selected, and sends it to the next step. On
 * create, it fetches all members, and the search key on the keyboard refetches the list filtered
 * by name. Both requests post to the same endpoint and parse a RootBean. Result code "0" refills
 * the shared list, and "-1" marks the stored token invalid and leaves for the main screen. Tapping
 * a row keeps exactly one row selected. On confirm, the "from" extra decides which screen receives
 * memberId and memberInfo, or, for "test", the screen is picked from a status string.
 */
package com.belvoro.lookapp.activity2.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.BlackBackgroundActivity;
import com.belvoro.lookapp.activity.EyeDistanceActivity;
import com.belvoro.lookapp.activity.EyeDistanceActivity_L;
import com.belvoro.lookapp.activity.MainActivity;
import com.belvoro.lookapp.activity2.BaseActivity;
import com.belvoro.lookapp.activity2.BehaviorActivity;
import com.belvoro.lookapp.activity2.SelectTestTypeActivity;
import com.belvoro.lookapp.activity2.StartQuestionActivity;
import com.belvoro.lookapp.adapter2.ChoiceMemberAdapter;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChoiceMemberActivity extends BaseActivity {

    @BindView(R.id.et_choiceMember_search)
    EditText etChoiceMemberSearch;
    @BindView(R.id.rv_choiceMember)
    RecyclerView rvChoiceMember;
    @BindView(R.id.tv_choiceMember_confirm)
    TextView tvChoiceMemberConfirm;

    /**
     * The adapter gets this list at construction. Both responses clear and refill this same object
     * and then notify the adapter, so the field must never be reassigned.
     */
    ChoiceMemberAdapter adapter;
    List<Mlist> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With pan mode the window shifts so the focused search field stays visible when the
        // keyboard opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new ChoiceMemberAdapter(mContext, list);
        rvChoiceMember.setLayoutManager(new LinearLayoutManager(this));
        rvChoiceMember.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Every row is cleared before the tapped one is set, which keeps at most one row
                // selected. The confirm loop depends on this.
                for (Mlist bean : list){
                    bean.setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });

        etChoiceMemberSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    UtilBox.hintKeyboard(ChoiceMemberActivity.this);
                    search(etChoiceMemberSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }

        });

    }

    /**
     * Loads every member. The status parameter is sent with an empty value, and the request is
     * tagged with this activity.
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("status", "");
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
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // On "0" the list is always cleared. The adapter is notified only if mlist
                        // is non-null, so a null mlist leaves the list empty without a refresh.
                        if ("0".equals(rootBean.getResultCode())) {
                            list.clear();
                            if (null != rootBean.getData().getMlist()) {
                                list.addAll(rootBean.getData().getMlist());
                                adapter.notifyDataSetChanged();
                            }
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            // On "-1" the session token is flagged invalid before leaving for the
                            // main screen through the base class helper.
                            StaticLibs.getInstance(ChoiceMemberActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the trimmed search text as memberName to the same endpoint, so an empty string is sent
     * as-is.
     */
    private void search(String memberName) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberName", memberName);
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
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            list.clear();
                            if (null != rootBean.getData().getMlist()) {
                                list.addAll(rootBean.getData().getMlist());
                            }
                            // Unlike getData, this notifies the adapter even when mlist is null,
                            // so a search with no hits clears the visible rows.
                            adapter.notifyDataSetChanged();
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            // On "-1" this path shows the account_out message and then opens
                            // MainActivity directly.
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(ChoiceMemberActivity.this).setTokenValid(false);
                            goActivity(MainActivity.class);
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_choice_member;
    }

    @Override
    public String setTitleText() {
        return "选择成员";
    }

    @OnClick({R.id.tv_choiceMember_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choiceMember_confirm:
                String memberId = "";
                Mlist memberInfo = null;
                // The loop keeps the last selected row it finds. Under the single-select rule that
                // is the only selected row, and memberId stays empty if none is selected.
                for (Mlist bean : list){
                    if (bean.isSelect()){
                        memberInfo = bean;
                        memberId = bean.getMemberID();
                    }
                }

                if (TextUtils.isEmpty(memberId)) {
                    Toast.makeText(mContext, "请选择成员", Toast.LENGTH_SHORT).show();
                } else {
                    // Routes on the "from" extra. "question", "bahavior" and "test2" open their
                    // screens with memberId and memberInfo. "test" goes through praseRoot. Any
                    // other value, null included, opens ProjectActivity.
                    if("question".equals(getIntent().getStringExtra("from"))){
                        startActivity(new Intent(mContext,StartQuestionActivity.class).putExtra("memberId",memberId).putExtra("memberInfo",memberInfo));
                    }else if("bahavior".equals(getIntent().getStringExtra("from"))){
                        startActivity(new Intent(mContext,BehaviorActivity.class).putExtra("memberId",memberId).putExtra("memberInfo",memberInfo));
                    }else if("test".equals(getIntent().getStringExtra("from"))){
                        // Calls PublicTestData.setFalse and then passes TwoFragment's static msg
                        // string to praseRoot.
                        PublicTestData.setFalse();
                        praseRoot(TwoFragment.msg,memberInfo);
                    }else if ("test2".equals(getIntent().getStringExtra("from"))){
                        startActivity(new Intent(mContext,SelectTestTypeActivity.class).putExtra("memberId",memberId).putExtra("memberInfo",memberInfo));
                    }else{
                        startActivity(new Intent(mContext,ProjectActivity.class).putExtra("memberId",memberId).putExtra("memberInfo",memberInfo));
                    }
                }
                break;
        }
    }

    /**
     * Reads fixed-width fields that follow markers in msg: four characters after "P1=" and one
     * character after each of "SL=", "SR=", "Sure=", "M=" and "LCD=". Only SL and SR choose the
     * next screen, in that order.
     */
    private void praseRoot(String msg,Mlist mlist) {
        if (!TextUtils.isEmpty(msg)) {
            String P1 = msg.substring(msg.indexOf("P1=") + 3, msg.indexOf("P1=") + 7);
            float version = Float.valueOf(P1); //版本
            String SL = msg.substring(msg.indexOf("SL=") + 3, msg.indexOf("SL=") + 4);
            String SR = msg.substring(msg.indexOf("SR=") + 3, msg.indexOf("SR=") + 4);
            String Sure = msg.substring(msg.indexOf("Sure=") + 5, msg.indexOf("Sure=") + 6);
            String M = msg.substring(msg.indexOf("M=") + 2, msg.indexOf("M=") + 3);
            String LCD = msg.substring(msg.indexOf("LCD=") + 4, msg.indexOf("LCD=") + 5);

            // For example, a message holding "SL=0" and "SR=1" skips this branch and opens
            // EyeDistanceActivity. With neither flag set to "1", BlackBackgroundActivity opens.
            if ("1".equals(SL)) {
                //选择了左屏
                startActivity(new Intent(mContext, EyeDistanceActivity_L.class).putExtra("memberInfo",mlist));
            } else {
                if ("1".equals(SR)) {//右屏
                    startActivity(new Intent(mContext, EyeDistanceActivity.class).putExtra("memberInfo",mlist));
                } else {
                  startActivity(new Intent(mContext, BlackBackgroundActivity.class).putExtra("memberInfo",mlist));
                }
            }
        } else {
            // An empty or null msg shows a toast and opens no screen.
            Toast.makeText(mContext, "蓝牙数据为空", Toast.LENGTH_SHORT).show();
        }

    }
}
