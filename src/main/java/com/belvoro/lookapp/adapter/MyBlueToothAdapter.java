/*
 * Lists BlueToothBean entries by name with a connected indicator, and passes taps on the name to a
 * listener set from outside, together with the row position.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.view.View;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.BlueToothBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

public class MyBlueToothAdapter extends CommonAdapter<BlueToothBean> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * A public reference to the constructor's list; convert reads the name and connection state
     * from it by position, not from the bound bean.
     */
    public List<BlueToothBean> datas;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyBlueToothAdapter(Context context, int layoutId, List<BlueToothBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, BlueToothBean msgBean, int position) {
        holder.setText(R.id.item_bluetooth_tv, datas.get(position).getName());
        holder.setVisible(R.id.item_bluetooth_is_connect_iv, datas.get(position).isConnect());
        // The listener field is read when the tap happens, so setOnItemClickListener must be
        // called before any row is tapped. The position passed is the one captured when the row
        // was bound.
        holder.setOnClickListener(R.id.item_bluetooth_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

}
