/*
 * Shows one article screen: sets a fixed title, makes the back image finish the activity, fills
 * the article title and an optional date from intent extras, and loads the url extra into a
 * WebView.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.UtilBox;

/**
 * One eye-care article: its title and date, and the page at the url it is given.
 */
public class KonwledgeDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konwledge_details);
        ((TextView) findViewById(R.id.tv_title)).setText("知视库");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_konwledge_title)).setText(getIntent().getStringExtra("title"));
        String time = getIntent().getStringExtra("time");
        // time is optional. When it is present it must parse as a long, or Long.parseLong throws
        // NumberFormatException and onCreate fails. The parsed value goes to UtilBox.getDataStr
        // with the given pattern.
        if (!TextUtils.isEmpty(time)) {
            ((TextView) findViewById(R.id.tv_konwledge_time)).setText(UtilBox.getDataStr(Long.parseLong(time), "yyyy-MM-dd"));
        }
        WebView webView = (WebView) findViewById(R.id.wv_konwledge);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
