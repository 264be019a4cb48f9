/*
 * Shows diopter test results as a RecyclerView list, one row per DiopterRightBean, with eye label,
 * diopter, angle and click count. Each row inflates the shared item_diopter layout, and
 * ButterKnife fills the holder's fields when the holder is built. The adapter keeps the list it is
 * given rather than a copy, so changes to that list show up after the adapter is notified.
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
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.List;

public class ResultDiopterAdapter1 extends RecyclerView.Adapter<ResultDiopterAdapter1.ViewHolder> {

    private Context context;
    private List<DiopterRightBean> list;

    public ResultDiopterAdapter1(Context context, List<DiopterRightBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ResultDiopterAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent lets RecyclerView attach the row itself, while the parent
        // still supplies layout params.
        return new ResultDiopterAdapter1.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diopter, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultDiopterAdapter1.ViewHolder holder, int position) {
        // The diopter is stored as text and parsed here, so a null or non-numeric value throws
        // while the row is bound; the number is formatted through UtilBox with the argument 3 and
        // turned back into a String for setText.
        holder.mDiopterTv.setText(UtilBox.formatDouble(Double.parseDouble(list.get(position).getDiopter()), 3) + "");
        holder.mAngleTv.setText(list.get(position).getAngle());
        // The first six rows are labelled 左眼 and the rest 右眼, so the list must hold the six
        // left-eye meridians first: position 5 shows 左眼, position 6 shows 右眼.
        if(position<6){
            holder.mEyeType.setText("左眼");
        }else{
            holder.mEyeType.setText("右眼");
        }
        // The click count goes straight to setText with no null or empty check.
        holder.clickCountTv.setText(list.get(position).getClickCount());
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
            // Fills the @BindView fields through the generated ViewBinding class, so they are set
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
