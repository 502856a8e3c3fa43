package com.sylevo.caibo.activity;

import android.support.v4.util.SparseArrayCompat;

import com.sylevo.fragment.ForcastBaseFragment;

/**
 * Runs once the header is laid out: the header may scroll up until only its tabs show, and each
 * page's content starts below the header, scrolling under the tabs.
 */
class ForcastLayoutRunnable implements Runnable {
    final ForcastActivity activity;

    ForcastLayoutRunnable(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int tabs = activity.tabGroupView.getHeight();
        activity.minTranslation = tabs - activity.headerView.getHeight();
        SparseArrayCompat<ForcastBaseFragment> pages = activity.pagerAdapter.getFragments();
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).layoutPanels(activity.headerView.getHeight(), tabs);
        }
    }
}
