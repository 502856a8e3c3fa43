/*
 * Shows the bet information dialog for the title and url given at construction, using the
 * activity's appContext3.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener{
    final  BlogDetailsActivity activity;
	String title;
	String url;
	 public ForwardClickListener(BlogDetailsActivity activity,String title,String url){
		 this.activity = activity;
		 this.title=title;
		 this.url=url;
	 }
	@Override
	public void onClick(View v) {
	    	BetInfoDialog.showBetInfo(activity.appContext3, title, url); 
	}

}
