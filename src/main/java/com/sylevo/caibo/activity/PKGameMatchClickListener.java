/*
 * Click handler that only collapses the match screen's wanfa panel, whatever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKGameMatchClickListener implements View.OnClickListener
{
	final PKGameMatch match;

	PKGameMatchClickListener(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public void onClick(View view) {
		match.collapseWanfaPanel();
	}

}
