package com.zenbevio.secure.adapter;

import com.zenbevio.secure.model.BankCard;

/**
 * A row of the bound-card list: a group title (card null) or a card (title empty).
 */
public class BankCardEntry {

    final BankCardAdapter adapter;

    public final String title;

    public final BankCard card;

    BankCardEntry(BankCardAdapter adapter, String title, BankCard card) {
        this.adapter = adapter;
        this.title = title;
        this.card = card;
    }
}
