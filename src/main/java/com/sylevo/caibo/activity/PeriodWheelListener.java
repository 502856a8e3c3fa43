/*
 * Updates periodTextView as the period wheel turns, showing the entry of MoFaActivity.periodItems
 * at the new index. The wheel's range must stay within that array's length.
 */
package com.sylevo.caibo.activity;

import com.vertical.util.OnWheelChangedListener;
import com.vertical.util.WheelView;

class PeriodWheelListener implements OnWheelChangedListener {
	
    PeriodWheelListener ( MoFaActivity activity )
    {
        this.activity = activity;
    }
    
    final MoFaActivity activity;
	
        @Override
        public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {

        	activity.periodTextView.setText( MoFaActivity.periodItems[newValue]);
        }
    }
