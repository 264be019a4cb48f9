package com.belvoro.lookapp.activity;

import com.belvoro.lookapp.AppTestCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;

/** A second client of the stand-in server, signed in to an account: stores what a test's screens then show. */
final class OnServer {
    private final OkHttpClient client = AppTestCase.client();

    OnServer(String phone, String password) throws Exception {
        call("login", "phone", phone, "passWord", password, "type", "0");
    }

    JsonObject call(String path, String... kv) throws Exception {
        return JsonParser.parseString(AppTestCase.post(client, path, kv)).getAsJsonObject();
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
