/*
 * Displays one relation request notice passed in under the intent extra "msgDetails", filling in
 * the applicant's fields, and then, when a network is available, marks the notice as handled and
 * fetches its details to decide which result panel to show. The panel is chosen from the notice's
 * STATUS: "1" refused, "0" agreed, "2" pending with the action buttons. Refusing goes through a
 * confirm dialog to delete(). Agreeing opens RelateMemberActivity for a result; the returned
 * status is written into noticeMsg and getData() runs again. Every parsed reply uses resultCode
 * "0" for success, "-1" for an invalid token, and any other value shows the server's msg.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.MemberInfo;
import com.belvoro.lookapp.bean.NoticeMsg;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GetMsgDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_msg_details_time)
    TextView tvMsgDetailsTime;
    @BindView(R.id.tv_msg_details_account)
    TextView tvMsgDetailsAccount;
    @BindView(R.id.tv_msg_details_name)
    TextView tvMsgDetailsName;
    @BindView(R.id.tv_msg_details_sex)
    TextView tvMsgDetailsSex;
    @BindView(R.id.tv_msg_details_age)
    TextView tvMsgDetailsAge;
    @BindView(R.id.tv_msg_details_job)
    TextView tvMsgDetailsJob;
    @BindView(R.id.tv_msg_details_school)
    TextView tvMsgDetailsSchool;
    @BindView(R.id.tv_msg_details_class)
    TextView tvMsgDetailsClass;
    @BindView(R.id.tv_msg_details_num)
    TextView tvMsgDetailsNum;
    @BindView(R.id.tv_msg_details_refuse)
    TextView tvMsgDetailsRefuse;
    @BindView(R.id.tv_msg_details_agree)
    TextView tvMsgDetailsAgree;
    @BindView(R.id.ll_msg_details_state)
    LinearLayout llMsgDetailsState;
    @BindView(R.id.tv_msg_details_refuse_account)
    TextView tvMsgDetailsRefuseAccount;
    @BindView(R.id.tv_msg_details_refuse_content)
    TextView tvMsgDetailsRefuseContent;
    @BindView(R.id.tv_msg_details_refuse_time)
    TextView tvMsgDetailsRefuseTime;
    @BindView(R.id.ll_msg_details_refuse)
    LinearLayout llMsgDetailsRefuse;
    @BindView(R.id.tv_msg_details_agree_time)
    TextView tvMsgDetailsAgreeTime;
    @BindView(R.id.tv_msg_details_agree_account)
    TextView tvMsgDetailsAgreeAccount;
    @BindView(R.id.tv_msg_details_agree_name)
    TextView tvMsgDetailsAgreeName;
    @BindView(R.id.tv_msg_details_agree_sex)
    TextView tvMsgDetailsAgreeSex;
    @BindView(R.id.tv_msg_details_agree_age)
    TextView tvMsgDetailsAgreeAge;
    @BindView(R.id.tv_msg_details_agree_job)
    TextView tvMsgDetailsAgreeJob;
    @BindView(R.id.tv_msg_details_agree_school)
    TextView tvMsgDetailsAgreeSchool;
    @BindView(R.id.tv_msg_details_agree_class)
    TextView tvMsgDetailsAgreeClass;
    @BindView(R.id.tv_msg_details_agree_num)
    TextView tvMsgDetailsAgreeNum;
    @BindView(R.id.ll_msg_details_agree)
    LinearLayout llMsgDetailsAgree;

    /**
     * Holds the notice from the intent. Its STATUS is read on each successful getData() reply to
     * pick a panel, and onActivityResult overwrites it.
     */
    private NoticeMsg noticeMsg;
    /**
     * Indexed by the parsed identity number, so identity must be a decimal from 0 to 4. A
     * non-numeric value throws NumberFormatException, and an out-of-range one throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};//0,学生 1,爸爸 2,妈妈 3,老师 4,其他
    private String noticeID;
    /**
     * Member info from the latest successful getData() reply; it is replaced on each such reply.
     */
    private MemberInfo sendReceiver;
    private String sID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_msg_details);
        ButterKnife.bind(this);
        tvTitle.setText("消息详情");
        // The launching intent must carry a NoticeMsg under "msgDetails". Without it, noticeMsg is
        // null and the next line throws.
        noticeMsg = (NoticeMsg) getIntent().getSerializableExtra("msgDetails");
        noticeID = noticeMsg.getNOTICE_I_D();
        sID = noticeMsg.getsID();
        // Turns a null sID into "", so getData() always sends a string for the sID parameter.
        if(TextUtils.isEmpty(sID)){
            sID="";
        }
        if (!TextUtils.isEmpty(noticeMsg.getNOTICE_TIME())) {
            // NOTICE_TIME must be a plain decimal number string, because Long.parseLong throws on
            // anything else. It is formatted with the pattern yyyy-MM-dd HH:mm.
            tvMsgDetailsTime.setText(UtilBox.getDataStr(Long.parseLong(noticeMsg.getNOTICE_TIME()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(noticeMsg.getPhone())) {
            tvMsgDetailsAccount.setText("申请账号：" + noticeMsg.getPhone());
        }
        if (!TextUtils.isEmpty(noticeMsg.getMEMBER_NAME())) {
            tvMsgDetailsName.setText(noticeMsg.getMEMBER_NAME());
        }
        if (!TextUtils.isEmpty(noticeMsg.getSEX())) {
            tvMsgDetailsSex.setText(noticeMsg.getSEX());
        }
        if (!TextUtils.isEmpty(noticeMsg.getAGE())) {
            tvMsgDetailsAge.setText(noticeMsg.getAGE() + "岁");
        }
        if (!TextUtils.isEmpty(noticeMsg.getIDENTITY())) {
            tvMsgDetailsJob.setText(strings[Integer.parseInt(noticeMsg.getIDENTITY())]);
        }
        if (!TextUtils.isEmpty(noticeMsg.getSCHOOL())) {
            tvMsgDetailsSchool.setText("学校：" + noticeMsg.getSCHOOL());
        }
        // Grade and class number are joined with no separator; for example, GRADE "Grade 3" and
        // CLASS_NUM "-2" give "Grade 3-2". A class number with no grade is not shown at all.
        if (!TextUtils.isEmpty(noticeMsg.getGRADE())) {
            if (!TextUtils.isEmpty(noticeMsg.getCLASS_NUM())) {
                tvMsgDetailsClass.setText(noticeMsg.getGRADE() + noticeMsg.getCLASS_NUM());
            } else {
                tvMsgDetailsClass.setText(noticeMsg.getGRADE());
            }
        }
        if (!TextUtils.isEmpty(noticeMsg.getSTUDENT_NUMBER())) {
            tvMsgDetailsNum.setText(noticeMsg.getSTUDENT_NUMBER());
        }

        // Both requests start together and nothing orders their replies; changeStatus() does not
        // wait for getData(), nor the other way round. Without a network, only the locally filled
        // fields are shown.
        if (isNetAviliable()) {
            changeStatus();
            getData();
        } else {
            showToast(getString(R.string.check_net));
        }
    }

    /**
     * Posts noticeID and sID to the details endpoint while a progress dialog is shown. On success
     * it reveals one result panel based on noticeMsg's STATUS, not on any status in the reply.
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("noticeID", noticeID);
        map.put("sID", sID);
        // The request is tagged with this activity, which groups it with the other requests sent
        // from this screen.
        OkHttpUtils
                .post()
                .url(MyUrl.noticeDetails)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                        dismissDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing, so it closes even if the JSON
                        // handling that follows throws.
                        dismissDialog();
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            // Member info is read only on resultCode "0"; the refuse and agree
                            // branches below both read its fields.
                            sendReceiver = rootBean.getData().getMemberInfo();
                            // Refused: shows the refuse panel and hides the action buttons. Only
                            // the time comes from the member's createDate, parsed as a decimal
                            // number string like NOTICE_TIME.
                            if ("1".equals(noticeMsg.getSTATUS())) {//拒绝
                                llMsgDetailsRefuse.setVisibility(View.VISIBLE);
                                llMsgDetailsState.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(sendReceiver.getCreateDate())) {
                                    tvMsgDetailsRefuseTime.setText(UtilBox.getDataStr(Long.parseLong(sendReceiver.getCreateDate()), "yyyy-MM-dd HH:mm"));
                                }
                            } else if ("0".equals(noticeMsg.getSTATUS())) {//同意
                                // Agreed: shows the agree panel, hides the buttons, and fills in
                                // the related member's details, using the same empty checks and
                                // formatting as the applicant fields in onCreate.
                                llMsgDetailsAgree.setVisibility(View.VISIBLE);
                                llMsgDetailsState.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(sendReceiver.getCreateDate())) {
                                    tvMsgDetailsAgreeTime.setText(UtilBox.getDataStr(Long.parseLong(sendReceiver.getCreateDate()), "yyyy-MM-dd HH:mm"));
                                }
                                tvMsgDetailsAgreeAccount.setText("处理结果：已同意");
                                if (!TextUtils.isEmpty(sendReceiver.getMemberName())) {
                                    tvMsgDetailsAgreeName.setText(sendReceiver.getMemberName());
                                }
                                if (!TextUtils.isEmpty(sendReceiver.getSex())) {
                                    tvMsgDetailsAgreeSex.setText(sendReceiver.getSex());
                                }
                                if (!TextUtils.isEmpty(sendReceiver.getAge())) {
                                    tvMsgDetailsAgreeAge.setText(sendReceiver.getAge() + "岁");
                                }
                                if (!TextUtils.isEmpty(sendReceiver.getIdentity())) {
                                    // Same identity table as the applicant's, so the same 0 to 4
                                    // range applies.
                                    tvMsgDetailsAgreeJob.setText(strings[Integer.parseInt(sendReceiver.getIdentity())]);
                                }
                                if (!TextUtils.isEmpty(sendReceiver.getSchool())) {
                                    tvMsgDetailsAgreeSchool.setText("学校：" + sendReceiver.getSchool());
                                }
                                // Same joining rule as the applicant's grade and class: grade
                                // followed directly by classes.
                                if (!TextUtils.isEmpty(sendReceiver.getGrade())) {
                                    if (!TextUtils.isEmpty(sendReceiver.getClasses())) {
                                        tvMsgDetailsAgreeClass.setText(sendReceiver.getGrade() + sendReceiver.getClasses());
                                    } else {
                                        tvMsgDetailsAgreeClass.setText(sendReceiver.getGrade());
                                    }
                                }
                                if (!TextUtils.isEmpty(sendReceiver.getStudentnum())) {
                                    tvMsgDetailsAgreeNum.setText(sendReceiver.getStudentnum());
                                }
                            } else if ("2".equals(noticeMsg.getSTATUS())) {//未处理
                                // Pending shows only the action buttons. Panels made visible
                                // earlier are not hidden here, and any STATUS other than "0", "1"
                                // or "2" leaves the layout as it is.
                                llMsgDetailsState.setVisibility(View.VISIBLE);
                            }
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            // Marks the stored token invalid before leaving for the main screen,
                            // so the next screen sees the logged-out state.
                            StaticLibs.getInstance(GetMsgDetailsActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Posts only the notice id to mark it as handled. It shows no progress dialog and ignores the
     * reply body; only a transport error produces a toast.
     */
    private void changeStatus() {//处理过状态改变
        Map<String, String> map = new HashMap<>();
        map.put("noticeID", noticeMsg.getNOTICE_I_D());
        OkHttpUtils
                .post()
                .url(MyUrl.changeStatus)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * Routes the three clickable views: refuse asks for confirmation first, agree hands off to
     * another screen, and back closes this one.
     */
    @OnClick({R.id.tv_msg_details_refuse, R.id.tv_msg_details_agree, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg_details_refuse:
                showDenyDialog();
                break;
            case R.id.tv_msg_details_agree:
                // Request code 0 here is the code onActivityResult checks before refreshing.
                Intent intent = new Intent(this, RelateMemberActivity.class);
                intent.putExtra("noticeID", noticeID);
                startActivityForResult(intent,0);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the refusal as a manageRelate post with type "1". On success it switches to the refuse
     * panel locally without refetching, so the refuse time field is not filled on this path.
     */
    private void delete() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("noticeID", noticeID);
        map.put("type", "1");
        OkHttpUtils
                .post()
                .url(MyUrl.manageRelate)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                        dismissDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // The panels are switched only after the server confirms; on any other
                        // code the buttons stay visible, so the user can try again.
                        if ("0".equals(rootBean.getResultCode())) {
                            llMsgDetailsRefuse.setVisibility(View.VISIBLE);
                            llMsgDetailsAgree.setVisibility(View.GONE);
                            llMsgDetailsState.setVisibility(View.GONE);
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(GetMsgDetailsActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to any returned intent for request code 0, whatever the result code. If the other
        // screen finishes without data, nothing changes.
        if (data != null && requestCode == 0) {
            // The returned "status" becomes the notice's STATUS, which the refetch below uses to
            // choose the panel.
            noticeMsg.setSTATUS(data.getStringExtra("status"));
            getData();
        }
    }

    /**
     * Builds a confirm dialog from the deny_dialog layout, with cancel and confirm buttons looked
     * up in that layout.
     */
    private void showDenyDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is configured. AlertDialog installs its own
        // content while it is first shown, so setting the content view earlier would be replaced.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // A transparent window background lets the custom layout's own background show; the
        // full-width, wrap-height layout spans the screen horizontally.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.deny_dialog);
        window.findViewById(R.id.deny_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.deny_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog closes first, and then delete() opens its own progress dialog
                // for the request.
                dialog.dismiss();
                delete();
            }
        });
    }
}
