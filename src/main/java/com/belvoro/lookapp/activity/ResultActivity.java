/*
 * Reads two JSON strings from the intent extras "result" and "result1", parses each into a
 * ResultBean, and shows the values from "result" in the L fields and those from "result1" in the R
 * fields, each passed through dataFormat. It also shows, for each side, getsR plus half of getcR,
 * and the sum of two floats stored under RIGHT_DISTANCE and LEFT_DISTANCE. The diopter button
 * passes the launcher's LeftData and RightData extras on to LookDiopterActivity. Closing this
 * screen also closes the activity held in StaticLibs.usbManagerActivity.
 */
package com.belvoro.lookapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.ResultBean;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;

import java.math.BigDecimal;

public class ResultActivity extends Activity {

    @BindView(R.id.result_tv_L_S)
    TextView resultTvLS;
    @BindView(R.id.result_tv_R_S)
    TextView resultTvRS;
    @BindView(R.id.result_tv_R_C)
    TextView resultTvRC;
    @BindView(R.id.result_tv_L_X)
    TextView resultTvLX;
    @BindView(R.id.result_tv_R_X)
    TextView resultTvRX;
    @BindView(R.id.result_tv_L_SE)
    TextView resultTvLSE;
    @BindView(R.id.result_tv_R_SE)
    TextView resultTvRSE;
    @BindView(R.id.result_tv_L_PD)
    TextView resultTvLPD;
    @BindView(R.id.result_tv_NPA)
    TextView resultTvNPA;
    @BindView(R.id.result_tv_DPA)
    TextView resultTvDPA;
    @BindView(R.id.result_tv_A)
    TextView resultTvA;
    @BindView(R.id.result_tv_L_C)
    TextView resultTvLC;
    @BindView(R.id.toDiopterTv)
    TextView toDiopterTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        ButterKnife.bind(this);
        Gson gson = new Gson();
        ResultBean leftResult = gson.fromJson(getIntent().getStringExtra("result"), ResultBean.class);
        ResultBean rightResult = gson.fromJson(getIntent().getStringExtra("result1"), ResultBean.class);
        // new BigDecimal(double) keeps the exact binary value of the double, and setScale(2,
        // ROUND_DOWN) cuts toward zero, so 1.259 becomes 1.25 and -1.259 becomes -1.25.
        BigDecimal leftS = new BigDecimal(leftResult.getData().getTestResult().getsR());
        double lfs = leftS.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        BigDecimal leftC = new BigDecimal(leftResult.getData().getTestResult().getcR());
        double lfc = leftC.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        BigDecimal leftX = new BigDecimal(leftResult.getData().getTestResult().getxR());
        double lfx = leftX.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        BigDecimal rightS = new BigDecimal(rightResult.getData().getTestResult().getsR());
        double rfs = rightS.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        BigDecimal rightC = new BigDecimal(rightResult.getData().getTestResult().getcR());
        double rfc = rightC.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        BigDecimal rightX = new BigDecimal(rightResult.getData().getTestResult().getxR());
        double rfx = rightX.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        resultTvLS.setText(dataFormat(leftResult.getData().getTestResult().getsR()) + "");
        resultTvLC.setText(dataFormat(leftResult.getData().getTestResult().getcR()) + "");
        resultTvLX.setText(dataFormat(leftResult.getData().getTestResult().getxR()) + "");
        resultTvRS.setText(dataFormat(rightResult.getData().getTestResult().getsR()) + "");
        resultTvRC.setText(dataFormat(rightResult.getData().getTestResult().getcR()) + "");
        resultTvRX.setText(dataFormat(rightResult.getData().getTestResult().getxR()) + "");
        // Division binds before addition, so this is getsR + getcR / 2.0, formatted once. For
        // example, getsR -2.0 and getcR -1.0 give -2.5.
        resultTvLSE.setText(dataFormat(leftResult.getData().getTestResult().getsR() + leftResult.getData().getTestResult().getcR() / 2.0) + "");
        resultTvRSE.setText(dataFormat(rightResult.getData().getTestResult().getsR() + rightResult.getData().getTestResult().getcR() / 2.0) + "");
        // The parentheses make the two floats add before the "" concatenation, so 31.5 and 32.0
        // show as "63.5" rather than "31.532.0".
        resultTvLPD.setText("" + (SharedPreferenceUtil.getFloatData("RIGHT_DISTANCE") + SharedPreferenceUtil.getFloatData("LEFT_DISTANCE")));
    }

    /**
     * 数据格式化
     */
    private double dataFormat(double value) {
        // Delegates to UtilBox.formatDoubleDown with 3 as the second argument; every displayed eye
        // value passes through here.
        return UtilBox.formatDoubleDown(value,3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The referenced activity lives in a static field, so it is finished here whichever screen
        // sits above it. The null check covers the case where the field was never set.
        if (StaticLibs.usbManagerActivity != null) {
            StaticLibs.usbManagerActivity.finish();
        }
    }

    @OnClick(R.id.toDiopterTv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toDiopterTv:
                // The Serializable extras are read from this activity's own intent and passed on
                // unchanged; a missing extra passes null.
                startActivity(new Intent(ResultActivity.this, LookDiopterActivity.class)
                        .putExtra("RightData",getIntent().getSerializableExtra("RightData"))
                        .putExtra("LeftData",getIntent().getSerializableExtra("LeftData")));
                break;
            default:
                break;
        }
    }
}
