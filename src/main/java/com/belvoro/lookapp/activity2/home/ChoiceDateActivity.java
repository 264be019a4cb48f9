/*
 * Lets the user pick one calendar day and hands it back to the calling screen. When a day is
 * tapped, the picker callback stores it in dateTime and logs its epoch-millisecond value from
 * getTime. The confirm button refuses to finish until a day has been stored, then returns it as
 * the "date" extra with RESULT_OK. The title-bar text button closes the screen without setting a
 * result.
 */
package com.belvoro.lookapp.activity2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.cons.DPMode;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.BaseActivity;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.view.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChoiceDateActivity extends BaseActivity {

    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.tv_choiceDate_confirm)
    TextView tvChoiceDateConfirm;
    /**
     * Stays empty until the picker reports a day, so the confirm handler can use isEmpty to tell
     * whether anything was chosen.
     */
    String dateTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMoreText("取消");
        goneLine();
        initView();
    }

    private void initView() {
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH counts from 0, so one is added to pass a 1-based month: March reads as 2
        // and is sent as 3.
        datePicker.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        datePicker.setFestivalDisplay(false);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                UtilBox.Log("时间戳:" + getTime(date));
                // Picked values are expected in yyyy-MM-dd form, the same pattern getTime parses.
                dateTime = date;
            }
        });

    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns midnight of that day as
     * epoch milliseconds. If parsing throws ParseException, the stack trace is printed and 0 is
     * returned.
     */
    public long getTime(String user_time) {
        long total = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            total = l;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return total;
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_choice_date;
    }

    @Override
    public String setTitleText() {
        return "选择日期";
    }

    @OnClick({R.id.tv_choiceDate_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choiceDate_confirm:
                if (TextUtils.isEmpty(dateTime)) {
                    Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
                } else {
                    // The launching intent itself gets the "date" extra and is sent back as the
                    // result data.
                    setResult(RESULT_OK, getIntent().putExtra("date", dateTime));
                    finish();
                }
                break;
        }
    }

    @Override
    public void moretextListener() {
        // No setResult call comes before finish here, so the caller receives the default cancelled
        // result.
        finish();
    }
}
