/*
 * Splash screen that waits two seconds. It then opens the main screen when StaticLibs reports a
 * login with a valid token, otherwise LoginActivity, and finishes itself either way.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.belvoro.lookapp.utils.StaticLibs;

public class LeadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate on the main thread, so the Runnable runs there and can start
        // activities directly.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StaticLibs.getInstance(LeadActivity.this).isFirstStart(true);
                if (StaticLibs.getInstance(LeadActivity.this).isLogin()) {
                    if (StaticLibs.getInstance(LeadActivity.this).isTokenValid()){
                        Intent intent = new Intent(LeadActivity.this, com.belvoro.lookapp.activity2.MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(LeadActivity.this, LoginActivity.class));
                    }
                } else {
                    startActivity(new Intent(LeadActivity.this, LoginActivity.class));
                }
                // Removes the splash from the back stack, so pressing back on the next screen does
                // not return here.
                finish();
            }
        }, 2000);
    }
}
