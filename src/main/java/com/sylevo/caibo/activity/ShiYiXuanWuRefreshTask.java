/*
 * On each run, requests issue info with (1, 1) until refreshStopped is set, then cancels
 * refreshTimer instead. If refreshTimer is null, it keeps requesting.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

//刷新请求定时任务
	class ShiYiXuanWuRefreshTask extends TimerTask {

		ShiYiXuanWuRefreshTask(ShiYiXuanWuActivity activity){
			this.activity = activity;
			
		}
		
		@Override
		public void run() {
			if (activity.refreshStopped && activity.refreshTimer != null) {
				activity.refreshTimer.cancel();
			} else {
				activity.requestIssueInfo(1, 1);
			}
			
		}
		 
		final ShiYiXuanWuActivity activity;
	}
