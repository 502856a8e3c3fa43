/*
 * On click, starts a tertiary buy for this match and gives the activity a new TertiaryBuyCallback
 * tied to this listener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

public class TertiaryBuyClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    /**
     * Not final, so they can change after construction; the callback reads position from this
     * listener when it fires.
     */
    BallSelectionManager match;
    int position;

    public TertiaryBuyClickListener(JingcaiZuQiuNewAcitivity jingcaiZuQiuNewAcitivity, BallSelectionManager ballSelectionManager, int position) {
        this.activity = jingcaiZuQiuNewAcitivity;
        this.match = ballSelectionManager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestTertiaryBuy(new TertiaryBuyCallback(this), this.match);
    }
}
