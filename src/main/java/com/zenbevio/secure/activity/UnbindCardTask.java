package com.zenbevio.secure.activity;

import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.request.BaseRequestCallback;
import com.zenbevio.secure.request.TradeRequest;

import org.json.JSONObject;

/**
 * Unbinds a card; on success it leaves the session's card list and the list is shown again.
 */
class UnbindCardTask extends BaseRequestCallback {

    final BankCardManager manager;

    final BankCard card;

    UnbindCardTask(BankCardManager manager, Context context, AuthSession session, int msgRes, BankCard card) {
        super(context, session, msgRes, TradeRequest.UNBIND);
        this.manager = manager;
        this.card = card;
    }

    @Override
    public void onSuccess(JSONObject jsonResp) {
        manager.sessionInfo.bankCards.remove(card);
        manager.refreshCardList();
    }
}
