/*
 * Caches one question row's image, name and body views; WeiboQuestionAdapter sets them when it
 * inflates the row.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class WeiboQuestionViewHolder{
	ImageView imageView;
	TextView nameView;
	TextView bodyView;

	final WeiboQuestionActivity activity;
	
	WeiboQuestionViewHolder(WeiboQuestionActivity activity){
		this.activity = activity;
	}
}
