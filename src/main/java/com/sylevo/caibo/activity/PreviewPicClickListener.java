/*
 * Builds a PreviewActivity intent for the address captured at construction, with the flag true,
 * and starts it from the adapter's activity on every click.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class PreviewPicClickListener implements View.OnClickListener {
    final TimeLineAdapter adapter;
    
    private String url;
    
    public PreviewPicClickListener(TimeLineAdapter adapter, String url) {
        this.adapter = adapter;
    	this.url = url;
    }

    @Override
    public void onClick(View v){
    	Intent intent = PreviewActivity.createIntent(adapter.activity, url, true);
    	adapter.activity.startActivity(intent);
    }
}
