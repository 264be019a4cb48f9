/*
 * Runs a phone-number sign-up screen. Clicks go through onViewClicked, which either asks the
 * server for a verification code through getCode or runs register, a chain of local checks that
 * ends in a form POST. A successful POST stores the returned user data in StaticLibs, then passes
 * the phone number to mHandler, which asks JPushInterface to set it as the push alias.
 * mAliasCallback then opens CompleteInfoActivity with the submitted phone and password and
 * finishes this screen. The progress dialog opened by register stays up through that whole chain,
 * and the fields tel and psd carry the submitted values to the callback.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.ServerTipActivity;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.CodeUtils;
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

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.tv_register_getcode)
    TextView tvRegisterGetcode;
    @BindView(R.id.iv_register_select)
    ImageView ivRegisterSelect;
    @BindView(R.id.et_register_tel)
    EditText etRegisterTel;
    @BindView(R.id.et_register_psd)
    EditText etRegisterPsd;
    @BindView(R.id.et_register_psd_again)
    EditText etRegisterPsdAgain;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_pic_code)
    EditText etRegisterPicCode;
    @BindView(R.id.iv_register_pic_getcode)
    ImageView ivRegisterPicGetcode;
    @BindView(R.id.tv_register_register)
    TextView tvRegisterRegister;

    /**
     * Starts true, so the agreement counts as accepted until the box is first tapped. register
     * refuses to send while it is false.
     */
    private boolean isAgree = true;

    /**
     * A message with this what makes mHandler call JPushInterface.setAliasAndTags with the
     * message's obj cast to String as the alias.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    String TAG = "look";
    /**
     * Set by register and read later by mAliasCallback for the CompleteInfoActivity extras, so
     * they hold the last submitted values rather than the current field text.
     */
    String tel = "";
    String psd = "";
    private TimerCount timerCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        ButterKnife.bind(this);

        tvTitle.setText("注册");

        // Built once with a 60000 ms total and 1000 ms ticks, bound to the get-code view. getCode
        // starts it only after the server accepts the request, and onDestroy cancels it.
        timerCount = new TimerCount(60000, 1000, tvRegisterGetcode);

        // The image comes from the same CodeUtils instance whose getCode register compares
        // against. Tapping iv_register_pic_getcode makes a new bitmap, and the expected text
        // changes with it.
        ivRegisterPicGetcode.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    @OnClick({R.id.iv_back, R.id.tv_register_getcode, R.id.iv_register_select, R.id.btn_register_tip, R.id.tv_register_register, R.id.iv_register_pic_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_register_pic_getcode:
                ivRegisterPicGetcode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.tv_register_getcode:
                // The network check runs before the input checks, so with no network the user gets
                // the network message even when the number is empty.
                if (isNetAviliable()) {
                    // This local tel shadows the field of the same name. The field is assigned
                    // only in register.
                    String tel = etRegisterTel.getText().toString();
                    if (TextUtils.isEmpty(tel)) {
                        showToast("请输入手机号");
                    } else if (!UtilBox.isMobileNO(tel)) {
                        showToast("请输入正确的手机号");
                    } else {
                        getCode(tel);
                    }
                } else {
                    showToast("网络不可用");
                }
                break;
            case R.id.iv_register_select:
                // The image is chosen from the old value before the flip: a true value shows the
                // unchecked icon and then becomes false.
                if (isAgree) {
                    ivRegisterSelect.setImageResource(R.mipmap.icon_unchecked);
                } else {
                    ivRegisterSelect.setImageResource(R.mipmap.icon_checked);
                }
                isAgree = !isAgree;
                break;
            case R.id.btn_register_tip:
                startActivity(new Intent(RegisterActivity.this, ServerTipActivity.class));
                break;
            case R.id.tv_register_register:
                if (isNetAviliable()) {
                    register();
                } else {
                    showToast("网络异常");
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: phone empty, phone format, SMS code, picture code, password
     * empty, length under 6, isLetterDigit, repeat match, agreement. The first failure shows a
     * toast and nothing is sent. tel and psd are assigned along the way, so a rejected attempt can
     * still change them.
     */
    private void register() {
        tel = etRegisterTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast("请输入手机号");
        } else if (!UtilBox.isMobileNO(tel)) {
            showToast("请输入正确的手机号");
        } else {
            String code = etRegisterCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空");
            } else {
                // Both sides are lower-cased before comparing, so case is ignored. For example,
                // typed "aB3x" matches an expected "Ab3X".
                String picCode = etRegisterPicCode.getText().toString().trim().toLowerCase();
                if (TextUtils.isEmpty(picCode)) {
                    showToast("图形验证码不能为空");
                } else if (!CodeUtils.getInstance().getCode().toLowerCase().equals(picCode)) {
                    showToast("图形验证码不正确");
                } else {
                    psd = etRegisterPsd.getText().toString().trim();
                    if (TextUtils.isEmpty(psd)) {
                        showToast("请输入密码");
                    } else if (psd.length() < 6) {
                        showToast("密码长度至少为6位");
                    } else if (!UtilBox.isLetterDigit(psd)) {
                        showToast("请输入6~20位字母和数字的组合");
                    } else {
                        String psd_again = etRegisterPsdAgain.getText().toString().trim();
                        if (!psd.equals(psd_again)) {
                            showToast("两次密码不一致");
                        } else {
                            if (!isAgree) {
                                showToast("请先同意用户协议");
                            } else {
                                // The dialog opened here is not closed in the success branch of
                                // onResponse. It stays up until mAliasCallback closes it, or until
                                // an early return in registerJpush leaves it open.
                                showProgressDialog();
                                Map<String, String> map = new HashMap<>();
                                map.put("phone", tel);
                                map.put("checkCode", code);
                                map.put("passWord", psd);
                                OkHttpUtils
                                        .post()
                                        .url(MyUrl.register)
                                        .params(map)
                                        .tag(this)
                                        .build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        showToast(e.getMessage());
                                        dismissDialog();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("注册", "onResponse: " + response);
                                        // A resultCode equal to the string "0" means success. Any
                                        // other value shows the server's msg and closes the
                                        // dialog.
                                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                                        if ("0".equals(rootBean.getResultCode())) {
                                            // Marks the session as logged in with type "0" and an
                                            // empty open id. The raw response is kept through
                                            // saveInfo before the alias step starts.
                                            StaticLibs instance = StaticLibs.getInstance(RegisterActivity.this);
                                            instance.setPhone(rootBean.getData().getUserInfo().getPhone());
                                            instance.setNick(rootBean.getData().getUserInfo().getUserName());
                                            instance.setOpenId("");
                                            instance.setUserId(rootBean.getData().getUserInfo().getUserID());
                                            instance.setType("0");
                                            instance.setLogin(true);
                                            instance.setTokenValid(true);
                                            instance.saveInfo(response);
                                            instance.saveMemberCount(rootBean.getData().getUserInfo().getMemberCount());
                                            instance.isFirstStart(false);

                                            // 启动 极光注册的操作
                                            registerJpush(tel);
                                        } else {
                                            showToast(rootBean.getMsg());
                                            dismissDialog();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    // 注册极光推送
    private void registerJpush(String phone) {
        // If either check fails, no alias is set and mAliasCallback never runs, so the screen
        // stays open after the toast.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(phone)) {
            showToast("无效");
            return;
        }
        // Goes through mHandler instead of calling setAliasAndTags directly, so the first attempt
        // and the 60-second retries share one path in handleMessage.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, phone));
    }

    /**
     * Sends phone and type "0" as GET parameters. The dialog is closed in both callbacks, and
     * timerCount starts only when resultCode is "0".
     */
    private void getCode(String tel) {
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", "0");
        OkHttpUtils.get()
                .url(MyUrl.getCode)
                .params(map)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                RootBean bean = new Gson().fromJson(response, RootBean.class);
                if ("0".equals(bean.getResultCode())) {
                    showToast("发送成功");
                    timerCount.start();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Codes 0 and default both close the dialog and open CompleteInfoActivity, so registration
     * goes ahead even when the alias cannot be set. Only 6002 with a network keeps the dialog open,
     * and a later retry reaching 0 or default then closes it.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Logger.i(TAG, logs);
                    dismissDialog();
                    // runOnUiThread runs the start and finish on the main thread, whichever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RegisterActivity.this, CompleteInfoActivity.class);
                            // tel and psd are read from the fields at this moment, so they hold
                            // the values register stored before the POST.
                            intent.putExtra("tel", tel);
                            intent.putExtra("psd", psd);
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.i(TAG, logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // 6002 retries with the alias returned in the callback after 1000 * 60 =
                        // 60000 ms. Without a network no retry is queued and registration goes
                        // ahead as in the default case.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                        break;
                    }
                    Logger.i(TAG, "No network");
                    // falls through
                default:
                    dismissDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RegisterActivity.this, CompleteInfoActivity.class);
                            intent.putExtra("tel", tel);
                            intent.putExtra("psd", psd);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // Concatenates alias and code directly, so alias "abc" with code 6011 logs
                    // "Failed with errorCode = abc6011".
                    logs = "Failed with errorCode = " + alias + code;
                    Logger.e(TAG, logs);
            }
        }
    };

    /**
     * The no-argument Handler constructor binds it to the looper of the thread creating the
     * activity, which is the main thread, so messages and delayed retries are handled there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d(TAG, "Set alias in handler.");
                    // Null tags are passed, so only the alias is set. The result arrives in
                    // mAliasCallback, which may post this same message again for a retry.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                // MSG_SET_TAGS is accepted here and ignored.
                case MSG_SET_TAGS:
                    break;

                default:
                    Logger.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and runs its finish handling when the screen is destroyed.
        timerCount.cancel();
        timerCount.onFinish();
        // Clearing every queued message drops any pending 60-second alias retry, so
        // setAliasAndTags is not called for this screen after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
