/*
 * Click listener that opens the CaiJinBaoQuestions screen from CaiJinBaoNotBuyActivity with an
 * explicit intent and no extras, whichever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class CaiJinBaoNotBuyQuestionListener implements View.OnClickListener {
	final CaiJinBaoNotBuyActivity activity;
	CaiJinBaoNotBuyQuestionListener(final CaiJinBaoNotBuyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CaiJinBaoQuestions.class);
		activity.startActivity(intent);
	}

}
