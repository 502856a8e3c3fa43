/*
 * Click handler that opens the PKGameRule screen from the match screen, building the intent with
 * the match's appContext.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class PKGameMatchRuleListener implements View.OnClickListener
{

	final PKGameMatch match;

	PKGameMatchRuleListener(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(match.appContext, PKGameRule.class);
		match.startActivity(intent);
	}
}
