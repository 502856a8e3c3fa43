/*
 * Click listener bound to one row's holder and match. When the match screen is selectable, it
 * passes the clicked view's id, the holder and the match to the option handler; otherwise it
 * ignores the click.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.PKMatchInfo;

class PKGameMatchItemClickListener implements View.OnClickListener
{
	final SchemeHeaderHolder holder;

	final PKMatchInfo info;

	final PKGameMatchAdapter adapter;

	PKGameMatchItemClickListener(PKGameMatchAdapter pkGameMatchAdapter,
			SchemeHeaderHolder schemeHeaderHolder, PKMatchInfo matchInfo) {
		super();
		adapter = pkGameMatchAdapter;
		holder = schemeHeaderHolder;
		info = matchInfo;
	}

	public void onClick(View view) {
		if (adapter.match.isSelectable())
			adapter.match.onOptionClick(view.getId(), holder, info);
	}
}
