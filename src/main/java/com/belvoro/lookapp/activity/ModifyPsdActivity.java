/*
 * Lets a signed-in user change their password. The confirm button runs a chain of checks on the
 * three fields, and modifyPsd posts the old and new password only when every check passes. Each
 * failed check shows one toast and stops, so a tap shows at most one message. The server's
 * resultCode decides the outcome: "0" closes the screen, "-1" marks the stored token invalid and
 * goes to the main activity, and anything else shows the server's message.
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
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ModifyPsdActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_modify_psd_old)
    EditText etModifyPsdOld;
    @BindView(R.id.et_modify_psd_new)
    EditText etModifyPsdNew;
    @BindView(R.id.et_modify_psd_new_again)
    EditText etModifyPsdNewAgain;
    @BindView(R.id.et_modify_psd_ok)
    TextView etModifyPsdOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_psd);
        ButterKnife.bind(this);
        tvTitle.setText("密码修改");


    }

    /**
     * Handles both the back arrow and the confirm button. The checks run in field order, and each
     * break leaves the switch at the first failure, so a user who fills in nothing sees only the
     * old-password prompt.
     */
    @OnClick({R.id.iv_back, R.id.et_modify_psd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_modify_psd_ok:
                // Inputs are trimmed before checking, so a field holding only spaces counts as
                // empty and surrounding spaces are never sent.
                String old = etModifyPsdOld.getText().toString().trim();
                if (TextUtils.isEmpty(old)) {
                    showToast("请输入原密码");
                    break;
                }
                String newPsd = etModifyPsdNew.getText().toString().trim();
                if (TextUtils.isEmpty(newPsd)) {
                    showToast("请输入新密码");
                    break;
                }
                // Length is measured on the trimmed text: "abc12" (5 characters) is rejected here,
                // while "abc123" (6) goes on to the UtilBox.isLetterDigit check.
                if (newPsd.length() < 6) {
                    showToast("密码长度至少为6位");
                    break;
                }
                if (!UtilBox.isLetterDigit(newPsd)) {
                    showToast("请输入新密码");
                    break;
                }
                String newPsdAgain = etModifyPsdNewAgain.getText().toString().trim();
                if (TextUtils.isEmpty(newPsdAgain)) {
                    showToast("请输入确认密码");
                    break;
                }
                // The confirmation must equal the new password exactly after trimming, with case
                // counted.
                if (!newPsd.equals(newPsdAgain)) {
                    showToast("两次密码不一致");
                    break;
                }
                modifyPsd(old, newPsd);
                break;
        }
    }

    /**
     * Sends both values as form parameters to MyUrl.changePassword; the progress dialog shown here
     * is dismissed in both callbacks.
     */
    private void modifyPsd(String old, String newPsd){
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("oldPassWord", old);
        map.put("newPassWord", newPsd);
        ((PostFormBuilder) OkHttpUtils.post().url(MyUrl.changePassword))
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
                        com.belvoro.lookapp.bean.RootBean rootBean = new Gson().fromJson(response, com.belvoro.lookapp.bean.RootBean.class);
                        // Only this branch closes the screen. On a "-1" code the token is flagged
                        // invalid in StaticLibs before leaving for the main activity.
                        if ("0".equals(rootBean.getResultCode())) {
                            showToast("密码修改成功");
                            finish();
                        }
                        else if ("-1".equals(rootBean.getResultCode())) {
                            StaticLibs.getInstance(ModifyPsdActivity.this).setTokenValid(false);
                            goMainActivity();
                        }
                        else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }
}
