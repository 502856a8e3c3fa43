package com.zenbevio.secure.dialog;

import com.zenbevio.secure.model.BankCard;

/**
 * A choice in the card list dialog: a card, or null for "another card".
 */
public interface DialogListener {

    void onCardSelected(BankCard card);
}
