/*
 * Lists members in a RecyclerView for selection. Each row shows a name, an age badge styled by
 * sex, and a check icon whose selected state comes from the Mlist item. onBindViewHolder fills the
 * row and sends taps on the whole row to the listener from setOnItemClickListener. The item's
 * select flag is only read here, so the caller toggles it in the shared list and rebinds the row.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

public class ChoiceMemberAdapter extends RecyclerView.Adapter<ChoiceMemberAdapter.ViewHolder> {
    private Context mContext;
    private List<Mlist> list;

    OnItemClickListener itemClickListener;

    public ChoiceMemberAdapter(Context context, List<Mlist> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_member, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvChoiceMemberName.setText(list.get(position).getMemberName());
        holder.itemTvChoiceMemberAge.setText(list.get(position).getAge());
        // setSelected switches the check icon to its selected-state drawable. The icon shows the
        // flag as it was at bind time, so a change needs a rebind.
        holder.itemIvChoiceMemberChick.setSelected(list.get(position).isSelect());
        Drawable drawable;
        // The literal comes first, so a null sex never throws and falls to the else branch. Such a
        // member gets the blue badge and icon_nan1.
        if ("女".equals(list.get(position).getSex())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.iicon_nv1);
            holder.itemTvChoiceMemberAge.setBackgroundResource(R.drawable.bg_red_corner_4);
        } else {
            holder.itemTvChoiceMemberAge.setBackgroundResource(R.drawable.bg_blue_corner_4);
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_nan1);
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with whatever bounds the drawable already has, which is why
        // they are set from its minimum size just above. The icon sits to the left of the age
        // text.
        holder.itemTvChoiceMemberAge.setCompoundDrawables(drawable, null, null, null);

        // The tap target is the whole row, and the position is captured when the row is bound.
        // itemClickListener is used without a null check, so it must be set before the first tap.
        holder.itemLlayoutChoiceMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_choiceMember_name)
        TextView itemTvChoiceMemberName;

        @BindView(R.id.item_tv_choiceMember_age)
        TextView itemTvChoiceMemberAge;
        @BindView(R.id.item_iv_choiceMember_chick)
        ImageView itemIvChoiceMemberChick;
        @BindView(R.id.item_llayout_choiceMember)
        LinearLayout itemLlayoutChoiceMember;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
