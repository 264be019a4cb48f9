/*
 * Feedback screen that posts the text typed in its edit box to the server and shows a running
 * character count. ButterKnife binds the views in onCreate, and the activity then registers itself
 * as the edit box's text watcher, so each change rewrites the counter as length over 200. Tapping
 * commit checks connectivity and non-empty text, then posts the text as the form field content and
 * handles the JSON reply asynchronously. Result code 0 closes the screen, -1 marks the stored
 * token invalid and returns to the main screen, and any other code shows the server's message.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_feed_back_suggest)
    EditText etFeedBackSuggest;
    @BindView(R.id.tv_feed_back_commit)
    TextView tvFeedBackCommit;
    @BindView(R.id.tv_feed_back_total)
    TextView tvFeedBackTotal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; the next two lines already use bound fields.
        ButterKnife.bind(this);

        tvTitle.setText("会员顾问");
        etFeedBackSuggest.addTextChangedListener(this);
    }


    @OnClick({R.id.tv_feed_back_commit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feed_back_commit:
                // Connectivity is checked first, so an offline tap shows the network message
                // without looking at the text.
                if (!isNetAviliable()) {
                    showToast(getString(R.string.check_net));
                    return;
                }
                String context = etFeedBackSuggest.getText().toString();
                // Only an empty string is rejected; the text is not trimmed, so input made only of
                // spaces passes and is sent.
                if (TextUtils.isEmpty(context)) {
                    showToast("请填写意见");
                } else {
                    showProgressDialog();
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("content", context);
                    OkHttpUtils
                            .post()
                            .url(MyUrl.feedback)
                            .params(stringMap)
                            .tag(this)
                            .build()
                            .execute(new StringCallback() {
                                // On a transport failure, shows the exception's message and closes
                                // the progress dialog opened before the request.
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
                                    // Putting the literal first means a null result code compares
                                    // false instead of throwing, and falls through to the message
                                    // branch.
                                    if ("0".equals(rootBean.getResultCode())) {
                                        showToast("意见反馈成功");
                                        finish();
                                    } else if ("-1".equals(rootBean.getResultCode())) {
                                        showToast(getResources().getString(R.string.account_out));
                                        StaticLibs.getInstance(FeedBackActivity.this).setTokenValid(false);
                                        goMainActivity();
                                    } else {
                                        showToast(rootBean.getMsg());
                                    }
                                }
                            });

                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the full current length after each change; for example, after typing three
        // characters the counter reads 3/200.
        tvFeedBackTotal.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
