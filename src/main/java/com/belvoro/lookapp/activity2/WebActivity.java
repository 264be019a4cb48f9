/*
 * Shows the page at MyUrl.MALL_URL in a WebView and hands BaseActivity its layout id and title
 * text through two overrides.
 */
package com.belvoro.lookapp.activity2;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.MyUrl;

/**
 * The shop: the mall's web page, followed inside the app.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup follows super.onCreate, because web_view can only be found once the
        // activity's content view holds it.
        WebView webView = (WebView) findViewById(R.id.web_view);
        // WebView runs no page scripts by default, so without this any script-driven parts of the
        // page would not work.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links open inside this WebView rather than being
        // passed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MyUrl.MALL_URL);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_web;
    }

    @Override
    public String setTitleText() {
        return "商城";
    }
}
