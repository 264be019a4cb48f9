/*
 * Shows a plain screen titled as a vision-behavior health record. It supplies only its layout and
 * title to BaseActivity and has no views or logic of its own.
 */
package com.belvoro.lookapp.activity2.home;

import android.os.Bundle;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.BaseActivity;

public class VisionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_vision;
    }

    @Override
    public String setTitleText() {
        return "视力行为健康记录";
    }
}
