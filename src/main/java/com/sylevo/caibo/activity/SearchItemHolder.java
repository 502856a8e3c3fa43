/*
 * View holder that keeps a search row's avatar, name and follow button, so recycled rows skip
 * repeated view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SearchItemHolder {
	final SearchResultActivity activity;

	ImageView avatarView;
	TextView nameView;
	Button attentionButton;

	SearchItemHolder(SearchResultActivity activity) {
		this.activity = activity;
	}
}
