/*
 * Shows the user's account rows: they open the info, password, account-binding, version and
 * feedback screens, and one row logs out. Clicks reach onViewClicked and are told apart by view
 * id. The info and password rows first require a stored phone number and send the user to
 * BondTelActivity when none is set. Logging out clears the login flag and the stored info in
 * StaticLibs, then, for a third-party login type, removes the UMeng authorization before closing.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class MineActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_mine_complete_info)
    RelativeLayout rlMineCompleteInfo;
    @BindView(R.id.rl_mine_complete_modify_psd)
    RelativeLayout rlMineCompleteModifyPsd;
    @BindView(R.id.rl_mine_bond)
    RelativeLayout rlMineBond;
    @BindView(R.id.rl_mine_update)
    RelativeLayout rlMineUpdate;
    @BindView(R.id.rl_mine_feedback)
    RelativeLayout rlMineFeedback;
    @BindView(R.id.rl_mine_service)
    RelativeLayout rlMineService;
    @BindView(R.id.tv_mine_exit)
    TextView tvMineExit;
    @BindView(R.id.rl_mine_share)
    RelativeLayout rlMineShare;

    /**
     * Created on the first third-party logout and reused on any later one.
     */
    private UMShareAPI umShareAPI;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine);
        ButterKnife.bind(this);
        tvTitle.setText("我的");
    }

    @OnClick({R.id.iv_back, R.id.rl_mine_complete_info, R.id.rl_mine_complete_modify_psd, R.id.rl_mine_bond, R.id.rl_mine_update, R.id.rl_mine_feedback, R.id.rl_mine_service, R.id.tv_mine_exit, R.id.rl_mine_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mine_complete_info:
                // An empty or null phone number redirects to BondTelActivity and returns, so the
                // info screen is only opened once a phone is stored.
                if (TextUtils.isEmpty(StaticLibs.getInstance(this).getPhone())) {
                    goActivity(BondTelActivity.class);
                    return;
                }
                Intent intentCompleteInfo = new Intent(this, CompleteInfoActivity.class);
                // Started with an explicit Intent instead of goActivity because it has to carry
                // the isFromMineActivity flag.
                intentCompleteInfo.putExtra("isFromMineActivity", true);
                startActivity(intentCompleteInfo);
                break;
            case R.id.rl_mine_complete_modify_psd:
                if (TextUtils.isEmpty(StaticLibs.getInstance(this).getPhone())) {
                    goActivity(BondTelActivity.class);
                    return;
                }
                Intent intent = new Intent(this, ModifyPsdActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_bond:
                // Login type 0 shows a refusal toast; every other type opens AccountBondActivity.
                if(StaticLibs.getInstance(this).getLoginType()==0){
                    showToast("非第三方账号不能绑定账号");
                }else{
                    goActivity(AccountBondActivity.class);
                    }
                break;
            case R.id.rl_mine_update:
                goActivity(CheckVersionActivity.class);
                break;
            case R.id.rl_mine_feedback:
                goActivity(FeedBackActivity.class);
                break;
            case R.id.tv_mine_exit:
                // Local session state is cleared before any deauthorization starts, so the user is
                // logged out locally even if no UMeng callback ever arrives.
                StaticLibs.getInstance(this).setLogin(false);
                StaticLibs.getInstance(this).saveInfo("");
                StaticLibs.getInstance(this).saveMemberCount("");

                // Type 0 closes the screen at once. Other types close once the deauthorization
                // completes, fails or is cancelled.
                if (StaticLibs.getInstance(this).getLoginType() == 0) {
                    showToast("已退出");
                    finish();
                } else {
                    if (umShareAPI == null) {
                        umShareAPI = UMShareAPI.get(this);
                    }
                    SHARE_MEDIA media = null;
                    // Type 2 maps to WEIXIN, type 3 to QQ and type 4 to SINA.
                    if (StaticLibs.getInstance(this).getLoginType() == 2) {
                        media = SHARE_MEDIA.WEIXIN;
                    } else if (StaticLibs.getInstance(this).getLoginType() == 3) {
                        media = SHARE_MEDIA.QQ;
                    } else if (StaticLibs.getInstance(this).getLoginType() == 4) {
                        media = SHARE_MEDIA.SINA;
                    }
                    // deleteOauth is asynchronous and reports through this listener, so for these
                    // login types the screen stays open until one of the callbacks below calls
                    // finish.
                    umShareAPI.deleteOauth(this, media, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            showToast("dddddddddddd");
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            finish();
                            showToast("已退出");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            finish();
                            showToast("已退出");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            finish();
                            showToast("已退出");
                        }
                    });
                }
                break;
        }
    }
}
