/*
 * Records contentView's height, sets contentContainer's minimum height to content height plus
 * scroll view height, then sends message 2 to the UI handler.
 */
package com.sylevo.caibo.activity;

class ShuangseqiuHeightRunnable implements Runnable {
	
	ShuangseqiuHeightRunnable(GCShuangseqiuActivity activity){
		this.activity = activity;
	}
	
	final GCShuangseqiuActivity activity;
	
	@Override
			public void run(){
				activity.contentHeight = activity.contentView.getHeight();
				activity.contentContainer.setMinimumHeight(activity.contentView.getHeight() + activity.scrollView.getHeight());
				activity.uiHandler.sendEmptyMessage(2);
			}
}
