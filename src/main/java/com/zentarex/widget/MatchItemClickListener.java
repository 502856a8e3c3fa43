/*
 * Toggles the selection of one BallItem when its row is clicked and repaints that row in place. It
 * uses the same backgrounds and text colors that MatchListAdapter.getView gives an enabled row.
 * The item and holder are captured at bind time, and getView installs a fresh listener on every
 * bind, so a recycled row points at its current item.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.caibowin.R;

class MatchItemClickListener implements View.OnClickListener {

	final MatchListAdapter adapter;
	final BallItem item;
	final MatchItemViewHolder holder;

	MatchItemClickListener(MatchListAdapter adapter, BallItem item,
			MatchItemViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		item.setSelected(!item.isSelected());

		if (adapter.greenTheme) {
			holder.layout
					.setBackgroundResource(item.isSelected() ? adapter.selectedBg
							: R.drawable.jcbetbtn_lightgreenstroke);
		} else {
			holder.layout
					.setBackgroundResource(item.isSelected() ? adapter.selectedBg
							: R.drawable.zucaimatchitem_drawbg);
		}
		holder.title.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
		holder.score.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
	}
}
