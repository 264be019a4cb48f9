/*
 * Lets the user pick one of four follow-up screens for the member that was handed in. The four
 * tiles act like radio buttons: tapping one stores its index in tag and highlights only that tile.
 * Confirm reads tag to choose the screen and forwards the incoming memberInfo extra. The memberId
 * extra from the previous screen is not passed on.
 */
package com.belvoro.lookapp.activity2.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.BaseActivity;
import com.belvoro.lookapp.activity2.BehaviorActivity;
import com.belvoro.lookapp.activity2.SelectTestTypeActivity;
import com.belvoro.lookapp.activity2.StartQuestionActivity;
import com.belvoro.lookapp.activity2.TestHistoryActivity;
import com.belvoro.lookapp.utils.UtilBox;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.llayout_project_vision)
    LinearLayout llayoutProjectVision;
    @BindView(R.id.llayout_project_test)
    LinearLayout llayoutProjectTest;
    @BindView(R.id.llayout_project_question)
    LinearLayout llayoutProjectQuestion;
    @BindView(R.id.llayout_project_test_btn)
    LinearLayout mLlayoutProjectTestBtn;
    @BindView(R.id.tv_progect_confirm)
    TextView tvProgectConfirm;
    /**
     * Holds the index of the selected tile, from 0 to 3. It starts at 0, so confirming without
     * tapping any tile opens the behavior screen.
     */
    int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * All four tiles get the same UtilBox.setViewWidthHeight call with identical arguments, so
     * they size alike. A new tile needs the same call.
     */
    private void initView() {
        UtilBox.setViewWidthHeight(mContext, llayoutProjectVision, (int) getResources().getDimension(R.dimen.px_92), 0.3333f);
        UtilBox.setViewWidthHeight(mContext, llayoutProjectTest, (int) getResources().getDimension(R.dimen.px_92), 0.3333f);
        UtilBox.setViewWidthHeight(mContext, llayoutProjectQuestion, (int) getResources().getDimension(R.dimen.px_92), 0.3333f);
        UtilBox.setViewWidthHeight(mContext, mLlayoutProjectTestBtn, (int) getResources().getDimension(R.dimen.px_92), 0.3333f);
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_project;
    }

    @Override
    public String setTitleText() {
        return "选择测试项目";
    }

    /**
     * Every tile id must appear in this annotation and in the switch below it. Otherwise taps on
     * that tile neither update tag nor change the highlight.
     */
    @OnClick({R.id.llayout_project_vision, R.id.llayout_project_test, R.id.llayout_project_question,R.id.llayout_project_test_btn,R.id.tv_progect_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_project_vision:
                // Each tile case sets tag and then resets all four backgrounds, giving only the
                // tapped tile the highlight image. Dropping a reset would leave two tiles looking
                // selected.
                tag = 0;
                llayoutProjectVision.setBackgroundResource(R.mipmap.icon_xzxm1);
                llayoutProjectTest.setBackgroundResource(R.drawable.bg_white_corner_10);
                llayoutProjectQuestion.setBackgroundResource(R.drawable.bg_white_corner_10);
                mLlayoutProjectTestBtn.setBackgroundResource(R.drawable.bg_white_corner_10);
                break;
            case R.id.llayout_project_test:
                tag = 1;
                llayoutProjectVision.setBackgroundResource(R.drawable.bg_white_corner_10);
                llayoutProjectTest.setBackgroundResource(R.mipmap.icon_xzxm1);
                llayoutProjectQuestion.setBackgroundResource(R.drawable.bg_white_corner_10);
                mLlayoutProjectTestBtn.setBackgroundResource(R.drawable.bg_white_corner_10);
                break;
            case R.id.llayout_project_question:
                tag = 2;
                llayoutProjectVision.setBackgroundResource(R.drawable.bg_white_corner_10);
                llayoutProjectTest.setBackgroundResource(R.drawable.bg_white_corner_10);
                mLlayoutProjectTestBtn.setBackgroundResource(R.drawable.bg_white_corner_10);
                llayoutProjectQuestion.setBackgroundResource(R.mipmap.icon_xzxm1);
                break;
            case R.id.llayout_project_test_btn:
                tag = 3;
                llayoutProjectVision.setBackgroundResource(R.drawable.bg_white_corner_10);
                llayoutProjectTest.setBackgroundResource(R.drawable.bg_white_corner_10);
                llayoutProjectQuestion.setBackgroundResource(R.drawable.bg_white_corner_10);
                mLlayoutProjectTestBtn.setBackgroundResource(R.mipmap.icon_xzxm1);
                break;
            // Only memberInfo is forwarded, read back with getSerializableExtra. A new case would
            // need its own tag value, a tile case that sets it, and a branch here.
            case R.id.tv_progect_confirm:
                if (tag == 0) {
                    startActivity(new Intent(mContext, BehaviorActivity.class).putExtra("memberInfo",getIntent().getSerializableExtra("memberInfo")));
                } else if (tag == 1) {
                    startActivity(new Intent(mContext, TestHistoryActivity.class).putExtra("memberInfo",getIntent().getSerializableExtra("memberInfo")));
                }else if(tag==2){
                    // Only this target gets a "from" extra, set to "project", which lets the
                    // question screen tell where it was opened from.
                    startActivity(new Intent(mContext, StartQuestionActivity.class).putExtra("memberInfo",getIntent().getSerializableExtra("memberInfo")).putExtra("from","project"));
                }else if(tag==3){
                    startActivity(new Intent(mContext, SelectTestTypeActivity.class).putExtra("memberInfo",getIntent().getSerializableExtra("memberInfo")));
                }
                break;
        }
    }
}
