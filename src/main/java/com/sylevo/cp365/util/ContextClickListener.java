/*
 * A click listener that ignores the clicked view and calls CommonUtil.handleViewClick with the
 * context captured at construction.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.view.View;

final class ContextClickListener implements View.OnClickListener
{
	final Context context;

	ContextClickListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void onClick(View view)
	{
        CommonUtil.handleViewClick(context);
	}
}
