package com.zenbevio.secure.dialog;

import com.zenbevio.secure.model.BankCard;

/**
 * The card list's choice for BankCardPicker: a card becomes the selected one; "another card"
 * closes the pay dialog so the bind form shows.
 */
class BankCardListener implements DialogListener {

    final BankCardPicker owner;

    BankCardListener(BankCardPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onCardSelected(BankCard card) {
        if (card != null) {
            owner.showSelectedCard(card);
        } else {
            owner.release();
        }
    }
}
