/*
 * Fills the recharge screen's balance and name fields when an account-summary response arrives. It
 * parses the summary from the response stream and code, and takes the nickname from the app's
 * current account.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;

import rx.functions.Action1;

class AccountInfoSubscriber implements Action1 {
    final RechargeActivity activity;

    AccountInfoSubscriber(RechargeActivity activity){
        this.activity = activity;
    }

    public void showAccountInfo(PacketResponse response) {
        NewAccountSkimInfo mAccountSkimInfo = NewAccountSkimInfo.parse(
                response.stream, response.code);
        String tmpMoney = mAccountSkimInfo.accountBalance;
        activity.rechargeFlag = mAccountSkimInfo.mSystemTime;
        // Parsing and re-printing turns the balance into a double, so "100" shows as "100.0"; a
        // balance that is not a number throws NumberFormatException here.
        activity.musermoney.setText(Double.parseDouble(tmpMoney) + "");
        CaiboApp caiboApp = CaiboApp.getInstance();
        Account currentAccount = caiboApp.getCurrentAccount();
        activity.musername.setText(currentAccount.nickName);
    }

    @Override
    public void call(Object o) {
        showAccountInfo((PacketResponse) o);
    }
}
