/*
 * Picks its output from the "TestType" extra. TEST_TYPE_EYE_DISTANCE shows the sum of the floats
 * stored under RightEyeDistance and LeftEyeDistance. Otherwise it shows the doubles stored under
 * LeftAccommodation and RightAccommodation, formatted by UtilBox.ddf.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.UtilBox;

/**
 * 展现测试结果
 */
public class ResultActivity2 extends BaseActivity {

    @BindView(R.id.eyeTestResult)
    TextView mEyeTestResult;
    @BindView(R.id.leftEyeAccommodation)
    TextView mLeftEyeAccommodation;
    @BindView(R.id.rightEyeAccommodation)
    TextView mRightEyeAccommodation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result2);
        ButterKnife.bind(this);
        if(getIntent().getStringExtra("TestType").equals("TEST_TYPE_EYE_DISTANCE")){
            // As in ResultActivity, the parentheses add the two floats before string
            // concatenation, and the accommodation views are left untouched in this branch.
            mEyeTestResult.setText("瞳距结果:"+(SharedPreferenceUtil.getFloatData("RightEyeDistance") + SharedPreferenceUtil.getFloatData("LeftEyeDistance")));
        }else {
            mLeftEyeAccommodation.setText("左眼调节力结果:"+ UtilBox.ddf.format(SharedPreferenceUtil.getDoubleData("LeftAccommodation")));
            mRightEyeAccommodation.setText("右眼调节力结果:"+UtilBox.ddf.format(SharedPreferenceUtil.getDoubleData("RightAccommodation")));
        }
    }
}
