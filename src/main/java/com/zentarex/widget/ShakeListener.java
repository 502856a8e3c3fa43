/*
 * Callback fired by ShakeDetector when a reading crosses its shake threshold.
 */
package com.zentarex.widget;

public interface ShakeListener {
	
	/*
	 * 通知插件使用者，发生了摇动事件；
	 */
	public void onShake();
	
}
