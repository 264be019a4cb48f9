/*
 * Lets the user pick one of two test types, each marked by a check image. On commit it opens
 * ETestActivity for type "1" and passes on the "memberInfo" extra it was started with. Any other
 * type only shows a toast. The type field and the two image visibilities are changed together so
 * they always agree.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.ETestActivity;

/**
 * 选择检查顶目
 */
public class SelectTestTypeActivity extends BaseActivity {


    @BindView(R.id.iv_select_type1)
    ImageView ivSelectType1;
    @BindView(R.id.btn_select_type_rl1)
    RelativeLayout btnSelectTypeRl1;
    @BindView(R.id.iv_select_type2)
    ImageView ivSelectType2;
    @BindView(R.id.btn_select_type_rl2)
    RelativeLayout btnSelectTypeRl2;
    @BindView(R.id.btn_select_type_commit)
    TextView btnSelectTypeCommit;


    /**
     * Holds "1" or "2"; it starts as "1" to match the first image shown in onCreate.
     */
    private String type = "1";//选择的类型


    @Override
    public int setBaseView() {
        return R.layout.activity_select_test_type;
    }

    @Override
    public String setTitleText() {
        return "选择测试项目";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Sets the initial marks to agree with type's default of "1".
        ivSelectType1.setVisibility(View.VISIBLE);
        ivSelectType2.setVisibility(View.INVISIBLE);
    }


    @OnClick({R.id.btn_select_type_rl1, R.id.btn_select_type_rl2, R.id.btn_select_type_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_type_rl1:
                ivSelectType1.setVisibility(View.VISIBLE);
                ivSelectType2.setVisibility(View.INVISIBLE);
                type = "1";
                break;
            case R.id.btn_select_type_rl2:
                // INVISIBLE rather than GONE keeps both rows laid out the same as the mark moves.
                ivSelectType1.setVisibility(View.INVISIBLE);
                ivSelectType2.setVisibility(View.VISIBLE);
                type = "2";
                break;
            case R.id.btn_select_type_commit:
                if ("1".equals(type)) {
                    // The member info is forwarded unchanged from this activity's own intent; if
                    // it was absent, null is forwarded.
                    startActivity(new Intent(mContext, ETestActivity.class)
                            .putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
                } else {
                    // For any type other than "1" the screen stays open and only a short toast
                    // appears.
                    Toast.makeText(mContext, "开发中", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
