/*
 * Item-click handler for the dlt issue list that clears all selected flags, selects only the
 * tapped issue and redraws via issueAdapter, leaving confirmed flags for the confirm step.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 奖金计算器-大乐透期号列表：只选中点击的项
 */
class IssueList113ItemClickListener implements AdapterView.OnItemClickListener {
	final BounsCalActivity activity;

	IssueList113ItemClickListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearSelectionFlags(activity.dltIssueList);
		activity.dltIssueList.get(position).selected = true;
		activity.issueAdapter.notifyDataSetChanged();
	}

}
