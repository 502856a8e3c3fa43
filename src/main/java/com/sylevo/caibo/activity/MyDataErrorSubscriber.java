/*
 * ErrorAction built on a context, keeping a reference to the MyDataActivity it belongs to.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class MyDataErrorSubscriber extends ErrorAction {

	final MyDataActivity activity;

	MyDataErrorSubscriber(MyDataActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
