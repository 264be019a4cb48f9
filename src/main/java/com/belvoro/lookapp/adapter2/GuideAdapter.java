/*
 * Shows the given ImageViews as pager pages, one per page, adding a view on instantiate and
 * removing it on destroy. A tap reports the position the page was created for. The views come from
 * the caller's list and are reused each time a page is recreated.
 */
package com.belvoro.lookapp.adapter2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvoro.lookapp.utils.OnItemClickListener;

import java.util.List;

/**
 * Guide pages: one given image view a page. A tap on a page reports the page's position.
 */
public class GuideAdapter extends PagerAdapter {
    /**
     * The page objects are the views themselves. A view can have only one parent, so destroyItem
     * must remove each view before it is added again.
     */
    private List<ImageView> list;
    private OnItemClickListener itemClickListener;

    public GuideAdapter(Context context, List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key object, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = list.get(position);
        // The listener is replaced each time the page is instantiated. Because position is final,
        // a tap reports this page's index.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // The view is added to the container before it is returned, as PagerAdapter requires of a
        // view-based page.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This takes the view out of the pager, so instantiateItem can add the same view again
        // later.
        container.removeView((View) object);
    }

    /**
     * A listener set after some pages exist is still used, because the tap handlers read the field
     * at click time.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
