/*
 * Supplies the five pager pages for ForcastActivity, creating the page type for each position with
 * the activity's matchId. Each new fragment receives the listeners the activity registered and its
 * shared callback. Each fragment is recorded by position in a sparse array that the activity reads
 * during page scroll and selection.
 */
package com.sylevo.caibo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.fragment.ForcastAnalyseFragment;
import com.sylevo.fragment.ForcastBaseFragment;
import com.sylevo.fragment.ForcastJianbaoFragment;
import com.sylevo.fragment.ForcastPeilvFragment;
import com.sylevo.fragment.ForcastRangeFragment;
import com.sylevo.fragment.OnForcastActionListener;
import com.sylevo.fragment.OnForcastScrollListener;

class ForcastPagerAdapter extends FragmentPagerAdapter {
    private SparseArrayCompat<ForcastBaseFragment> fragments = new SparseArrayCompat<ForcastBaseFragment>();
    final ForcastActivity activity;

    public SparseArrayCompat<ForcastBaseFragment> getFragments() {
        return fragments;
    }

    OnForcastActionListener parentListener;
    OnForcastScrollListener loadingListener;

    public void setParentListener(OnForcastActionListener parentListener) {
        this.parentListener = parentListener;
    }

    public void setLoadingListener(OnForcastScrollListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public ForcastPagerAdapter(ForcastActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at five; positions 0 to 4 map to the branches in getItem.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {

        ForcastBaseFragment fragment;
        if (position == 0) {
            fragment = ForcastAnalyseFragment.newInstance(position,
                    activity.matchId);
        } else if (position == 1) {
            fragment = ForcastRangeFragment.newInstance(position,
                    activity.matchId);
        } else if (position == 2) {
            fragment = ForcastPeilvFragment.newInstance(position,
                    activity.matchId);
        } else if (position == 3) {
            // Account details go to the scheme list page only for a logged-in user; otherwise it
            // receives three empty strings.
            String uid = "";
            String iconid = "";
            String nickname = "";
            if(activity.isLogin()){
            	uid = CaiboApp.getInstance().getCurrentAccount().userName;
                iconid = CaiboApp.getInstance().getCurrentAccount().mid_image;
                nickname = CaiboApp.getInstance().getCurrentAccount().nickName;
            }
            fragment = SchemeListFragment.newInstance(position,
                    activity.matchId, uid, iconid, nickname);
        } else {
            fragment = ForcastJianbaoFragment.newInstance(position,
                    activity.matchId);
        }
        // Listeners must be set on the adapter before the pager first creates pages, or the
        // fragments receive nulls.
        fragment.setParentListener(parentListener);
        fragment.setLoadingListener(loadingListener);
        fragment.setCallback(activity.actionCallback);
        // Replaces any earlier entry for the position, so the array holds the most recently
        // created fragment per page.
        fragments.put(position, fragment);
        return fragment;
    }

}
