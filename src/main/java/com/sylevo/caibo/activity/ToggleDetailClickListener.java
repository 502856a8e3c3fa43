/*
 * Click handler that toggles a row's scroll container. At horizontal offset 0 it scrolls forward,
 * and at any other offset it scrolls back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ToggleDetailClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final BeiDanBaseHolder scrollHolder;

	ToggleDetailClickListener(BeiDanBinder binder,
			BeiDanBaseHolder holder) {
		parentHolder = binder;
		scrollHolder = holder;
	}

	@Override
	public void onClick(View view) {
		if (scrollHolder.scrollContainer.getScrollX() == 0) {
			scrollHolder.scrollContainer.scrollNext();
		} else {
			scrollHolder.scrollContainer.scrollPrevious();
		}
	}

}
