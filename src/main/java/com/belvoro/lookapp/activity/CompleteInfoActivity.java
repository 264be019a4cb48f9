/*
 * Lets a user fill in or edit a profile and post it as a form to the perfectData address. The
 * profile holds name, birthday, region and identity, plus school, grade, class and student number
 * for students. onCreate prefills the views and the province, city, district, schoolId, type2 and
 * chosenRows fields from the user-info JSON kept by StaticLibs. onViewClicked sends each tap to a
 * date picker, a region picker or a bottom list dialog, and each of these writes both a visible
 * TextView and the matching field. The confirm tap checks what the views show, then commit builds
 * the request from those fields, stores the server reply and closes the screen on success.
 */
package com.belvoro.lookapp.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.EditMemberAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
import com.belvoro.lookapp.bean.CategoryBean;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.popupwindow.SelectTypeDialog;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 完善资料界面
 */

public class CompleteInfoActivity extends BaseActivity {


    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null before that call;
     * the click handler, the pickers and the dialogs all read or write them afterwards.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_com_info_name)
    EditText etComInfoName;
    @BindView(R.id.tv_com_info_birthday)
    TextView tvComInfoBirthday;
    @BindView(R.id.tv_com_info_location)
    TextView tvComInfoLocation;
    @BindView(R.id.tv_com_info_identify)
    TextView tvComInfoIdentify;
    @BindView(R.id.tv_com_info_school)
    TextView tvComInfoSchool;
    @BindView(R.id.tv_com_info_grade)
    TextView tvComInfoGrade;
    @BindView(R.id.et_com_info_class)
    EditText etComInfoClass;
    @BindView(R.id.et_com_info_num)
    EditText etComInfoNum;
    /**
     * Holds the school, grade, class and number rows; it is shown only while the identity is 学生,
     * both during prefill and after a choice in a dialog.
     */
    @BindView(R.id.ll_complete_student)
    LinearLayout llCompleteStudent;
    @BindView(R.id.tv_com_info_affirm_info)
    TextView tvComInfoAffirmInfo;
    @BindView(R.id.ll_com_info_location)
    LinearLayout llComInfoLocation;
    @BindView(R.id.ll_com_info_identify)
    LinearLayout llComInfoIdentify;
    @BindView(R.id.ll_com_info_school)
    LinearLayout llComInfoSchool;
    @BindView(R.id.ll_com_info_grade)
    LinearLayout llComInfoGrade;


    /**
     * Reassigned on every showDateDialog call and used there only to open the picker on the
     * current date.
     */
    private Calendar calendar;
    /**
     * StaticLibs instance kept for reading the stored user info in onCreate and for saving session
     * data in login.
     */
    private StaticLibs instance;
    /**
     * True when opened from the mine screen: the skip button is then hidden, the phone comes from
     * storage, and a successful save finishes without calling goMainActivity.
     */
    private boolean isFromMineActivity;

    /**
     * Password handed in as an intent extra on the path that is not from the mine screen.
     */
    private String psd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_info);

        // Binding must come after setContentView, because ButterKnife looks the annotated ids up
        // in the inflated layout, and every view access below depends on it.
        ButterKnife.bind(this);
        tvTitle.setText("个人资料");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("跳过");

        // The order of this list defines the identity codes: index 0 学生, 1 家长, 2 教师, 3 其他, the
        // same codes type2 holds, so a stored identity "2" shows 教师. The prefill below indexes it,
        // so it must be built first.
        list = new ArrayList<>();
        list.add(new CategoryBean(true, "学生"));
        list.add(new CategoryBean(false, "家长"));
        list.add(new CategoryBean(false, "教师"));
        list.add(new CategoryBean(false, "其他"));

        instance = StaticLibs.getInstance(this);

        // The extra defaults to false when absent, which selects the registration path.
        isFromMineActivity = getIntent().getBooleanExtra("isFromMineActivity", false);
        // Coming from registration, phone and password arrive as intent extras and the skip button
        // stays visible; from the mine screen, the phone is read from StaticLibs and skipping is
        // hidden.
        if (!isFromMineActivity) {
            Toast.makeText(this, "完善资料才能使用全部功能哦", Toast.LENGTH_SHORT).show();
            tel = getIntent().getStringExtra("tel");
            psd = getIntent().getStringExtra("psd");
        } else {
            tel = StaticLibs.getInstance(this).getPhone();
            tvTitleRight.setVisibility(View.GONE);
        }

        // With no stored user info the prefill is skipped, leaving every view empty and type2 at
        // 0.
        String userInfo = instance.getUserInfo();

        if (!TextUtils.isEmpty(userInfo)) {
            RootBean rootBean = new Gson().fromJson(userInfo, RootBean.class);
            if (rootBean != null && rootBean.getData().getUserInfo() != null) {
                if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getUserName())) {
                    String name = rootBean.getData().getUserInfo().getUserName();
                    etComInfoName.setText(name);
                }
                if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getBirthday())) {
                    // The stored birthday is parsed as a long and formatted with the pattern
                    // yyyy-MM-dd, the same text form that checkTime writes and commit sends.
                    String birthday = UtilBox.getDataStr(Long.parseLong(rootBean.getData().getUserInfo().getBirthday()), "yyyy-MM-dd");

                    tvComInfoBirthday.setText(birthday);
                }
                // Region text is built from the levels present, stopping at the first empty one:
                // province 江苏省, city 常州市 and an empty county show "江苏省 常州市". Only the fields for
                // levels found are set, so the rest stay "" and commit sends them empty.
                if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getProvince())) {
                    province = rootBean.getData().getUserInfo().getProvince();
                    if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getCty())) {
                        city = rootBean.getData().getUserInfo().getCty();
                        if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getCounty())) {
                            tvComInfoLocation.setText(rootBean.getData().getUserInfo().getProvince() + " " + rootBean.getData().getUserInfo().getCty() + " " + rootBean.getData().getUserInfo().getCounty());
                            district = rootBean.getData().getUserInfo().getCounty();
                        } else {
                            tvComInfoLocation.setText(rootBean.getData().getUserInfo().getProvince() + " " + rootBean.getData().getUserInfo().getCty());
                        }
                    } else {
                        tvComInfoLocation.setText(rootBean.getData().getUserInfo().getProvince());
                    }
                }
                // Any exception in this block, such as a non-numeric value or an identity of "5"
                // against the four-entry list, is caught and ignored, leaving the remaining
                // identity and student views unfilled.
                try {
                    if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getIdentity())) {

                        // The identity index goes into both chosenRows[0] and type2; type2 is what
                        // the confirm checks and commit read.
                        chosenRows[0] = Integer.parseInt(rootBean.getData().getUserInfo().getIdentity());
                        type2 = Integer.parseInt(rootBean.getData().getUserInfo().getIdentity());
                        tvComInfoIdentify.setText(list.get(Integer.parseInt(rootBean.getData().getUserInfo().getIdentity())).getName());
                        // Student rows are shown only when the stored identity maps to 学生, which
                        // is index 0.
                        if (("学生").equals(list.get(Integer.parseInt(rootBean.getData().getUserInfo().getIdentity())).getName())) {
                            llCompleteStudent.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getSchool())) {
                                tvComInfoSchool.setText(rootBean.getData().getUserInfo().getSchool());
                                // schoolId is what commit sends as sId; chosenRows[1] keeps the
                                // same id as a number.
                                chosenRows[1] = Integer.parseInt(rootBean.getData().getUserInfo().getsId());
                                schoolId = rootBean.getData().getUserInfo().getsId();
                            }
                            if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getGrade())) {
                                // The stored grade is an index into gradeStrings, from 0 (学龄前) to
                                // 12 (高三). For example, "7" shows 初一. chosenRows[2] keeps the same
                                // index because commit sends it as "grade".
                                tvComInfoGrade.setText(gradeStrings[Integer.parseInt(rootBean.getData().getUserInfo().getGrade())]);
                                chosenRows[2] = Integer.parseInt(rootBean.getData().getUserInfo().getGrade());
                            }
                            if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getClasses())) {
                                etComInfoClass.setText(rootBean.getData().getUserInfo().getClasses());
                            }
                            if (!TextUtils.isEmpty(rootBean.getData().getUserInfo().getStudentNumber())) {
                                etComInfoNum.setText(rootBean.getData().getUserInfo().getStudentNumber());
                            }
                        } else {
                            llCompleteStudent.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Checked before fetching schools: when it has entries the school tap copies them into
     * listInfo, otherwise getSchoolInfo is called.
     */
    private List<CategoryBean> schoolInfo = new ArrayList<>();
    /**
     * Shared backing list for the school and grade dialogs. It is cleared before each fill,
     * refilled by the click handler or getSchoolInfo, and read by the dialog's sure button when a
     * school is chosen.
     */
    private List<CategoryBean> listInfo = new ArrayList<>();

    /**
     * This is passed to showidentifyDialog and also selects which chosenRows[] slot a tap writes.
     */
    private int type = 0;// 0 身份 1学校 2 年级
    private String[] gradeStrings = {"学龄前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三"};
    /**
     * All slots start at 0, so if no grade is ever prefilled or tapped, commit sends grade 0,
     * which is 学龄前.
     */
    private Integer[] chosenRows = {0, 0, 0};
    /**
     * Empty until a school is prefilled or confirmed; the confirm tap checks the school text, not
     * this field.
     */
    String schoolId = "";
    /**
     * 身份  0 学生 1 家长 2 教师 3 其他
     */

    private int type2;
    /**
     * Phone sent by commit; when it is empty, commit puts a fixed number in its place.
     */
    private String tel = "";
    /**
     * Filled only on the student path of the confirm tap and then passed to commit, which sends
     * them only when type2 is 0.
     */
    String num = "";
    String classes = "";

    /**
     * One handler for every id in the annotation, bound by ButterKnife. Each case opens a picker
     * or dialog, navigates away, or runs the checks and commit.
     */
    @OnClick({R.id.tv_com_info_birthday, R.id.iv_back, R.id.tv_com_info_affirm_info, R.id.tv_title_right, R.id.ll_com_info_location, R.id.ll_com_info_identify, R.id.ll_com_info_school, R.id.ll_com_info_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_com_info_birthday:
                checkTime();
                break;
            case R.id.ll_com_info_identify:
                // The listener first hides the student rows and shows them again only for the
                // first option, then sets the label and the type2 code 0 to 3 in the same order as
                // list.
                SelectTypeDialog selectTypeDialog = new SelectTypeDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llCompleteStudent.setVisibility(View.GONE);
                        switch (v.getId()) {
                            case R.id.pw_dialog_select_type_tv1:
                                llCompleteStudent.setVisibility(View.VISIBLE);
                                tvComInfoIdentify.setText("学生");
                                type2 = 0;
                                break;
                            case R.id.pw_dialog_select_type_tv2:
                                tvComInfoIdentify.setText("家长");
                                type2 = 1;
                                break;
                            case R.id.pw_dialog_select_type_tv3:
                                tvComInfoIdentify.setText("教师");
                                type2 = 2;
                                break;
                            case R.id.pw_dialog_select_type_tv4:
                                tvComInfoIdentify.setText("其他");
                                type2 = 3;
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.ll_com_info_location://所在地区
                showProvince();
                break;
            case R.id.ll_com_info_school://学校
                type = 1;
                listInfo.clear();
                // With an empty cache the dialog opens later, from getSchoolInfo's success
                // callback; otherwise it opens at once from the cached entries.
                if (schoolInfo.size() == 0) {
                    getSchoolInfo();
                } else {
                    listInfo.addAll(schoolInfo);
                    showidentifyDialog(listInfo, type);
                }
                break;
            case R.id.ll_com_info_grade://年级
                // Grade entries are rebuilt on each tap from gradeStrings in array order, so a
                // tapped position equals the grade index commit sends.
                type = 2;
                listInfo.clear();
                for (int i = 0; i < gradeStrings.length; i++) {
                    listInfo.add(new CategoryBean(false, gradeStrings[i]));
                }
                showidentifyDialog(listInfo, type);
                break;
            // Skipping opens the main screen and finishes without saving anything.
            case R.id.tv_title_right://跳过
                goActivity(com.belvoro.lookapp.activity2.MainActivity.class);
                finish();
                break;
            // Checks run in screen order and stop at the first failure with a toast: name,
            // birthday, region, identity, then school and grade only when type2 is 0. Class and
            // number may be empty.
            case R.id.tv_com_info_affirm_info://确认

                String name = etComInfoName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                // Only the lower bound of two characters is checked here.
                if (name.length() < 2) {
                    showToast("姓名长度为2~7个字符");
                    return;
                }

                String birthday = tvComInfoBirthday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    showToast("请输入出生年月");
                    return;
                }
                String location = tvComInfoLocation.getText().toString();
                if (TextUtils.isEmpty(location)) {
                    showToast("请选择所在地区");
                    return;
                }
                String identify = tvComInfoIdentify.getText().toString();
                if (TextUtils.isEmpty(identify)) {
                    showToast("请选择身份");
                    return;
                }
                if (type2 == 0) {
                    String school = tvComInfoSchool.getText().toString();
                    if (TextUtils.isEmpty(school)) {
                        showToast("请选择学校");
                        return;
                    }
                    String grade = tvComInfoGrade.getText().toString();
                    if (TextUtils.isEmpty(grade)) {
                        showToast("请选择年级");
                        return;
                    }
                    classes = etComInfoClass.getText().toString();
                    num = etComInfoNum.getText().toString();
                }

                // The progress dialog opened here is dismissed in both commit callbacks.
                showProgressDialog();
                commit(name, birthday, classes, num);
                break;
            default:
                break;
        }
    }

    /**
     * Region values come from the province, city and district fields set by the region picker or
     * prefill, not from the location text shown on screen.
     */
    private void commit(String name, String birthday, String classes, String num) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", TextUtils.isEmpty(tel) ? "13800000000" : tel);
        map.put("userName", name);
        map.put("birthday", birthday);
        map.put("province", province);
        map.put("cty", city);
        map.put("county", district);
        // identity is the type2 code 0 to 3. The student keys below are added only for code 0, so
        // other identities send no school, grade, class or number.
        map.put("identity", type2 + "");

        if (type2 == 0) {
            map.put("sId", schoolId);
            map.put("grade", chosenRows[2] + "");
            map.put("classes", classes);
            map.put("studentNumber", num);
        }

        Log.e("入参ss", "commit: " + map.toString());
        // Tagged with this activity, so OkHttpUtils can find or cancel the request by that tag.
        OkHttpUtils.post().url(MyUrl.perfectData).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CompleteInfoActivity.this.showToast(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Log.e("完善资料", "onResponse: " + response);
                // The reply is parsed as RootBean and its message is always shown; resultCode "0"
                // means success, and any other code keeps the screen open.
                RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                showToast(rootBean.getMsg());
                if ("0".equals(rootBean.getResultCode())) {
                    // From registration the user is sent to the main screen first; from the mine
                    // screen the activity only finishes. In both cases the name, the raw reply
                    // JSON and the phone are stored in StaticLibs before finish.
                    if (!isFromMineActivity) {
                        goMainActivity();
                    }
                    StaticLibs.getInstance(CompleteInfoActivity.this).setNick(name);
                    StaticLibs.getInstance(CompleteInfoActivity.this).saveInfo(response);
                    StaticLibs.getInstance(CompleteInfoActivity.this).setPhone(tel);

                    finish();
                }
            }
        });
    }


    /**
     * 获取学校
     */
    private void getSchoolInfo() {
        // Posts to the school address. On resultCode "0" it replaces listInfo with the returned
        // schools and opens the dialog with type 1; on failure only a toast is shown.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getSchool).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CompleteInfoActivity.this.showToast(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                if (("0").equals(rootBean.getResultCode())) {
                    listInfo.clear();
                    listInfo.addAll(rootBean.getData().getSchoolInfo());
                    showidentifyDialog(listInfo, 1);
                }
            }
        });
    }

    /**
     * Alternative birthday picker opened on today's date. It writes year-month-day without zero
     * padding, so month 3 and day 7 appear as -3-7 rather than the -03-07 that checkTime produces.
     */
    public void showDateDialog() {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // One is added because DatePicker months run from 0 to 11.
                String text = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tvComInfoBirthday.setText(text);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 显示时间选择器
     */
    private void checkTime() {

        // The current time is the upper end of the picker range, so future birthdays cannot be
        // chosen; passing null as the start leaves the lower end to the library.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));

        // Only the year, month and day columns are enabled, and the chosen date is written as
        // yyyy-MM-dd, the form commit sends as birthday.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                tvComInfoBirthday.setText(DateUtils.format(date, "yyyy-MM-dd"));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定").setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))
                .setContentSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null,startDate)
                .build();
        pvTime.show();
    }

    /**
     * Region parts sent by commit; they are set by the region picker or the prefill and stay ""
     * otherwise.
     */
    String province = "";
    String city = "";
    String district = "";

    /**
     * 显示省份
     */
    private void showProvince() {

        // The picker opens preset to 江苏省 常州市 天宁区 and shows all three levels, because
        // onlyShowProvinceAndCity is false.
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
        cityPicker.show();

        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {

                // The listener receives province, city, district and a code, in that order. The
                // three names are stored for commit and joined with spaces for display.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                String code = citySelected[3];

                tvComInfoLocation.setText(province + " " + city + " " + district);

            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the region fields and text keep their earlier
                // values.
                Toast.makeText(CompleteInfoActivity.this, "已取消", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Identity options built in onCreate; the list parameter of showidentifyDialog shadows this
     * field inside that method.
     */
    List<CategoryBean> list;
    /**
     * Replaced each time a list dialog opens, and refreshed by that dialog's item taps.
     */
    private EditMemberAdapter adapter;
    /**
     * Row last tapped in the open list dialog; -1 means none, and the sure button then applies
     * nothing.
     */
    int selectedPosition = 0;

    /**
     * 显示列表选择（身份、学校、年级）
     */
    private void showidentifyDialog(final List<CategoryBean> list, final int type) {
        // Opens a list dialog anchored to the bottom of the screen. A row tap only marks the
        // choice; the sure button applies it to the view that type names: 0 identity, 1 school, 2
        // grade.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Reset on every open, so a choice from an earlier dialog is never applied to this one.
        selectedPosition = -1;
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置窗口内容
        window.setContentView(R.layout.sex_doalog);
        //设置窗口宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口位置、背景和动画
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.AnimBottom);

        //找到窗口中的控件初始化
        RecyclerView recycler = (RecyclerView) window.findViewById(R.id.rv_sex_dialog);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //添加适配器
        adapter = new EditMemberAdapter(this, R.layout.edit_mem_item, list, type);

        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Exactly one entry keeps the selected flag, the tapped one, and the adapter is
                // then refreshed so the highlight is redrawn.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSlected(true);
                    } else {
                        list.get(i).setSlected(false);
                    }
                }

                adapter.notifyDataSetChanged();
                // This records the tapped position in the slot for the dialog's type: 0 identity,
                // 1 school, 2 grade. commit reads only chosenRows[2], which matches gradeStrings
                // because the grade list is built in that order.
                chosenRows[type] = position;
                selectedPosition = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //设置点击监听
        window.findViewById(R.id.tv_sex_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.tv_sex_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the check, so confirming with no row tapped just closes
                // it.
                dialog.dismiss();
                if (selectedPosition < 0) {
                    return;
                }
                // Identity sets its label and the student rows. School takes its name and sId from
                // listInfo, which is the list passed in on every school path. Grade takes the
                // tapped row's name.
                if (type == 0) {
                    if (("学生").equals(list.get(selectedPosition).getName())) {
                        llCompleteStudent.setVisibility(View.VISIBLE);
                    } else {
                        llCompleteStudent.setVisibility(View.GONE);
                    }
                    tvComInfoIdentify.setText(list.get(selectedPosition).getName());
                } else if (type == 1) {
                    tvComInfoSchool.setText(listInfo.get(selectedPosition).getsName());
                    schoolId = listInfo.get(selectedPosition).getsId();
                } else if (type == 2) {
                    tvComInfoGrade.setText(list.get(selectedPosition).getName());
                }

            }
        });
    }

    /**
     * Logs in with the given values. On resultCode "0" it stores phone, nick, openId, type, the
     * login and token flags, the raw reply and the member count in StaticLibs, then opens the main
     * screen. Any other code shows the message and marks the token invalid, and a network error
     * only shows a toast.
     */
    private void login(final String phone, String passWord, final String openId, final String type, final String nick) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("passWord", passWord);
        params.put("openId", openId);
        params.put("type", type);
        params.put("nick", nick);

        OkHttpUtils.post().url(MyUrl.login).params(params).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                CompleteInfoActivity.this.showToast("服务器异常");

            }

            @Override
            public void onResponse(String response, int id) {

                RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                if (("0").equals(rootBean.getResultCode())) {
                    instance.setPhone(rootBean.getData().getPhone());
                    instance.setNick(rootBean.getData().getUserName());
                    instance.setOpenId(openId);
                    instance.setType(type);
                    instance.setLogin(true);
                    instance.setTokenValid(true);
                    instance.saveInfo(response);
                    instance.saveMemberCount(rootBean.getData().getMemberCount());
                    goMainActivity();
                } else {
                    CompleteInfoActivity.this.showToast(rootBean.getMsg());
                    instance.setTokenValid(false);
                }
            }
        });
    }
}
