/*
 * Passes a click on to the adapter's footer click listener 600 ms later, through a runnable posted
 * on a new Handler bound to the current thread's looper.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.view.View;

public class Happy10DelayedClickListener implements View.OnClickListener {
	final Happy10Adapter adapter;
	
	public Happy10DelayedClickListener(Happy10Adapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick( View v ) {

		Handler handler = new Handler();

		handler.postDelayed( new Happy10DelayedClickRunnable(this,v) , 600 );
	}

}
