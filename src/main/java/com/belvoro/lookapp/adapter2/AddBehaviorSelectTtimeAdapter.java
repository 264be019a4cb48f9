/*
 * Shows each SelectTimeBean as a row: its text, coloured themeColor and with a visible check mark
 * when isSelect is true. The adapter only reads isSelect and never changes it. Whoever handles the
 * click must update the beans and refresh the list for the mark to move. Taps go to a
 * utils.OnItemClickListener, which is given the view and the position.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.SelectTimeBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

/**
 * Choice rows of the time popup on the add-habit screen: the text, in the theme colour and marked
 * when selected. A tap on a row reports its position.
 */
public class AddBehaviorSelectTtimeAdapter extends RecyclerView.Adapter<AddBehaviorSelectTtimeAdapter.ViewHolder> {
    private Context mContext;
    private List<SelectTimeBean> list;
    /**
     * This may be null. A tap with no listener set is ignored.
     */
    private OnItemClickListener itemClickListener;

    public AddBehaviorSelectTtimeAdapter(Context context, List<SelectTimeBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_behavior_select_time, parent, false));
        // The listener is attached once per holder. The holder itself answers for the position at
        // tap time, because this block runs before any binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) while a layout change is
                    // pending, so a handler that indexes the list must allow for it.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is read again on every bind, so changes made to it show after the list is
        // refreshed.
        SelectTimeBean item = list.get(position);
        holder.time.setText(item.getTime());
        // The row colour and the mark both follow isSelect. A selected row gets themeColor, and
        // any other row gets color_333.
        holder.time.setTextColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.themeColor : R.color.color_333));
        // INVISIBLE keeps the mark's space, so the text does not shift when the selection changes.
        holder.select.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        ImageView select;

        ViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.item_select_time_text);
            select = (ImageView) itemView.findViewById(R.id.item_select_time_check);
        }
    }
}
