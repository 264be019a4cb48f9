/*
 * Shows a full-screen popup that lists members loaded from the server, marks the member whose name
 * matches the text passed in, and reports the tapped member back to the caller. The constructor
 * binds the layout and wires the list view and adapter to one shared list. It then starts the
 * request and shows the window at the top straight away, so building the object is enough to
 * display it. The request callback later refills that shared list, and a tap closes the window and
 * hands the member's fields to the listener.
 */
package com.belvoro.lookapp.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.PersonAdapter;
import com.belvoro.lookapp.bean.MemberListBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择成员弹窗
 */

public class DialogPerson extends PopupWindow {

    /**
     * Assigned by ButterKnife.bind in the constructor and null until that call.
     */
    @BindView(R.id.pw_dialogPerson)
    RecyclerView pwDialogPerson;//列表

    PersonAdapter adapter;
    /**
     * The adapter reads this same list object, so the response callback fills it in place and then
     * notifies the adapter.
     */
    List<MemberListBean.DataBean.MlistBean> list;

    public DialogPerson(Context context, final String content, final onDialogPersonClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_person, null);
        // Must run before pwDialogPerson is used below, because this call assigns that field from
        // the inflated view.
        ButterKnife.bind(this, view);

        list = new ArrayList<>();
        adapter = new PersonAdapter(context, list);
        pwDialogPerson.setLayoutManager(new LinearLayoutManager(context));
        pwDialogPerson.setAdapter(adapter);
        // The request is asynchronous, so the list is empty when the window first appears and rows
        // show up once the response arrives.
        getMember(content);

        //点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position indexes the shared list, so a tap on the third row passes list.get(2)'s
                // name, birthday, ID, sex and age, in that order.
                dismiss();
                onDialogClick.onClick(list.get(position).getMemberName(),
                        list.get(position).getBirthday(),
                        list.get(position).getMemberID(),
                        list.get(position).getSex(),
                        list.get(position).getAge());
            }
        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent background, unlike the translucent backdrop of the other popups
        // here.
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //顶部显示
        showAtLocation(view, Gravity.TOP, 0, 0);
        // Any touch that reaches the root view without being taken by the list closes the window.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

    }

    //==========================获取成员列表=============================

    private void getMember(final String content) {
        // The only parameter sent is status, with an empty value.
        final Map<String, String> map = new HashMap<>();
        map.put("status", "");
        UtilBox.Log("成员" + map);
        // The tag ties this request to this window object.
        OkHttpUtils
                .post()
                .url(MyUrl.getMember)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("成员" + response);
                        // A result code of 0 counts as success, and any other code leaves the
                        // current list as it was.
                        MemberListBean bean = new Gson().fromJson(response, MemberListBean.class);
                        if (bean.getResultCode() == 0) {
                            // The list is cleared before adding, so a repeated response replaces
                            // the rows instead of appending to them.
                            list.clear();
                            if (bean.getData().getMlist() != null) {

                                list.addAll(bean.getData().getMlist());
                                for (int i = 0; i < list.size(); i++) {
                                    // Every member whose name equals content is marked, so
                                    // duplicate names are all marked. For content "Amy" and
                                    // members Amy and Ben, only the first gets setChick(true).
                                    if (content.equals(list.get(i).getMemberName())) {
                                        list.get(i).setChick(true);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // An empty member list hides the list view instead of showing an
                                // empty one.
                                if (list.size() > 0) {
                                    pwDialogPerson.setVisibility(View.VISIBLE);
                                }else {
                                    pwDialogPerson.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    //===================接口回调================================

    public interface onDialogPersonClickListener {
        /**
         * content carries the chosen member's name, and the other values come straight from the
         * same list item.
         */
        void onClick(String content, String Birthday, String MemberID,String Sex,String Age);
    }
}
