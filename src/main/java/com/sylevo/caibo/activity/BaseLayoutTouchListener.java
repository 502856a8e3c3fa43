/*
 * Consumes every touch event by returning true, so touches on the attached view are not passed on.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

class BaseLayoutTouchListener implements View.OnTouchListener {
		BaseLayoutTouchListener(BaseLayout baseLayout){
			this.layout = baseLayout;
		}
		final BaseLayout layout;
		 @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
	
	}
