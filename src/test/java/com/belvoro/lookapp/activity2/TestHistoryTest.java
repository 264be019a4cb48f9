/*
 * Exercises the examination-record flow. A member reaches TestHistoryActivity through the chooser
 * and the project screen. AddTestResultActivity is then filled with typed fields, picker wheels
 * and two photos, one from the camera and one from the gallery, both handed back through
 * GalleryStandInActivity. The saved record is checked in the list, the detail screen and the
 * server, including the uploaded photo bytes. A second test submits an empty form and completes it
 * step by step, showing each validation message in the order the form checks them.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.activity2.home.ProjectActivity;

import cn.finalteam.galleryfinal.GalleryStandInActivity;

import okhttp3.Request;
import okhttp3.Response;

import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

public class TestHistoryTest extends RecordsTestCase {

    /**
     * The two photos differ in content and length, so the bytes served back show which upload they
     * belong to.
     */
    private static final byte[] SHOT = {1, 2, 3};
    private static final byte[] PICKED = {4, 5, 6, 7};

    /** Taps the add-photo tile and the popup's camera or gallery entry, and hands back a photo. */
    private static void photo(AddTestResultActivity add, boolean camera) throws Exception {
        RecyclerView pics = add.findViewById(R.id.add_test_pic_list);
        // The add-photo tile is the list's last row, after any photos already added.
        row(pics, rows(pics) - 1).findViewById(R.id.default_pic).performClick();
        idle();
        clickIn(popup(), camera ? R.id.tv_pw_uploadPic_camera : R.id.tv_pw_uploadPic_picture);
        GalleryStandInActivity standIn = next(add, GalleryStandInActivity.class);
        // GalleryStandInActivity holds the camera or gallery intent the app started for a result.
        // The test answers it in the app's place.
        Intent asked = shadowOf(standIn).getNextStartedActivityForResult().intent;
        Intent answer = null;
        if (camera) {
            // the camera writes the photo where it was told (the provider's external-cache-path root)
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output Uri's path, with /photos removed, is taken relative to the external cache
            // directory, which gives the file the app later reads.
            try (FileOutputStream file = new FileOutputStream(new File(standIn.getExternalCacheDir(), out.getPath().replace("/photos", "")))) {
                file.write(SHOT);
            }
        } else {
            Uri picked = Uri.parse("content://gallery.example/photos/7");
            // The content resolver serves PICKED for this content Uri, so the app reads the
            // gallery photo through the resolver.
            shadowOf(standIn.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PICKED));
            answer = new Intent().setData(picked);
        }
        // The camera answer carries no data Intent, since the photo already sits at the requested
        // path.
        shadowOf(standIn).receiveResult(asked, Activity.RESULT_OK, answer);
        idle();
    }

    /**
     * Overloads the inherited member chooser. It taps a field after the delay the double-tap guard
     * needs, then turns that field's one wheel to value and confirms.
     */
    private static void choose(AddTestResultActivity add, int field, String value) throws Exception {
        tap(add, field);
        pick(value);
    }

    @Test
    public void anExaminationWithPhotosIsUploadedListedAndOpened() throws Exception {
        account("13900000301");
        String id = addMember("小红", "女");
        MainActivity home = home();
        click(home, R.id.llayout_one_record);
        ChoiceMemberActivity choice = next(home, ChoiceMemberActivity.class);
        choose(choice, "小红");
        ProjectActivity project = next(choice, ProjectActivity.class);
        click(project, R.id.llayout_project_test);
        click(project, R.id.tv_progect_confirm);
        TestHistoryActivity history = next(project, TestHistoryActivity.class);
        assertEquals("小红", text(history, R.id.test_history_name_tv));
        TextView sex = history.findViewById(R.id.test_history_sex_tv);
        assertEquals(R.mipmap.iicon_nv1, shadowOf(sex.getCompoundDrawables()[0]).getCreatedFromResId());

        click(history, R.id.base_activity_moretext);
        final AddTestResultActivity add = next(history, AddTestResultActivity.class);
        type(add, R.id.add_test_hospital_et, "市眼科医院");
        type(add, R.id.add_test_hospital_house_et, "视光科");
        tap(add, R.id.add_test_time_btn);
        pick("2024年", "5月", "6日");
        // Each pair holds the left then the right eye's values for the fields at the same index
        // below. Label5, the axis, is typed rather than picked.
        String[][] values = {{"0.80", "1.00"}, {"1.00", "1.20"}, {"-1.25", "-1.00"}, {"-0.50", "-0.75"}, {"0.00", "0.25"}};
        int[][] fields = {{R.id.add_test_label_left1, R.id.add_test_label_right1}, {R.id.add_test_label_left2, R.id.add_test_label_right2},
                {R.id.add_test_label_left3, R.id.add_test_label_right3}, {R.id.add_test_label_left4, R.id.add_test_label_right4},
                {R.id.add_test_label_left6, R.id.add_test_label_right6}};
        for (int i = 0; i < fields.length; i++) {
            choose(add, fields[i][0], values[i][0]);
            choose(add, fields[i][1], values[i][1]);
        }
        type(add, R.id.add_test_label_left5, "90");
        type(add, R.id.add_test_label_right5, "180");
        choose(add, R.id.add_test_label_distance_tv, "62.5");
        // sphere + cylinder / 2
        assertEquals("-1.50", text(add, R.id.add_test_label_left7));
        // Left is -1.25 + (-0.50 / 2) = -1.50. Right is -1.00 + (-0.75 / 2) = -1.375, shown as
        // -1.38.
        assertEquals("-1.38", text(add, R.id.add_test_label_right7));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        photo(add, true);
        photo(add, false);
        // The wait in tap keeps this commit from being swallowed by the double-tap guard after the
        // last picker tap.
        tap(add, R.id.add_test_commit_btn);
        waitFor("saved", add::isFinishing);
        assertEquals("添加成功", toast());

        final RecyclerView list = history.findViewById(R.id.test_history_list_rv);
        waitFor("listed", () -> rows(list) == 1);
        assertEquals("市眼科医院", rowText(list, 0, R.id.item_test_history_hospital));
        // Picked as 2024年, 5月 and 6日, the date is listed zero-padded as 2024-05-06.
        assertEquals("2024-05-06", rowText(list, 0, R.id.item_test_history_create_time));
        assertEquals("62.5", rowText(list, 0, R.id.item_test_history_distance_label));
        row(list, 0).findViewById(R.id.item_test_history_ll).performClick();
        TestResultDetailActivity detail = next(history, TestResultDetailActivity.class);
        assertEquals("视光科", text(detail, R.id.item_test_history_hospital_house));
        assertEquals("0.80", text(detail, R.id.item_test_history_left_label1));
        assertEquals("-0.75", text(detail, R.id.item_test_history_right_label4));
        assertEquals("180", text(detail, R.id.item_test_history_right_label5));
        assertEquals("0.25", text(detail, R.id.item_test_history_right_label6));
        assertEquals("-1.50", text(detail, R.id.item_test_history_left_label7));

        // the photos went up first: the record names both, newest first, and the server serves them
        JSONObject record = post("api/zhenduanjilu", "memberID", id).getJSONArray("data").getJSONObject(0);
        // imgs holds the uploaded paths joined by commas, one per photo.
        String[] imgs = record.getString("imgs").split(",");
        assertEquals(2, imgs.length);
        // Newest first puts the gallery photo first, so its bytes must equal PICKED. Its path is
        // appended to BASE.
        try (Response r = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(BASE + imgs[0]).build()).execute()) {
            assertArrayEquals(PICKED, r.body().bytes());
        }
    }

    @Test
    public void missingFieldsAnUnpickedSphereAWrongAxisAndNoPhotoAreRefused() throws Exception {
        AddTestResultActivity add = start(AddTestResultActivity.class);
        tap(add, R.id.add_test_commit_btn);
        assertEquals("请填写医院", toast());
        type(add, R.id.add_test_hospital_et, "市眼科医院");
        type(add, R.id.add_test_hospital_house_et, "视光科");
        tap(add, R.id.add_test_commit_btn);
        assertEquals("请选择时间", toast());
        // Typing into the time button sets its text directly, skipping the date picker.
        type(add, R.id.add_test_time_btn, "2024-05-06");
        int[] fields = {R.id.add_test_label_left1, R.id.add_test_label_right1, R.id.add_test_label_left2,
                R.id.add_test_label_right2, R.id.add_test_label_left6, R.id.add_test_label_right6, R.id.add_test_label_distance_tv};
        // Acuity rows 1, 2 and 6 and the distance are filled, but the spheres, cylinders and axes
        // are not, so the sphere check comes next.
        for (int field : fields) {
            type(add, field, "1.00");
        }
        tap(add, R.id.add_test_commit_btn);
        assertEquals("请填写左眼球镜", toast());
        for (int field : new int[]{R.id.add_test_label_left3, R.id.add_test_label_right3, R.id.add_test_label_left4, R.id.add_test_label_right4}) {
            type(add, field, "-1.00");
        }
        type(add, R.id.add_test_label_left5, "181");
        // Left 181 is out of range, while right 0 sits on the lower bound.
        type(add, R.id.add_test_label_right5, "0");
        tap(add, R.id.add_test_commit_btn);
        assertEquals("请填写0°~180°范围的轴位数据", toast());
        // 180 passes, so both ends of 0°~180° are accepted and only the photo is missing.
        type(add, R.id.add_test_label_left5, "180");
        tap(add, R.id.add_test_commit_btn);
        assertEquals("请上传诊断结果照片", toast());
        assertFalse(add.isFinishing());
    }
}
