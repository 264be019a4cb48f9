/*
 * Binds each EquipmentBean to a row, showing the name of its wrapped Bluetooth device and a check
 * mark driven by the bean's selection flag.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.view.View;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.base.CommonAdapter;
import com.belvoro.lookapp.adapter.base.ViewHolder;
import com.belvoro.lookapp.bean.EquipmentBean;

import java.util.List;

public class ChooseEquipAdapter extends CommonAdapter<EquipmentBean> {
    public ChooseEquipAdapter(Context context, int layoutId, List<EquipmentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, EquipmentBean bluetoothDevice, int position) {
        holder.setText(R.id.tv_equipment_name, bluetoothDevice.getBluetoothDevice().getName());
        // The check icon is set to GONE instead of being left alone, so a recycled row never keeps
        // a mark from a bean bound earlier.
        if (bluetoothDevice.isSelect()) {
            holder.getView(R.id.iv_equipment_check).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_equipment_check).setVisibility(View.GONE);
        }
    }
}
