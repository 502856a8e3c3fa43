package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Only collapses the option panel.
 */
class PKGameMatchSubmitListener implements View.OnClickListener
{
	final PKGameMatch match;

	PKGameMatchSubmitListener(PKGameMatch pkgamematch) {
		super();
		match = pkgamematch;
	}

	public void onClick(View view) {
		match.collapseWanfaPanel();
	}
}
