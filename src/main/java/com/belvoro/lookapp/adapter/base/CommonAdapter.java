/*
 * Binds a list of T to rows that all inflate one layout, and leaves filling each row to a
 * subclass's convert. Tap and long-tap listeners are attached once, when a holder is created. At
 * event time they look up the listener and the row's current position, so a listener set after the
 * rows exist still receives the events. mDatas is shared with the caller by reference.
 */
package com.belvoro.lookapp.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter with one row layout: subclasses fill each row in convert. A tap on a row goes to
 * the OnItemClickListener with the row's position.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private int layoutId;
    /**
     * This may be null. Both the tap and the long-tap handlers check for null before they call it.
     */
    private MultiItemTypeAdapter.OnItemClickListener onItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        this.layoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layoutId, and viewType is not used.
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, layoutId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the row's current place, so a row that has moved
                    // since it was bound still reports the right position. During a pending layout
                    // change it can be RecyclerView.NO_POSITION (-1).
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener this returns false, so the long press is not consumed and
                // normal handling goes on.
                return onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // convert receives both the item and its position, so a subclass never has to index mDatas
        // itself.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing. onBindViewHolder is then never called,
        // because there are no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
