/*
 * On each selection change, passes the String in the first parameter to the activity's selectType.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class PKBetConfirmCallback implements SelectionListener
{
	PKBetConfirmActivity activity;

	public void onSelectionChanged(Object... params)
	{
		String touzhuType = (String)params[0];
		this.activity.selectType(touzhuType);
	}
}
