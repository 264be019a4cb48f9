/*
 * Lets one kind of row supply its layout, tell whether it handles a given item, and bind data.
 */
package com.belvoro.lookapp.adapter.base;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();//获取每个布局resId

    boolean isForViewType(T item, int position);//判断该条目是否适用于相应类型ViewType的adapter

    void convert(ViewHolder holder, T t, int position);//绑定数据

}
