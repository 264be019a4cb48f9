/*
 * Shows one row per member, with the member's name and an icon for isChick. The adapter reads
 * isChick but never changes it, so moving the mark falls to the click handler, which must update
 * the beans and refresh the list. Taps go to a utils.OnItemClickListener together with the row's
 * current adapter position.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.MemberListBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

/**
 * Member rows of the member-choosing popup: the name and a mark for the chosen member (isChick).
 * A tap on a row reports its position.
 */
public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {
    private Context mContext;
    private List<MemberListBean.DataBean.MlistBean> list;
    /**
     * This may be null. A tap with no listener set does nothing.
     */
    private OnItemClickListener itemClickListener;

    public PersonAdapter(Context context, List<MemberListBean.DataBean.MlistBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person, parent, false));
        // The listener is attached once, when the holder is created, and it asks the holder for
        // the row's position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during a pending
                    // layout change, so a handler should check it before indexing the list.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The member is read from the caller's list on every bind, so edits to a bean show once
        // that row is rebound.
        MemberListBean.DataBean.MlistBean item = list.get(position);
        holder.name.setText(item.getMemberName());
        // The icon comes from isChick alone: icon_checked when it is true, icon_unchecked
        // otherwise. A recycled row always gets one or the other, so no stale mark is left.
        holder.chick.setImageResource(item.isChick() ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The name text and the icon are found once per created row and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView chick;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_person_name);
            chick = (ImageView) itemView.findViewById(R.id.item_person_chick);
        }
    }
}
