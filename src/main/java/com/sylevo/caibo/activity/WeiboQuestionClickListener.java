/*
 * Opens WeiboQuestionActivity with questionType 0 from the adapter's context;
 * WeiboQuestionTaskListener differs by passing 1 and adding FLAG_ACTIVITY_NEW_TASK.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class WeiboQuestionClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	WeiboQuestionClickListener(CommentAdapter a){
		
		adapter=a;
	}
	
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context,WeiboQuestionActivity.class);
		
		intent.putExtra("questionType", 0);
		adapter.context.startActivity(intent);
	}
	
}
