/*
 * Shows the user's avatar and display name and sends taps on its rows to other screens.
 * onCreateView inflates the layout and binds the views with ButterKnife. onResume calls initView
 * each time, so the values saved in StaticLibs are read again after the user returns from another
 * screen. onDestroyView releases the bindings. onViewClicked switches on the tapped view's id:
 * some rows first check for a saved phone number or a valid login, and the logout row clears saved
 * state before going back to the login screen, first revoking the platform authorization when the
 * login came from a third party.
 */
package com.belvoro.lookapp.fragment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.AccountBondActivity;
import com.belvoro.lookapp.activity.BondTelActivity;
import com.belvoro.lookapp.activity.CheckVersionActivity;
import com.belvoro.lookapp.activity.CompleteInfoActivity;
import com.belvoro.lookapp.activity.FeedBackActivity;
import com.belvoro.lookapp.activity.LoginActivity;
import com.belvoro.lookapp.activity.MemberListActivity;
import com.belvoro.lookapp.activity.ModifyPsdActivity;
import com.belvoro.lookapp.activity2.MyTicketActivity;
import com.belvoro.lookapp.activity2.QuestionTestHistoryActivity;
import com.belvoro.lookapp.activity2.ServerTipActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.popupwindow.Dialog;
import com.belvoro.lookapp.utils.Glide.GlideCircleTransform;
import com.belvoro.lookapp.utils.StaticLibs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThreeFragment extends Fragment {


    /**
     * The bound view fields are filled by ButterKnife.bind in onCreateView and are only valid
     * until unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.mine_head_iv)
    ImageView mMineHeadIv;
    @BindView(R.id.mine_name_iv)
    TextView mMineNameIv;
    @BindView(R.id.mine_info_ll_btn)
    LinearLayout mMineInfoLlBtn;
    @BindView(R.id.mine_ticket_ll_btn)
    LinearLayout mMineTicketLlBtn;
    @BindView(R.id.mine_history_ll_btn)
    LinearLayout mMineHistoryLlBtn;
    @BindView(R.id.mine_people_manage_ll_btn)
    LinearLayout mMinePeopleManageLlBtn;
    @BindView(R.id.mine_modify_pwd_ll_btn)
    LinearLayout mMineModifyPwdLlBtn;
    @BindView(R.id.mine_bind_ll_btn)
    LinearLayout mMineBindLlBtn;
    @BindView(R.id.mine_server_tip_ll_btn)
    LinearLayout mMineServerTipLlBtn;
    @BindView(R.id.mine_version_ll_btn)
    LinearLayout mMineVersionLlBtn;
    @BindView(R.id.mine_question_ll_btn)
    LinearLayout mMineQuestionLlBtn;
    @BindView(R.id.mine_suggest_ll_btn)
    LinearLayout mMineSuggestLlBtn;
    @BindView(R.id.mine_logout_ll_btn)
    LinearLayout mMineLogoutLlBtn;
    /**
     * Holds the binding returned in onCreateView. onDestroyView relies on it being non-null, so
     * the view must have been created first.
     */
    Unbinder unbinder;

    /**
     * Captured in onAttach and used for StaticLibs, Glide, intents and toasts. It is not cleared
     * when the fragment detaches.
     */
    private Context mContext;
    /**
     * Created on first use inside the logout listener and only for third-party logins, then reused
     * for any later logout from this fragment instance.
     */
    private UMShareAPI umShareAPI;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        // Binding must happen before initView reads the view fields in onResume, which always runs
        // after onCreateView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh runs on every resume rather than once in onCreateView, so a name or avatar
        // changed on a screen opened from here shows on return.
        initView();
    }

    private void initView() {
        String sUserInfo = StaticLibs.getInstance(mContext).getUserInfo();
        String nick = StaticLibs.getInstance(mContext).getNick();
        String headpic = StaticLibs.getInstance(mContext).getHead();
        // An empty or null head URL shows the bundled default image directly. Otherwise Glide uses
        // that same image as both placeholder and error image, so a failed load still shows it,
        // and the loaded picture is passed through GlideCircleTransform.
        if (TextUtils.isEmpty(headpic)) {
            mMineHeadIv.setImageResource(R.mipmap.user_mrtx1);
        } else {
            Glide.with(mContext).load(headpic).placeholder(R.mipmap.user_mrtx1)
                    .error(R.mipmap.user_mrtx1).transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                    .into(mMineHeadIv);
        }

        // The name is chosen in this order. First, a nickname that is non-empty and not the
        // placeholder "匿名用户". Next, the phone number from the saved user-info JSON. Last, empty
        // text. Example: if the nick is "匿名用户" and the saved JSON holds a phone, the phone is
        // shown.
        if (!TextUtils.isEmpty(nick) && !"匿名用户".equals(nick)) {
            mMineNameIv.setText(nick);
        } else if (!TextUtils.isEmpty(sUserInfo)) {
            // The saved user-info string is parsed with Gson on every resume. No result is cached
            // between calls.
            RootBean rootBean = new Gson().fromJson(sUserInfo, RootBean.class);
            // When the parsed user info is null, the text is left unchanged, so it keeps whatever
            // the previous resume set.
            if (rootBean.getData().getUserInfo() != null) {
                if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getPhone())) {
                    mMineNameIv.setText(rootBean.getData().getUserInfo().getPhone());
                } else {
                    mMineNameIv.setText("");
                }
            }
        } else {
            mMineNameIv.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and detaches listeners. After this, initView must not
        // run until a new view is bound.
        unbinder.unbind();
    }

    /**
     * A single handler serves all eleven rows named in the annotation and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.mine_info_ll_btn, R.id.mine_ticket_ll_btn, R.id.mine_history_ll_btn, R.id.mine_people_manage_ll_btn, R.id.mine_modify_pwd_ll_btn, R.id.mine_bind_ll_btn, R.id.mine_server_tip_ll_btn, R.id.mine_version_ll_btn, R.id.mine_question_ll_btn, R.id.mine_suggest_ll_btn, R.id.mine_logout_ll_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_info_ll_btn:
                //个人信息
                Log.e("onViewClicked", "onViewClicked: " + StaticLibs.getInstance(getActivity()).getPhone());
                // With no saved phone number, the phone-binding screen opens instead of the info
                // screen.
                if (TextUtils.isEmpty(StaticLibs.getInstance(getActivity()).getPhone())) {
                    startActivity(new Intent(mContext, BondTelActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
                    // Passes the boolean extra "isFromMineActivity" set to true. It is the only
                    // extra set among the info-row intents.
                    intent.putExtra("isFromMineActivity", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_ticket_ll_btn:
                //我的卡券
                if (StaticLibs.getInstance(getActivity()).isLogin() && StaticLibs.getInstance(getActivity()).isTokenValid()) {
                    startActivity(new Intent(mContext, MyTicketActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.mine_history_ll_btn:
                //历史记录
                if (StaticLibs.getInstance(getActivity()).isLogin() && StaticLibs.getInstance(getActivity()).isTokenValid()) {
                    // Opens ChoiceMemberActivity with the extra "from" set to "bahavior", exactly
                    // as spelled.
                    startActivity(new Intent(mContext, ChoiceMemberActivity.class).putExtra("from", "bahavior"));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.mine_people_manage_ll_btn:
                //人员管理
                if (StaticLibs.getInstance(getActivity()).isLogin() && StaticLibs.getInstance(getActivity()).isTokenValid()) {
                    startActivity(new Intent(mContext, MemberListActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.mine_modify_pwd_ll_btn:
                //修改密码
                if (TextUtils.isEmpty(StaticLibs.getInstance(getActivity()).getPhone())) {
                    startActivity(new Intent(mContext, BondTelActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ModifyPsdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_bind_ll_btn:
                //账号绑定
                if (StaticLibs.getInstance(getActivity()).getLoginType() == 0) {
                    Toast.makeText(mContext, "非第三方登录不能绑定账号", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(mContext, AccountBondActivity.class));
                }
                break;
            case R.id.mine_server_tip_ll_btn:
                //服务指南
                startActivity(new Intent(mContext, ServerTipActivity.class));
                break;
            case R.id.mine_version_ll_btn:
                //版本更新
                startActivity(new Intent(mContext, CheckVersionActivity.class));
                break;
            case R.id.mine_question_ll_btn:
                //问卷调查
                startActivity(new Intent(mContext, QuestionTestHistoryActivity.class));
                break;
            case R.id.mine_suggest_ll_btn:
                //意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.mine_logout_ll_btn:
                //退出登录
                new Dialog(mContext, "确定", "确认退出登录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StaticLibs.getInstance(mContext).setLogin(false);
                        StaticLibs.getInstance(mContext).saveInfo("");
                        int loginType = StaticLibs.getInstance(mContext).getLoginType();
                        StaticLibs.getInstance(mContext).clearInfo();
                        StaticLibs.getInstance(mContext).saveMemberCount("");
                        // The login type is read before clearInfo, which empties every saved value.
                        if (loginType != 0) {
                            // UMShareAPI.get needs the host activity, so this runs while the
                            // fragment is still attached.
                            if (umShareAPI == null) {
                                umShareAPI = UMShareAPI.get(getActivity());
                            }
                            SHARE_MEDIA platform = null;
                            // Type 2 maps to WeChat, 3 to QQ and 4 to Sina, as LoginActivity sets
                            // them. Any other value leaves platform null.
                            if (loginType == 2) {
                                platform = SHARE_MEDIA.WEIXIN;
                            } else if (loginType == 3) {
                                platform = SHARE_MEDIA.QQ;
                            } else if (loginType == 4) {
                                platform = SHARE_MEDIA.SINA;
                            }
                            // All three outcome callbacks, complete, error and cancel, do the same
                            // thing. Logout therefore always reaches the login screen, whether the
                            // revoke succeeds, fails or is cancelled.
                            umShareAPI.deleteOauth(getActivity(), platform, new UMAuthListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    // With a third-party login, navigation to login and finishing
                                    // the host activity happen in the revoke callbacks.
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    // Finishing the host activity removes the logged-in screen
                                    // from the back stack behind LoginActivity.
                                    getActivity().finish();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    getActivity().finish();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    getActivity().finish();
                                }
                            });
                        } else {
                            // A type-0 login has no authorization to revoke, so navigation happens
                            // at once.
                            startActivity(new Intent(mContext, LoginActivity.class));
                            getActivity().finish();
                        }
                    }
                });
                break;
        }
    }
}
