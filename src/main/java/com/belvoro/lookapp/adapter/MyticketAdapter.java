/*
 * Fills one item_my_ticket row for each entry of the given list, showing its type, its creation
 * time formatted as text and its num. The rows read a list that the caller keeps, so the caller
 * must update that list before notifying the adapter of changes. The views of each row are found
 * once, when its holder is created, and reused on every later bind.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.MyTicketBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Ticket history rows: what earned the tickets (type), when (createtime) and how many (num, shown as sent).
 */
public class MyticketAdapter extends RecyclerView.Adapter<MyticketAdapter.ViewHolder> {
    private Context mContext;
    private List<MyTicketBean.DataBean.DataBeanList> list;
    /**
     * One formatter is built per adapter and reused for every row. It uses the device's default
     * locale and time zone, so createtime 0 shows as 1970-01-01 00:00 on a device set to UTC.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public MyticketAdapter(Context context, List<MyTicketBean.DataBean.DataBeanList> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and lies within getItemCount, which is read from the
        // same list.
        MyTicketBean.DataBean.DataBeanList item = list.get(position);
        holder.type.setText(item.getType());
        // new Date(long) reads createtime as milliseconds since the epoch, which the formatter
        // then shows to the minute.
        holder.time.setText(format.format(new Date(item.getCreatetime())));
        holder.num.setText(item.getNum());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }

    /**
     * The three TextViews are found once per created row. Rebinding a recycled row only changes
     * their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView time;
        TextView num;

        ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.item_my_ticket_type);
            time = (TextView) itemView.findViewById(R.id.item_my_ticket_time);
            num = (TextView) itemView.findViewById(R.id.item_my_ticket_num);
        }
    }
}
