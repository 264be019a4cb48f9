/*
 * Collects one eye-test record on a single screen, uploads its photos, then posts the record.
 * Tapping a value label fills the shared datas list with a numeric range and opens an options
 * picker that writes the chosen entry back into that label. Picking a row-three or row-four value
 * also recomputes row seven for that eye. Photos enter list through a popup offering camera or
 * gallery, with a placeholder entry at the end that stands for the add-picture tile. The commit
 * button checks the fields in a fixed order; then uploadPic sends the images, and only on result
 * code 0 does commitData send the form, post a TestHistoryEvent and close the screen.
 */
package com.belvoro.lookapp.activity2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.AddTestPicAdapter;
import com.belvoro.lookapp.bean.BaseBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.UploadPicBean;
import com.belvoro.lookapp.bean.event.TestHistoryEvent;
import com.belvoro.lookapp.popupwindow.UploadPic;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.StatusBarCompat;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen holding the form. ButterKnife fills the annotated view fields in onCreate, so none of
 * them may be touched before ButterKnife.bind has run.
 */
public class AddTestResultActivity extends FragmentActivity {

    @BindView(R.id.add_test_commit_btn)
    TextView mAddTestCommitBtn;
    @BindView(R.id.add_test_hospital_et)
    EditText mAddTestHospitalEt;
    @BindView(R.id.add_test_time_btn)
    TextView mAddTestTimeBtn;
    @BindView(R.id.add_test_hospital_house_et)
    EditText mAddTestHospitalHouseEt;
    @BindView(R.id.add_test_label_left1)
    TextView mAddTestLabelLeft1;
    @BindView(R.id.add_test_label_left2)
    TextView mAddTestLabelLeft2;
    @BindView(R.id.add_test_label_left3)
    TextView mAddTestLabelLeft3;
    @BindView(R.id.add_test_label_left4)
    TextView mAddTestLabelLeft4;
    /**
     * Row five is an EditText typed by the user rather than filled by a picker. That is why it has
     * no click binding and why its value is range-checked on commit.
     */
    @BindView(R.id.add_test_label_left5)
    EditText mAddTestLabelLeft5;
    @BindView(R.id.add_test_label_left6)
    TextView mAddTestLabelLeft6;
    @BindView(R.id.add_test_label_right1)
    TextView mAddTestLabelRight1;
    @BindView(R.id.add_test_label_right2)
    TextView mAddTestLabelRight2;
    @BindView(R.id.add_test_label_right3)
    TextView mAddTestLabelRight3;
    @BindView(R.id.add_test_label_right4)
    TextView mAddTestLabelRight4;
    @BindView(R.id.add_test_label_right5)
    EditText mAddTestLabelRight5;
    @BindView(R.id.add_test_label_right6)
    TextView mAddTestLabelRight6;
    /**
     * Filled from a picker of 50 to 74 in half steps and sent as tongju by commitData.
     */
    @BindView(R.id.add_test_label_distance_tv)
    TextView mAddTestLabelDistanceTv;
    @BindView(R.id.add_test_pic_list)
    RecyclerView mAddTestPicList;
    /**
     * Row seven is never picked directly: unitPicker writes the derived value here, and commitData
     * sends it as diopterL (the right-hand label as diopterR).
     */
    @BindView(R.id.add_test_label_left7)
    TextView mAddTestLabelLeft7;
    @BindView(R.id.add_test_label_right7)
    TextView mAddTestLabelRight7;

    private Context mContext;
    private StaticLibs mInstance;
    private AddTestPicAdapter adapter;
    /**
     * Member passed in the memberInfo extra. It may be null, in which case commitData falls back
     * to the user id held by StaticLibs.
     */
    private Mlist mMemberInfo;
    /**
     * Popup built anew on each tap of the add tile. The camera and gallery callbacks dismiss
     * whichever instance is current, so they rely on this being set first.
     */
    private UploadPic uploadPic;
    /**
     * Options for the picker about to open. Each label click rebuilds it, and the picker callback
     * reads it again by index, so it must not change while a picker is showing.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Photo paths, newest first, followed by the placeholder string (the icon resource id as text)
     * while fewer than six photos are held. The adapter renders this same list object.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Image reference returned by the upload call and sent as imgs in commitData.
     */
    private String imagePic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setContentView(R.layout.activity_add_test_result);
        // Binding has to come before initViews, which reads the bound RecyclerView and the label
        // views.
        ButterKnife.bind(this);
        mContext = this;
        initViews();
    }

    private void initViews() {
        mInstance = StaticLibs.getInstance(mContext);
        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");

        // Seeds the list with the placeholder alone, so a size of one later on means no photo has
        // been added yet.
        list.add(String.valueOf(String.valueOf(R.mipmap.icon_sctp)));
        // Three columns, so the six entries at most fill two rows.
        mAddTestPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new AddTestPicAdapter(mContext, list);
        mAddTestPicList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter reports which child view was tapped: default_pic is the add tile,
                // and delete_pic removes the photo at position.
                switch (v.getId()) {
                    case R.id.default_pic:
                        uploadPic = new UploadPic(mContext, onClickListener);
                        uploadPic.showAtLocation(mAddTestCommitBtn, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.delete_pic:
                        list.remove(position);
                        // After a removal, the placeholder is appended again only when it is
                        // absent, which happens when the list was full. Example: six photos and no
                        // placeholder; deleting one leaves five paths, the last is a path, so the
                        // placeholder returns and the list again has six entries.
                        if (!list.get(list.size() - 1).equals(String.valueOf(R.mipmap.icon_sctp))) {
                            list.add(String.valueOf(String.valueOf(R.mipmap.icon_sctp)));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_add_test_back, R.id.add_test_time_btn, R.id.add_test_label_left1, R.id.add_test_label_left2,
            R.id.add_test_label_left3, R.id.add_test_label_left4, R.id.add_test_label_left6, R.id.add_test_label_distance_tv,
            R.id.add_test_commit_btn, R.id.add_test_label_right1, R.id.add_test_label_right2, R.id.add_test_label_right3,
            R.id.add_test_label_right4, R.id.add_test_label_right6})
    public void onViewClicked(View view) {
        // Ignores taps that UtilBox.isFastClick reports as too quick, and hides the soft keyboard
        // before any picker opens over it.
        if (!UtilBox.isFastClick()) {
            UtilBox.hintKeyboard(this);
            switch (view.getId()) {
                case R.id.btn_add_test_back:
                    finish();
                    break;
                case R.id.add_test_time_btn:
                    checkTime(mAddTestTimeBtn);
                    break;
                case R.id.add_test_label_left1:
                    // Each picker case clears datas and refills it with its own range just before
                    // unitPicker. The picker shows the list and its callback later indexes the
                    // same list, so both see this range.
                    datas.clear();
                    for (double i = 0.1; i <= 1.2; i += 0.1) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelLeft1);
                    break;
                case R.id.add_test_label_right1:
                    datas.clear();
                    for (double i = 0.1; i <= 1.2; i += 0.1) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelRight1);
                    break;
                case R.id.add_test_label_left2:
                    datas.clear();
                    for (double i = 0.1; i <= 1.2; i += 0.1) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelLeft2);
                    break;
                case R.id.add_test_label_right2:
                    datas.clear();
                    for (double i = 0.1; i <= 1.2; i += 0.1) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelRight2);
                    break;
                case R.id.add_test_label_left3:
                    datas.clear();
                    // Quarter steps from -12 to 10 inclusive, 89 entries in all.
                    for (double i = -12; i <= 10; i += 0.25) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelLeft3);
                    break;
                case R.id.add_test_label_right3:
                    datas.clear();
                    for (double i = -12; i <= 10; i += 0.25) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelRight3);
                    break;
                case R.id.add_test_label_left4:
                    datas.clear();
                    // Quarter steps from -6 to 0 inclusive, 25 entries, none of them positive.
                    for (double i = -6; i <= 0; i += 0.25) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelLeft4);
                    break;
                case R.id.add_test_label_right4:
                    datas.clear();
                    for (double i = -6; i <= 0; i += 0.25) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelRight4);
                    break;
                case R.id.add_test_label_left6:
                    datas.clear();
                    // Quarter steps from 0 to 4 inclusive, 17 entries.
                    for (double i = 0; i <= 4; i += 0.25) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelLeft6);
                    break;
                case R.id.add_test_label_right6:
                    datas.clear();
                    for (double i = 0; i <= 4; i += 0.25) {
                        datas.add(UtilBox.ddf.format(i) + "");
                    }
                    unitPicker(mAddTestLabelRight6);
                    break;
                case R.id.add_test_label_distance_tv:
                    datas.clear();
                    // Half steps from 50 to 74 inclusive, 49 entries, formatted with ddf1 instead
                    // of ddf.
                    for (double i = 50; i <= 74; i += 0.5) {
                        datas.add(UtilBox.ddf1.format(i) + "");
                    }
                    unitPicker(mAddTestLabelDistanceTv);
                    break;
                case R.id.add_test_commit_btn:
                    // Checks stop at the first failure and show one toast, so only one message
                    // appears per tap. The order is hospital, department and date, then each
                    // left/right pair in row order, then distance, then the photo count.
                    if (TextUtils.isEmpty(mAddTestHospitalEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写医院", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestHospitalHouseEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写科室", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestTimeBtn.getText().toString().trim())) {
                        Toast.makeText(mContext, "请选择时间", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelLeft1.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写左眼裸眼视力", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelRight1.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写右眼裸眼视力", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelLeft2.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写左眼矫正视力", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelRight2.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写右眼矫正视力", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelLeft3.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写左眼球镜", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelRight3.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写右眼球镜", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelLeft4.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写左眼柱镜", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelRight4.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写右眼柱镜", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelLeft5.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写左眼轴位", Toast.LENGTH_SHORT).show();
                    } else if (Double.valueOf(mAddTestLabelLeft5.getText().toString().trim()) < 0 || Double.valueOf(mAddTestLabelLeft5.getText().toString().trim()) > 180) {
                        Toast.makeText(mContext, "请填写0°~180°范围的轴位数据", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelRight5.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写右眼轴位", Toast.LENGTH_SHORT).show();
                    } else if (Double.valueOf(mAddTestLabelRight5.getText().toString().trim()) < 0 || Double.valueOf(mAddTestLabelRight5.getText().toString().trim()) > 180) {
                        Toast.makeText(mContext, "请填写0°~180°范围的轴位数据", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelLeft6.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写左眼下加光", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelRight6.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写右眼下加光", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mAddTestLabelDistanceTv.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写瞳距", Toast.LENGTH_SHORT).show();
                    } else if (list.size() == 1) {
                        Toast.makeText(mContext, "请上传诊断结果照片", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog stays up across both requests. It is dismissed on an upload
                        // error or non-zero code, or once commitData gets any response.
                        UtilBox.showDialog(mContext, "");
                        uploadPic();
                    }
                    break;
            }
        }
    }

    /**
     * Date-only picker (year, month and day shown) whose latest selectable day is today, because
     * startDate is the current time and no lower bound is given. The chosen date is written to
     * textView through UtilBox.dateformat, and commitData sends that text as dates.
     */
    private void checkTime(final TextView textView) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));
        new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {//时间选择后回调
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UtilBox.dateformat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 年月日时分秒 的显示与否
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setContentSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, startDate)
                .build()
                .show();
    }

    private void unitPicker(final TextView tv) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes datas, which still holds the range built for the picker that is
                // open.
                tv.setText(datas.get(options1));
                // Row three and row four on the same side combine into row seven, which is filled
                // only once both are set. The division binds first. Example: -2.00 in row three
                // and -1.50 in row four give -2 + (-1.50 / 2) = -2.75.
                switch (tv.getId()) {
                    case R.id.add_test_label_left3:
                        // Computes only once the paired field is picked. Double.valueOf would
                        // throw on its empty text.
                        if (!TextUtils.isEmpty(mAddTestLabelLeft4.getText().toString().trim())) {
                            Double left3 = Double.valueOf(mAddTestLabelLeft3.getText().toString().trim());
                            Double left4 = Double.valueOf(mAddTestLabelLeft4.getText().toString().trim());
                            mAddTestLabelLeft7.setText(UtilBox.ddf.format(left3 + left4 / 2));
                        }
                        break;
                    case R.id.add_test_label_right3:
                        // Same derivation for the right eye, written to the right row-seven label.
                        if (!TextUtils.isEmpty(mAddTestLabelRight4.getText().toString().trim())) {
                            Double right3 = Double.valueOf(mAddTestLabelRight3.getText().toString().trim());
                            Double right4 = Double.valueOf(mAddTestLabelRight4.getText().toString().trim());
                            mAddTestLabelRight7.setText(UtilBox.ddf.format(right3 + right4 / 2));
                        }
                        break;
                    case R.id.add_test_label_left4:
                        // Picking row four after row three triggers the same sum. Here the guard
                        // checks row three, the field that was not just set.
                        if (!TextUtils.isEmpty(mAddTestLabelLeft3.getText().toString().trim())) {
                            Double left3 = Double.valueOf(mAddTestLabelLeft3.getText().toString().trim());
                            Double left4 = Double.valueOf(mAddTestLabelLeft4.getText().toString().trim());
                            mAddTestLabelLeft7.setText(UtilBox.ddf.format(left3 + left4 / 2));
                        }
                        break;
                    case R.id.add_test_label_right4:
                        // Right-eye counterpart of the row-four case, guarded on the right row
                        // three.
                        if (!TextUtils.isEmpty(mAddTestLabelRight3.getText().toString().trim())) {
                            Double right3 = Double.valueOf(mAddTestLabelRight3.getText().toString().trim());
                            Double right4 = Double.valueOf(mAddTestLabelRight4.getText().toString().trim());
                            mAddTestLabelRight7.setText(UtilBox.ddf.format(right3 + right4 / 2));
                        }
                        break;
                }
            }
        }).setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_333))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.themeColor))
                .setDividerColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .build();
        // setPicker takes the current datas list. The selection index in the callback above refers
        // to positions in it.
        pvOptions.setPicker(datas);//添加数据
        pvOptions.show();
    }


    /**
     * Opens the camera at once when CAMERA and CALL_PHONE are both already granted. Otherwise it
     * requests a wider set under request code 1 and leaves opening the camera to
     * onRequestPermissionsResult.
     */
    public void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            String[] permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(this, permission, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Re-checks the same two permissions instead of reading grantResults, so the camera opens
        // only if both are now granted. Other request codes go to the superclass.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "请手动开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openCamera() {
        // Takes one photo. Its path goes to the front of list so the placeholder stays last.
        GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                list.add(0, resultList.get(0).getPhotoPath());
                // Appends the placeholder only when it is missing and fewer than six entries
                // remain.
                if (list.size() < 6 && !list.get(list.size() - 1).equals(String.valueOf(R.mipmap.icon_sctp))) {
                    list.add(String.valueOf(String.valueOf(R.mipmap.icon_sctp)));
                }
                // Caps the list at six entries. With five photos plus the placeholder, inserting a
                // photo gives seven, so the trailing placeholder is dropped, leaving six photos
                // and no add tile.
                if (list.size() > 6) {
                    list.remove(list.size() - 1);
                }
                adapter.notifyDataSetChanged();
                // Dismisses the popup that started this flow; the failure branch below does the
                // same.
                uploadPic.dismiss();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                uploadPic.dismiss();
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_camera:
                    getPermission();
                    break;
                case R.id.tv_pw_uploadPic_picture:
                    int maxSize;
                    // maxSize counts photos only, leaving out the trailing placeholder when
                    // present. The gallery then allows 6 - maxSize picks: with two photos plus the
                    // placeholder that is 4.
                    if (list.get(list.size() - 1).equals(String.valueOf(R.mipmap.icon_sctp))) {
                        maxSize = list.size() - 1;
                    } else {
                        maxSize = list.size();
                    }
                    GalleryFinal.openGalleryMuti(1, 6 - maxSize, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Each picked path is inserted at the front, and the same placeholder
                            // rule and six-entry cap as the camera path apply after every insert.
                            // Each insert adds at most one entry, so the list never ends above
                            // six.
                            for (PhotoInfo photoInfo : resultList
                                    ) {
                                list.add(0, photoInfo.getPhotoPath());
                                if (list.size() < 6 && !list.get(list.size() - 1).equals(String.valueOf(R.mipmap.icon_sctp))) {
                                    list.add(String.valueOf(String.valueOf(R.mipmap.icon_sctp)));
                                }
                                if (list.size() > 6) {
                                    list.remove(list.size() - 1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
            }
        }
    };

    /**
     * Adds every non-placeholder path as a multipart file under the one field name file, in list
     * order, newest first.
     */
    private void uploadPic() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");

        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.UPLOAD_PIC);
        for (String strImage : list
                ) {
            if (!strImage.equals(String.valueOf(R.mipmap.icon_sctp))) {
                File file = new File(strImage);
                String fullName = file.getName();//获取文件名称
                // The part name is the file name up to its last dot: IMG_01.jpg becomes IMG_01.
                int idx = fullName.lastIndexOf('.');//.最后一次出现的位置的下标
                String name = fullName.substring(0, idx);
                builder.addFile("file", name, file);
            }
        }
        builder
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the dialog closes and commitData is never called, so
                        // nothing is recorded.
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传图片", "onResponse: " + response);
                        UploadPicBean bean = JSON.parseObject(response, UploadPicBean.class);
                        // Only result code 0 goes on. The returned image reference must be stored
                        // in imagePic before commitData runs, because commitData reads it from
                        // there.
                        if (bean.getResultCode() == 0) {
                            imagePic = bean.getData().getImg();
                            commitData();
                        } else {
                            // On a non-zero code the server message is shown and the form stays
                            // filled, so the user can tap commit again.
                            UtilBox.dismissDialog();
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Reads every field again at send time. Row seven is set by now: validation needs both row
     * three and row four, and picking the second of them fills it.
     */
    private void commitData() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the record for the member passed in the intent, or for the signed-in user from
        // StaticLibs when no member was passed.
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        params.put("yiyuan", mAddTestHospitalEt.getText().toString().trim());
        params.put("keshi", mAddTestHospitalHouseEt.getText().toString().trim());
        params.put("scL", mAddTestLabelLeft1.getText().toString().trim());
        params.put("scR", mAddTestLabelRight1.getText().toString().trim());
        params.put("ccL", mAddTestLabelLeft2.getText().toString().trim());
        params.put("ccR", mAddTestLabelRight2.getText().toString().trim());
        params.put("sL", mAddTestLabelLeft3.getText().toString().trim());
        params.put("sR", mAddTestLabelRight3.getText().toString().trim());
        params.put("cL", mAddTestLabelLeft4.getText().toString().trim());
        params.put("cR", mAddTestLabelRight4.getText().toString().trim());
        params.put("xL", mAddTestLabelLeft5.getText().toString().trim());
        params.put("xR", mAddTestLabelRight5.getText().toString().trim());
        params.put("addL", mAddTestLabelLeft6.getText().toString().trim());
        params.put("addR", mAddTestLabelRight6.getText().toString().trim());
        params.put("tongju", mAddTestLabelDistanceTv.getText().toString().trim());
        params.put("imgs", imagePic);
        params.put("dates", mAddTestTimeBtn.getText().toString().trim());
        params.put("diopterL", mAddTestLabelLeft7.getText().toString().trim());
        params.put("diopterR", mAddTestLabelRight7.getText().toString().trim());
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.ADD_TEST_HISTORY);
        builder
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog closes on any response, and the server message is toasted
                        // whether or not the call succeeded.
                        UtilBox.dismissDialog();
                        Log.e("添加测试数据", "onResponse: " + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        // On code 0 a TestHistoryEvent goes to the default EventBus for its
                        // subscribers, then the screen closes. Otherwise it stays open with the
                        // form intact.
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post(new TestHistoryEvent());
                            finish();
                        }
                    }
                });
    }
}
