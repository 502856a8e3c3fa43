/*
 * Takes the account-info response as an Rx Action1, parses it, stores the balance on the confirm
 * activity and shows it in the balance view. call only casts and forwards, so a value that is not
 * a PacketResponse fails with ClassCastException before any parsing.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Spannable;

import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caipiaodata.AccountInfoData;
import com.sylevo.cp365.util.DisplayUtil;

import java.util.Locale;

class AccountBalanceCallback implements rx.functions.Action1 {
    final JingcaiConfirmActivity activity;

    AccountBalanceCallback(JingcaiConfirmActivity activity){
        this.activity = activity;
    }

    public void handleResponse(PacketResponse response) {

        AccountInfoData data = AccountInfoData.parse(response.stream, response.code);
        // The balance is kept on the activity because BettingResponseCallback later subtracts the
        // order total from it; non-numeric accountBalance text throws NumberFormatException here.
        activity.balance = Double.valueOf(data.accountBalance);
        // The amount is formatted with two decimals in the default locale, e.g. 12.5 becomes
        // 12.50, and the label and amount get separately sized markup.
        Spannable sb_confirmMoney = activity.statHelper
                .parse(activity.statHelper.buildMarkup("#7c7c7c", DisplayUtil.spToPx(14), "余额: ")
                        + activity.statHelper.buildMarkup("#454545", DisplayUtil.spToPx(16),
                        String.format(Locale.getDefault(), "%.2f", activity.balance)) + " 元");
        activity.tv_balance.setText(sb_confirmMoney);

    }

    @Override
    public void call(Object o) {
        handleResponse((PacketResponse)o);
    }
}
