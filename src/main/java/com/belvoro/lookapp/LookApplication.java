package com.belvoro.lookapp;

import android.app.Application;

import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import cn.finalteam.galleryfinal.GalleryFinal;
import okhttp3.OkHttpClient;

/**
 * Start-up that the screens rely on: the HTTP client keeps the session cookie in the store that
 * StaticLibs.getCookie reads, and the test-data preferences and the photo picker get the context.
 */
public class LookApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(this)))
                .build());
        SharedPreferenceUtil.init(this);
        GalleryFinal.init(this);
    }
}
