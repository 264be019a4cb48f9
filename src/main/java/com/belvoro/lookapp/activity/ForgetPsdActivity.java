/*
 * Password-reset screen: the user requests a verification code for a phone number, then submits
 * the phone, the code and a new password entered twice. onCreate binds views and builds a
 * TimerCount tied to the get-code view; getCode starts it only after the server accepts a code
 * request, and onDestroy cancels it. Both the code request (GET) and the reset (POST) validate
 * input first and report problems as toasts without contacting the server. Replies are parsed as
 * RootBean JSON, where result code 0 means success.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.TimerCount;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ForgetPsdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.forget_psd_tel)
    EditText forgetPsdTel;
    @BindView(R.id.forget_psd_getcode)
    TextView forgetPsdGetcode;
    @BindView(R.id.forget_psd_code)
    EditText forgetPsdCode;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_forget_psd_psd)
    EditText etForgetPsdPsd;
    @BindView(R.id.et_forget_psd_again)
    EditText etForgetPsdAgain;
    @BindView(R.id.tv_forget_psd_register)
    TextView tvForgetPsdRegister;
    private TimerCount timerCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_psd);
        ButterKnife.bind(this);
        tvTitle.setText("忘记密码");
        // Created here so it exists for both getCode's success branch and onDestroy; 60000, 1000
        // and the get-code view are passed to TimerCount as given.
        timerCount = new TimerCount(60000, 1000, forgetPsdGetcode);
    }


    @OnClick({R.id.forget_psd_getcode,R.id.tv_forget_psd_register,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.forget_psd_getcode:
                // Only the get-code path checks connectivity; the submit button goes straight to
                // commit.
                if (!isNetAviliable()) {
                    showToast("网络异常");
                    return;
                }
                String phone = forgetPsdTel.getText().toString();
                // Empty and malformed numbers get different messages; UtilBox.isMobileNO decides
                // what counts as a valid number.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!UtilBox.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.tv_forget_psd_register:
                commit();
                break;
        }
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure with one toast: phone
     * present, phone valid, code present, password present, at least 6 characters, accepted by
     * UtilBox.isLetterDigit, then matching the confirmation. For example, a 5-character password
     * fails the length check, so the confirmation is never compared.
     */
    private void commit() {
        String phone = forgetPsdTel.getText().toString();
        //验证
        if (TextUtils.isEmpty(phone))
            showToast("请输入手机号");
        else if (!UtilBox.isMobileNO(phone)) {
            showToast("请输入正确的手机号");
        } else {
            // The code and passwords are trimmed but the phone is not, so isMobileNO judges the
            // phone exactly as typed.
            String code = forgetPsdCode.getText().toString().trim();
            if (TextUtils.isEmpty(code))
                showToast("验证码不能为空");
            else {
                String psd = etForgetPsdPsd.getText().toString().trim();
                if (TextUtils.isEmpty(psd))
                    showToast("请输入密码");
                else if (psd.length() < 6) {
                    showToast("密码长度至少为6位");
                } else if (!UtilBox.isLetterDigit(psd))
                    showToast("请输入6~20位字母和数字的组合");
                else {
                    String psd_again = etForgetPsdAgain.getText().toString().trim();
                    // Both passwords are compared after trimming, so trailing spaces in either box
                    // do not cause a mismatch.
                    if (!psd.equals(psd_again)) {
                        showToast("两次密码不一致");
                    } else {
                        //提交请求
                        showProgressDialog();
                        // The trimmed password is the value sent, alongside the untrimmed phone
                        // and the trimmed code.
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("phone", phone);
                        stringMap.put("checkCode", code);
                        stringMap.put("passWord", psd);
                        OkHttpUtils
                                .post()
                                .url(MyUrl.findPassWord)
                                .params(stringMap)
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
                                         // Any non-zero code, including -1, shows the server's
                                         // message here; this callback has no separate branch for
                                         // -1 as getCode has.
                                         if ("0".equals(rootBean.getResultCode())) {
                                             showToast("密码修改成功，请重新登录");
                                             finish();
                                         } else {
                                             showToast(rootBean.getMsg());
                                         }
                                     }
                                 });
                    }
                }
            }
        }
    }

    private void getCode(String phone) {
        showProgressDialog();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phone", phone);
        stringMap.put("type", "2");
        OkHttpUtils
                .get()
                .url(MyUrl.getCode)
                .params(stringMap)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                     @Override
                     public void onError(Call call, Exception e, int id) {
                         // A failed request only closes the dialog: no toast is shown and the
                         // timer is not started.
                         dismissDialog();
                     }

                     @Override
                     public void onResponse(String response, int id) {
                         dismissDialog();
                         Gson gson = new Gson();
                         RootBean rootBean = gson.fromJson(response, RootBean.class);
                         if ("0".equals(rootBean.getResultCode())) {
                             // The timer starts only on a successful reply, so a rejected request
                             // leaves it stopped.
                             timerCount.start();
                         } else if ("-1".equals(rootBean.getResultCode())) {
                             showToast(getString(R.string.account_out));
                             StaticLibs.getInstance(ForgetPsdActivity.this).setTokenValid(false);
                             // The stored token is marked invalid before MainActivity is opened
                             // through goActivity.
                             goActivity(MainActivity.class);
                         } else {
                             showToast(rootBean.getMsg());
                         }
                     }
                 });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and runs its finish handling when the screen is destroyed. timerCount is
        // assigned in onCreate.
        timerCount.cancel();
        timerCount.onFinish();
    }
}
