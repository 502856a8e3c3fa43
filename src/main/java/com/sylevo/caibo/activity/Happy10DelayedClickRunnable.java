/*
 * Holds the clicked view through the delay, then hands it to the adapter's footerClickListener.
 * That listener is read when the runnable runs, not at click time.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Happy10DelayedClickRunnable implements Runnable  {

	final Happy10DelayedClickListener parent;
	final View view;
	Happy10DelayedClickRunnable(Happy10DelayedClickListener parent,View view ) {
		this.parent = parent;
		this.view = view;
	}
	
	@Override
	public void run() {

		parent.adapter.footerClickListener.onClick( view );
	}

}
