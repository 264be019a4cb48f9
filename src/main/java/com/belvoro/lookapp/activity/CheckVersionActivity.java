/*
 * Shows the installed version name and, when the check button is tapped, asks the server for the
 * latest version. onCreate stores getVersionName in version and displays it, or shows a toast if
 * it is empty. checkVersion sends that string as a GET parameter. When the reply matches exactly,
 * the button reads as up to date; otherwise MyCheckVersion is started with a download address
 * built from MyUrl.baseUrl plus the returned path.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.checkversion.MyCheckVersion;
import com.belvoro.lookapp.utils.MyUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CheckVersionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_check_version_pic)
    ImageView ivCheckVersionPic;
    @BindView(R.id.tv_check_version_version)
    TextView tvCheckVersionVersion;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Sent as-is even when empty. If getVersionName returned null, the equals call in onResponse
     * throws NullPointerException.
     */
    String version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_update);
        ButterKnife.bind(this);
        tvTitle.setText("版本更新");
        version = getVersionName();
        if (!TextUtils.isEmpty(version)) {
            tvCheckVersionVersion.setText(version);
        } else {
            showToast("获取版本异常");
        }
    }

    @OnClick({R.id.tv_check, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                checkVersion();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void checkVersion() {

        Map<String, String> map = new HashMap<>();
        map.put("version", version);
        OkHttpUtils.get()
                .url(MyUrl.checkVersion)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // The comparison is exact string equality, so "1.2" and "1.2.0" count as
                        // different and lead to the update path.
                        if (version.equals(rootBean.getVersion())) {
                            tvCheck.setText("已是最新版本");
                        } else {
                            // The address is simple concatenation of baseUrl and the server's url
                            // field. The constructor is called only for its effect, and the object
                            // is not kept.
                            new MyCheckVersion(CheckVersionActivity.this, CheckVersionActivity.this, MyUrl.baseUrl + rootBean.getUrl());
                        }
                    }
                });
    }
}
