/*
 * Snaps the main scroll view after a finger release. It re-checks scrollY every 2 ms while the
 * value keeps changing, with its state kept in ScrollSnapTouchListener.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollSnapHandler extends Handler {
	final ScrollSnapTouchListener owner;
	ScrollSnapHandler(ScrollSnapTouchListener owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		View v = (View) msg.obj;
		if (msg.what == owner.checkMessageWhat) {

			// Below pendingCount with settling set, the view is pushed back to pendingCount and
			// re-checked while it moves, and settling clears once it stops. Without settling, it
			// snaps to 0 when under half of pendingCount and to pendingCount otherwise: with
			// pendingCount 400, 150 snaps to 0 and 250 to 400.
			if (v.getScrollY() < owner.activity.pendingCount) {
				if (owner.settling) {
					if (owner.lastScrollY != v.getScrollY()) {

						
						owner.activity.mainScrollView.smoothScrollTo(0, owner.activity.pendingCount);
						
						owner.lastScrollY = v.getScrollY();
						
						owner.scrollHandler.sendMessageDelayed(owner.scrollHandler.obtainMessage(owner.checkMessageWhat, v),
								
								2L);
					} else {
						owner.settling = false;
					}
				} else {
					owner.settling = false;
					if (v.getScrollY() < owner.activity.pendingCount / 2) {
						owner.activity.mainScrollView.smoothScrollTo(0,
								0);
					} else {
						if (owner.activity.mainScrollView.getBottom() != v.getScrollY()) {
							owner.activity.mainScrollView.smoothScrollTo(0,
									owner.activity.pendingCount);
						}
					}
				}
			} else {
				
				// At or past pendingCount the view is left alone but re-checked while it moves;
				// settling is set so that a drift back below pendingCount is pushed to
				// pendingCount.
				if (owner.lastScrollY != v.getScrollY()) {
					owner.settling = true;
					owner.lastScrollY = v.getScrollY();
					owner.scrollHandler.sendMessageDelayed(owner.scrollHandler.obtainMessage(owner.checkMessageWhat, v),
							2L);
				} else {
					owner.settling = false;
				}

			}
		}
	}
}
