/*
 * Hosts three fragments in one container and switches between them through showTab, which recolors
 * the matching tab label and records the shown index in current. Tab taps and MainEvent posts both
 * take that path. onResume sends the user to LoginActivity when the session check fails.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.LoginActivity;
import com.belvoro.lookapp.bean.MainEvent;
import com.belvoro.lookapp.fragment2.OneFragment;
import com.belvoro.lookapp.fragment2.ThreeFragment;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.StaticLibs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home with three tabs: the dashboard, the device and the profile. The tabs are only hidden
 * when another is shown, so the device tab keeps its link while the test screens run on top.
 * A posted MainEvent switches to the tab of its type.
 */
public class MainActivity extends BaseActivity {

    /**
     * Fresh instances are made on every creation; after a restore, onCreate swaps in the fragments
     * the manager already holds.
     */
    private Fragment[] fragments = {new OneFragment(), new TwoFragment(), new ThreeFragment()};
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_one), (TextView) findViewById(R.id.main_tab_two),
                (TextView) findViewById(R.id.main_tab_three)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the manager already holds the fragments under the tags main_tab_0
            // to main_tab_2. Reusing them avoids adding a second copy of each.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.main_fragment_container, fragments[i], "main_tab_" + i);
            }
            // Every fragment starts hidden, whether restored or new, so showTab alone decides
            // which one is visible.
            transaction.hide(fragments[i]);
            // A final copy of i is needed for the anonymous listener to capture; for i = 2, the
            // third tab calls showTab(2).
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // commitNow applies the adds synchronously, so the show in showTab runs on fragments that
        // are already attached.
        transaction.commitNow();
        // current is -1 here, so tab 0 is always shown on create, even after a restore.
        showTab(0);
        EventBus.getDefault().register(this);
    }

    private void showTab(int index) {
        // Repeated taps on the shown tab do nothing. No range check follows, so an index outside 0
        // to 2 throws ArrayIndexOutOfBoundsException.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when current is -1 and nothing is shown yet.
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setTextColor(ContextCompat.getColor(this, R.color.color_666));
        }
        transaction.show(fragments[index]).commitNow();
        tabs[index].setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        current = index;
    }

    @Subscribe
    public void onEvent(MainEvent event) {
        // The event type is used directly as the tab index. With no thread mode given, EventBus
        // calls this on the posting thread.
        showTab(event.getType());
    }

    /**
     * Screens send a user whose session is gone here; without a valid login the login screen opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StaticLibs.getInstance(this).isLogin() || !StaticLibs.getInstance(this).isTokenValid()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the register at the end of onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_home;
    }

    @Override
    public String setTitleText() {
        return "";
    }
}
