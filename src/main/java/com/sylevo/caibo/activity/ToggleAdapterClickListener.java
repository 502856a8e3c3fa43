package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.model.BetItemTag;

/**
 * Toggles adapter-backed items. Tag type 29 refreshes thirdAdapter, type 30 refreshes
 * secondAdapter, and anything else refreshes mainAdapter.
 */
final class ToggleAdapterClickListener implements View.OnClickListener {
	final KuaiSanActivity activity;

    ToggleAdapterClickListener(KuaiSanActivity activity1)
    {
        super();
        activity = activity1;
    }

	@Override
	public void onClick(View view) {
		BetItemTag tag = (BetItemTag) view.getTag();

		if (tag.isSelected())
			tag.setSelected(false);
		else
			tag.setSelected(true);
		if (tag.getPlayType() == 29)
			activity.thirdAdapter.notifyDataSetChanged();
		else if (tag.getPlayType() == 30)
			activity.secondAdapter.notifyDataSetChanged();
		else
			activity.mainAdapter.notifyDataSetChanged();
		// Only the play type 3 duplicate rule is checked here; types 8 and 9 are not validated.
		if (activity.getPlayType() == 3 && activity.isDuplicateSelected()) {
			activity.showToast("二同号单选不能重复");
			activity.deselectBet(tag);
		} else
			activity.refreshBetList(activity.getSelectedBets(), activity.getPlayType(), true);
	}
}
