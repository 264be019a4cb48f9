/*
 * Shows two lists of diopter results passed in by the starting intent: the right-side list goes to
 * the first RecyclerView and the left-side list to the second, each through its own adapter.
 */
package com.belvoro.lookapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.ResultDiopterAdapter1;
import com.belvoro.lookapp.adapter.ResultDiopterAdapter2;
import com.belvoro.lookapp.bean.DiopterLeftBean;
import com.belvoro.lookapp.bean.DiopterRightBean;

import java.util.List;

public class LookDiopterActivity extends Activity {


    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;

    private  List<DiopterRightBean> mRightData;
    private List<DiopterLeftBean> mLeftData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_diopter);
        ButterKnife.bind(this);

        // Both extras must be present, because the log lines below call toString on them; they are
        // read as serialized lists under the keys "RightData" and "LeftData".
        Intent intent = getIntent();
        mRightData = (List<DiopterRightBean>) intent.getSerializableExtra("RightData");
        mLeftData = (List<DiopterLeftBean>) intent.getSerializableExtra("LeftData");
        Log.e("RightData", "onCreate: " + mRightData.toString() );
        Log.e("LeftData", "onCreate: " + mLeftData.toString() );

        // Nested scrolling is off for both lists, so their scroll gestures are not handed to a
        // nested-scrolling parent.
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);

        mRv1.setAdapter(new ResultDiopterAdapter1(this, mRightData));
        mRv2.setAdapter(new ResultDiopterAdapter2(this, mLeftData));

    }
}
