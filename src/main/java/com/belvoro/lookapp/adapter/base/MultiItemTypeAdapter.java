package com.belvoro.lookapp.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the row-click listener that CommonAdapter takes. CommonAdapter does not extend this class:
 * an inherited OnItemClickListener would hide the utils.OnItemClickListener that adapters such as
 * MyBlueToothAdapter import under the same name.
 */
public class MultiItemTypeAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
