/*
 * Shows a list of image entries in a RecyclerView. Each string is a placeholder marker, a local
 * storage path or a server-relative path. ViewHolder binds the three ImageViews of
 * item_add_test_add_pic through ButterKnife. onBindViewHolder chooses which views show and how the
 * image loads, then sends taps on the placeholder or the delete icon to the listener from
 * setOnItemClickListener. The constructor keeps the caller's list reference, so the caller edits
 * that list and then notifies the adapter.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.Glide.GlideUtil;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

public class AddTestPicAdapter extends RecyclerView.Adapter<AddTestPicAdapter.ViewHolder> {

    private Context context;

    /**
     * Entries are compared as strings: a marker, a path containing "storage", or a path relative
     * to MyUrl.imageUrl.
     */
    private List<String> list;
    private OnItemClickListener listener;

    public AddTestPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_test_add_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An entry equal to the decimal text of the icon_sctp resource id is the placeholder tile.
        // Only the default image shows, with that icon loaded directly, and the delete icon is
        // hidden.
        if (list.get(position).equals(R.mipmap.icon_sctp + "")) {
            holder.mAddPic.setVisibility(View.GONE);
            holder.mDeletePic.setVisibility(View.GONE);
            holder.mDefaultPic.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_sctp).into(holder.mDefaultPic);
        } else if (list.get(position).contains("storage")) {
            holder.mAddPic.setVisibility(View.VISIBLE);
            holder.mDeletePic.setVisibility(View.VISIBLE);
            holder.mDefaultPic.setVisibility(View.GONE);
            GlideUtil.ShowImage(context, list.get(position), holder.mAddPic);
        } else {
            holder.mAddPic.setVisibility(View.VISIBLE);
            holder.mDeletePic.setVisibility(View.VISIBLE);
            holder.mDefaultPic.setVisibility(View.GONE);
            // Any other string gets MyUrl.imageUrl prepended. For example, "a.jpg" loads
            // MyUrl.imageUrl + "a.jpg".
            GlideUtil.ShowImage(context, MyUrl.imageUrl + list.get(position), holder.mAddPic);
        }

        // Both handlers pass the tapped view and the bound position to the same callback, so the
        // receiver tells "add" from "delete" by the view. onClick dereferences listener without a
        // check, so setOnItemClickListener must be called before any tap.
        holder.mDefaultPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mDeletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    /**
     * One listener serves both the placeholder and the delete taps. Setting it again replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_pic)
        ImageView mAddPic;
        @BindView(R.id.delete_pic)
        ImageView mDeletePic;
        @BindView(R.id.default_pic)
        ImageView mDefaultPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
