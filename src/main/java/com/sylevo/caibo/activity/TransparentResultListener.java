/*
 * Dialog callback for TransparentActivity that acts only on handler id 0 and returns true for
 * every id, including the ids it ignores.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class TransparentResultListener implements DialogCallback {
    final TransparentActivity activity;
    
    TransparentResultListener(TransparentActivity activity) {
        this.activity = activity;
    }

        @Override
        public boolean handleAction(int handlerId, Object... params)
        {
            // Button 0 always closes the screen. For userGestureState 3 or 4 with login type "0", the
            // result is first reported with the value 3.
            if (handlerId == 0)
            {
                if (activity.userGestureState == 4 || activity.userGestureState == 3)
                {
                    // getLoginType must not return null here. The report is made before finish,
                    // while the activity is still open.
                    if (activity.getLoginType().equals("0"))
                    {
                        activity.onAction(activity.userGestureState, new Object[]
                        {
                            3
                        });
                    }
                }
                activity.finish();
            } 

            return true;
        }
    }
