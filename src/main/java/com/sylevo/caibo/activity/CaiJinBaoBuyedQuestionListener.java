/*
 * Click listener that opens the CaiJinBaoQuestions screen from CaiJinBaoBuyedActivity with an
 * explicit intent and no extras, whichever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class CaiJinBaoBuyedQuestionListener implements View.OnClickListener {
	final CaiJinBaoBuyedActivity activity;
	CaiJinBaoBuyedQuestionListener(final CaiJinBaoBuyedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CaiJinBaoQuestions.class);
		activity.startActivity(intent);
	}
}
