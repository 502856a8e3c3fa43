package com.sylevo.fragment;

import android.view.View;

/**
 * A company row of the odds tables: opens or closes its change details and turns the arrow.
 */
class ExpandClickListener implements View.OnClickListener {
	final ForcastPeilvFragment fragment;
	final View details;
	final View arrow;

	ExpandClickListener(ForcastPeilvFragment fragment, View details, View arrow) {
		this.fragment = fragment;
		this.details = details;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleExpand(v, details, arrow);
	}
}
