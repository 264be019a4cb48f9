/*
 * Shows one member's test results on two ViewPager pages, "current" and "all". The start page
 * comes from the "num" extra. getData posts memberID with a start and end time. On success it
 * passes the same raw JSON string to both fragments, and each fragment reads its own part. The
 * right title button opens the full record list for the same member. initPop builds a date-range
 * popup. Its two fields share showDateDialog, and the type field decides which field the picked
 * date goes into. Confirming checks the range and reloads with it. Activity results are forwarded
 * to the Umeng share SDK.
 */
package com.belvoro.lookapp.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.FragmentAdapter;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.fragment.FragmentCurrentResult;
import com.belvoro.lookapp.fragment.FragmentTestResult;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TestResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tl_test_result)
    TabLayout tlTestResult;
    @BindView(R.id.vp_test_result)
    ViewPager vpTestResult;
    /**
     * Overlay made visible while the date popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view_test_result)
    View viewTestResult;
    private FragmentCurrentResult fragmentCurrentResult;
    private FragmentTestResult fragmentTestResult;
    PopupWindow popupWindow;
    /**
     * Anchor for the popup, which drops down just below this included title view.
     */
    View viewTitle;
    TextView tv_startTime;
    TextView tv_endTime;
    TextView tv_sure;
    /**
     * Page index to open on; 0, the first page, when the starting Intent has no "num" extra.
     */
    private int num = 0;
    private Calendar calendar;
    /**
     * Selects the field that onDateSet writes: 0 for start time, 1 for end time. Each field's
     * click handler sets it before opening the picker.
     */
    private int type = 0;
    /**
     * Replaced in onCreate by the "memberID" extra, and sent as-is in every request and forwarded
     * to TestResultDetailsActivity.
     */
    private String memberID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_result);
        ButterKnife.bind(this);
        memberID = getIntent().getStringExtra("memberID");
        viewTitle = findViewById(R.id.include_test_result);
        tvTitle.setText("测试结果");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("测试记录");
        // These titles label the tabs and go to FragmentAdapter as page titles, so their order
        // must match fragmentList: index 0 is the current result and index 1 is all results.
        List<String> list = new ArrayList<>();
        list.add("当前测试结果");
        list.add("全部结果");
        fragmentCurrentResult = new FragmentCurrentResult();
        fragmentTestResult = new FragmentTestResult();
        tlTestResult.addTab(tlTestResult.newTab().setText(list.get(0)));
        tlTestResult.addTab(tlTestResult.newTab().setText(list.get(1)));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragmentCurrentResult);
        fragmentList.add(fragmentTestResult);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        vpTestResult.setAdapter(fragmentAdapter);
        tlTestResult.setupWithViewPager(vpTestResult);
        num = getIntent().getIntExtra("num", 0);
        // Called after the adapter is set so the index is valid; TestReportActivity passes 1 to
        // open on the all-results page.
        vpTestResult.setCurrentItem(num);

        if (isNetAviliable()) {
            // The initial load sends empty strings for both times; unlike the member search, the
            // keys are present with empty values.
            getData("", "");
        } else {
            showToast(getString(R.string.check_net));
        }
    }

    private void getData(String startTime, String endTime) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberID);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        OkHttpUtils.post()
                .url(MyUrl.getTestResult)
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
                            // Both fragments receive the same unparsed response and are updated
                            // only when resultCode is "0"; on an error they keep whatever they
                            // showed before.
                            fragmentTestResult.setData(response);
                            fragmentCurrentResult.setData(response);
                        } else if (String.valueOf(-1).equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(TestResultActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent(this, TestResultDetailsActivity.class);
                intent.putExtra("memberID", memberID);
                startActivity(intent);
                break;
        }
    }

    /**
     * A new popup and new field references are built on each call, so dates picked in an earlier
     * popup are not carried over. Passing true as the last constructor argument makes the popup
     * focusable. The background drawable lets touches outside it dismiss it.
     */
    public void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select, null);
        tv_startTime = (TextView) view.findViewById(R.id.tv_pop_start_time);
        tv_endTime = (TextView) view.findViewById(R.id.tv_pop_end_time);
        tv_sure = (TextView) view.findViewById(R.id.tv_pop_sure);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every way of closing the popup, including confirm and outside touches, goes through this
        // listener, so the overlay is hidden in each case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewTestResult.setVisibility(View.GONE);
            }
        });
        tv_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                showDateDialog();
            }
        });
        tv_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                showDateDialog();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: start is set, end is set, then the start stamp must not
                // exceed the end stamp. The comparison relies on UtilBox.dateToStamp parsing the
                // unpadded text that onDateSet produces.
                if (TextUtils.isEmpty(tv_startTime.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                } else {
                    try {
                        if (UtilBox.dateToStamp(tv_startTime.getText().toString()) > UtilBox.dateToStamp(tv_endTime.getText().toString())) {
                            showToast("开始时间不能大于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        showToast("时间转化异常");
                    }
                }
                // The popup is dismissed before the request, which also hides the overlay, and the
                // same text values from the two fields are sent as startTime and endTime.
                popupWindow.dismiss();
                if (isNetAviliable()) {
                    getData(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                } else {
                    showToast(getString(R.string.check_net));
                }
            }
        });
        // The popup is shown first and the overlay made visible after it, which is the reverse of
        // the order used on dismissal.
        popupWindow.showAsDropDown(viewTitle);
        viewTestResult.setVisibility(View.VISIBLE);
    }

    public void showDateDialog() {
        // A fresh Calendar each time makes the picker open on the current date, not on the date
        // picked last.
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so month index 2 and day 5 give the text "year-3-5",
                // with no zero padding on month or day.
                String s = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                if (type == 0) {
                    tv_startTime.setText(s);
                } else {
                    tv_endTime.setText(s);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    //将结果转交给友盟分享SDK
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
