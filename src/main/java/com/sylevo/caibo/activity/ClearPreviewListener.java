/*
 * Removes the attached preview: it clears the file, lets preViewControl redraw with null, then
 * closes the menu dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 清除预览内容回调
 */
class ClearPreviewListener implements View.OnClickListener {

	final SendblogActivity activity;

	ClearPreviewListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		activity.previewFile = null;

		activity.preViewControl(null);

		activity.menuDialog.dismiss();

	}

}
