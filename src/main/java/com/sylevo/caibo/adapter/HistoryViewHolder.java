/*
 * Caches a history row's text and delete icon, so recycled rows skip the view lookups.
 */
package com.sylevo.caibo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {
	TextView contentText;
	ImageView deleteButton;
}
