/*
 * Shows NoticeMsg rows in a RecyclerView through MsgAdapter. The adapter shares the fragment's own
 * list object, so setData only refills that list and notifies. A row click opens detailsScreen
 * with the clicked item as the msgDetails extra. Subclasses set isGetMsg and detailsScreen in
 * their constructor, before onCreateView reads them.
 */
package com.belvoro.lookapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.GetMsgDetailsActivity;
import com.belvoro.lookapp.adapter.MsgAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
import com.belvoro.lookapp.bean.NoticeMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * MsgActivity's first tab: the link requests this account received. A row opens its details.
 */
public class FragmentGetMsg extends Fragment {
    /**
     * The single list handed to the adapter; it is cleared and refilled, never replaced, so the
     * adapter always sees the current rows.
     */
    private List<NoticeMsg> list = new ArrayList<>();
    private MsgAdapter adapter;
    /** Which requests the rows word, and the screen a row opens. */
    protected boolean isGetMsg = true;
    protected Class<?> detailsScreen = GetMsgDetailsActivity.class;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_msg_list, container, false);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MsgAdapter(getActivity(), R.layout.msg_item, list, isGetMsg);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // putExtra with a NoticeMsg compiles only because NoticeMsg is Serializable or
                // Parcelable; position indexes the same list the adapter shows.
                startActivity(new Intent(getActivity(), detailsScreen).putExtra("msgDetails", list.get(position)));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        view.setAdapter(adapter);
        return view;
    }

    public void setData(List<NoticeMsg> data) {
        // A null data makes addAll throw NullPointerException after the list was already cleared.
        list.clear();
        list.addAll(data);
        // setData may arrive before onCreateView; the rows are kept in list and shown once the
        // adapter is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
