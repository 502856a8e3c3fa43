/*
 * Forwards a delete-icon click to the owner's callback, passing the row position parsed from the
 * clicked view's tag.
 */
package com.zentarex.widget;

import android.view.View;

class DeleteClickListener implements View.OnClickListener{
	
	final BetContentItemView owner;
	
	DeleteClickListener(BetContentItemView owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onAction(Integer.parseInt(v.getTag().toString()));
	}
	
}
