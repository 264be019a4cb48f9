package com.belvoro.lookapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Checks used when the JPush alias is set.
 */
public class ExampleUtil {

    /** A JPush tag or alias: letters, digits, Chinese characters, _ and @!#$&*+=.| only. */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && s.matches("[\\u4E00-\\u9FA5\\w@!#$&*+=.|]+");
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
