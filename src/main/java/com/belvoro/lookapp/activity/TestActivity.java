/*
 * Shows a menu of three eye tests and opens the matching test activity for the tapped entry,
 * tagging each start with a TestType extra.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;

public class TestActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }
    /**
     * ButterKnife routes taps on the three ids here, and each case starts its activity with a
     * different TestType string; this activity does not finish, so it stays on the back stack.
     */
    @OnClick({R.id.eyeTest1Tv,R.id.eyeTest2Tv,R.id.eyeTest3Tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.eyeTest1Tv:
                startActivity(new Intent(this, EyeDistanceActivity_L.class).putExtra("TestType", "TEST_TYPE_EYE_DISTANCE"));
                break;
            case R.id.eyeTest2Tv:
                startActivity(new Intent(this, EyeSightTestActivity.class).putExtra("TestType", "TEST_TYPE_DIOPTER"));
                break;
            case R.id.eyeTest3Tv:
                startActivity(new Intent(this, EyeAccommodationActivity_L.class).putExtra("TestType", "TEST_TYPE_ACCMODATION"));
                break;
        }
    }
}
