/*
 * Must run after layout, because getHeight returns 0 before then. It stores the draw bar height,
 * sets the selection area's minimum height to the draw bar plus the bottom bar, then sends message
 * 2 to uiHandler.
 */
package com.sylevo.caibo.activity;

class ShiShiCaiLayoutRunnable implements Runnable {
	final ShiShiCaiActivity activity;

	ShiShiCaiLayoutRunnable(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.drawBarHeight = activity.drawBar.getHeight();// 取得开奖栏的高度
		activity.selectArea.setMinimumHeight(activity.drawBar.getHeight()
				+ activity.bottomBar.getHeight());// 设置选号区域的最小高度
		activity.uiHandler.sendEmptyMessage(2);
	}
}
