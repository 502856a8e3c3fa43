/*
 * Shows the given hint text as a short toast, using the adapter's context, whenever the view it is
 * attached to is tapped.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.Toast;

class HintClickListener implements View.OnClickListener {
	final ScoreListAdapter adapter;
	final String message;

	HintClickListener(ScoreListAdapter adapter, String message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
	}
}
