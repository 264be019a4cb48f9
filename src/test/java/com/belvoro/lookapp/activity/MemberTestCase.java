package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvoro.lookapp.AppTestCase;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Steps the member and link-request jobs share: the server seen through the app's session, drags, dialogs. */
public abstract class MemberTestCase extends AppTestCase {

    /** Posts a form to the server with the app's own session cookie and returns the reply's data. */
    protected static JSONObject post(String path, String... kv) throws Exception {
        return new JSONObject(post(OkHttpUtils.getOkHttpClient(), path, kv)).optJSONObject("data");
    }

    /** A member of the logged-in account, added on the server. */
    protected static void addMember(String name, String sex, String birthday) throws Exception {
        post("manageMember", "memberID", "", "memberName", name, "sex", sex, "birthday", birthday,
                "province", "北京市", "city", "北京市", "county", "东城区", "identity", "4");
    }

    /** The logged-in account's members on the server, as selectMember lists them. */
    protected static org.json.JSONArray members() throws Exception {
        return post("selectMember", "status", "").getJSONArray("mlist");
    }

    /** A finger pressed on the view at (x0, y0), moved in steps to (x1, y1) and lifted. */
    protected static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** The view showing this text in the latest dialog (a picker's 确定, a list row). */
    protected static View dialogText(String text) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", found);
        return found;
    }

    protected static boolean dialogHas(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the wheels of the latest picker dialog to these values, in order, and submits it. */
    protected static void pick(int... values) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        // as a fling does: the value changes and the wheel's listener hears of it
        java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            turn.invoke(wheels.get(i), values[i], true);
        }
        dialogText("确定").performClick();
        idle();
    }

    private static void wheels(View v, java.util.List<NumberPicker> into) {
        if (v instanceof NumberPicker && v.isShown()) {
            into.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}
