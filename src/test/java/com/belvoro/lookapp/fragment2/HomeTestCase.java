package com.belvoro.lookapp.fragment2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.activity.LeadActivity;
import com.belvoro.lookapp.activity2.MainActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import okhttp3.OkHttpClient;

/**
 * What the home screens' tests share: an account, its profile and members made on the server as
 * the app's own screens send them, results put there as the test screens send them, and the newer
 * home reached from the launcher.
 */
public abstract class HomeTestCase extends AppTestCase {
    protected static final String PHONE = "13900000008";
    protected static final String PASSWORD = "abc123";
    protected static final String MERIDIANS = "0.0,30.0,60.0,90.0,120.0,150.0";
    private final OkHttpClient client = client();

    /** POSTs a form to the server in this account's session and returns the reply. */
    protected JsonObject post(String path, String... kv) throws Exception {
        return JsonParser.parseString(post(client, path, kv)).getAsJsonObject();
    }

    /** An account signed in on the server; with a name its profile is filled in (status 1). */
    protected void account(String name) throws Exception {
        registerOnServer(PHONE, PASSWORD);
        post("login", "phone", PHONE, "passWord", PASSWORD, "openId", "", "type", "0", "nick", "");
        if (name != null) {
            post("perfectData", "phone", PHONE, "userName", name, "birthday", "1985-3-5", "province", "江苏省",
                    "cty", "常州市", "county", "天宁区", "identity", "1");
        }
    }

    /** A member added as EditMemberActivity adds one (birthday "yyyy-M-d"); returns its id. */
    protected String member(String name, String sex, String birthday) throws Exception {
        post("manageMember", "memberID", "", "memberName", name, "sex", sex, "birthday", birthday, "identity", "0");
        for (com.google.gson.JsonElement m : post("getMember", "status", "").getAsJsonObject("data").getAsJsonArray("mlist")) {
            if (name.equals(m.getAsJsonObject().get("memberName").getAsString())) {
                return m.getAsJsonObject().get("memberID").getAsString();
            }
        }
        throw new AssertionError("no member " + name);
    }

    /** A headset refraction now, as TestResultActivity uploads it; the reply holds dxqgdL/R. */
    protected JsonObject headset(String id, String diopterR, String diopterL) throws Exception {
        return post("eyeTest", "memberID", id, "memberName", "", "testMode", "1", "type", "1", "angleR", MERIDIANS,
                "angleL", MERIDIANS, "diopterR", diopterR, "diopterL", diopterL, "xaxisR", "31.5", "xaxisL", "32.0",
                "scR", "-1", "scL", "-1").getAsJsonObject("data");
    }

    /** A hospital examination record of a day, as AddTestResultActivity sends it. */
    protected void record(String id, String dates, String diopterL, String diopterR) throws Exception {
        post("api/zhenduanjilu_add", "memberID", id, "yiyuan", "市医院", "keshi", "眼科", "scL", "0.8", "scR", "1.0",
                "diopterL", diopterL, "diopterR", diopterR, "dates", dates, "imgs", "");
    }

    /** Logs in through the app, then starts the launcher, which opens the newer home. */
    protected MainActivity home() throws Exception {
        return launch(login(PHONE, PASSWORD));
    }

    /** After a login: the launcher started again opens the newer home. */
    protected static MainActivity launch(Activity login) {
        // the login screen's own next screen is the older home; the user starts the app again instead
        shadowOf(login).getNextStartedActivity();
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(lead).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return start(MainActivity.class, intent);
    }

    /** Whole days from a birthday ("yyyy-M-d") to now, as the charts count a member's age. */
    protected static int ageDays(int year, int month, int day) {
        long born = LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return (int) ((System.currentTimeMillis() - born) / 86400000L);
    }

    protected static Chart<?> chart(Activity screen, int id) {
        return (Chart<?>) screen.findViewById(id);
    }

    protected static int entries(Activity screen, int id) {
        Chart<?> chart = chart(screen, id);
        return chart.getData() == null ? 0 : chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    /** The data sets drawn in a colour, in drawing order. */
    protected static java.util.List<IDataSet<?>> sets(Activity screen, int id, int colorRes) {
        int color = ContextCompat.getColor(screen, colorRes);
        java.util.List<IDataSet<?>> sets = new java.util.ArrayList<>();
        for (Object set : chart(screen, id).getData().getDataSets()) {
            if (((IDataSet<?>) set).getColor() == color) {
                sets.add((IDataSet<?>) set);
            }
        }
        return sets;
    }
}
