/*
 * Shows the details of an association request that this user sent, using the NoticeMsg passed in
 * the intent under "msgDetails". onCreate fills the sender-side views from that object. If the
 * network is available, it then fires two requests: changeStatus, whose reply is ignored, and
 * getData, which loads the notice from the server and reveals one of three result panels. The
 * cancel button opens a confirmation dialog, and its OK button runs cancelApply, which finishes
 * the activity on success. Both getData and cancelApply treat result code "-1" as an expired
 * session: they mark the token invalid and go to the main activity.
 */
package com.belvoro.lookapp.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.NoticeMsg;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SendMsgDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_msg_details_time)
    TextView tvSendMsgDetailsTime;
    @BindView(R.id.tv_send_msg_details_account)
    TextView tvSendMsgDetailsAccount;
    @BindView(R.id.tv_send_msg_details_name)
    TextView tvSendMsgDetailsName;
    @BindView(R.id.tv_send_msg_details_sex)
    TextView tvSendMsgDetailsSex;
    @BindView(R.id.tv_send_msg_details_age)
    TextView tvSendMsgDetailsAge;
    @BindView(R.id.tv_send_msg_details_job)
    TextView tvSendMsgDetailsJob;
    @BindView(R.id.tv_send_msg_details_school)
    TextView tvSendMsgDetailsSchool;
    @BindView(R.id.tv_send_msg_details_class)
    TextView tvSendMsgDetailsClass;
    @BindView(R.id.ll_send_msg_details_refuse)
    LinearLayout llSendMsgDetailsRefuse;
    @BindView(R.id.tv_send_msg_details_refuse_time)
    TextView tvSendMsgDetailsRefuseTime;
    @BindView(R.id.tv_send_msg_details_refuse_account)
    TextView tvSendMsgDetailsRefuseAccount;
    @BindView(R.id.tv_send_msg_details_refuse_content)
    TextView tvSendMsgDetailsRefuseContent;
    @BindView(R.id.ll_send_msg_details_agree)
    LinearLayout llSendMsgDetailsAgree;
    @BindView(R.id.tv_send_msg_details_agree_time)
    TextView tvSendMsgDetailsAgreeTime;
    @BindView(R.id.tv_send_msg_details_agree_account)
    TextView tvSendMsgDetailsAgreeAccount;
    @BindView(R.id.tv_send_msg_details_agree_name)
    TextView tvSendMsgDetailsAgreeName;
    @BindView(R.id.tv_send_msg_details_agree_sex)
    TextView tvSendMsgDetailsAgreeSex;
    @BindView(R.id.tv_send_msg_details_agree_age)
    TextView tvSendMsgDetailsAgreeAge;
    @BindView(R.id.tv_send_msg_details_agree_job)
    TextView tvSendMsgDetailsAgreeJob;
    @BindView(R.id.tv_send_msg_details_agree_school)
    TextView tvSendMsgDetailsAgreeSchool;
    @BindView(R.id.tv_send_msg_details_agree_class)
    TextView tvSendMsgDetailsAgreeClass;
    /**
     * Copied from noticeMsg in onCreate and read only by getData; changeStatus and cancelApply
     * read the ID from noticeMsg directly.
     */
    private String noticeID;
    private NoticeMsg noticeMsg;
    /**
     * Holds the notice returned by the details request; it is assigned only when that request
     * reports result code "0".
     */
    private NoticeMsg sendReceiver;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_send_msg_details_cancel)
    TextView tvSendMsgDetailsCancel;
    @BindView(R.id.ll_msg_details_state)
    LinearLayout llMsgDetailsState;
    /**
     * Replaced with a new dialog on every tap of the cancel text, and kept in a field so the click
     * listeners can reach it.
     */
    AlertDialog dialog;
    @BindView(R.id.tv_send_msg_details_num)
    TextView tvSendMsgDetailsNum;
    @BindView(R.id.tv_send_msg_details_agree_num)
    TextView tvSendMsgDetailsAgreeNum;

    /**
     * Labels indexed by the IDENTITY value parsed as an int, for example "3" maps to index 3,
     * "教师"; the value must be a numeric string from 0 to 4 or the lookup throws.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_msg_details);
        ButterKnife.bind(this);
        tvTitle.setText("消息详情");
        // The intent must carry this extra, because noticeMsg is dereferenced on the next line
        // without a check.
        noticeMsg = (NoticeMsg) getIntent().getSerializableExtra("msgDetails");
        noticeID = noticeMsg.getNOTICE_I_D();
        if (!TextUtils.isEmpty(noticeMsg.getNOTICE_TIME())) {
            // NOTICE_TIME is a numeric string parsed to a long and formatted with the given
            // pattern by UtilBox.getDataStr.
            tvSendMsgDetailsTime.setText(UtilBox.getDataStr(Long.parseLong(noticeMsg.getNOTICE_TIME()),"yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(noticeMsg.getSEND_ACCOUNT())) {
            tvSendMsgDetailsAccount.setText("关联账号："+noticeMsg.getSEND_ACCOUNT());
        }
        if (!TextUtils.isEmpty(noticeMsg.getMEMBER_NAME())) {
            tvSendMsgDetailsName.setText(noticeMsg.getMEMBER_NAME());
        }
        if (!TextUtils.isEmpty(noticeMsg.getSEX())) {
            tvSendMsgDetailsSex.setText(noticeMsg.getSEX());
        }
        if (!TextUtils.isEmpty(noticeMsg.getAGE())) {
            tvSendMsgDetailsAge.setText(noticeMsg.getAGE()+"岁");
        }
        if (!TextUtils.isEmpty(noticeMsg.getIDENTITY())) {
            // Same index mapping as the agree panel uses for the receiver's identity.
            tvSendMsgDetailsJob.setText(strings[Integer.parseInt(noticeMsg.getIDENTITY())]);
        }
        if (!TextUtils.isEmpty(noticeMsg.getSCHOOL())) {
            tvSendMsgDetailsSchool.setText("学校："+noticeMsg.getSCHOOL());
        }
        // The class text is the grade joined to the class number, or the grade alone if there is
        // no class number; with no grade, nothing is set even when a class number exists.
        if (!TextUtils.isEmpty(noticeMsg.getGRADE())) {
            if (!TextUtils.isEmpty(noticeMsg.getCLASS_NUM())) {
                tvSendMsgDetailsClass.setText(noticeMsg.getGRADE()+noticeMsg.getCLASS_NUM());
            } else {
                tvSendMsgDetailsClass.setText(noticeMsg.getGRADE());
            }
        }
        if (!TextUtils.isEmpty(noticeMsg.getSTUDENT_NUMBER())) {
            tvSendMsgDetailsNum.setText(noticeMsg.getSTUDENT_NUMBER());
        }

        // Without a network, neither request is sent, so only the fields taken from the intent are
        // shown.
        if (isNetAviliable()) {
            // Both requests are sent one after the other without waiting, so their replies may
            // arrive in either order; neither depends on the other.
            changeStatus();
            getData();
        } else {
            showToast(getString(R.string.check_net));
        }
    }

    private void getData() {
        // Every path through both callbacks dismisses the progress dialog.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("noticeID", noticeID);
        OkHttpUtils.post().url(MyUrl.noticeDetails)
                .params(map)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("服务器异常");
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Gson gson = new Gson();
                RootBean rootBean = gson.fromJson(response, RootBean.class);
                // Result code "0" means success, "-1" means the session has expired, and any other
                // code shows the server's message.
                if ("0".equals(rootBean.getResultCode())) {
                    sendReceiver = rootBean.getData().getNotice();
                    // The panel is chosen by STATUS from the intent's notice, not from the server
                    // reply. "1" shows the refuse panel with only its time filled, "0" shows the
                    // agree panel, "2" shows the pending-state panel, and any other value reveals
                    // nothing.
                    if ("1".equals(noticeMsg.getSTATUS())) {
                        llSendMsgDetailsRefuse.setVisibility(View.VISIBLE);
                        // The time comes from sendReceiver.getNoticeTime(), the server's copy, so
                        // it can differ from the sent time shown at the top.
                        if (!TextUtils.isEmpty(sendReceiver.getNoticeTime())) {
                            tvSendMsgDetailsRefuseTime.setText(UtilBox.getDataStr(Long.parseLong(sendReceiver.getNoticeTime()),"yyyy-MM-dd HH:mm"));
                        }
                    } else if ("0".equals(noticeMsg.getSTATUS())) {//已同意关联
                        llSendMsgDetailsAgree.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(sendReceiver.getNoticeTime())) {
                            tvSendMsgDetailsAgreeTime.setText(UtilBox.getDataStr(Long.parseLong(sendReceiver.getNoticeTime()),"yyyy-MM-dd HH:mm"));
                        }
                        if (!TextUtils.isEmpty(sendReceiver.getUserName())) {
                            tvSendMsgDetailsAgreeName.setText(sendReceiver.getUserName());
                        }
                        if (!TextUtils.isEmpty(sendReceiver.getSex())) {
                            tvSendMsgDetailsAgreeSex.setText(sendReceiver.getSex());
                        }
                        if (!TextUtils.isEmpty(sendReceiver.getAge())) {
                            tvSendMsgDetailsAgreeAge.setText(sendReceiver.getAge()+"岁");
                        }
                        if (!TextUtils.isEmpty(sendReceiver.getIdentity())) {
                            // Uses the receiver's identity from the server, with the same 0 to 4
                            // index rule.
                            tvSendMsgDetailsAgreeJob.setText(strings[Integer.parseInt(sendReceiver.getIdentity())]);
                        }
                        if (!TextUtils.isEmpty(sendReceiver.getSchool())) {
                            tvSendMsgDetailsAgreeSchool.setText("学校："+sendReceiver.getSchool());
                        }
                        // Same grade and class-number rule as the sender's class line, applied to
                        // the receiver.
                        if (!TextUtils.isEmpty(sendReceiver.getGrade())) {
                            if (!TextUtils.isEmpty(sendReceiver.getClassNum())) {
                                tvSendMsgDetailsAgreeClass.setText(sendReceiver.getGrade()+sendReceiver.getClassNum());
                            } else {
                                tvSendMsgDetailsAgreeClass.setText(sendReceiver.getGrade());
                            }
                        }
                        if (!TextUtils.isEmpty(sendReceiver.getStudentNumber())) {
                            tvSendMsgDetailsAgreeNum.setText(sendReceiver.getStudentNumber());
                        }
                    } else if ("2".equals(noticeMsg.getSTATUS())) {//已请求,等待对方接受
                        llMsgDetailsState.setVisibility(View.VISIBLE);
                    }


                } else if ("-1".equals(rootBean.getResultCode())) {
                    // After this, the token is marked invalid and the user is sent to the main
                    // activity instead of seeing the detail panels.
                    showToast(getString(R.string.account_out));
                    StaticLibs.getInstance(SendMsgDetailsActivity.this).setTokenValid(false);
                    goMainActivity();
                } else {
                    showToast(rootBean.getMsg());
                }
            }
        });
    }

    /**
     * Posts the notice ID and ignores any reply; only a transport error shows a toast, and no
     * progress dialog is shown.
     */
    private void changeStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("noticeID", noticeMsg.getNOTICE_I_D());
        OkHttpUtils.post().url(MyUrl.changeStatus)
                .params(map)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("服务器异常");
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }


    /**
     * Only the back arrow and the cancel text are bound here; back finishes the activity without
     * any request.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_msg_details_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_msg_details_cancel:
                showMyDialog();
                break;
        }
    }

    private void showMyDialog() {
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // over the window that show() created.
        dialog = new AlertDialog.Builder(SendMsgDetailsActivity.this).create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.sure_cancel_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // A transparent window background means only the custom layout's own drawing is visible
        // around the buttons.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the dialog sends nothing to the server.
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is passed along so that only a successful cancel closes it; on
                // failure it stays open and the user can retry.
                cancelApply(dialog);
            }
        });
    }

    private void cancelApply(AlertDialog mAlertDialog) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("noticeID", noticeMsg.getNOTICE_I_D());
        // Unlike the other two requests, this one is a GET, with the notice ID sent as a
        // parameter.
        OkHttpUtils.get().url(MyUrl.cancleRelate)
                .params(map)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows the raw exception message and leaves the confirmation dialog open.
                showToast(e.getMessage());
                dismissDialog();

            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Gson gson = new Gson();
                RootBean rootBean = gson.fromJson(response, RootBean.class);
                if ("0".equals(rootBean.getResultCode())) {
                    // On success, the dialog is closed and the activity is finished, returning to
                    // the previous screen.
                    mAlertDialog.dismiss();
                    showToast("已取消申请");
                    finish();
                } else if ("-1".equals(rootBean.getResultCode())) {
                    showToast(getString(R.string.account_out));
                    // The expired session is recorded before leaving, so the main activity sees
                    // the token as invalid.
                    StaticLibs.getInstance(SendMsgDetailsActivity.this).setTokenValid(false);
                    goMainActivity();
                } else {
                    // Any other result code leaves both the dialog and this screen open and shows
                    // the server's message.
                    showToast(rootBean.getMsg());
                }
            }
        });
    }
}
