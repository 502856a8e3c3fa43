package com.zenbevio.secure.dialog;

import android.view.View;

/**
 * "Confirm pay" of BankCardPicker: the selected card's payment is confirmed with the pattern.
 */
class ConfirmClickListener implements View.OnClickListener {

    final BankCardPicker owner;

    ConfirmClickListener(BankCardPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectedCard != null) {
            owner.startPatternLock();
        }
    }
}
