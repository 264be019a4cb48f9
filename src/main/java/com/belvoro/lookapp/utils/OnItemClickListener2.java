/*
 * Click callback reporting a view with both a group and a child position.
 */
package com.belvoro.lookapp.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int groupPosition,int childPosition);
}
