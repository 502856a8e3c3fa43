/*
 * Updates optionTextView as the option wheel turns, showing the entry of MoFaActivity.optionItems
 * at the new index. The wheel's range must stay within that array's length.
 */
package com.sylevo.caibo.activity;

import com.vertical.util.OnWheelChangedListener;
import com.vertical.util.WheelView;

class OptionWheelListener implements OnWheelChangedListener {

    OptionWheelListener ( MoFaActivity activity )
    {
        this.activity = activity;
    }
    
    final MoFaActivity activity;
	
        @Override
        public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {

        	activity.optionTextView.setText(MoFaActivity.optionItems[newValue] );
        }
    }
