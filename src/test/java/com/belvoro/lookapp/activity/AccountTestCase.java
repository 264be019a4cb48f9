package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;

/** Jobs that start on the profile tab of the home screen. */
public abstract class AccountTestCase extends AppTestCase {

    /** A new account, logged in through the login screen, on its home's profile tab. */
    protected static com.belvoro.lookapp.activity2.MainActivity profileTab(String phone) throws Exception {
        registerOnServer(phone, "abc123");
        login(phone, "abc123");
        com.belvoro.lookapp.activity2.MainActivity home = start(com.belvoro.lookapp.activity2.MainActivity.class);
        click(home, R.id.main_tab_three);
        return home;
    }

    /** Clicks the view under root that shows this text. */
    protected static void clickText(View root, String text) {
        assertTrue("no " + text, find(root, text));
        idle();
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
