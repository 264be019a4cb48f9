/*
 * Binds member rows that sit inside a swipe-menu layout and handles each row's edit, delete and
 * open actions. Edit and the top area start EditMemberActivity or MemberDetailsActivity, passing
 * the bound Mlist as an extra. Delete calls the server and, on success, removes the member from
 * the list handed to the constructor, calls notifyDataSetChanged and stores the member count the
 * server returned. The display part of convert follows the same string tests as the other member
 * adapters.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.EditMemberActivity;
import com.belvoro.lookapp.activity.MainActivity;
import com.belvoro.lookapp.activity.MemberDetailsActivity;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.view.SwipeMenuLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MemberListAdapter extends CommonAdapter<Mlist> {
    private Context context;
    /**
     * Role labels are indexed by the parsed identity string, so only identities 0 through 4 are
     * valid; any other value throws.
     */
    private String[] strings = {"学生", "爸爸", "妈妈", "教师", "其他"};
    /**
     * Holds the list reference given to the constructor, and delete removes matched entries from
     * it on success.
     */
    private List<Mlist> list;

    public MemberListAdapter(Context context, int layoutId, List<Mlist> datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, final Mlist s, final int position) {
        // The swipe menu is closed before the editor starts. The editor receives isFromEdit set to
        // true along with the bound member under memberItem, which requires Mlist to be
        // Serializable or Parcelable.
        holder.getView(R.id.tv_member_list_item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) holder.getView(R.id.item_member_swipe)).quickClose();
                Intent intent = new Intent(context, EditMemberActivity.class);
                intent.putExtra("isFromEdit", true);
                intent.putExtra("memberItem", s);
                context.startActivity(intent);
            }
        });

        // The swipe menu is closed first. Then the member ID and this row's position go to delete,
        // where the member ID picks the entry to remove on success.
        holder.getView(R.id.tv_member_list_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) holder.getView(R.id.item_member_swipe)).quickClose();
                delete(s.getMemberID(), position);
            }
        });

        // A tap on the top area opens the details screen with the member under memberDetails,
        // apart from the swipe buttons.
        holder.setOnClickListener(R.id.ll_top, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MemberDetailsActivity.class);
                intent.putExtra("memberDetails", s);
                context.startActivity(intent);
            }
        });

        if (!TextUtils.isEmpty(s.getGlStatus())) {
            if ("0".equals(s.getGlStatus())) {
                holder.getView(R.id.iv_layout_item).setVisibility(View.GONE);
            } else if ("1".equals(s.getGlStatus())) {
                holder.getView(R.id.iv_layout_item).setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(s.getMemberName())) {
            holder.setText(R.id.tv_relate_member_item_name, s.getMemberName());
        } else {
            holder.setText(R.id.tv_relate_member_item_name, "");
        }
        // Only one sex literal is tested: any other non-empty value shows the woman_name view, and
        // an empty sex leaves both views as they were.
        if (!TextUtils.isEmpty(s.getSex())) {
            if ("男".equals(s.getSex())) {
                holder.getView(R.id.tv_relate_member_item_man_age).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_relate_member_item_woman_name).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s.getAge())) {
                    holder.setText(R.id.tv_relate_member_item_man_age, s.getAge() + "");
                }
            } else {
                holder.getView(R.id.tv_relate_member_item_man_age).setVisibility(View.GONE);
                holder.getView(R.id.tv_relate_member_item_woman_name).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(s.getAge())) {
                    holder.setText(R.id.tv_relate_member_item_woman_name, s.getAge() + "");
                }
            }
        }
        if (!TextUtils.isEmpty(s.getIdentity())) {
            // identity is an index into strings
            holder.setText(R.id.tv_relate_member_item_job, strings[Integer.parseInt(s.getIdentity())]);
        }
        // Here the grade is written before the class, with no separator, and only when both are
        // present.
        if (!TextUtils.isEmpty(s.getClasses()) && !TextUtils.isEmpty(s.getGrade())) {
            holder.setText(R.id.tv_relate_member_item_class, s.getGrade() + s.getClasses());
        }
    }

    /**
     * Sends the member ID as the "ids" parameter in a GET request to MyUrl.deleteMember, tagged
     * with this adapter. The response is parsed into a RootBean and judged by resultCode. "0"
     * removes the matching entry, refreshes the list and saves the returned count. "-1" marks the
     * token invalid and starts MainActivity. Any other code shows the server message. A network
     * failure shows only the exception message in a toast.
     */
    private void delete(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        // The ID is copied into a final local because the callbacks' own int parameter named id
        // would hide the method's id inside them.
        final String memberID = id;

        OkHttpUtils.get().url(MyUrl.deleteMember).params(map).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        if ("0".equals(bean.getResultCode())) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            // Only the first entry with a matching ID is removed. If none matches,
                            // the list is unchanged, but the refresh and the count save still
                            // happen.
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.equals(list.get(i).getMemberID(), memberID)) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            // The saved count comes from the response data, not from the size of
                            // the local list after the removal.
                            StaticLibs.getInstance(context).saveMemberCount(bean.getData().getMemberCount());
                        } else if ("-1".equals(bean.getResultCode())) {
                            // token expired: mark it invalid and go back to the main screen
                            Toast.makeText(context, context.getString(R.string.account_out), Toast.LENGTH_SHORT).show();
                            StaticLibs.getInstance(context).setTokenValid(false);
                            Intent intent1 = new Intent(context, MainActivity.class);
                            context.startActivity(intent1);
                        } else {
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
