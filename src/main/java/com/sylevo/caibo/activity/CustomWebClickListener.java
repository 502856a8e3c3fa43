package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class CustomWebClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	CustomWebClickListener(CommentAdapter a){
		
		adapter=a;
	}

	public void onClick(View v) {
		// A CustomWebActivity instance is created here only to build its default intent.
		Intent intent=new CustomWebActivity().newDefaultIntent(adapter.context);
		adapter.context.startActivity(intent);
	}
	
}
