/*
 * Home screen that checks network and login state on every resume. It sends the user to
 * LoginActivity when the token is invalid or no one is logged in, and otherwise fills the member
 * count, name and age from the stored user-info JSON. Clicks on the header icons and the menu rows
 * route to other screens. The profile, member list and message entries are gated on login and a
 * valid token, and the eye-test entry is chosen by the user's stored status. StaticLibs holds the
 * session state that both paths read.
 */
package com.belvoro.lookapp.activity;

import android.Manifest;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;

public class MainActivity extends BaseActivity {


    @BindView(R.id.tv_main_num)
    TextView tvMainNum;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_main_name)
    TextView tvMainName;
    @BindView(R.id.tv_main_age)
    TextView tvMainAge;
    @BindView(R.id.rl_main_eye_test)
    RelativeLayout rlMainEyeTest;
    @BindView(R.id.rl_main_test_report)
    RelativeLayout rlMainTestReport;
    @BindView(R.id.rl_main_protext)
    RelativeLayout rlMainProtext;
    @BindView(R.id.rl_main_member)
    RelativeLayout rlMainMember;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    private StaticLibs instance;

    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        instance = StaticLibs.getInstance(this);

        ivBack.setImageResource(R.mipmap.nav_mine);
        tvTitle.setText("首页");

        ivRight.setVisibility(View.VISIBLE);
        // Makes llPic a square whose side is the value from UtilBox.getWindowWith, used for both
        // width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                UtilBox.getWindowWith(this),UtilBox.getWindowWith(this));
        llPic.setLayoutParams(layoutParams);

        // Tapping the age text plays the default notification sound; getRingtone can return null,
        // so playback happens only when a ringtone was found.
        tvMainAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                if (r != null) {
                    r.play();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs only with a network; offline, a toast is shown and the screen is
        // still filled from the locally stored data below.
        if(isNetAviliable()){
            if (!StaticLibs.getInstance(this).isTokenValid()||
                    !StaticLibs.getInstance(this).isLogin()){
                //如果token失效或没有登陆  ---》进入登陆页
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP makes the launch reuse a LoginActivity already in the task and close
                // the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // This screen is registered with StaticLibs and finished only when getIsFirst is
                // true; either way onResume returns before filling any fields.
                StaticLibs.getInstance(this).addActivity(this);
                if (StaticLibs.getInstance(this).getIsFirst()) {
                    finish();
                }
                return;
            }
        }else {
            showToast(getResources().getString(R.string.check_net));
        }



        // A null or empty member count is shown as 0.
        if(!TextUtils.isEmpty(StaticLibs.getInstance(this).getMemberCount())){
            tvMainNum.setText(StaticLibs.getInstance(this).getMemberCount());
        }else{
            tvMainNum.setText("0");
        }

        String userInfo = StaticLibs.getInstance(this).getUserInfo();
        // User info is stored as JSON and parsed into RootBean; getData must be non-null, and name
        // and age are set only when a user-info object exists. Example: age "7" displays as "7岁",
        // an empty age as "0岁".
        if (!TextUtils.isEmpty(userInfo)){
            RootBean rootBean = new Gson().fromJson(userInfo, RootBean.class);
            if (rootBean.getData().getUserInfo()!=null){

                if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getUserName())){
                    tvMainName.setText(rootBean.getData().getUserInfo().getUserName());
                }else{
                    tvMainName.setText("");
                }
                if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getAge())){
                    tvMainAge.setText(rootBean.getData().getUserInfo().getAge()+"岁");
                }else{
                    tvMainAge.setText("0岁");
                }
            }
        }else{
            // With no stored user info, all three fields are blanked, overriding the member count
            // set just above.
            tvMainNum.setText("");
            tvMainName.setText("");
            tvMainAge.setText("");
        }

    }

    /**
     * One handler routes the six clickable views by id; profile, member list and messages need
     * both a login and a valid token, or else LoginActivity opens with a login toast.
     */
    @OnClick({R.id.iv_back, R.id.rl_main_eye_test, R.id.rl_main_test_report, R.id.rl_main_protext,R.id.iv_right,R.id.rl_main_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //我的信息

                if(StaticLibs.getInstance(this).isLogin()&&StaticLibs.getInstance(this).isTokenValid()){
                    goActivity(MineActivity.class);
                }else{
                    goActivity(LoginActivity.class);
                    showToast("请登录");
                }

                break;
            case R.id.rl_main_member:       //成员列表
                if(StaticLibs.getInstance(this).isLogin()&&StaticLibs.getInstance(this).isTokenValid()){
                    goActivity(MemberListActivity.class);
                }else{
                    goActivity(LoginActivity.class);
                    showToast("请登录");
                }
                break;
            case R.id.rl_main_eye_test:     //视力检测

                // The eye test needs stored user info with a user-info object, or the click does
                // nothing. A status other than empty or "0" opens BlueToothActivity; an empty or
                // "0" status opens CompleteInfoActivity instead.
                String userInfo1 = StaticLibs.getInstance(this).getUserInfo();
                if (!TextUtils.isEmpty(userInfo1)){
                    RootBean rootBean1 = new Gson().fromJson(userInfo1, RootBean.class);
                    if (rootBean1.getData().getUserInfo()!=null){

                        if (!TextUtils.isEmpty(rootBean1.getData().getUserInfo().getStatus())&&!"0".equals(rootBean1.getData().getUserInfo().getStatus())){
                            //status：1或2
                            goActivity(BlueToothActivity.class);    //视力检测
                        }else  {                                            //status：0
                            goActivity(CompleteInfoActivity.class);
                        }

                    }
                }




                break;
            case R.id.rl_main_test_report:      //测试报告
                // The test report and eye-care knowledge screens open without any login check.
                goActivity(Chart2Activity.class);

                break;
            case R.id.rl_main_protext:      //护眼知识
                goActivity(ProtectKnowledgeActivity.class);
                break;

            case R.id.iv_right:     // 消息
                if(StaticLibs.getInstance(this).isLogin()&&StaticLibs.getInstance(this).isTokenValid()){
                    goActivity(MsgActivity.class);
                }else{
                    goActivity(LoginActivity.class);
                    showToast("请登录");
                }
                break;
        }
    }

}
