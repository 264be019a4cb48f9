// Stand-in for Umeng share's UMShareAPI (a sign-in service), written for this app from its callers. It reaches
// no platform: getPlatformInfo answers with an identity for that platform made once and kept on the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final String PREFS = "umeng_standin_identities";

    private final SharedPreferences prefs;

    private UMShareAPI(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        DeviceConfig.context = context;
        return new UMShareAPI(context);
    }

    /** Answers onComplete with uid, name, gender and iconurl of this device's identity on the platform. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String uid = prefs.getString(platform + ".uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform + ".uid", uid).commit();
        }
        final Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 6));
        info.put("gender", "unknown");
        info.put("iconurl", "");
        answer(platform, listener, info);
    }

    /** Forgets this device's identity on the platform and answers onComplete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        prefs.edit().remove(platform + ".uid").commit();
        answer(platform, listener, new HashMap<String, String>());
    }

    /** Nothing to do: the stand-in starts no platform screen that could answer here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void answer(final SHARE_MEDIA platform, final UMAuthListener listener,
                               final Map<String, String> data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 0, data);
            }
        });
    }
}
