package com.pridavio.expert.recommend.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.view.ViewRecycler;

/**
 * A {@link PagerAdapter} which calls {@link #getView(int, android.view.View, android.view.ViewGroup)} to get views for the
 * ViewPager. The {@link View} objects can be recycled for better performance.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {


    private final ViewRecycler recycleBin;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * The view type count is read during construction, so a subclass override must not depend on
     * its own fields, which are not yet assigned.
     */
    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycleBin = recycler;
        recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * Return the number of view types in your PagerAdapter.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Return the view type of the view at position; -1 means the view is not recycled.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Get a View that displays the data at the specified position, reusing convertView when it is not null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view leaves the container before it is offered for reuse; views of type -1 are
        // dropped rather than recycled.
        container.removeView(view);

        int viewType = this.getItemViewType(position);
        if (viewType != -1) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = this.getItemViewType(position);
        // A scrap view is requested only for recyclable types, so getView receives null for type
        // -1.
        View view = getView(position, viewType != -1 ? recycleBin.getScrapView(position, viewType) : null, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Hands the current views to the recycler before the base class refreshes the pager.
        recycleBin.moveToScrap();
        super.notifyDataSetChanged();
    }
}
