/*
 * Click listener whose onClick ignores the click and does nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	public void onClick(View v) {
	}
}
