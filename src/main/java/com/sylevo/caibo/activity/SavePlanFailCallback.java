package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Holds the save click listener that opened the refusal dialog and returns true for every action,
 * doing nothing else.
 */
class SavePlanFailCallback implements DialogCallback {
    final JingCaiBasketBallSaveClickListener clickListener;
    SavePlanFailCallback(JingCaiBasketBallSaveClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        return true;
    }
}
