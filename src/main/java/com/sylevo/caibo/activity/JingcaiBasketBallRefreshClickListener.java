/*
 * Click listener that only asks JingcaiBasketBallActivity to reloadData; the clicked view is never
 * inspected.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class JingcaiBasketBallRefreshClickListener implements View.OnClickListener {
    final JingcaiBasketBallActivity activity;
    JingcaiBasketBallRefreshClickListener(JingcaiBasketBallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.reloadData();
    }
}
