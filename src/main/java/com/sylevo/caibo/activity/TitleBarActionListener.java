/*
 * Confirms a pending title-bar action on button 0. Exit mode finishes the page, clear mode empties
 * the content, and preview mode with a file removes the preview.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * 确认对话框回调
 */
class TitleBarActionListener implements DialogCallback {

	final SendblogActivity activity;

	TitleBarActionListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public boolean handleAction(int index, Object... param) {

		if (index == 0) {

			if (activity.currentMode == activity.modeExit) {

				activity.finish();

			} else if (activity.currentMode == activity.modeClear) {

				activity.contentEdit.setText("");

			} else {

				// Any other mode, or preview mode with no file, does nothing; true is returned
				// either way.
				if (activity.currentMode == activity.modePreview && activity.previewFile != null) {

					activity.previewFile = null;

					activity.preViewControl(null);

				}

			}

		}

		return true;

	}

}
