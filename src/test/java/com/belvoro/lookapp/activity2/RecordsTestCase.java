package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.LeadActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.bean.Mlist;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps the record jobs share: a logged-in home with members, the member chooser, lists, pickers and popups. */
public abstract class RecordsTestCase extends AppTestCase {

    /** Registers and logs in through the login screen (the screens it starts are left aside). */
    protected static void account(String phone) throws Exception {
        registerOnServer(phone, "abc123");
        login(phone, "abc123");
        leaveAside();
    }

    private static void leaveAside() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** The home that the launcher opens for a logged-in user (the Bluetooth request of its device tab left aside). */
    protected static MainActivity home() {
        LeadActivity lead = start(LeadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity home = next(lead, MainActivity.class);
        leaveAside();
        return home;
    }

    /** Adds a member as the member form does, through the app's client (its session); returns its id. */
    protected static String addMember(String name, String sex) throws Exception {
        post("manageMember", "memberID", "", "memberName", name, "sex", sex, "birthday", "2010-03-05");
        JSONObject reply = post("selectMember", "memberName", name);
        return reply.getJSONObject("data").getJSONArray("mlist").getJSONObject(0).getString("memberID");
    }

    /** A form post to the server with the app's session; returns the reply. */
    protected static JSONObject post(String path, String... kv) throws Exception {
        return new JSONObject(post(OkHttpUtils.getOkHttpClient(), path, kv));
    }

    /** Picks the member of that name in the chooser and confirms. */
    protected static void choose(ChoiceMemberActivity choice, String name) throws Exception {
        final RecyclerView list = choice.findViewById(R.id.rv_choiceMember);
        waitFor("members", () -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            if (rowText(list, i, R.id.item_tv_choiceMember_name).equals(name)) {
                row(list, i).findViewById(R.id.item_llayout_choiceMember).performClick();
            }
        }
        click(choice, R.id.tv_choiceMember_confirm);
    }

    /** The screen started last, checked to be of this class, not started. */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String member(Intent intent) {
        return ((Mlist) intent.getSerializableExtra("memberInfo")).getMemberName();
    }

    /** Waits as a user does between two taps, which the double-tap guard (UtilBox.isFastClick, wall clock) lets pass. */
    protected static void tap(Activity screen, int id) throws InterruptedException {
        Thread.sleep(510);
        click(screen, id);
    }

    /** Lays a list out so that its rows exist, and returns row i. */
    protected static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null || list.isLayoutRequested()) {
            layOut(list);
            holder = list.findViewHolderForAdapterPosition(i);
        }
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /** All rows on a tall screen: the list shows its end. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    protected static String rowText(RecyclerView list, int i, int id) {
        return textIn(row(list, i), id);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** With the list at its end, pulls it up further and lets go, as a user asks for more. */
    protected static void pullUp(View layout, RecyclerView list) {
        layOut(list);
        long t = SystemClock.uptimeMillis();
        float[][] steps = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 850}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}};
        for (float[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) step[0], 100, step[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** The popup shown last. */
    protected static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup;
    }

    protected static void clickIn(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        idle();
    }

    protected static String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** In the picker dialog shown last, turns each shown wheel to its label and confirms. */
    protected static void pick(String... labels) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no picker", dialog != null && dialog.isShowing());
        List<View> views = views(dialog.getWindow().getDecorView());
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && ((View) v.getParent()).getVisibility() == View.VISIBLE) {
                NumberPicker p = (NumberPicker) v;
                int i = Arrays.asList(p.getDisplayedValues()).indexOf(labels[wheel++]);
                assertTrue("no " + labels[wheel - 1], i >= 0);
                p.setValue(p.getMinValue() + i);
            }
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    private static List<View> views(View v) {
        List<View> all = new ArrayList<>();
        all.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }
}
