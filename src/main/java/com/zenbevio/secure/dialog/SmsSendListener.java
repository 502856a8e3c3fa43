package com.zenbevio.secure.dialog;

import com.zenbevio.secure.model.BankCard;

/**
 * The card list's choice for SmsPayFlow: a card becomes the one the SMS is sent for; "another
 * card" closes the pay dialog so the bind form shows.
 */
class SmsSendListener implements DialogListener {

    final SmsPayFlow owner;

    SmsSendListener(SmsPayFlow owner) {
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
