/*
 * Starts CustomWebActivity from the comment adapter's context; unlike LinkClickListener, it passes
 * no URL or title to createIntent.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class CustomWebClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	CustomWebClickListener(CommentAdapter a){
		
		adapter=a;
	}

	public void onClick(View v) {
		// Opens the default page of CustomWebActivity.
		Intent intent=CustomWebActivity.createIntent(adapter.context);
		adapter.context.startActivity(intent);
	}
	
}
