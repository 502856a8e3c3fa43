/*
 * Keeps a banner row's indicator dots in step with its pager. The pager wraps the page adapter in
 * InfinitePagerAdapter, so onPageSelected reduces the position modulo the real page count (with 3
 * banners, position 7 becomes dot 1). It then has the outer adapter highlight that dot, and
 * returns early when there are no pages.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

public class TimeLineAdapter$MyPageChangeListener implements ViewPager.OnPageChangeListener {
    final TimeLineAdapter adapter;
    TimeLineRowViewHolder tag;

    public TimeLineAdapter$MyPageChangeListener(TimeLineAdapter adapter, TimeLineRowViewHolder tag) {
        super();
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (tag.imageAdapter.getCount() == 0)
            return;
        position = position % tag.imageAdapter.getCount();

        if (tag.imageAdapter != null && tag.imageAdapter.items.size() > 0) {
            adapter.selectPoint(tag, position);
        }
    }
}
