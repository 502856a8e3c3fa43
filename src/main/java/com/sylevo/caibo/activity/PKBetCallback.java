/*
 * Selection listener that casts the first parameter to a String and passes it to the activity's
 * selectType; an empty parameter array throws.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class PKBetCallback implements SelectionListener {
    final PKBetActivity activity;

    PKBetCallback(PKBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object... params) {
        String touzhuType = (String) params[0];
        activity.selectType(touzhuType);

    }
}
