/*
 * Shows diopter test results as a RecyclerView list, one row per DiopterLeftBean, using the same
 * item_diopter layout and row fields as ResultDiopterAdapter1. Holders are built and bound by
 * ButterKnife. Rows are filled from the list passed to the constructor, which the adapter keeps
 * without copying.
 */
package com.belvoro.lookapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.DiopterLeftBean;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.List;

public class ResultDiopterAdapter2 extends RecyclerView.Adapter<ResultDiopterAdapter2.ViewHolder> {

    private Context context;
    private List<DiopterLeftBean> list;

    public ResultDiopterAdapter2(Context context, List<DiopterLeftBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ResultDiopterAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent lets RecyclerView attach the row itself.
        return new ResultDiopterAdapter2.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diopter, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultDiopterAdapter2.ViewHolder holder, int position) {
        // A null or non-numeric diopter string makes parseDouble throw while the row is bound; the
        // result is formatted through UtilBox with the argument 3.
        holder.mDiopterTv.setText(UtilBox.formatDouble(Double.parseDouble(list.get(position).getDiopter()), 3) + "");
        holder.mAngleTv.setText(list.get(position).getAngle());
        holder.clickCountTv.setText(list.get(position).getClickCount());
        // The label is fixed whatever the position, unlike ResultDiopterAdapter1, which switches
        // at position 6.
        holder.mEyeType.setText("左眼");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eyeType)
        TextView mEyeType;
        @BindView(R.id.diopterTv)
        TextView mDiopterTv;
        @BindView(R.id.angleTv)
        TextView mAngleTv;
        @BindView(R.id.clickCountTv)
        TextView clickCountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
