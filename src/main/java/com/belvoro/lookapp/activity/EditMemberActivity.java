/*
 * Runs the screen for adding a family member or editing an existing one: it fills a form from an
 * optional Mlist extra, collects values through pickers and list dialogs, checks them and posts
 * them to the manageMember endpoint. onCreate prefills the views and seeds the chosenRows,
 * brithday_b, brithday_m, province, city and district fields. onViewClicked sends each tap to a
 * picker, to the shared list dialog in showSexDialog or to save. On save it checks the fields in
 * order and hands them to commit. The student block of fields is shown, checked and sent only
 * while identity row 0 is chosen.
 */
package com.belvoro.lookapp.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.EditMemberAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
import com.belvoro.lookapp.bean.CategoryBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * One activity serves both add and edit. The isFromEdit extra switches the title and the success
 * message, and the memberItem extra, when present, supplies the values to prefill.
 */
public class EditMemberActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_deit_member_name)
    EditText etDeitMemberName;
    @BindView(R.id.tv_deit_member_sex)
    TextView tvDeitMemberSex;
    @BindView(R.id.tv_deit_member_birthday)
    TextView tvDeitMemberBirthday;
    @BindView(R.id.tv_deit_member_location)
    TextView tvDeitMemberLocation;
    @BindView(R.id.tv_edit_member_identity)
    TextView tvEditMemberIdentity;
    @BindView(R.id.tv_edit_member_save)
    TextView tvEditMemberSave;
    @BindView(R.id.ll_edit_member_identity)
    LinearLayout llEditMemberIdentity;
    /**
     * Although named like a layout, this is bound as a TextView. Tapping it reaches onViewClicked,
     * which opens the school dialog.
     */
    @BindView(R.id.ll_edit_member_school)
    TextView llEditMemberSchool;
    @BindView(R.id.tv_edit_member_school)
    TextView tvEditMemberSchool;
    @BindView(R.id.ll_edit_member_grade)
    LinearLayout llEditMemberGrade;
    @BindView(R.id.et_edit_member_class)
    EditText etEditMemberClass;
    @BindView(R.id.et_edit_member_num)
    EditText etEditMemberNum;
    @BindView(R.id.tv_edit_member_grade)
    TextView tvEditMemberGrade;
    @BindView(R.id.et_edit_member_teacher_name)
    EditText mEtEditMemberTeacherName;
    @BindView(R.id.et_edit_member_teacher_phone)
    EditText mEtEditMemberTeacherPhone;
    @BindView(R.id.et_edit_member_parent_phone)
    EditText mEtEditMemberParentPhone;
    @BindView(R.id.et_edit_member_parent_name)
    EditText mEtEditMemberParentName;
    /**
     * The four parent age and eye views are TextViews, not inputs. Each is filled only by
     * checkTime2 or unitPicker when tapped, or by the prefill.
     */
    @BindView(R.id.et_edit_member_parent_age)
    TextView mEtEditMemberParentAge;
    @BindView(R.id.et_edit_member_parent_left)
    TextView mEtEditMemberParentLeft;
    @BindView(R.id.et_edit_member_parent_right)
    TextView mEtEditMemberParentRight;
    @BindView(R.id.ll_deit_member_sex)
    LinearLayout llDeitMemberSex;
    @BindView(R.id.ll_deit_member_birthday)
    LinearLayout llDeitMemberBirthday;
    @BindView(R.id.ll_deit_member_location)
    LinearLayout llDeitMemberLocation;
    /**
     * This container holds every student-only field. Its visibility follows the identity choice,
     * both in the prefill and in the identity dialog's Sure.
     */
    @BindView(R.id.ll_complete_student)
    LinearLayout llCompleteStudent;
    @BindView(R.id.et_edit_member_parent_phone2)
    EditText mEtEditMemberParentPhone2;
    @BindView(R.id.et_edit_member_parent_name2)
    EditText mEtEditMemberParentName2;
    @BindView(R.id.et_edit_member_parent_age2)
    TextView mEtEditMemberParentAge2;
    @BindView(R.id.et_edit_member_parent_left2)
    TextView mEtEditMemberParentLeft2;
    @BindView(R.id.et_edit_member_parent_right2)
    TextView mEtEditMemberParentRight2;
    private Context mContext;
    /**
     * This stays empty for a new member, so commit posts an empty memberID. The prefill replaces
     * it with the edited member's id as a string.
     */
    private String memberID = "";
    private Calendar calendar;
    private String type1 = "0";
    private EditMemberAdapter adapter;
    /**
     * This blocks a second city picker while one is open. It is cleared again by both onSelected
     * and onCancel.
     */
    private boolean isShowing = false;
    private List<CategoryBean> schoolInfo = new ArrayList<>();
    /**
     * The one list object that every onViewClicked dialog and getSchoolInfo pass to showSexDialog.
     * It is cleared and refilled before each dialog opens.
     */
    private List<CategoryBean> listInfo = new ArrayList<>();

    /**
     * Records the kind of the last dialog opened. showSexDialog's listeners use their own final
     * copy of type, not this field.
     */
    private int type = 0;
    /**
     * These are the rows of the grade dialog in this order. Sure writes the chosen string itself
     * into the grade view, and that string is what gets sent.
     */
    private String[] gradeStrings = {"学龄前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三"};
    /**
     * The identity rows. A row's position is the identity code, so "学生" at index 0 is code 0 and
     * "其他" at index 4 is code 4.
     */
    List<CategoryBean> list;
    /**
     * Indexed by dialog type (0 identity, 1 school, 2 grade, 3 sex), each slot holds the last row
     * confirmed with Sure in that dialog. Slot 0 is also the identity code sent to the server. Its
     * value 0 is the first entry of list, "学生", and that value turns on the student-only checks and
     * fields when saving.
     */
    private Integer[] chosenRows = {0, 0, 0, 0, 0};
    /**
     * This is taken from the prefill and updated by the school dialog's Sure. commit itself posts
     * the school view's text under sId.
     */
    String schoolId = "";
    /**
     * Holds the row the open dialog's Sure will apply. It is reset from chosenRows each time
     * showSexDialog opens.
     */
    int selectedPosition = 0;
    /**
     * The values offered by unitPicker for the parents' eye fields.
     */
    private List<String> datas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_member);
        // The views must be bound before the prefill below touches them. The fields declared lower
        // in the class, such as mEtEditMemberWeight, are bound by this same call.
        ButterKnife.bind(this);
        mContext = this;
        // Builds 0, 25, 50 … 1000, which is 41 strings. Index n holds 25 × n, so index 4 is "100".
        datas.clear();
        for (int i = 0; i <= 1000; i += 25) {
            datas.add(i + "");
        }
        // Only "学生" starts flagged as selected, which matches the default chosenRows[0] of 0.
        list = new ArrayList<>();
        list.add(new CategoryBean(true, "学生"));
        list.add(new CategoryBean(false, "爸爸"));
        list.add(new CategoryBean(false, "妈妈"));
        list.add(new CategoryBean(false, "教师"));
        list.add(new CategoryBean(false, "其他"));
        isFromEdit = getIntent().getBooleanExtra("isFromEdit", false);
        if (isFromEdit) {
            tvTitle.setText("编辑成员");
        } else {
            tvTitle.setText("添加成员");
        }
        // When this extra is null the form stays empty and every chosenRows slot keeps its 0.
        mlistItem = (Mlist) getIntent().getSerializableExtra("memberItem");
        if (null != mlistItem) {
            schoolId = mlistItem.getsId();
            // getMemberID is turned into a string because the request params are a string map.
            memberID = mlistItem.getMemberID() + "";
            if (!TextUtils.isEmpty(mlistItem.getMemberName())) {
                etDeitMemberName.setText(mlistItem.getMemberName());
            }
            if (!TextUtils.isEmpty(mlistItem.getSex())) {
                tvDeitMemberSex.setText(mlistItem.getSex());
            }
            if (!TextUtils.isEmpty(mlistItem.getBirthday())) {
                // The stored birthday is an epoch-millisecond string. It is shown as yyyy-MM-dd,
                // the same shape checkTime writes, so save sends one format either way.
                tvDeitMemberBirthday.setText(UtilBox.getDataStr(Long.parseLong(mlistItem.getBirthday()), "yyyy-MM-dd"));
            }
            // province, city and district are stored as well as shown, so commit still sends them
            // if the city picker is never reopened. A missing city leaves both city and district
            // unset, and a missing county leaves district unset.
            if (!TextUtils.isEmpty(mlistItem.getProvince())) {
                province = mlistItem.getProvince();

                if (!TextUtils.isEmpty(mlistItem.getCity())) {
                    city = mlistItem.getCity();

                    if (!TextUtils.isEmpty(mlistItem.getCounty())) {
                        tvDeitMemberLocation.setText(mlistItem.getProvince() + " " + mlistItem.getCity() + " " + mlistItem.getCounty());
                        district = mlistItem.getCounty();

                    } else {
                        tvDeitMemberLocation.setText(mlistItem.getProvince() + " " + mlistItem.getCity());
                    }
                } else {
                    tvDeitMemberLocation.setText(mlistItem.getProvince());
                }
            }
            if (!TextUtils.isEmpty(mlistItem.getIdentity())) {
                // The identity code from the server is used directly as the index into list.
                // Storing it here makes the save branch and the identity dialog's starting row
                // follow the edited member.
                chosenRows[0] = Integer.parseInt(mlistItem.getIdentity());
                tvEditMemberIdentity.setText(list.get(Integer.parseInt(mlistItem.getIdentity())).getName());
                if ("学生".equals(list.get(Integer.parseInt(mlistItem.getIdentity())).getName())) {
                    llCompleteStudent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mlistItem.getSchool())) {
                        tvEditMemberSchool.setText(mlistItem.getSchool());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getGrade())) {
                        tvEditMemberGrade.setText(mlistItem.getGrade());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getClasses())) {
                        etEditMemberClass.setText(mlistItem.getClasses());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getStudentnum())) {
                        etEditMemberNum.setText(mlistItem.getStudentnum());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getTeacherName())) {
                        mEtEditMemberTeacherName.setText(mlistItem.getTeacherName());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getTeacherPhone())) {
                        mEtEditMemberTeacherPhone.setText(mlistItem.getTeacherPhone());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getParentPhone())) {
                        mEtEditMemberParentPhone.setText(mlistItem.getParentPhone());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getParentName())) {
                        mEtEditMemberParentName.setText(mlistItem.getParentName());
                    }
                    // The age is the current-year value minus the calendar year of getDate1, so
                    // month and day are ignored. Someone born in year Y shows currentYear − Y
                    // whether or not the birthday has passed. The birth times are kept to be sent
                    // again unless a year is picked.
                    brithday_b = mlistItem.getDate1();
                    brithday_m = mlistItem.getDate2();
                    mEtEditMemberParentAge.setText(Long.valueOf(UtilBox.dateformat3.format(new Date(System.currentTimeMillis()))) - Long.valueOf(DateUtils.format(new Date(mlistItem.getDate1()), "yyyy")) + "");//爸爸年龄
                    mEtEditMemberParentAge2.setText(Long.valueOf(UtilBox.dateformat3.format(new Date(System.currentTimeMillis()))) - Long.valueOf(DateUtils.format(new Date(mlistItem.getDate2()), "yyyy")) + "");//妈妈年龄
                    // The numbered values go to fixed views: value2 and value1 to the father's
                    // left and right, value3 and value4 to the mother's phone and name, value5 and
                    // value6 to the mother's right and left, and value8 to weight.
                    if (!TextUtils.isEmpty(mlistItem.getValue2())) {
                        mEtEditMemberParentLeft.setText(mlistItem.getValue2());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getValue1())) {
                        mEtEditMemberParentRight.setText(mlistItem.getValue1());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getValue3())) {
                        mEtEditMemberParentPhone2.setText(mlistItem.getValue3());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getValue4())) {
                        mEtEditMemberParentName2.setText(mlistItem.getValue4());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getValue5())) {
                        mEtEditMemberParentRight2.setText(mlistItem.getValue5());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getValue6())) {
                        mEtEditMemberParentLeft2.setText(mlistItem.getValue6());
                    }
                    // value7 is written into the same view as the student number above, so when it
                    // is present it replaces that text.
                    if (!TextUtils.isEmpty(mlistItem.getValue7())) {
                        etEditMemberNum.setText(mlistItem.getValue7());
                    }
                    if (!TextUtils.isEmpty(mlistItem.getValue8())) {
                        mEtEditMemberWeight.setText(mlistItem.getValue8());
                    }
                } else {
                    llCompleteStudent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Parent birth times in epoch ms, sent as babaShengri and mamaShengri. The prefill and
     * checkTime2 set them; for a new member they stay 0 until a year is picked.
     */
    private long brithday_b;
    private long brithday_m;
    /**
     * Bound by the ButterKnife.bind call in onCreate, even though it is declared after that
     * method.
     */
    @BindView(R.id.et_edit_member_weight)
    EditText mEtEditMemberWeight;

    /**
     * Shows a one-column wheel over datas. The chosen string is written into the given view, which
     * is one of the four parent eye fields.
     */
    private void unitPicker(final TextView tv) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel index. Choosing index 8, for example, writes "200",
                // because each index is 25 × index.
                tv.setText(datas.get(options1));

            }
        }).setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_333))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.themeColor))
                .setDividerColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .build();
        pvOptions.setPicker(datas);
        pvOptions.show();
    }

    /**
     * A year-month-day picker that writes the member's birthday text. The save step checks that
     * text and sends it as birthday.
     */
    private void checkTime(final TextView textView) {
        Calendar startDate = Calendar.getInstance();
        // startDate marks the latest allowed date. Together with the null start in setRangDate,
        // this stops the wheel at today.
        startDate.setTime(new Date(System.currentTimeMillis()));

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))
                .setContentSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(0xFFFFFFFF)
                .setRangDate(null, startDate)
                .build();
        pvTime.show();
    }

    /**
     * A year-only picker for a parent. It stores the picked time as the birth value sent on save
     * and shows the age worked out from it.
     */
    private void checkTime2(final TextView textView) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the father's age view goes into brithday_b. Any other view, in practice the
                // mother's, goes into brithday_m.
                if (textView.getId() == R.id.et_edit_member_parent_age) {
                    brithday_b = date.getTime();
                } else {
                    brithday_m = date.getTime();
                }
                // This is the same year-difference age as the prefill. A year picked 38 years
                // before the current-year value shows "38".
                textView.setText(Long.valueOf(UtilBox.dateformat3.format(new Date(System.currentTimeMillis()))) - Long.valueOf(DateUtils.format(date, "yyyy")) + "");

            }
        }).setType(new boolean[]{true, false, false, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(true)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))
                .setContentSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(0xFFFFFFFF)
                .setRangDate(null, startDate)
                .build();
        pvTime.show();
    }


    /**
     * Read from the intent in onCreate. It later picks between the add and edit success handling
     * in commit.
     */
    private boolean isFromEdit;
    private Mlist mlistItem;

    /**
     * One handler covers every tappable row. Dialog rows set type and rebuild listInfo before
     * opening, picker rows open their picker, and the save row validates and then calls commit.
     */
    @OnClick({R.id.ll_deit_member_sex, R.id.ll_deit_member_birthday, R.id.ll_deit_member_location, R.id.ll_edit_member_identity, R.id.ll_edit_member_school, R.id.ll_edit_member_grade, R.id.tv_edit_member_save, R.id.iv_back,
            R.id.et_edit_member_parent_age, R.id.et_edit_member_parent_left, R.id.et_edit_member_parent_right, R.id.et_edit_member_parent_age2, R.id.et_edit_member_parent_left2, R.id.et_edit_member_parent_right2})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_deit_member_sex:
                type = 3;
                // The sex rows are rebuilt on every open, with "男" flagged, and are never kept
                // between opens.
                listInfo.clear();
                listInfo.add(new CategoryBean(true, "男"));
                listInfo.add(new CategoryBean(false, "女"));
                showSexDialog(listInfo, type);
                break;
            case R.id.ll_deit_member_birthday:
                checkTime(tvDeitMemberBirthday);
                break;
            case R.id.ll_deit_member_location:
                // The flag is set before the picker opens, so repeated taps before it appears do
                // not stack pickers.
                if (!isShowing) {
                    isShowing = true;
                    showProvince();
                }
                break;
            case R.id.ll_edit_member_identity:
                type = 0;
                listInfo.clear();
                listInfo.addAll(list);
                showSexDialog(listInfo, type);
                break;
            case R.id.ll_edit_member_school:
                type = 1;
                listInfo.clear();
                // With no cached schools, the dialog opens only after getSchoolInfo's request
                // succeeds. If it fails, no dialog appears.
                if (schoolInfo.size() == 0) {
                    getSchoolInfo();
                } else {
                    listInfo.addAll(schoolInfo);
                    showSexDialog(listInfo, type);
                }
                break;
            case R.id.ll_edit_member_grade:
                type = 2;
                listInfo.clear();
                // Each grade dialog gets fresh beans with no row flagged.
                for (int i = 0; i < gradeStrings.length; i++) {
                    listInfo.add(new CategoryBean(false, gradeStrings[i]));
                }
                showSexDialog(listInfo, type);
                break;
            case R.id.et_edit_member_parent_age://爸爸年龄
                checkTime2(mEtEditMemberParentAge);
                break;
            case R.id.et_edit_member_parent_left://爸爸左眼
                unitPicker(mEtEditMemberParentLeft);
                break;
            case R.id.et_edit_member_parent_right://爸爸右眼
                unitPicker(mEtEditMemberParentRight);
                break;
            case R.id.et_edit_member_parent_age2://妈妈年龄
                checkTime2(mEtEditMemberParentAge2);
                break;
            case R.id.et_edit_member_parent_left2://妈妈左眼
                unitPicker(mEtEditMemberParentLeft2);
                break;
            case R.id.et_edit_member_parent_right2://妈妈右眼
                unitPicker(mEtEditMemberParentRight2);
                break;
            case R.id.tv_edit_member_save:
                // Nothing is checked or sent while isNetAviliable reports no network. The user
                // only gets the check_net message.
                if (isNetAviliable()) {
                    // Each check stops at the first empty required field with its own toast. The
                    // order is name, sex, birthday, location and then identity.
                    String name = etDeitMemberName.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入姓名");
                        return;
                    }
                    String sex = tvDeitMemberSex.getText().toString();
                    if (TextUtils.isEmpty(sex)) {
                        showToast("请选择性别");
                        return;
                    }
                    String birthday = tvDeitMemberBirthday.getText().toString();
                    if (TextUtils.isEmpty(birthday)) {
                        showToast("请选择出生年月");
                        return;
                    }
                    String location = tvDeitMemberLocation.getText().toString();
                    if (TextUtils.isEmpty(location)) {
                        showToast("请选择地区");
                        return;
                    }

                    String identify = tvEditMemberIdentity.getText().toString();
                    if (TextUtils.isEmpty(identify)) {
                        showToast("请选择身份");
                        return;
                    }
                    String school;
                    String grade;
                    // The student block is required only when identity code 0 is the confirmed
                    // choice. For any other identity, save goes straight to commit.
                    if (chosenRows[0] == 0) {
                        school = tvEditMemberSchool.getText().toString();
                        if (TextUtils.isEmpty(school)) {
                            showToast("请选择学校");
                            return;
                        }
                        grade = tvEditMemberGrade.getText().toString();
                        if (TextUtils.isEmpty(grade)) {
                            showToast("请选择年级");
                            return;
                        }

                        String grade1 = etEditMemberClass.getText().toString();
                        if (TextUtils.isEmpty(grade1)) {
                            showToast("请填写班级");
                            return;
                        }
                        // The text read here for the height check comes from etEditMemberNum.
                        // commit sends that same view both as studentNumber and as shengao.
                        String code = etEditMemberNum.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            showToast("请填写身高");
                            return;
                        }
                        String s = mEtEditMemberWeight.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写体重");
                            return;
                        }
                        // The teacher phone may be left empty. When it is filled in, it must pass
                        // UtilBox.isMobileNO.
                        String teacherPhone = mEtEditMemberTeacherPhone.getText().toString();
                        if (!TextUtils.isEmpty(teacherPhone)) {
                            if (!UtilBox.isMobileNO(teacherPhone)) {
                                showToast("请填写正确的手机号格式");
                                return;
                            }
                        }
                        // 爸爸
                        s = mEtEditMemberParentAge.getText().toString();
                        // This checks the displayed age text, not brithday_b. Any prefilled or
                        // picked age lets it pass.
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写爸爸出生日期");
                            return;
                        }

                        s = mEtEditMemberParentLeft.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写爸爸左眼度数");
                            return;
                        }
                        s = mEtEditMemberParentRight.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写爸爸右眼度数");
                            return;
                        }

                        // 妈妈
                        s = mEtEditMemberParentAge2.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写妈妈出生日期");
                            return;
                        }

                        s = mEtEditMemberParentLeft2.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写妈妈左眼度数");
                            return;
                        }
                        s = mEtEditMemberParentRight2.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            showToast("请填写妈妈右眼度数");
                            return;
                        }

                        // These fields are assigned only on the student path. Otherwise they keep
                        // their earlier values, which commit ignores for other identities anyway.
                        classes = etEditMemberClass.getText().toString();
                        num = etEditMemberNum.getText().toString();
                    }
                    commit(name, sex, birthday, classes, num);
                } else {
                    showToast(getString(R.string.check_net));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * commit's parameters of the same names hide these fields inside commit.
     */
    String num = "";
    String classes = "";

    /**
     * Builds one string map and posts it. A progress dialog covers the request and is dismissed in
     * both callbacks.
     */
    private void commit(String name, String sex, String birthday, String classes, String num) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberID);
        map.put("memberName", name);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("province", province);
        map.put("city", city);
        map.put("county", district);
        // The identity is sent as its code, the row index, not as its label.
        map.put("identity", chosenRows[0] + "");
        // Non-student members send only the common fields. School, class, parents and body values
        // are left out entirely.
        if (chosenRows[0] == 0) {
            // sId carries the school name shown in the view, trimmed.
            map.put("sId", tvEditMemberSchool.getText().toString().trim());
            map.put("grade", tvEditMemberGrade.getText().toString());
            map.put("classes", classes);
            map.put("studentNumber", num);
            map.put("teacherName", mEtEditMemberTeacherName.getText().toString());
            map.put("teacherPhone", mEtEditMemberTeacherPhone.getText().toString());
            map.put("parentName", mEtEditMemberParentName.getText().toString());
            map.put("parentPhone", mEtEditMemberParentPhone.getText().toString());
            // The father's phone and name go out twice: once as parentPhone and parentName, and
            // again as babaPhone and babaName.
            map.put("babaPhone", mEtEditMemberParentPhone.getText().toString());
            map.put("babaName", mEtEditMemberParentName.getText().toString());
            // The birth times are sent as epoch-millisecond strings. A new member whose year was
            // never picked sends "0".
            map.put("babaShengri", brithday_b + "");
            map.put("babaQuguangR", mEtEditMemberParentRight.getText().toString());
            map.put("babaQuguangL", mEtEditMemberParentLeft.getText().toString());
            map.put("mamaPhone", mEtEditMemberParentPhone2.getText().toString());
            map.put("mamaName", mEtEditMemberParentName2.getText().toString());
            map.put("mamaShengri", brithday_m + "");//妈妈出生日期
            map.put("mamaQuguangR", mEtEditMemberParentRight2.getText().toString());
            map.put("mamaQuguangL", mEtEditMemberParentLeft2.getText().toString());
            // shengao reads the same view that filled num above.
            map.put("shengao", etEditMemberNum.getText().toString());
            map.put("tizhong", mEtEditMemberWeight.getText().toString());
        }

        // The request is tagged with this activity, so OkHttpUtils can address it by that tag.
        OkHttpUtils.post().url(MyUrl.manageMember)
                .params(map)
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport error the exception message is shown and the form stays
                        // open, so the user can retry.
                        showToast(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // A result code of "0" means success. The add path also stores the member
                        // count the server returned, and both paths then tell listeners to refresh
                        // and close the screen.
                        if ("0".equals(rootBean.getResultCode())) {
                            if (!isFromEdit) {
                                StaticLibs.getInstance(EditMemberActivity.this).saveMemberCount(rootBean.getData().getNum());
                                showToast("添加成功");
                            } else {
                                showToast("编辑成功");
                            }
                            // The event is the plain string "refreshMain". Subscribers must match
                            // on that String type and value.
                            EventBus.getDefault().post("refreshMain");
                            finish();
                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(EditMemberActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            // Any other result code shows the server's msg and keeps the form
                            // open.
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the school list and opens the school dialog, with type 1, once the result code is
     * "0".
     */
    private void getSchoolInfo() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getSchool)
                .params(map)
                .tag(this).build()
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
                        // The schools go into listInfo only; schoolInfo is not written here. Any
                        // other result code just closes the progress dialog.
                        if ("0".equals(rootBean.getResultCode())) {
                            listInfo.clear();
                            listInfo.addAll(rootBean.getData().getSchoolInfo());
                            showSexDialog(listInfo, 1);
                        }
                    }
                });
    }

    /**
     * A system date picker that rejects dates after today and otherwise writes the birthday text.
     */
    public void showDateDialog() {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePickerDialog months are zero-based, hence the + 1. The parts are not
                // zero-padded, so March 5 of a year Y becomes "Y-3-5", not "Y-03-05".
                String text = year + "-" + (month + 1) + "-" + dayOfMonth;
                // The current date is split from a yyyy-MM-dd string into its year, month and day.
                String[] strings = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
                int currentYear = Integer.parseInt(strings[0]);
                int currentMonth = Integer.parseInt(strings[1]);
                // month and day only matter when the earlier parts are equal to today's
                if (year > currentYear) {
                    showToast("出生时间不能大于当前时间");
                } else if (year == currentYear && (month + 1) > currentMonth) {
                    showToast("出生时间不能大于当前时间");
                } else if (year == currentYear && (month + 1) == currentMonth && (dayOfMonth) > Integer.parseInt(strings[2])) {
                    showToast("出生时间不能大于当前时间");
                } else {
                    tvDeitMemberBirthday.setText(text);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    /**
     * These are sent as province, city and county. They are set by the prefill or by the city
     * picker's onSelected.
     */
    String province, city, district;

    /**
     * Opens a three-level region picker. It starts on a fixed default province, city and district,
     * and stores the choice in the fields above.
     */
    private void showProvince() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#20ceb3")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // The listener is attached after show(). The selection only arrives later, through the
        // listener's callbacks.
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                district = citySelected[2];
                //邮编
                String code = citySelected[3];
                // The label always joins all three parts with spaces, even though the prefill may
                // show fewer.
                tvDeitMemberLocation.setText(province + " " + city + " " + district);
                isShowing = false;
            }

            @Override
            public void onCancel() {
                isShowing = false;
            }
        });
    }

    /**
     * This bottom list dialog is reused for identity, school, grade and sex. type decides which
     * view Sure writes to and which chosenRows slot Sure updates. The list is the caller's, so
     * selection flags change its beans in place.
     */
    private void showSexDialog(final List<CategoryBean> list, final int type) {
        // Sure without a row click keeps this dialog's last row.
        selectedPosition = chosenRows[type];

        // show() runs before the window is set up, so the dialog has built its own layout. The
        // window's setContentView then replaces that layout with sex_doalog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        window.setContentView(R.layout.sex_doalog);
        // Full width, content height and bottom gravity make the dialog appear as a sheet along
        // the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.AnimBottom);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.rv_sex_dialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each open makes a new adapter over the caller's list. The adapter field then points at
        // the newest one, which the row-click listener refreshes.
        adapter = new EditMemberAdapter(this, R.layout.edit_mem_item, list, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Exactly one bean ends up flagged, the one at the clicked position, so the
                // adapter highlights a single row.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSlected(true);
                    } else {
                        list.get(i).setSlected(false);

                    }
                }
                adapter.notifyDataSetChanged();
                // Sure reads this position: the row clicked, else the one the dialog opened on.
                selectedPosition = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });
        window.findViewById(R.id.tv_sex_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without touching chosenRows or any view.
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.tv_sex_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The slot is written only when Sure is pressed.
                chosenRows[type] = selectedPosition;
                // The chosen row is applied to the view that matches type. Identity also shows or
                // hides the student block according to whether the label is "学生".
                if (type == 0) {
                    if ("学生".equals(list.get(selectedPosition).getName())) {
                        llCompleteStudent.setVisibility(View.VISIBLE);
                    } else {
                        llCompleteStudent.setVisibility(View.GONE);
                    }
                    tvEditMemberIdentity.setText(list.get(selectedPosition).getName());
                } else if (type == 1) {

                    // The school row is read from listInfo. Every caller passes listInfo as list,
                    // so it is the same row, and the school's id is kept as well as its name.
                    tvEditMemberSchool.setText(listInfo.get(selectedPosition).getsName());
                    schoolId = listInfo.get(selectedPosition).getsId();
                } else if (type == 2) {
                    tvEditMemberGrade.setText(list.get(selectedPosition).getName());
                } else if (type == 3) {
                    // The sex view gets the label itself, and save sends that label.
                    tvDeitMemberSex.setText(list.get(selectedPosition).getName());
                }
            }
        });
    }

}
