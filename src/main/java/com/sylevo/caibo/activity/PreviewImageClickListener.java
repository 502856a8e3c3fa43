/*
 * Opens PreviewActivity from the adapter's activity for the image address given at construction,
 * with the flag true.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PreviewImageClickListener implements View.OnClickListener {
    final TimeLineAdapter adapter;
    
    private String url = "";
    
	public PreviewImageClickListener(TimeLineAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
	}

    @Override
    public void onClick(View v){
    	adapter.activity.startActivity(PreviewActivity.createIntent(adapter.activity, url, true));
    }
}
