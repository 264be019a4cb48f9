package com.belvoro.lookapp.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A second client of the stand-in server, signed in to an account: stores what a test's screens then show. */
final class OnServer {
    private final Map<String, Cookie> cookies = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie c : list) {
                cookies.put(c.name(), c);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return new ArrayList<>(cookies.values());
        }
    }).build();

    OnServer(String phone, String password) throws Exception {
        call("login", "phone", phone, "passWord", password, "type", "0");
    }

    JsonObject call(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url("http://app.server.example:8080/look/" + path).post(form.build()).build();
        try (Response r = client.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Adds a member to the account and returns its id. */
    String addMember(String name, String birthday) throws Exception {
        call("manageMember", "memberID", "", "memberName", name, "sex", "男", "birthday", birthday, "identity", "0");
        JsonArray list = call("getMember", "status", "").getAsJsonObject("data").getAsJsonArray("mlist");
        return list.get(list.size() - 1).getAsJsonObject().get("memberID").getAsString();
    }

    /** A headset result (six meridians per eye, in the form the app uploads) for a member or the account. */
    void refraction(String memberID, String powersR, String powersL) throws Exception {
        String angles = "0,30,60,90,120,150";
        call("eyeTest", "memberID", memberID, "testMode", "1", "angleR", angles, "diopterR", powersR,
                "angleL", angles, "diopterL", powersL, "xaxisR", "31", "xaxisL", "30", "scR", "0.8", "scL", "0.6");
    }
}
