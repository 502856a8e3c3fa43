/*
 * Centres one tab button in an equal share of the screen width, using matching left and right
 * margins, and gives it the group's height. It reads measured sizes, so it must run after layout.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/** 布局RadioButton */
    class RadioButtonLayoutRunnable implements Runnable {
        @Override
        public void run() {
            int w = button.getMeasuredWidth();
            // For a 1080-pixel screen, 4 buttons and a 170-pixel button: 1080/4 = 270, and (270 -
            // 170)/2 = 50 per side, using integer division.
            int margin = (activity.displayMetrics.widthPixels / activity.tabRadioGroup.getChildCount() - w) / 2;
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) button.getLayoutParams();
            params.height = activity.tabRadioGroup.getHeight();
            params.leftMargin = margin;
            params.rightMargin = margin;
            button.setLayoutParams(params);
        }

        RadioButtonLayoutRunnable(BaseTabActivity baseTabActivity, RadioButton radioButton) {
            super();
            activity = baseTabActivity;
            button = radioButton;
        }

		final BaseTabActivity activity;
		final RadioButton button;
    }
