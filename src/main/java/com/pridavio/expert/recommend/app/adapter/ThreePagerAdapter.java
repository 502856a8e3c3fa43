/*
 * Serves pager pages straight from a fragment list: getItem returns the fragment at the index, and
 * getCount is the list size, so positions run from 0 to size minus one.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分页的Fragment适配器
 */
public class ThreePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ThreePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stored as given, not copied, so the caller's list decides the pages.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
