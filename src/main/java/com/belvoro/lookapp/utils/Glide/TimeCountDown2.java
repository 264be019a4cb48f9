/*
 * Counts down a fixed span and reports each tick to a callback as zero-padded two-digit minute and
 * second strings, then reports "00" when the timer ends. The caller supplies the total span, the
 * tick interval and the callback, and start() from CountDownTimer must be called before any
 * callback fires.
 */
package com.belvoro.lookapp.utils.Glide;

import android.os.CountDownTimer;

public class TimeCountDown2 extends CountDownTimer {

    private CallBackCountDownTime countDownTime;

    //millisInFuture是一个倒计时的总时间,countDownInterval是倒计时的减去的时间
    //获得最后传入的时间的倒计时回调
    public TimeCountDown2(long millisInFuture, long countDownInterval, CallBackCountDownTime countDownTime) {
        super(millisInFuture, countDownInterval);
        this.countDownTime = countDownTime;
    }

    //CountDownTimer使用方法 millisUntilFinished传入的时间
    @Override
    public void onTick(long millisUntilFinished) {
        //D表示day ,H表示hour ,M表示minute,S表示second
        long D;
        long H;
        long M;
        long S;
        String Hh;
        String Mm;
        String Ss;
        //将毫秒拆分为天、时、分、秒
        D = millisUntilFinished / 1000 / 60 / 60 / 24;
        // Minutes are taken modulo 60, so hours never reach the callback: 3,725,000 ms gives M = 2
        // and S = 5, passed on as "02" and "05".
        H = millisUntilFinished / 1000 / 60 / 60 % 24;
        M = millisUntilFinished / 1000 / 60 % 60;
        S = millisUntilFinished / 1000 % 60;
        //天数折算进小时
        H = H + D * 24;
        Hh = H + "";
        Mm = M + "";
        Ss = S + "";
        if (H < 10) {
            Hh = "0" + H;
        }
        if (M < 10) {
            Mm = "0" + M;
        }
        if (S < 10) {
            Ss = "0" + S;
        }
        //回调出去，只传分钟和秒
        countDownTime.countDownTime(Mm, Ss);
    }

    //倒计时结束执行方法
    @Override
    public void onFinish() {
        countDownTime.countDownTimeFinish("00");
    }


    //倒计时回调：每次回传分钟、秒，结束时回传复位值00
    public interface CallBackCountDownTime {
        void countDownTime(String minutes, String seconds);

        void countDownTimeFinish(String Ss);

    }
}
