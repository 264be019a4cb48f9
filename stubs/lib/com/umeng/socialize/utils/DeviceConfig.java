// Stand-in for Umeng share's DeviceConfig, written for this app from its callers: the context last given to
// UMShareAPI.get(Context).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context;
}
