/*
 * Toggles one BallItem's selection when its result cell is clicked. It repaints the cell with
 * ResultListAdapter's selected background and white text, or with the default background from
 * getBgRes and the text color. This mirrors the styling that getView gives rows outside betType 4.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.caibowin.R;

class ResultItemClickListener implements View.OnClickListener {

	final ResultListAdapter adapter;
	final BallItem item;
	final ResultViewHolder holder;

	ResultItemClickListener(ResultListAdapter adapter, BallItem item,
			ResultViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		item.setSelected(!item.isSelected());

		holder.layout.setBackgroundResource(item.isSelected() ? adapter.selectedBg
				: adapter.getBgRes());
		holder.title.setTextColor(item.isSelected() ? Color.WHITE
				: adapter.resources.getColor(R.color.text));
		holder.score.setTextColor(item.isSelected() ? Color.WHITE
				: adapter.resources.getColor(R.color.text));
	}
}
