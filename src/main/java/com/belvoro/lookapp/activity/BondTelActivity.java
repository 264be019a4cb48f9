/*
 * Lets a user bind a phone number. A tap on the code button checks the network and the number,
 * then requests a verification code and, on success, starts a 60-second countdown on that button.
 * The confirm button validates number, code, password and its repeat before posting them. Result
 * "0" saves the phone, queues JPush alias registration through mHandler and closes the screen,
 * while "-1" is treated as an expired session and leads to goMainActivity. After a JPush timeout,
 * registration is retried after 60 seconds while the device is online.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.ExampleUtil;
import com.belvoro.lookapp.utils.Logger;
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
import java.util.Set;

import okhttp3.Call;

public class BondTelActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_bond_tel)
    EditText etBondTel;
    @BindView(R.id.et_bond_code)
    EditText etBondCode;
    @BindView(R.id.et_bond_get_code)
    TextView etBondGetCode;
    @BindView(R.id.et_bond_set_psd)
    EditText etBondSetPsd;
    @BindView(R.id.et_bond_set_psd_again)
    EditText mEtBondSetPsdAgain;
    @BindView(R.id.tv_bond_tel_ok)
    TextView tvBondTelOk;

    String TAG = "look";
    /**
     * Message kinds for mHandler: MSG_SET_ALIAS triggers alias registration, while MSG_SET_TAGS is
     * accepted and does nothing.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bond_tel);
        ButterKnife.bind(this);
        tvTitle.setText("绑定手机号");
        // Created with the code button so the countdown can drive it. It is started only after the
        // server confirms a code was sent, and onDestroy cancels it.
        timerCount = new TimerCount(60000, 1000, etBondGetCode);
    }

    @OnClick({R.id.et_bond_get_code, R.id.tv_bond_tel_ok, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_bond_get_code:
                // Checks run in this order: network, empty number, then format. Each failure shows
                // a toast and sends no request.
                if (isNetAviliable()) {
                    String tel = etBondTel.getText().toString().trim();
                    if (TextUtils.isEmpty(tel)) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (UtilBox.isMobileNO(tel)) {
                        getCode(tel);
                    } else {
                        showToast("请输入正确的手机号");
                        return;
                    }
                } else {
                    showToast("网络不可用");
                }
                break;
            case R.id.tv_bond_tel_ok:
                // final because the response callback below needs the number, both to store it and
                // to use it as the push alias.
                final String tel = etBondTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(tel)) {
                    showToast("手机号格式不正确");
                    return;
                }

                // Only the phone is trimmed; the code and the passwords are sent exactly as typed.
                String code = etBondCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                String psd = etBondSetPsd.getText().toString();
                String psdAgain = mEtBondSetPsdAgain.getText().toString();

                // Password rules, in order: not empty, at least 6 characters, then
                // UtilBox.isLetterDigit. The first rule that fails decides the toast.
                if (TextUtils.isEmpty(psd)) {
                    showToast("请输入密码");
                    return;
                } else if (psd.length() < 6) {
                    showToast("密码长度最少是6位");
                    return;
                } else if (!UtilBox.isLetterDigit(psd)) {
                    showToast("请输入6~20位字母和数字的组合");
                    return;
                }

                // Checked last, so a mismatched repeat is reported only once the first password
                // passes every rule.
                if(!psdAgain.equals(psd)){
                   showToast("两次密码输入不一致");
                    return;
                }

                // The dialog is dismissed in both callbacks, on a network error and on any
                // response.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("phone", tel);
                map.put("passWord", psd);
                map.put("checkCode", code);
                PostFormBuilder pfb = OkHttpUtils.post();
                pfb.url(MyUrl.bindPhone)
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
                                // A body that is not valid JSON for RootBean makes Gson throw
                                // here, after the dialog has already been dismissed.
                                RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                                if ("-1".equals(rootBean.getResultCode()))//过期
                                {
                                    showToast(getString(R.string.account_out));
                                    goMainActivity();
                                    return;
                                }

                                if ("0".equals(rootBean.getResultCode())) {
                                    showToast("绑定成功");
                                    // The phone is stored before alias registration, so it stays
                                    // saved even if JPush later fails.
                                    StaticLibs.getInstance(BondTelActivity.this).setPhone(tel);
                                    registerJpush(tel);

                                    // finish does not remove the alias message already queued on
                                    // mHandler. The JPush callback also calls finish when it
                                    // succeeds.
                                    finish();
                                } else {
                                    showToast(rootBean.getMsg());
                                }
                            }
                        });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Rejects an empty or invalid alias with a toast. Otherwise it hands the alias to mHandler
     * instead of calling JPush directly, so the timeout retry can reuse the same path.
     */
    private void registerJpush(String alias) {
        if (TextUtils.isEmpty(alias)) {
            showToast("手机号不能为空");
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            showToast("无效");
            return;
        }
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private TimerCount timerCount;

    /**
     * Requests a code for tel with type "1". Result "0" starts the countdown, "-1" also marks the
     * stored token invalid before leaving, and any other code shows the server's message.
     */
    private void getCode(String tel) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", "1");
        GetBuilder gb = OkHttpUtils.get();
        gb.url(MyUrl.getCode)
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
                            showToast("发送成功");
                            timerCount.start();
                        } else if ("-1".equals(rootBean.getResultCode()))//过期
                        {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(BondTelActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Created without a Looper, so it runs on the thread that constructs the activity, which is
     * the main thread. Messages carry the alias in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    break;
                default:
                    Logger.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Receives JPush's result for each alias attempt.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                // Success records the registration through StaticLibs and closes the screen.
                case 0:
                    logs = "Set tag and alias success";
                    Logger.i(TAG, logs);
                    StaticLibs.getInstance(BondTelActivity.this).jPushSuccess();
                    showToast(logs);
                    BondTelActivity.this.finish();
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.i(TAG, logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // On a 6002 timeout, the same alias is posted to mHandler again after 60
                        // 000 ms, but only when ExampleUtil reports a connection; offline, the
                        // attempt is dropped.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Logger.i(TAG, "No network");
                    }
                    break;
                // Any other code is only logged, with no retry.
                default:
                    logs = "Failed with errorCode = " + code;
                    Logger.e(TAG, logs);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and calls its finish callback directly when the screen is destroyed.
        timerCount.cancel();
        timerCount.onFinish();
    }
}
