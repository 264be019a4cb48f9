/*
 * Shows one family member's details and lets the user ask to link that member to a phone number.
 * onCreate reads a serialized Mlist from the launching Intent under "memberDetails", keeps it in
 * mlistDetails and copies its fields into the bound views. onViewClicked reads the same object to
 * go back, open IndexActivity, open TestResultDetailsActivity or start linking. On the linking
 * path, showTelDialog checks the typed number and posts memberID and phone to MyUrl.sendRelate. A
 * result code of "0" then updates the connect row and sets the in-memory link status to "2".
 */
package com.belvoro.lookapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.IndexActivity;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MemberDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_member_details_result)
    RelativeLayout rvMemberDetailsResult;
    @BindView(R.id.tv_member_details_name)
    TextView tvMemberDetailsName;
    @BindView(R.id.tv_member_details_man_age)
    TextView tvMemberDetailsManAge;
    @BindView(R.id.tv_member_details_woman_age)
    TextView tvMemberDetailsWomanAge;
    @BindView(R.id.tv_member_details_location)
    TextView tvMemberDetailsLocation;
    @BindView(R.id.tv_member_details_job)
    TextView tvMemberDetailsJob;
    @BindView(R.id.tv_member_details_class)
    TextView tvMemberDetailsClass;
    @BindView(R.id.tv_member_details_num)
    TextView tvMemberDetailsNum;
    @BindView(R.id.tv_member_details_school)
    TextView tvMemberDetailsSchool;
    @BindView(R.id.tv_member_details_connect)
    TextView tvMemberDetailsConnect;
    @BindView(R.id.ll_member_details_connect_account)
    LinearLayout llMemberDetailsConnectAccount;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_member_details_record)
    RelativeLayout rlMemberDetailsRecord;
    @BindView(R.id.iv_member_details_connect)
    ImageView ivMemberDetailsConnect;
    @BindView(R.id.rl_member_details_top)
    RelativeLayout rlMemberDetailsTop;
    @BindView(R.id.member_detail_teacher_name)
    TextView mMemberDetailTeacherName;
    @BindView(R.id.member_detail_teacher_phone)
    TextView mMemberDetailTeacherPhone;
    @BindView(R.id.member_detail_parent_name)
    TextView mMemberDetailParentName;
    @BindView(R.id.member_detail_parent_phone)
    TextView mMemberDetailParentPhone;
    @BindView(R.id.member_detail_parent_age)
    TextView mMemberDetailParentAge;
    @BindView(R.id.member_detail_parent_age2)
    TextView mMemberDetailParentAge2;
    @BindView(R.id.member_detail_parent_phone2)
    TextView mMemberDetailParentPhone2;
    @BindView(R.id.member_detail_parent_name2)
    TextView mMemberDetailParentName2;
    @BindView(R.id.member_detail_parent_left)
    TextView mMemberDetailParentLeft;
    @BindView(R.id.member_detail_parent_right)
    TextView mMemberDetailParentRight;
    @BindView(R.id.member_detail_parent_left2)
    TextView mMemberDetailParentLeft2;
    @BindView(R.id.member_detail_parent_right2)
    TextView mMemberDetailParentRight2;
    @BindView(R.id.member_detail_high)
    TextView mMemberDetailHigh;
    @BindView(R.id.member_detail_teacher_weight)
    TextView mMemberDetailTeacherWeight;
    /**
     * Labels looked up by the numeric identity code, so code "0" selects the first entry and code
     * "4" the last. Identity "0" also turns on the parent and age block further down in onCreate.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};
    /**
     * Assigned once in onCreate from the Intent extra. If that extra is absent, it stays null and
     * none of the detail views are filled. The click handlers and the link-request callback later
     * read it, and a successful request changes its link status to "2".
     */
    private Mlist mlistDetails;
    @BindView(R.id.member_detail_student_ll)
    LinearLayout mMemberDetailStudentLl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_details);
        ButterKnife.bind(this);
        tvTitle.setText("成员详情");
        // The top header is sized to two fifths of the window height, using integer arithmetic
        // with the multiply done first. For example, a window 1920 px high gives a header 1920 * 2
        // / 5 = 768 px high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UtilBox.getWindowHeight(this) * 2 / 5);
        rlMemberDetailsTop.setLayoutParams(layoutParams);
        // This check runs before any member data is applied, so it sees only the text the layout
        // starts with. An empty text gets the lighter colour. A non-empty one gets the darker
        // colour and hides the arrow icon. The link-status branch at the end of onCreate may
        // change the icon's visibility again.
        if (TextUtils.isEmpty(tvMemberDetailsConnect.getText().toString())) {
            tvMemberDetailsConnect.setTextColor(getResources().getColor(R.color.color_ccc));
        } else {
            tvMemberDetailsConnect.setTextColor(getResources().getColor(R.color.color_666));
            ivMemberDetailsConnect.setVisibility(View.GONE);
        }
        // The cast needs the extra to have been put as an Mlist. When the key is missing,
        // getSerializableExtra returns null and the whole block below is skipped.
        mlistDetails = (Mlist) getIntent().getSerializableExtra("memberDetails");
        if (mlistDetails != null) {
            if (!TextUtils.isEmpty(mlistDetails.getMemberName()))
                tvMemberDetailsName.setText(mlistDetails.getMemberName());
            else
                tvMemberDetailsName.setText("");
            // Only the two exact sex values switch which age view is shown, and the age text goes
            // into whichever view is visible. An empty sex or any other value leaves both views at
            // their layout visibility and text.
            if (!TextUtils.isEmpty(mlistDetails.getSex())) {
                if ("男".equals(mlistDetails.getSex())) {
                    tvMemberDetailsManAge.setVisibility(View.VISIBLE);
                    tvMemberDetailsWomanAge.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mlistDetails.getAge()))
                        tvMemberDetailsManAge.setText(mlistDetails.getAge());
                    else
                        tvMemberDetailsManAge.setText("");
                } else if ("女".equals(mlistDetails.getSex())) {
                    tvMemberDetailsManAge.setVisibility(View.GONE);
                    tvMemberDetailsWomanAge.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mlistDetails.getAge()))
                        tvMemberDetailsWomanAge.setText(mlistDetails.getAge());
                    else
                        tvMemberDetailsWomanAge.setText("");
                }
            }
            // Location parts are joined with single spaces. City is used only when province is
            // present, and county only when both are present. For example, province "A", city "B"
            // and an empty county give "A B". An empty province gives an empty text even if city
            // and county are set.
            if (!TextUtils.isEmpty(mlistDetails.getProvince())) {
                if (!TextUtils.isEmpty(mlistDetails.getCity())) {
                    if (!TextUtils.isEmpty(mlistDetails.getCounty())) {
                        tvMemberDetailsLocation.setText(mlistDetails.getProvince() + " " + mlistDetails.getCity() + " " + mlistDetails.getCounty());
                    } else {
                        tvMemberDetailsLocation.setText(mlistDetails.getProvince() + " " + mlistDetails.getCity());
                    }
                } else {
                    tvMemberDetailsLocation.setText(mlistDetails.getProvince());
                }
            } else {
                tvMemberDetailsLocation.setText("");
            }
            if (!TextUtils.isEmpty(mlistDetails.getIdentity())) {
                // Codes 0 to 4 are looked up. A larger code leaves the job text unchanged.
                if (Integer.parseInt(mlistDetails.getIdentity()) < 5)
                    tvMemberDetailsJob.setText(strings[Integer.parseInt(mlistDetails.getIdentity())]);
            }
            // The class text needs both grade and classes to be non-empty, and joins them grade
            // first with no separator. For example, grade "3" and classes "2" give "32". If either
            // is empty, the view keeps its layout text, as do the student number and school views
            // below.
            if (!TextUtils.isEmpty(mlistDetails.getClasses()) && !TextUtils.isEmpty(mlistDetails.getGrade())) {
                tvMemberDetailsClass.setText(mlistDetails.getGrade() + mlistDetails.getClasses());
            }
            if (!TextUtils.isEmpty(mlistDetails.getStudentnum()))
                tvMemberDetailsNum.setText(mlistDetails.getStudentnum());
            if (!TextUtils.isEmpty(mlistDetails.getSchool()))
                tvMemberDetailsSchool.setText(mlistDetails.getSchool());

            if (!TextUtils.isEmpty(mlistDetails.getTeacherName())) {
                mMemberDetailTeacherName.setText(mlistDetails.getTeacherName());
            }
            if (!TextUtils.isEmpty(mlistDetails.getTeacherPhone())) {
                mMemberDetailTeacherPhone.setText(mlistDetails.getTeacherPhone());
            }
            if (!TextUtils.isEmpty(mlistDetails.getParentName())) {
                mMemberDetailParentName.setText(mlistDetails.getParentName());
            }
            if (!TextUtils.isEmpty(mlistDetails.getParentPhone())) {
                mMemberDetailParentPhone.setText(mlistDetails.getParentPhone());
            }
            // Parent ages are worked out only for identity "0". "now" is the output of
            // UtilBox.dateformat3 read as a long. Each age is now minus the four-digit year
            // formatted from getDate1 or getDate2, shown as plain digits. For example, a now of N
            // and a year of Y give the text N minus Y.
            if ("0".equals(mlistDetails.getIdentity())) {
                Long now = Long.valueOf(UtilBox.dateformat3.format(new Date(System.currentTimeMillis())));
                mMemberDetailParentAge.setText("" + (now - Long.valueOf(DateUtils.format(new Date(mlistDetails.getDate1()), "yyyy"))));
                mMemberDetailParentAge2.setText("" + (now - Long.valueOf(DateUtils.format(new Date(mlistDetails.getDate2()), "yyyy"))));
                // Field order does not follow view order. value2 fills the left view and value1
                // the right. value3 and value4 fill the second phone and name, and value5 and
                // value6 fill the second right and left views. An empty value leaves that view as
                // laid out.
                if (!TextUtils.isEmpty(mlistDetails.getValue2())) {
                    mMemberDetailParentLeft.setText(mlistDetails.getValue2());
                }
                if (!TextUtils.isEmpty(mlistDetails.getValue1())) {
                    mMemberDetailParentRight.setText(mlistDetails.getValue1());
                }
                if (!TextUtils.isEmpty(mlistDetails.getValue3())) {
                    mMemberDetailParentPhone2.setText(mlistDetails.getValue3());
                }
                if (!TextUtils.isEmpty(mlistDetails.getValue4())) {
                    mMemberDetailParentName2.setText(mlistDetails.getValue4());
                }
                if (!TextUtils.isEmpty(mlistDetails.getValue5())) {
                    mMemberDetailParentRight2.setText(mlistDetails.getValue5());
                }
                if (!TextUtils.isEmpty(mlistDetails.getValue6())) {
                    mMemberDetailParentLeft2.setText(mlistDetails.getValue6());
                }

            }
            // value7 and value8 are shown for every identity, not only inside the "0" block above.
            if (!TextUtils.isEmpty(mlistDetails.getValue7())) {
                mMemberDetailHigh.setText(mlistDetails.getValue7());
            }

            if (!TextUtils.isEmpty(mlistDetails.getValue8())) {
                mMemberDetailTeacherWeight.setText(mlistDetails.getValue8());
            }

            // The link status picks the connect row's state. Empty or "0" sets a "not linked" hint
            // and shows the arrow that invites linking. "1" shows the linked phone, and "2" shows
            // the pending-request text; both hide the arrow. Any other value leaves the row as the
            // earlier colour check left it.
            if (TextUtils.isEmpty(mlistDetails.getGlStatus()) || "0".equals(mlistDetails.getGlStatus())) {
                tvMemberDetailsConnect.setHint("未关联");
                ivMemberDetailsConnect.setVisibility(View.VISIBLE);
            } else if ("1".equals(mlistDetails.getGlStatus())) {
                tvMemberDetailsConnect.setText("" + mlistDetails.getGlPhone());
                ivMemberDetailsConnect.setVisibility(View.GONE);
            } else if ("2".equals(mlistDetails.getGlStatus())) {
                tvMemberDetailsConnect.setText("正在申请关联");
                ivMemberDetailsConnect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the four clickable areas bound by ButterKnife. All but the back button read
     * mlistDetails, which was filled in onCreate.
     */
    @OnClick({R.id.iv_back, R.id.rv_member_details_result, R.id.ll_member_details_connect_account, R.id.rl_member_details_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sends the whole member object on to IndexActivity under the key "memberInfo".
            case R.id.rv_member_details_result:
                Intent intent = new Intent(this, IndexActivity.class);
                intent.putExtra("memberInfo", mlistDetails);
                startActivity(intent);
                break;
            // Linking needs the current user's own phone, which is read from StaticLibs. With no
            // phone stored, the user is sent to AccountBondActivity instead. With a phone, the
            // dialog opens only when the member's status is empty or "0". Taps on a linked or
            // pending member do nothing.
            case R.id.ll_member_details_connect_account:
                if (!TextUtils.isEmpty(StaticLibs.getInstance(this).getPhone())) {
                    if (TextUtils.isEmpty(mlistDetails.getGlStatus()) || "0".equals(mlistDetails.getGlStatus())) {
                        showTelDialog();
                    }
                } else {
                    goActivity(AccountBondActivity.class);
                }
                break;
            // Only the member ID is passed on, under "memberID", for the test record screen.
            case R.id.rl_member_details_record:
                Intent intentDetail = new Intent(this, TestResultDetailsActivity.class);
                intentDetail.putExtra("memberID", mlistDetails.getMemberID());
                startActivity(intentDetail);
                break;
        }
    }

    /**
     * Asks for a phone number in a custom dialog and sends a link request. The dialog is shown
     * first, and then its window gets the connect_tel content, full width, centred on a
     * transparent background. The later findViewById calls rely on that content already being set.
     */
    private void showTelDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCancelable(true);
        // The back key can close the dialog, but a touch outside it cannot, so it is closed
        // through cancel, back, or a request that passes the checks.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.connect_tel);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvdialog_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        tvdialog_content.setText("关联手机号");
        final TextView tv_tel = (TextView) window.findViewById(R.id.et_connect_tel_dialog_tel);
        View cancel = window.findViewById(R.id.tv_connect_tel_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View ok = window.findViewById(R.id.tv_connect_tel_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty, then fewer than 11 characters, then
                // UtilBox.isMobileNO. Each failure shows its own toast and keeps the dialog open.
                // A number of 11 or more characters goes straight to the isMobileNO check.
                String tel = tv_tel.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入要关联的手机号");
                } else if (tel.length() < 11) {
                    showToast("手机号位数不正确");
                } else if (!UtilBox.isMobileNO(tel)) {
                    showToast("请输入正确的手机号");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // memberID is added only when non-empty, while phone is always sent.
                    if (!TextUtils.isEmpty(mlistDetails.getMemberID())) {
                        map.put("memberID", mlistDetails.getMemberID());
                    }
                    map.put("phone", tel);
                    // The progress dialog shown here is closed by dismissDialog in both the error
                    // and the response callbacks.
                    showProgressDialog();
                    OkHttpUtils.post()
                            .url(MyUrl.sendRelate)
                            .params(map)
                            .tag(this)
                            .build()
                            .execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network error the exception message is shown as a
                                    // toast. No link state changes, so the user can try again.
                                    showToast(e.getMessage());
                                    dismissDialog();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // The progress dialog is closed before parsing, so it goes
                                    // away whatever result code comes back.
                                    dismissDialog();
                                    // The response is parsed with Gson into RootBean, and its
                                    // result code picks the branch. "0" shows the pending text and
                                    // sets the in-memory status to "2". Because the click handler
                                    // only opens the dialog for empty or "0", later taps on the
                                    // connect row then do nothing. "-1" shows the account-out
                                    // message, marks the token invalid and calls goMainActivity.
                                    // Any other code shows the server's message.
                                    RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                                    if ("0".equals(rootBean.getResultCode())) {
                                        showToast("关联请求已发送");
                                        tvMemberDetailsConnect.setText("正在申请关联");
                                        ivMemberDetailsConnect.setVisibility(View.GONE);
                                        mlistDetails.setGlStatus("2");
                                    } else if ("-1".equals(rootBean.getResultCode())) {
                                        showToast(getString(R.string.account_out));
                                        StaticLibs.getInstance(MemberDetailsActivity.this).setTokenValid(false);
                                        goMainActivity();
                                    } else {
                                        showToast(rootBean.getMsg());
                                    }
                                }
                            });
                    // Once the request is queued, the number dialog closes without waiting for the
                    // reply. The callbacks update views of the activity, not of the dialog.
                    dialog.dismiss();
                }
            }
        });

    }
}
