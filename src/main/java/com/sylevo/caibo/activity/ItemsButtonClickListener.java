package com.sylevo.caibo.activity;

import android.view.View;

class ItemsButtonClickListener implements View.OnClickListener
{
	final MoreItemsActivity activity;

	ItemsButtonClickListener( final MoreItemsActivity activity )
	{
		super();
		this.activity = activity;
	}

	/**
	 * Any click copies the network text. The clicked view is ignored.
	 */
	@Override
	public void onClick( final View v )
	{
		activity.copyNetworkText( );
	}
}
