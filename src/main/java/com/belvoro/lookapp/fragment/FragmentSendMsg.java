package com.belvoro.lookapp.fragment;

import com.belvoro.lookapp.activity.SendMsgDetailsActivity;
import com.belvoro.lookapp.bean.NoticeMsg;

import java.util.List;

/**
 * MsgActivity's second tab: the link requests this account sent. A row opens its details, where
 * a pending one can be cancelled.
 */
public class FragmentSendMsg extends FragmentGetMsg {

    public FragmentSendMsg() {
        isGetMsg = false;
        detailsScreen = SendMsgDetailsActivity.class;
    }

    /**
     * The sent requests; the second list, the receiving users, comes in the same reply and is not
     * shown here.
     */
    public void setData(List<NoticeMsg> sent, List<NoticeMsg> receiveUsers) {
        setData(sent);
    }
}
