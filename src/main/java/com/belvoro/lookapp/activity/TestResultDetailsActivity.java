/*
 * Lists every test record of one member. memberID arrives in the Intent and is sent once, from
 * onCreate, as a GET query parameter to getTestRecord. The records are appended to the list that
 * TestResultAdapter renders, and the adapter is then notified. resultCode "-1" clears the login
 * state as in the other result screens, and any other code only shows the server's message.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.TestResultAdapter;
import com.belvoro.lookapp.bean.Records;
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

public class TestResultDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_test_result_details)
    RecyclerView rvTestResultDetails;

    /**
     * Shared with testResultAdapter, which renders this same list, so getData fills it in place.
     */
    private List<Records> list = new ArrayList<>();
    private TestResultAdapter testResultAdapter;
    private String memberID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_result_details);
        ButterKnife.bind(this);
        memberID = getIntent().getStringExtra("memberID");
        initView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTestResultDetails.setLayoutManager(linearLayoutManager);
        rvTestResultDetails.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        testResultAdapter = new TestResultAdapter(this, R.layout.test_record_rv_item, list);
        rvTestResultDetails.setAdapter(testResultAdapter);

        if (isNetAviliable()) {
            getData();
        } else {
            showToast(getString(R.string.check_net));
        }
    }

    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberID);
        // Unlike the other two screens, this request is a GET, so the memberID map is sent in the
        // query string.
        OkHttpUtils.get()
                .url(MyUrl.getTestRecord)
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
                        Gson gson = new Gson();
                        RootBean rootBean = gson.fromJson(response, RootBean.class);
                        if (String.valueOf(0).equals(rootBean.getResultCode())) {
                            // Records are appended without clearing, which yields one copy because
                            // getData runs only once per activity instance. A null records field
                            // leaves the list empty and skips the notify.
                            if (rootBean.getData().getRecords() != null) {
                                list.addAll(rootBean.getData().getRecords());
                                testResultAdapter.notifyDataSetChanged();
                            }
                        } else if (String.valueOf(-1).equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(TestResultDetailsActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    private void initView() {
        tvTitle.setText("测试记录");
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Bound with the back button, but a click on the right title does nothing here.
            case R.id.tv_title_right:
                break;
        }
    }

}
