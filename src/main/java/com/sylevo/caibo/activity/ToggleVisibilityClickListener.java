/*
 * Flips the activity's arrowImage between VISIBLE and GONE on each click. An INVISIBLE image
 * counts as hidden and is made VISIBLE.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 点击切换显示或隐藏
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
	
	final BaseZuCaiActivity activity;
	
	ToggleVisibilityClickListener(BaseZuCaiActivity activity) {
		this.activity = activity;
	}

    	@Override
        public void onClick(View v) {

            if (activity.arrowImage.getVisibility() == View.VISIBLE) {
                activity.arrowImage.setVisibility(View.GONE);
            } else {
                activity.arrowImage.setVisibility(View.VISIBLE);
            }
        }
    }
