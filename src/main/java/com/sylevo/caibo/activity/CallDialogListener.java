/*
 * Handles a choice in the list dialog built by CommentAdapter.showCallDialog. Item 0, the number
 * entry, starts a call through the adapter's context, and every choice, including cancel, then
 * dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogListener implements DialogInterface.OnClickListener {
	final CommentAdapter adapter;
	
	CallDialogListener(CommentAdapter a){
		
		adapter=a;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
		if(which==0){
			Intent phoneIntent=new Intent();
			// ACTION_CALL dials at once without a confirmation screen and needs the CALL_PHONE
			// permission.
			phoneIntent.setAction(Intent.ACTION_CALL);  
			phoneIntent.setData(Uri.parse("tel:4005550100"));  
			
			adapter.context.startActivity(phoneIntent);
		}
		dialog.dismiss();
	}
	
}
