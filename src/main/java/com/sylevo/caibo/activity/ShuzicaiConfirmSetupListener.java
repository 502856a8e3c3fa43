/*
 * Forwards the chosen position to onSetupResult and ignores any extra values.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class ShuzicaiConfirmSetupListener implements ActionCallback {
		ShuzicaiConfirmSetupListener(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public void onAction(int position, Object... values) {
			activity.onSetupResult(position);
		}
		
	}
