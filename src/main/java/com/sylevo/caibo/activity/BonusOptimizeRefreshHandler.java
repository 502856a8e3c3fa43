package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for BonusOptimizeActivity. Every message, whatever its content, refreshes the activity's
 * summary panel.
 */
class BonusOptimizeRefreshHandler extends Handler {
	final BonusOptimizeActivity activity;
	
	BonusOptimizeRefreshHandler(BonusOptimizeActivity a){
		activity=a;
	}
	
	/*
	 * 处理接收到的 消息
	 */
	@Override
	public void handleMessage(Message msg) {
		activity.summaryPanel.refresh();
	}

}
