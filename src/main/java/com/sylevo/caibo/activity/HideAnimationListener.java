/*
 * Animation listener for detailPanel: when the animation ends with hide false the panel is set to
 * GONE, and with hide true it stays shown and only its animation is cleared.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener
{

	final MyBetRecordInfoActivity activity;
	final boolean hide;

	HideAnimationListener( final MyBetRecordInfoActivity activity, final boolean hide )
	{
		super();
		this.activity = activity;
		this.hide = hide;
	}

	@Override
	public void onAnimationEnd( final Animation animation )
	{
		if ( ! ( hide ) )
			activity.detailPanel.setVisibility( View.GONE );
		else
			activity.detailPanel.clearAnimation( );
	}

	@Override
	public void onAnimationRepeat( final Animation animation )
	{

	}

	@Override
	public void onAnimationStart( final Animation animation )
	{
	}

}
