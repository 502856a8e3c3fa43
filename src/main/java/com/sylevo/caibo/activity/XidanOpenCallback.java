/*
 * Action callback that makes its holder the binder's current holder and sets the top drawable of
 * the holder's hint text to jc_xidan_open.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class XidanOpenCallback implements ActionCallback {

	final BeiDanBinder parentHolder;

	final BeiDanBaseHolder selectedHolder;

	XidanOpenCallback(BeiDanBinder binder,
			BeiDanBaseHolder holder) {
		parentHolder = binder;
		selectedHolder = holder;
	}

	@Override
	public void onAction(int i, Object... aobj) {
		// If a different holder was current, it is scrolled back before this holder replaces it.
		// When the same holder fires again, it is not scrolled.
		if (parentHolder.currentHolder != null
				&& parentHolder.currentHolder != selectedHolder) {
			parentHolder.currentHolder.scrollContainer.scrollPrevious();
		}
		parentHolder.currentHolder = selectedHolder;
		selectedHolder.hintText.setCompoundDrawablesWithIntrinsicBounds(null,
				parentHolder.activity.getResources().getDrawable(
						R.drawable.jc_xidan_open), null, null);
	}

}
