/*
 * Toggles detailLayout between VISIBLE and GONE. An INVISIBLE layout is treated as hidden and
 * becomes VISIBLE.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuzicaiToggleVisibilityListener implements View.OnClickListener{
		ShuzicaiToggleVisibilityListener(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public void onClick(View view) {
			if (activity.detailLayout.getVisibility() == View.VISIBLE) {
				activity.detailLayout.setVisibility(View.GONE);
			} else {
				activity.detailLayout.setVisibility(View.VISIBLE);
			}
		}
	}
