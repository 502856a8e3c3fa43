/*
 * Animation listener that, when an animation ends, clears whatever animation is attached to the
 * activity's arrowView; start and repeat events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

class ClearAnimationListener implements Animation.AnimationListener
{
	final MyBetRecordInfoActivity activity;

	ClearAnimationListener( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationStart( final Animation animation )
	{

	}

	@Override
	public void onAnimationRepeat( final Animation animation )
	{

	}

	@Override
	public void onAnimationEnd( final Animation animation )
	{
		activity.arrowView.clearAnimation( );
	}
}
