/*
 * Shows one test record passed in as a Records extra under "testDetails", filling pairs of left
 * and right values and a conclusion line. Each field is copied only when it is non-empty, so views
 * keep their layout text for missing values. A missing extra leaves the whole screen at those
 * defaults.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.Records;

public class RecordDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_sc_left)
    TextView tvScLeft;
    @BindView(R.id.tv_sc_right)
    TextView tvScRight;
    @BindView(R.id.tv_s_left)
    TextView tvSLeft;
    @BindView(R.id.tv_s_right)
    TextView tvSRight;
    @BindView(R.id.tv_c_left)
    TextView tvCLeft;
    @BindView(R.id.tv_c_right)
    TextView tvCRight;
    @BindView(R.id.tv_x_left)
    TextView tvXLeft;
    @BindView(R.id.tv_x_right)
    TextView tvXRight;
    @BindView(R.id.tv_add_left)
    TextView tvAddLeft;
    @BindView(R.id.tv_add_right)
    TextView tvAddRight;
    @BindView(R.id.tv_record_details_result)
    TextView tvRecordDetailsResult;
    @BindView(R.id.textView2)
    TextView textView2;

    /**
     * Set once from the intent; getSerializableExtra returns null when the extra is absent, and
     * the check below handles that case.
     */
    private Records records;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_details);
        ButterKnife.bind(this);
        tvTitle.setText("记录详情");

        records = (Records) getIntent().getSerializableExtra("testDetails");
        if (records != null){
            // Each row pairs a left and a right value set independently, so a record can fill one
            // side and leave the other at its layout default.
            if (!TextUtils.isEmpty(records.getScL()))tvScLeft.setText(records.getScL());
            if (!TextUtils.isEmpty(records.getScR()))tvScRight.setText(records.getScR());
            if (!TextUtils.isEmpty(records.getsL()))tvSLeft.setText(records.getsL());
            if (!TextUtils.isEmpty(records.getsR())) tvSRight.setText(records.getsR());
            if (!TextUtils.isEmpty(records.getcL())) tvCLeft.setText(records.getcL());
            if (!TextUtils.isEmpty(records.getcR()))tvCRight.setText(records.getcR());
            if (!TextUtils.isEmpty(records.getxL()))tvXLeft.setText(records.getxL());
            if (!TextUtils.isEmpty(records.getxR()))tvXRight.setText(records.getxR());
            if (!TextUtils.isEmpty(records.getAddL()))tvAddLeft.setText(records.getAddL());
            if (!TextUtils.isEmpty(records.getAddR()))tvAddRight.setText(records.getAddR());
            // Only the conclusion gets a label; the verdict is appended after it unchanged.
            if (!TextUtils.isEmpty(records.getVerdict()))tvRecordDetailsResult.setText("本次结论："+records.getVerdict());

        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
