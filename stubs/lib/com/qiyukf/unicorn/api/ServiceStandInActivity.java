// Stand-in screen for Qiyu's customer-service chat, built in code: shows the title and says no chat is reached.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ServiceStandInActivity extends Activity {

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SOURCE_TITLE = "sourceTitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String sourceTitle = getIntent().getStringExtra(EXTRA_SOURCE_TITLE);
        setTitle(title);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(title + (sourceTitle == null ? "" : " (" + sourceTitle + ")")
                + "\n\nThe customer-service chat is a stand-in in this build: no service is reached.");
        setContentView(text);
    }
}
