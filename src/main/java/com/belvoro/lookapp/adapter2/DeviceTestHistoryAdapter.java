/*
 * Fills a RecyclerView with one row per device test record from the list given at construction,
 * and reports taps on a row to a listener set afterwards. Each bind writes the test date and then
 * picks one of two layouts by the record's type. Type 3 shows the first result group with two
 * per-eye values and fixed 1.0 entries. Any other type shows the third group with rounded per-eye
 * measurements and a summed distance. The list is held by reference, so changes to it appear only
 * after the owner notifies the adapter.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.DeviceTestHistoryBean;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.UtilBox;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DeviceTestHistoryAdapter extends RecyclerView.Adapter<DeviceTestHistoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept as the caller's own list, not a copy; getItemCount and onBindViewHolder read it live.
     */
    private List<DeviceTestHistoryBean.DataBean.ListBean> list;

    /**
     * Package-private and read without a check, so it must be set through setOnItemClickListener
     * before a row is tapped.
     */
    OnItemClickListener itemClickListener;

    public DeviceTestHistoryAdapter(Context mContext, List<DeviceTestHistoryBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The int argument is the view type despite its name. Every row uses the same layout, and
     * attachToRoot false leaves adding the view to RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_device_test_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DeviceTestHistoryBean.DataBean.ListBean listBean = list.get(position);
        // The test date is passed to Date as milliseconds since the epoch and formatted with the
        // shared pattern in UtilBox.
        holder.mItemTestHistoryTime.setText(UtilBox.dateformat2.format(new Date(listBean.getTestDate())));
        // All three group visibilities are set in both branches because holders are recycled. A
        // holder last used for a type-3 row would otherwise keep the first group visible when it
        // is reused for another type.
        if (listBean.getType() == 3) {
            holder.llItemTestHistoryTest3.setVisibility(View.GONE);
            holder.llItemTestHistoryTest1.setVisibility(View.VISIBLE);
            holder.llItemTestHistoryTest2.setVisibility(View.GONE);
            String scL = listBean.getScL();
            // TextUtils.isEmpty covers both null and the empty string, so a missing value shows as
            // zero. A non-numeric string still makes Double.valueOf throw NumberFormatException.
            if (TextUtils.isEmpty(scL)) {
                scL = "0";
            }
            holder.mItemTestHistoryLeftLabel1.setText(UtilBox.ddf.format(Double.valueOf(scL)));
            String scR = listBean.getScR();
            if (TextUtils.isEmpty(scR)) {
                scR = "0";
            }
            holder.mItemTestHistoryRightLabel1.setText(UtilBox.ddf.format(Double.valueOf(scR)));
            // In this layout the second line shows 1.0 for both eyes, not a value from the record.
            holder.mItemTestHistoryLeftLabel2.setText("1.0");
            holder.mItemTestHistoryRightLabel2.setText("1.0");
        } else {
            holder.llItemTestHistoryTest1.setVisibility(View.GONE);
            holder.llItemTestHistoryTest2.setVisibility(View.GONE);
            holder.llItemTestHistoryTest3.setVisibility(View.VISIBLE);
            // Each measurement is rounded half-up to two decimals and turned back into a double
            // before string concatenation, so trailing zeros drop. For example 0.5 shows as 0.5,
            // 1.256 as 1.26, and -0.125 as -0.13, since half-up rounds away from zero.
            holder.mItemTestHistoryLeftLabel3.setText(new BigDecimal(listBean.getSL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");//散光
            holder.mItemTestHistoryRightLabel3.setText(new BigDecimal(listBean.getSR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            holder.mItemTestHistoryLeftLabel4.setText(new BigDecimal(listBean.getCL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");//柱镜
            holder.mItemTestHistoryRightLabel4.setText(new BigDecimal(listBean.getCR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            holder.mItemTestHistoryLeftLabel5.setText(new BigDecimal(listBean.getXL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");//斜轴
            holder.mItemTestHistoryRightLabel5.setText(new BigDecimal(listBean.getXR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

            // The diopter values use the same rounding and go to the seventh pair of labels.
            holder.mItemTestHistoryLeftLabel7.setText(new BigDecimal(listBean.getDiopterL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");//调节
            holder.mItemTestHistoryRightLabel7.setText(new BigDecimal(listBean.getDiopterR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

            // The distance is the sum of two string fields, each read as 0 when null or empty. For
            // example "12.5" and "" give 12.5 + 0 = 12.5 before UtilBox.ddf1 formats it.
            String tValue3 = listBean.getTValue3();
            String tValue4 = listBean.getTValue4();
            if (TextUtils.isEmpty(tValue3)) {
                tValue3 = "0";
            }
            if (TextUtils.isEmpty(tValue4)) {
                tValue4 = "0";
            }
            holder.mItemTestHistoryDistanceLabel.setText(UtilBox.ddf1.format(Double.valueOf(tValue3) + Double.valueOf(tValue4)));//学生距离
        }
        // A fresh listener replaces any earlier one on the recycled row and reports the position
        // captured at this bind.
        holder.item_test_history_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each row's views are looked up once, when the holder is built, and then reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_test_history_time)
        TextView mItemTestHistoryTime;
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
        @BindView(R.id.ll_item_test_history_test1)
        LinearLayout llItemTestHistoryTest1;
        @BindView(R.id.ll_item_test_history_test2)
        LinearLayout llItemTestHistoryTest2;
        @BindView(R.id.ll_item_test_history_test3)
        LinearLayout llItemTestHistoryTest3;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns every annotated field by id, so a missing id fails here, at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one too, because
     * their click handlers read this field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
