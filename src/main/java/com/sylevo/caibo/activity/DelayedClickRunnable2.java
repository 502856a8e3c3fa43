package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Calls the adapter's footer listener with the clicked view. footerClickListener must not be null.
 */
class DelayedClickRunnable2 implements Runnable  {

	final DelayedClickListener2 parent;
	final View view;
	DelayedClickRunnable2(DelayedClickListener2 parent,View view ) {
		this.parent = parent;
		this.view = view;
	}
	
	@Override
	public void run() {

		parent.adapter.footerClickListener.onClick( view );
	}

}
