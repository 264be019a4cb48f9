/*
 * Renders one card per TestHistoryBean.DataBean: a record date, getYiyuan() and getKeshi() text, a
 * second date from getDates(), seven left/right value pairs and a getTongju() value.
 * onBindViewHolder takes the record at the given position and writes every label through the
 * holder's bound fields, formatting most numbers with shared UtilBox formatters. A tap on the
 * row's LinearLayout is forwarded with the bound position to the listener given to
 * setOnItemClickListener. That listener must therefore be set before any row is tapped.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.TestHistoryBean;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.UtilBox;

import java.util.Date;
import java.util.List;

public class TestHistoryAdapter extends RecyclerView.Adapter<TestHistoryAdapter.ViewHolder> {
    /**
     * The constructor does not set this. Until setOnItemClickListener runs it is null, and a row
     * tap then throws a NullPointerException.
     */
    OnItemClickListener itemClickListener;
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder both read it directly, so
     * callers must notify the adapter after changing it.
     */
    private List<TestHistoryBean.DataBean> list;

    public TestHistoryAdapter(Context context, List<TestHistoryBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }


    @Override
    public TestHistoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself; parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final TestHistoryAdapter.ViewHolder holder, final int position) {
        TestHistoryBean.DataBean data = list.get(position);
        // The two dates use different shared formatters: dateformat2 for getCreatetime() and
        // dateformat for getDates(). Editing either formatter changes only its own date.
        holder.mItemTestHistoryTime.setText(UtilBox.dateformat2.format(new Date(data.getCreatetime())));
        holder.mItemTestHistoryHospital.setText(data.getYiyuan());
        holder.mItemTestHistoryHospitalHouse.setText(data.getKeshi());
        holder.mItemTestHistoryCreateTime.setText(UtilBox.dateformat.format(new Date(data.getDates())));
        // Pairs one to four, six and seven all go through UtilBox.ddf, so changing ddf changes
        // every one of those twelve labels at once.
        holder.mItemTestHistoryLeftLabel1.setText(UtilBox.ddf.format(data.getScL()));
        holder.mItemTestHistoryRightLabel1.setText(UtilBox.ddf.format(data.getScR()));
        holder.mItemTestHistoryLeftLabel2.setText(UtilBox.ddf.format(data.getCcL()));
        holder.mItemTestHistoryRightLabel2.setText(UtilBox.ddf.format(data.getCcR()));
        holder.mItemTestHistoryLeftLabel3.setText(UtilBox.ddf.format(data.getSL()));
        holder.mItemTestHistoryRightLabel3.setText(UtilBox.ddf.format(data.getsR()));
        holder.mItemTestHistoryLeftLabel4.setText(UtilBox.ddf.format(data.getCL()));
        holder.mItemTestHistoryRightLabel4.setText(UtilBox.ddf.format(data.getCR()));
        // Pair five differs from the others: getXL() and getXR() become text by concatenation with
        // no formatter, so they show in their default string form.
        holder.mItemTestHistoryLeftLabel5.setText(data.getXL()+"");
        holder.mItemTestHistoryRightLabel5.setText(data.getXR()+"");
        holder.mItemTestHistoryLeftLabel6.setText(UtilBox.ddf.format(data.getAddL()));
        holder.mItemTestHistoryRightLabel6.setText(UtilBox.ddf.format(data.getAddR()));
        holder.mItemTestHistoryLeftLabel7.setText(UtilBox.ddf.format(data.getDiopterL()));
        holder.mItemTestHistoryRightLabel7.setText(UtilBox.ddf.format(data.getDiopterR()));
        // getTongju() goes through Double.valueOf and then ddf1, a formatter separate from the ddf
        // used by the seven pairs.
        holder.mItemTestHistoryDistanceLabel.setText(""+ UtilBox.ddf1.format(Double.valueOf(data.getTongju())));

        // Each bind sets a new listener, replacing the one left from the row's previous position.
        // The position it reports is the one captured at this bind.
        holder.item_test_history_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped LinearLayout and the captured position to the listener.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size at call time, so an empty list shows no rows.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fields stay package-private so TestHistoryAdapter$ViewHolder_ViewBinding, found by this
     * class's exact name, can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_test_history_time)
        TextView mItemTestHistoryTime;
        @BindView(R.id.item_test_history_hospital)
        TextView mItemTestHistoryHospital;
        @BindView(R.id.item_test_history_hospital_house)
        TextView mItemTestHistoryHospitalHouse;
        @BindView(R.id.item_test_history_create_time)
        TextView mItemTestHistoryCreateTime;
        @BindView(R.id.item_test_history_left_label1)
        TextView mItemTestHistoryLeftLabel1;
        @BindView(R.id.item_test_history_right_label1)
        TextView mItemTestHistoryRightLabel1;
        @BindView(R.id.item_test_history_left_label2)
        TextView mItemTestHistoryLeftLabel2;
        @BindView(R.id.item_test_history_right_label2)
        TextView mItemTestHistoryRightLabel2;
        @BindView(R.id.item_test_history_left_label3)
        TextView mItemTestHistoryLeftLabel3;
        @BindView(R.id.item_test_history_right_label3)
        TextView mItemTestHistoryRightLabel3;
        @BindView(R.id.item_test_history_left_label4)
        TextView mItemTestHistoryLeftLabel4;
        @BindView(R.id.item_test_history_right_label4)
        TextView mItemTestHistoryRightLabel4;
        @BindView(R.id.item_test_history_left_label5)
        TextView mItemTestHistoryLeftLabel5;
        @BindView(R.id.item_test_history_right_label5)
        TextView mItemTestHistoryRightLabel5;
        @BindView(R.id.item_test_history_left_label6)
        TextView mItemTestHistoryLeftLabel6;
        @BindView(R.id.item_test_history_right_label6)
        TextView mItemTestHistoryRightLabel6;
        @BindView(R.id.item_test_history_left_label7)
        TextView mItemTestHistoryLeftLabel7;
        @BindView(R.id.item_test_history_right_label7)
        TextView mItemTestHistoryRightLabel7;
        @BindView(R.id.item_test_history_distance_label)
        TextView mItemTestHistoryDistanceLabel;
        @BindView(R.id.item_test_history_ll)
        LinearLayout item_test_history_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every one of the twenty lookups runs now, so a layout missing any id fails when the
            // holder is created rather than on bind.
            ButterKnife.bind(this, itemView);
        }

    }
}
