/*
 * Toggles the BetItemTag of a tapped list item and refreshes the adapter that owns its play type.
 * It then either rejects a duplicate or updates the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.model.BetItemTag;

final class ToggleAdapterClickListener implements View.OnClickListener {
	final KuaiSanActivity activity;

    ToggleAdapterClickListener(KuaiSanActivity activity)
    {
        super();
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		BetItemTag tag = (BetItemTag) view.getTag();

		if (tag.isSelected())
			tag.setSelected(false);
		else
			tag.setSelected(true);
		// Unlike the cell listeners, this one redraws through an adapter, and it skips the type 8
		// and 9 check and the clear button.
		if (tag.getPlayType() == 29)
			activity.tripleAdapter.notifyDataSetChanged();
		else if (tag.getPlayType() == 30)
			activity.pairAdapter.notifyDataSetChanged();
		else
			activity.sameNumAdapter.notifyDataSetChanged();
		if (activity.getPlayWayType() == 3 && activity.hasDuplicateSelection()) {
			activity.showToast("二同号单选不能重复");
			activity.unselectItem(tag);
		} else
			activity.updateBetAmount(activity.getBetAmount(), activity.getPlayWayType(), true);
	}
}
