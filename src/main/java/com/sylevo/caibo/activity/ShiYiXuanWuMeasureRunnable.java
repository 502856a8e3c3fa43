/*
 * Reads view sizes, then asks layoutHandler with message 2 to redo the layout.
 */
package com.sylevo.caibo.activity;

//测量高度的run
	class ShiYiXuanWuMeasureRunnable implements Runnable {
		ShiYiXuanWuMeasureRunnable(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		
		@Override
		public void run() {
			//获取倒计时布局的高度
			activity.countdownHeight = activity.countdownLayout.getHeight();
			// The table is made at least as tall as its container.
			activity.tableLayout.setMinimumHeight(activity.tableContainer.getHeight());
			activity.layoutHandler.sendEmptyMessage(2);//测量完毕，通知重设布局
		}
	}
