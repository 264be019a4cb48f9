// Stand-in for Umeng share's Weibo callback Activity: the stand-in reaches no platform, so nothing comes back
// here; if it is ever started, it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
