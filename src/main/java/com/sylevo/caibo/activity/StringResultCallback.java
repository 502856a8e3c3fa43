/*
 * Selection listener that takes the first argument as a String and passes it to
 * handleSelectedValue; a non-String first argument throws ClassCastException.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class StringResultCallback implements SelectionListener
{
	final MyBetRecordInfoActivity activity;

	StringResultCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged( final Object... args )
	{
		final String result = (String) args[0];
		activity.handleSelectedValue( result );
	}
}
