/*
 * Touch listener on the trash layout of a Happy10Adapter row. On touch-up it starts the gai and
 * tong animations on the adapter's current footer view, and their listeners chain follow-up
 * animations that end by hiding the footer.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class BallTouchListener implements View.OnTouchListener {

	final Happy10Adapter adapter;

	BallTouchListener( Happy10Adapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public boolean onTouch( View v , MotionEvent event ) {

		if( event.getAction() == MotionEvent.ACTION_UP ) {
			Animation tongAnim;
			Animation gaiAnim = AnimationUtils.loadAnimation( adapter.context , R.anim.gai );

			tongAnim = AnimationUtils.loadAnimation( adapter.context , R.anim.tong );

			gaiAnim.setAnimationListener( new BigAnimListener(this));

			tongAnim.setAnimationListener( new TongAnimListener(this));

			View baseLayout = adapter.getFooterView();
			baseLayout.findViewById( R.id.gai ).startAnimation( gaiAnim );
			baseLayout.findViewById( R.id.tong ).startAnimation( tongAnim );

		}

		// Returning false leaves the event unconsumed, so the click listener set on the same trash
		// layout still receives the click.
		return false;
	}

}
