/*
 * Drives a text view as a resend countdown: while it runs the view can't be clicked and shows the
 * whole seconds left, and at the end it becomes clickable again with the label 获取验证码.
 */
package com.belvoro.lookapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerCount extends CountDownTimer {

    private TextView tv;

    public TimerCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    public TimerCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        tv.setClickable(true);
        tv.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        // Integer division truncates, so 59,400 ms shows as "59s".
        tv.setText(millisUntilFinished/1000 + "s");
    }
}
