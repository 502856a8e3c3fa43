/*
 * Opens JingcaiBasketBallActivity with the QR screen's current bet type, single-mode flag,
 * handicap and total flags and options, so the options already chosen carry over to the new
 * screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class JingCaiBasketBallOpenClickListener implements View.OnClickListener {
    final JingCaiBasketBallQRActivity activity;
    JingCaiBasketBallOpenClickListener(JingCaiBasketBallQRActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = JingcaiBasketBallActivity.createIntent(activity, activity.getBetType(),
                activity.isSingleMode(), activity.hasHandicap, activity.hasTotal, activity.getOptions());
        activity.startActivity(intent);
    }
}
