/*
 * Shows the account-binding screen, reading everything from StaticLibs. The login-type icon and
 * nickname are set once in onCreate. The phone row is refreshed in onResume, so a number bound on
 * BondTelActivity appears when the user comes back. Tapping the phone row opens BondTelActivity
 * only when no phone is stored; otherwise it shows a toast that a phone can be bound only once.
 * The back arrow finishes the activity.
 */
package com.belvoro.lookapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;

public class AccountBondActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bond_sanfang)
    ImageView ivBondSanfang;
    @BindView(R.id.tv_bond_sanfang_name)
    TextView tvBondSanfangName;
    @BindView(R.id.tv_bond_phone)
    TextView mTvBondPhone;
    @BindView(R.id.tv_bond_tel)
    TextView tvBondTel;
    @BindView(R.id.iv_bond_right)
    ImageView ivBondRight;
    @BindView(R.id.rl_bond_tel)
    RelativeLayout rlBondTel;

    StaticLibs staticLibs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_bond);
        ButterKnife.bind(this);
        tvTitle.setText("账号绑定");
        // Kept in a field so onResume and the click handler, which always run after onCreate, can
        // read the stored phone.
        staticLibs = StaticLibs.getInstance(this);
        // 设置第三方登陆状态显示图标
        if (staticLibs.getLoginType() == 2) {//微信登陆状态
            ivBondSanfang.setImageResource(R.mipmap.icon_wx);
        } else if (staticLibs.getLoginType() == 3) {
            ivBondSanfang.setImageResource(R.mipmap.icon_qq);
        } else if (staticLibs.getLoginType() == 4) {//微博登陆状态
            ivBondSanfang.setImageResource(R.mipmap.icon_weibo2);
        }
        tvBondSanfangName.setText(staticLibs.getNick());

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Checked on every resume, not just once, so after binding on BondTelActivity the Bind
        // label hides and the new number shows.
        if (!TextUtils.isEmpty(staticLibs.getPhone())) {
            tvBondTel.setVisibility(View.GONE);
            mTvBondPhone.setText(staticLibs.getPhone());
        } else {
            tvBondTel.setVisibility(View.VISIBLE);
            tvBondTel.setText("绑定");
        }
    }

    @OnClick({R.id.rl_bond_tel, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bond_tel:

                if (!TextUtils.isEmpty(staticLibs.getPhone())) {
                    showToast("手机号只能绑定一次");
                } else {
                    goActivity(BondTelActivity.class);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
