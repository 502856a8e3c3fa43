/*
 * Opens WeiboQuestionActivity with questionType 1 from the comment adapter's context.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class WeiboQuestionTaskListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	WeiboQuestionTaskListener(CommentAdapter a){
		
		adapter=a;
	}


	public void onClick(View v) {
		Intent intent=new Intent(adapter.context,WeiboQuestionActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("questionType", 1);
		adapter.context.startActivity(intent);
	}
	
}
