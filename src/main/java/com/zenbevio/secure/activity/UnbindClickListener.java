/*
 * Closes the manager's confirm dialog on click, then asks the manager to unbind the card given at
 * construction.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.CardUtils;

/**
 * The confirm button of the unbind prompt.
 */
class UnbindClickListener implements View.OnClickListener {

    final BankCardManager manager;

    final BankCard card;

    UnbindClickListener(BankCardManager manager, BankCard card) {
        this.manager = manager;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // The prompt is dismissed first, so it is gone before the unbind request starts.
        CardUtils.dismiss(manager.confirmDialog);
        manager.unbindCard(card);
    }
}
