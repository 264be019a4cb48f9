/*
 * Shows a screen with the activity_test_report2 layout and nothing else, binding no views and
 * handling no input.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belvoro.lookapp.R;

public class TestReport2Activity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report2);
    }
}
