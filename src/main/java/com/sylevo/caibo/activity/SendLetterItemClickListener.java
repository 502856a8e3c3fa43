/*
 * Item click listener for the letter list: it takes the clicked row view's tag as a nickname and
 * asks the activity to show that user's info.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class SendLetterItemClickListener implements AdapterView.OnItemClickListener {
		final SendLetterActivity activity;

		SendLetterItemClickListener(SendLetterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The row's tag must be a String; any other type throws ClassCastException, and a null
			// tag passes null on.
			String usernick = (String) view.getTag();
			this.activity.showUserInfo(usernick);
		}

	}
