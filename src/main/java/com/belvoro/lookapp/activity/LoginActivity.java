/*
 * Login screen that validates a phone number, a locally drawn captcha and a password before
 * posting them to the login endpoint, and also offers social login through the Umeng share SDK. On
 * create it binds views, draws a captcha image and, when online, asks the server whether the
 * stored phone still has a valid session, saving the answer in StaticLibs. A successful login
 * response, from either path, copies the user's data into StaticLibs, marks the user logged in and
 * opens the main screen. A JPush alias flow runs through mHandler and mAliasCallback, retrying on
 * timeout and logging in again on success.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.ExampleUtil;
import com.belvoro.lookapp.utils.Logger;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * showToast, showProgressDialog, dismissDialog, isNetAviliable, goActivity and goMainActivity are
 * inherited, not defined here.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.iv_register_pic_getcode)
    ImageView ivRegisterPicGetcode;
    @BindView(R.id.et_login_psd)
    EditText etLoginPsd;
    @BindView(R.id.tv_login_login)
    TextView tvLoginLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_forget_psd)
    TextView tvLoginForgetPsd;
    @BindView(R.id.ll_login_cooperate_account)
    LinearLayout llLoginCooperateAccount;
    @BindView(R.id.ll_login_weixin)
    LinearLayout llLoginWeixin;
    @BindView(R.id.ll_login_qq)
    LinearLayout llLoginQq;
    @BindView(R.id.ll_login_weibo)
    LinearLayout llLoginWeibo;
    /**
     * 0 for phone login, and 2, 3 and 4 for the WEIXIN, QQ and SINA buttons; each click stores it
     * in StaticLibs before any request starts.
     */
    private int loginType = 0;
    /**
     * tel and psd keep the last validated input, so the JPush success callback can log in again
     * with them.
     */
    String tel;
    String psd;
    private StaticLibs instance;
    UMShareAPI umShareAPI;
    String TAG = "look";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        // Must be set before checkCookie runs, since checkCookie reads the stored phone from it.
        instance = StaticLibs.getInstance(this);
        tvTitle.setText("登录");
        ivBack.setVisibility(View.GONE);
        // CodeUtils is a singleton that remembers the code behind the last bitmap, and the login
        // check compares against its getCode.
        ivRegisterPicGetcode.setImageBitmap(CodeUtils.getInstance().createBitmap());
        umShareAPI = UMShareAPI.get(this);

        // Without network the session check is skipped, and the token-valid flag keeps whatever
        // value it had.
        if (isNetAviliable()) {
            checkCookie();
        } else {
            showToast(getResources().getString(R.string.check_net));
        }

    }

    /**
     * Posts the stored phone to the login-check endpoint and records whether the server answered
     * resultCode "0", which LeadActivity later reads through isTokenValid.
     */
    private void checkCookie() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", instance.getPhone());

        OkHttpUtils
                .post()
                .url(MyUrl.loginCheck)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the exception message and leaves the token flag
                        // unchanged.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any resultCode other than "0", including a missing one, marks the token
                        // invalid.
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            StaticLibs.getInstance(LoginActivity.this).setTokenValid(true);
                        } else {
                            StaticLibs.getInstance(LoginActivity.this).setTokenValid(false);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_register_pic_getcode, R.id.tv_login_login,
            R.id.tv_login_register, R.id.tv_login_forget_psd,
            R.id.ll_login_weixin, R.id.ll_login_qq, R.id.ll_login_weibo
    })
    public void onViewClicked(View view) {
        // One handler for all clickable views, dispatched on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_register_pic_getcode:
                // A tap on the captcha image draws a new code, so the one typed so far no longer
                // matches.
                ivRegisterPicGetcode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.tv_login_login:
                // The type is stored before validation, so it changes even when the input is then
                // rejected.
                loginType = 0;
                StaticLibs.getInstance(this).setLoginType(loginType);

                if (isNetAviliable()) {
                    // Checks run in order and stop at the first failure: phone present, at least
                    // 11 characters, accepted by UtilBox.isMobileNO, captcha present and equal,
                    // password present and at least 6 characters; a 10-digit phone only gets the
                    // length message.
                    tel = etLoginTel.getText().toString();
                    if (TextUtils.isEmpty(tel)) {
                        showToast("请输入手机号");
                    } else {
                        if (tel.length() < 11) {
                            showToast("手机号长度是11位");
                        } else {
                            if (!UtilBox.isMobileNO(tel)) {
                                showToast("手机号格式不正确");
                            } else {
                                // Both sides are lower-cased, so typing "AbC" matches a code
                                // "abc".
                                String checkCode = etLoginCode.getText().toString().toLowerCase();
                                if (TextUtils.isEmpty(checkCode)) {
                                    showToast("请输入验证码");
                                } else {
                                    if (!CodeUtils.getInstance().getCode().toLowerCase().equals(checkCode)) {
                                        showToast("验证码错误");
                                    } else {
                                        psd = etLoginPsd.getText().toString();
                                        if (TextUtils.isEmpty(psd)) {
                                            showToast("请输入密码");
                                        } else {
                                            if (psd.length() < 6) {
                                                showToast("密码长度至少是6位");
                                            } else {
                                                // openId and nick are empty for phone login, and
                                                // type goes as the string "0".
                                                login(tel, psd, "", loginType + "", "");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showToast(getResources().getString(R.string.check_net));
                }
                break;
            case R.id.tv_login_register:
                goActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_forget_psd:
                goActivity(ForgetPsdActivity.class);
                break;
            case R.id.ll_login_weixin:
                loginType = 2;
                // The progress dialog is shown first; onComplete, onError and onCancel of
                // umAuthListener each dismiss it.
                showProgressDialog();
                StaticLibs.getInstance(this).setLoginType(loginType);
                // Authorizes with the platform and passes the user profile to umAuthListener; the
                // platform's reply arrives through onActivityResult below.
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.ll_login_qq:
                loginType = 3;
                showProgressDialog();
                StaticLibs.getInstance(this).setLoginType(loginType);
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.ll_login_weibo:
                loginType = 4;
                showProgressDialog();
                StaticLibs.getInstance(this).setLoginType(loginType);
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }


    /**
     * Jpush---start
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * what codes that mHandler switches on.
     */
    private static final int MSG_SET_TAGS = 1002;


    /**
     * Checks the phone as a JPush alias and hands it to mHandler, which makes the actual
     * setAliasAndTags call.
     */
    private void registerJpush(String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号不能为空");
        } else {
            if (!ExampleUtil.isValidTagAndAlias(tel)) {
                showToast("无效");
            } else {
                // 调用 Handler 来异步设置别名
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, tel));
            }
        }
    }

    /**
     * Handles the JPush alias result: code 0 records success and logs in again with the saved tel
     * and psd, 6002 retries later if connected, and any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Logger.i(TAG, logs);
                    // 建议这里往 SharePreference 里写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
                    instance.jPushSuccess();
                    // login shows a dialog, so it is posted to the UI thread rather than run on
                    // the callback's thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            login(tel, psd, "", "0", "");
                        }
                    });
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.i(TAG, logs);
                    if (ExampleUtil.isConnected(LoginActivity.this)) {
                        // The retry reuses the alias JPush reported, not tel; 1000 * 60 gives a
                        // 60000 ms delay.
                        mHandler.sendMessageDelayed(
                                mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Logger.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Logger.e(TAG, logs);
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the creating thread, here the main thread,
     * since field initializers run while the activity is constructed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d(TAG, "Set alias in handler.");
                    // msg.obj carries the alias as a String, as both registerJpush and the timeout
                    // retry put it.
                    JPushInterface.setAliasAndTags(LoginActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    break;

                default:
                    Logger.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Posts phone, password, openId, type and nick with a progress dialog that both callbacks
     * dismiss. On resultCode "0" it saves the user's phone, name, id, identity, member count and
     * the raw response, marks login and token valid and opens the main screen. Otherwise it shows
     * the server's message and marks the token invalid.
     */
    private void login(String phone, final String passWord, final String openId, final String type, String nick) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("passWord", passWord);
        params.put("openId", openId);
        params.put("type", type);
        params.put("nick", nick);

        OkHttpUtils
                .post()
                .url(MyUrl.login)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("服务器异常");
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Log.e("登录", "onResponse: " + response);
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            showToast("登录成功");
                            // getData().getUserInfo() is read only on success, so a success body
                            // must carry it.
                            instance.setPhone(rootBean.getData().getUserInfo().getPhone());
                            instance.setNick(rootBean.getData().getUserInfo().getUserName());
                            instance.setOpenId(openId);
                            instance.setUserId(rootBean.getData().getUserInfo().getUserID());
                            instance.setType(type);
                            instance.setLogin(true);
                            instance.setUserType(rootBean.getData().getUserInfo().getIdentity());
                            instance.setTokenValid(true);
                            // Keeps the whole JSON response alongside the individual fields saved
                            // above.
                            instance.saveInfo(response);
                            instance.saveMemberCount(rootBean.getData().getUserInfo().getMemberCount());
                            // Sets the first-start flag to false, the opposite of what
                            // LeadActivity sets on every launch.
                            instance.isFirstStart(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                            instance.setTokenValid(false);
                        }
                    }
                });

    }


    /**
     * Receives the getPlatformInfo result; onStart does nothing, and the other three callbacks
     * each dismiss the dialog shown by the click.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            dismissDialog();
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();

            // uid becomes the openId and name becomes the nick; the name and iconurl are saved to
            // StaticLibs before the server login starts.
            String uid = map.get("uid");
            String name = map.get("name");
            String s = map.get("gender");
            instance.setNick(name);
            instance.setHead(map.get("iconurl"));
            login("", "", uid, "4", name);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dismissDialog();
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissDialog();
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to finish the platform authorization started by
        // getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down event: it calls StaticLibs.clearActivity and finishes, and the
        // event still goes on to super.
        if (KeyEvent.ACTION_DOWN == event.getAction()) {
            // the back key leaves the app
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                StaticLibs.getInstance(this).clearActivity();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
