// Stand-in for okhttputils' CookieStore, written for this app from its callers: where CookieJarImpl keeps cookies.
package com.zhy.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void add(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that go with a request to url. */
    List<Cookie> get(HttpUrl url);

    /** Every cookie kept. */
    List<Cookie> getCookies();
}
