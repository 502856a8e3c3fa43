/*
 * Group-click listener for the sales list that consumes every group tap, so tapping a group header
 * does not toggle it.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.ExpandableListView;

class SaleNumGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SaleNumActivity owner;

    SaleNumGroupClickListener(SaleNumActivity owner) {
        this.owner = owner;
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;//默认返回false，分组可以被点击，返回true则分组不能被点击
    }
}
