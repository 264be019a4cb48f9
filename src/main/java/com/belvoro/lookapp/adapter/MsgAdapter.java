/*
 * Renders link-request notices. The isGetMsg flag set at construction chooses between two sets of
 * fixed texts for the same three STATUS codes, "0", "1" and "2". Each row also gets a formatted
 * notice time and an unread dot driven by CHECK_STATUS.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.NoticeMsg;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.List;

public class MsgAdapter extends CommonAdapter<NoticeMsg>{

    /**
     * The flag is fixed per adapter instance, so one list always shows only one of the two text
     * sets.
     */
    private boolean isGetMsg;

    public MsgAdapter(Context context, int layoutId, List<NoticeMsg> datas, boolean isGetMsg) {
        super(context, layoutId, datas);
        this.isGetMsg = isGetMsg;
    }

    @Override
    protected void convert(ViewHolder holder, NoticeMsg msgBean, int position) {
        if(isGetMsg){
            // STATUS "0" pairs its message with a different account prefix from "1" and "2". Any
            // other status writes neither text, leaving whatever the recycled row held, and an
            // empty phone skips only the account line.
            if("1".equals(msgBean.getSTATUS())){
                holder.setText(R.id.tv_msg_item_msg, "您已拒绝了对方的关联请求");
                String account = msgBean.getPhone();
                if(!TextUtils.isEmpty(account)){
                    holder.setText(R.id.tv_msg_item_account, "请求账号"+account);
                }
            }else if("0".equals(msgBean.getSTATUS())){
                holder.setText(R.id.tv_msg_item_msg, "您已同意了对方的关联请求");
                String account = msgBean.getPhone();
                if(!TextUtils.isEmpty(account)){
                    holder.setText(R.id.tv_msg_item_account, "关联账号"+account);
                }
            }else if("2".equals(msgBean.getSTATUS())){
                holder.setText(R.id.tv_msg_item_msg, "您有一个关联请求待处理");
                String account = msgBean.getPhone();
                if(!TextUtils.isEmpty(account)){
                    holder.setText(R.id.tv_msg_item_account, "请求账号"+account);
                }
            }

        }else {
            if("1".equals(msgBean.getSTATUS())){
                holder.setText(R.id.tv_msg_item_msg, "对方拒绝了您的关联请求");
                String account = msgBean.getPhone();
                if(!TextUtils.isEmpty(account)){
                    holder.setText(R.id.tv_msg_item_account, "请求账号"+account);
                }
            }else if("0".equals(msgBean.getSTATUS())){
                holder.setText(R.id.tv_msg_item_msg, "对方同意了您的关联请求");
                String account = msgBean.getPhone();
                if(!TextUtils.isEmpty(account)){
                    holder.setText(R.id.tv_msg_item_account, "关联账号"+account);
                }
            }else if("2".equals(msgBean.getSTATUS())){
                holder.setText(R.id.tv_msg_item_msg, "您的关联申请正在请求中…");
                String account = msgBean.getPhone();
                if(!TextUtils.isEmpty(account)){
                    holder.setText(R.id.tv_msg_item_account, "请求账号"+account);
                }
            }
        }

        // NOTICE_TIME is a numeric string, and a 10-digit value such as 1234567890 becomes
        // 1234567890000 before being parsed. A value of any other length is parsed unchanged as
        // milliseconds, and a non-numeric value makes Long.parseLong throw.
        String longTime = msgBean.getNOTICE_TIME();
        if(!TextUtils.isEmpty(longTime)){
            // a 10-digit value is in seconds; convert to milliseconds
            if(longTime.length() == 10){
                longTime = longTime + "000";
            }
            holder.setText(R.id.tv_msg_item_time, UtilBox.getDataStr(Long.parseLong(longTime), "yyyy-MM-dd  HH:mm"));
        }
        String checkStatus = msgBean.getCHECK_STATUS();
        // "0" shows the dot. Any other non-empty value uses INVISIBLE, which keeps the dot's space
        // so the text does not shift. An empty status leaves the dot as it was.
        if(!TextUtils.isEmpty(checkStatus)){
            if("0".equals(checkStatus)){
                holder.getView(R.id.iv_msg_item_dian).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.iv_msg_item_dian).setVisibility(View.INVISIBLE);
            }
        }
    }

}
