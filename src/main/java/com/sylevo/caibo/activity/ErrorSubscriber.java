/*
 * Error handler tied to the pay-confirm listener. It passes each error unchanged to ErrorAction's
 * handling for the given context.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class ErrorSubscriber extends ErrorAction
{
	final PayConfirmDialogListener owner;
	
	ErrorSubscriber(PayConfirmDialogListener outer, Context context)
	{
		super(context);
		owner = outer;
	}
	
	@Override
	public void handleError(Throwable e)
	{
		super.handleError(e);
	}
}
