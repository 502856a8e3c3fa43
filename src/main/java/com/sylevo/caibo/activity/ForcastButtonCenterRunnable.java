/*
 * Centers a button within one tab of width activity.tabWidth by giving it equal left and right
 * margins; it needs a measured button, so it must run after layout.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;

class ForcastButtonCenterRunnable
        implements Runnable
{
    final BasketballForcastActivity activity;
    final Button button;
    
	ForcastButtonCenterRunnable(final BasketballForcastActivity activity, final Button button)
	{
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void run()
	{
		// Integer division truncates: tabWidth 201 with a button 120 wide gives (81)/2 = 40 on
		// each side.
		int margin = (activity.tabWidth - button.getWidth()) / 2;
		LinearLayout.LayoutParams leftButtonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
		leftButtonLayoutParams.leftMargin = margin;
		leftButtonLayoutParams.rightMargin = margin;
		button.setLayoutParams(leftButtonLayoutParams);
	}
}
