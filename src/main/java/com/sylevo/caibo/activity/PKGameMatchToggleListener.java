/*
 * Click handler that flips the match screen's wanfa panel: it expands the panel while the expanded
 * flag is false and collapses it otherwise.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PKGameMatchToggleListener implements View.OnClickListener
{
	final PKGameMatch match;

	PKGameMatchToggleListener(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public void onClick(View view) {
		if (!match.expanded)
			match.expandWanfaPanel();
		else
			match.collapseWanfaPanel();
	}
}
