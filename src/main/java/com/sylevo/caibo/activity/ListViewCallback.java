package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

/**
 * Events of a pull-to-refresh list with a load-more footer, handed to the screen.
 */
public interface ListViewCallback {

	void onRefresh();

	void onLoadMore();

	void onItemClick(LoadMoreFooterController controller, View view, int position);

	void onClick(View view, int id);
}
