package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.request.BaseRequestCallback;
import com.zenbevio.secure.request.TradeRequest;

/**
 * Asks the gateway to send the SMS code that proves the card holder before the pattern is set
 * again; execute(phone, last four card digits, flag). A refusal shows its message.
 */
public class FindSignsTask extends BaseRequestCallback {

    public FindSignsTask(Context context, AuthSession session, int msgRes) {
        super(context, session, msgRes, TradeRequest.FIND_SIGNS);
    }
}
