/*
 * Click listener that opens the call dialog through CommentAdapter.showCallDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CallDialogClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	
	CallDialogClickListener(CommentAdapter a){
		
		adapter=a;
	}
	
	public void onClick(View v) {
		adapter.showCallDialog();
	}
	
}
