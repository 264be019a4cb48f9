package com.belvoro.lookapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.belvoro.lookapp.activity.LoginActivity;
import com.belvoro.lookapp.utils.CodeUtils;
import com.belvoro.lookapp.utils.StaticLibs;

import lookserver.LookServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app in Robolectric against the stand-in server: a clean server and app state for each
 * test, and the steps a user takes (accounts, log in, screens followed to the next one).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String BASE = "http://app.server.example:8080/look/";
    /** What the server printed: it stands in for the SMS with the verification codes. */
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (CONSOLE) {
                    CONSOLE.write(b);
                }
            }
        }, true));
    }

    @Before
    public void cleanServerAndApp() throws Exception {
        LookServer.start();
        LookServer.reset();
        setStatic(StaticLibs.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        com.belvoro.lookapp.fragment2.TwoFragment.msg = "";
        com.belvoro.lookapp.usb.UsbManagerActivity.msg = "";
        com.belvoro.lookapp.utils.PublicTestData.setFalse();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds (replies from the server arrive through it). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request sent so far is answered and its reply handled. */
    protected static void settle() throws Exception {
        final okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor("the replies", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        idle();
    }

    /** The login screen once its session check is answered, as a user sees it before typing. */
    protected static LoginActivity loginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        settle();
        return login;
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that from started last, checked to be of the given class and started in turn. */
    protected static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last code the server "sent" to this phone for this purpose (0 register, 1 bind, 2 reset). */
    protected static String smsCode(String phone, int type) {
        String console;
        synchronized (CONSOLE) {
            console = new String(CONSOLE.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS to " + phone + " \\(type " + type + "\\): code (\\d+)").matcher(console);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code sent to " + phone, code);
        return code;
    }

    /** A client of the server of its own, keeping its session cookie as the app does. */
    public static OkHttpClient client() {
        final Map<String, Cookie> jar = new HashMap<>();
        return new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                for (Cookie c : cookies) {
                    jar.put(c.name(), c);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return new ArrayList<>(jar.values());
            }
        }).build();
    }

    /** A form posted to the server, as the app posts it; returns the reply. */
    public static String post(OkHttpClient client, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = client.newCall(new Request.Builder().url(BASE + path).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** An account made on the server as the register screen makes it, without the app. */
    protected static void registerOnServer(String phone, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(BASE + "getCode?phone=" + phone + "&type=0").build()).execute().close();
        post(client, "register", "phone", phone, "checkCode", smsCode(phone, 0), "passWord", password);
    }

    /** Logs in through the login screen, as a user does, and returns it once the login is stored. */
    protected static LoginActivity login(String phone, String password) throws Exception {
        final LoginActivity login = loginScreen();
        type(login, R.id.et_login_tel, phone);
        type(login, R.id.et_login_code, CodeUtils.getInstance().getCode());
        type(login, R.id.et_login_psd, password);
        click(login, R.id.tv_login_login);
        waitFor("login", () -> StaticLibs.getInstance(login).isLogin());
        return login;
    }
}
