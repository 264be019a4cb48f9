/*
 * Collects one vision-health behavior record and posts it to the server. The record has a sleep
 * time, outdoor time at home, outdoor time at school and an eye-training item. onCreate builds two
 * option lists in initTime. Tapping one of the four rows opens a picker over the matching list and
 * writes the choice back into that row's TextView. The title-bar text button from BaseActivity
 * runs moretextListener, which checks the four rows and calls commitData, and on a zero result
 * code the screen posts a BehaviorEvent on the default EventBus and closes.
 */
package com.belvoro.lookapp.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.BaseBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.SelectTimeBean;
import com.belvoro.lookapp.bean.event.BehaviorEvent;
import com.belvoro.lookapp.popupwindow.SelectTimeDialog;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//添加视力健康行为记录
public class AddBehaviorActivity extends BaseActivity {


    @BindView(R.id.add_behavior_time_tv1)
    TextView mAddBehaviorTimeTv1;
    @BindView(R.id.add_behavior_time_ll1)
    LinearLayout mAddBehaviorTimeLl1;
    @BindView(R.id.add_behavior_time_tv2)
    TextView mAddBehaviorTimeTv2;
    @BindView(R.id.add_behavior_time_ll2)
    LinearLayout mAddBehaviorTimeLl2;
    @BindView(R.id.add_behavior_time_tv3)
    TextView mAddBehaviorTimeTv3;
    @BindView(R.id.add_behavior_time_ll3)
    LinearLayout mAddBehaviorTimeLl3;
    @BindView(R.id.add_behavior_time_tv4)
    TextView mAddBehaviorTimeTv4;
    @BindView(R.id.add_behavior_time_ll4)
    LinearLayout mAddBehaviorTimeLl4;
    /**
     * Set in initTime; commitData reads the user id from it when no member was passed in, so
     * initTime must run before any submit.
     */
    private StaticLibs mInstance;
    /**
     * Member passed by the caller as the "memberInfo" extra; null when absent, and then the record
     * is filed under the logged-in user's id.
     */
    private Mlist mMemberInfo;

    @Override
    public int setBaseView() {
        return R.layout.activity_add_behavior;
    }

    @Override
    public String setTitleText() {
        return "添加视力行为健康记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the base class inflates this screen's layout
        // into its container there; binding earlier would find none of these views.
        ButterKnife.bind(this);
        // Shows the title-bar text button; its clicks arrive in moretextListener.
        setMoreText("完成");
        initTime();
    }

    /**
     * Half-hour choices shared by the three time rows; filled once in initTime.
     */
    private List<SelectTimeBean> list = new ArrayList<>();
    /**
     * Training-item choices for the fourth row, in display order, starting with the "none" entry.
     */
    private List<SelectTimeBean> list2 = new ArrayList<>();

    private void initTime() {
        mInstance = StaticLibs.getInstance(mContext);
        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        // Yields 38 labels from 0.0 to 18.5 in 0.5 steps, concatenated as e.g. "0.0小时" and
        // "18.5小时". Because 0.5 is exact in binary floating point, the sum never drifts, so 18.5
        // is reached exactly and the <= bound includes it.
        for (float i = 0; i <= 18.5; i += 0.5) {
            SelectTimeBean selectTimeBean = new SelectTimeBean();
            selectTimeBean.setTime(i + "小时");
            list.add(selectTimeBean);
        }
        SelectTimeBean stb = new SelectTimeBean();
        stb.setTime("无");

        SelectTimeBean stb2 = new SelectTimeBean();
        stb2.setTime("睛体操");

        SelectTimeBean stb3 = new SelectTimeBean();
        stb3.setTime("眼保健操");

        SelectTimeBean stb4 = new SelectTimeBean();
        stb4.setTime("翻转拍");

        SelectTimeBean stb5 = new SelectTimeBean();
        stb5.setTime("聚散球");

        SelectTimeBean stb6 = new SelectTimeBean();
        stb6.setTime("字母卡");

        SelectTimeBean stb7 = new SelectTimeBean();
        stb7.setTime("健眼球");

        SelectTimeBean stb8 = new SelectTimeBean();
        stb8.setTime("眼部理疗");


        SelectTimeBean stb9 = new SelectTimeBean();
        stb9.setTime("其它");


        // The picker reports a position in this list, so the add order here is the order the user
        // sees.
        list2.add(stb);
        list2.add(stb2);
        list2.add(stb3);
        list2.add(stb4);
        list2.add(stb5);
        list2.add(stb6);
        list2.add(stb7);
        list2.add(stb8);
        list2.add(stb9);

    }

    @OnClick({R.id.add_behavior_time_ll1, R.id.add_behavior_time_ll2, R.id.add_behavior_time_ll3, R.id.add_behavior_time_ll4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rows one to three pick from the hour list; row four picks from the training list.
            case R.id.add_behavior_time_ll1:
                showDialog(mAddBehaviorTimeTv1, list);
                break;
            case R.id.add_behavior_time_ll2:
                showDialog(mAddBehaviorTimeTv2, list);
                break;
            case R.id.add_behavior_time_ll3:
                showDialog(mAddBehaviorTimeTv3, list);
                break;
            case R.id.add_behavior_time_ll4:
                showDialog(mAddBehaviorTimeTv4, list2);
                break;
        }
    }


    /**
     * The picker gets the row's current text, trimmed, as its starting selection. On a pick, the
     * listener looks up the position in the same list it was given and writes that label into the
     * row, so data and tv must belong to the same row.
     */
    private void showDialog(final TextView tv, final List<SelectTimeBean> data) {
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(mContext, data, tv.getText().toString().trim(),
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        tv.setText(data.get(position).getTime());
                    }
                });
    }


    @Override
    public void moretextListener() {
        super.moretextListener();
        //提交完成
        if (TextUtils.isEmpty(mAddBehaviorTimeTv1.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择睡眠时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mAddBehaviorTimeTv2.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择在家户外活动时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mAddBehaviorTimeTv3.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择在校户外活动时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mAddBehaviorTimeTv4.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择视力训练项目", Toast.LENGTH_SHORT).show();
        }else{
            commitData();
        }
    }

    private void commitData() {
        // The loading dialog is dismissed in both callbacks, on error and on response.
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<String, String>();
        // Falls back to the stored user id when no member extra was supplied.
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        // Each value is the label exactly as shown, such as "7.5小时" or "眼保健操", not a bare number.
        params.put("shui", mAddBehaviorTimeTv1.getText().toString().trim());
        params.put("jia", mAddBehaviorTimeTv2.getText().toString().trim());
        params.put("xiao", mAddBehaviorTimeTv3.getText().toString().trim());
        params.put("lian", mAddBehaviorTimeTv4.getText().toString().trim());

        OkHttpUtils.post().url(MyUrl.ADD_BEHAVIOR).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                Log.e("上传视力健康行为记录", "onResponse: " + response);
                // The server's message is toasted whatever the result code; only a code of 0
                // counts as success.
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (baseBean.getResultCode() == 0) {
                    // Notifies subscribers that a record was added, before this screen closes.
                    EventBus.getDefault().post(new BehaviorEvent());
                    finish();
                }
            }
        });
    }


}
