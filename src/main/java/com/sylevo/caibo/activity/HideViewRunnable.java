/*
 * Saves detailPanel's current height in detailPanelHeight, then hides the panel.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class HideViewRunnable implements Runnable
{

	final MyBetRecordInfoActivity activity;

	HideViewRunnable( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run( )
	{
		// The height is read before GONE is set, so the saved value is the visible panel's
		// laid-out size.
		activity.detailPanelHeight = activity.detailPanel.getHeight( );
		activity.detailPanel.setVisibility( View.GONE );
	}

}
