/*
 * Hands a ViewPager the fragment and title at each position from two caller-owned lists. The page
 * count comes from fragments alone, so titles needs at least as many entries or getPageTitle
 * throws for the missing positions.
 */
package com.sylevo.cp365.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the match detail screen; fragments and titles are parallel lists, held by reference.
 */
public class MatchDetailViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public MatchDetailViewPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Read live from the list, so a caller's change to the list changes the count.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
