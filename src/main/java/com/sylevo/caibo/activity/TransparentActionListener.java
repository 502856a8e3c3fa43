/*
 * Dialog callback for TransparentActivity that acts on handler ids 11 and 12, ignores every other
 * id, and returns false in all cases.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class TransparentActionListener implements DialogCallback
{
    final TransparentActivity activity;

    TransparentActionListener(TransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int handlerId, Object... params)
    {
       // 11 passes the String in params[0] to requestUserInfo with "0". 12 closes the screen.
       if (handlerId == 11)
        {
            // params must hold a String in its first slot, or the cast fails.
            String refer = (String) params[0];
            activity.requestUserInfo(refer, "0");
        }
        else if (handlerId == 12)
        {
            activity.finish();
        }
        return false;
    }
}
