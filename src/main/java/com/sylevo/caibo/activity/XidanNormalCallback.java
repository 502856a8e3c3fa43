/*
 * Action callback that, on any action, sets the top drawable of the holder's hint text to
 * jc_xidan_normal and clears the left, right and bottom drawables.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class XidanNormalCallback implements ActionCallback {

	final BeiDanBinder parentHolder;

	final BeiDanBaseHolder holder;

	XidanNormalCallback(BeiDanBinder binder,
			BeiDanBaseHolder beiDanBaseHolder) {
		parentHolder = binder;
		holder = beiDanBaseHolder;
	}

	@Override
	public void onAction(int i, Object... aobj) {
		holder.hintText.setCompoundDrawablesWithIntrinsicBounds(null,
				parentHolder.activity.getResources().getDrawable(
						R.drawable.jc_xidan_normal), null, null);
	}
}
