/*
 * Stores the tapped cell's column as the screen's selected column and redraws the list, so that
 * column is highlighted in every row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 子项点击监听器
 */
class ChildItemClickListener implements View.OnClickListener {
    final KaijiangAdapter adapter;
    final int position;

    ChildItemClickListener(KaijiangAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedIndex = position;
        adapter.activity.refreshList();
    }
}
