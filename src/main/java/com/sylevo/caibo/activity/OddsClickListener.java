/*
 * Opens the odds change screen for one company. It builds the intent with
 * BasketballForcastPeilvChange.createIntent from the company name, that company's historyOdds
 * entry, the adapter type and the match details in the activity's forcastData. The activity then
 * starts that intent.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class OddsClickListener implements View.OnClickListener {
    
    final OddsAdapter adapter;
    final String companyName;
    final String matchKey;

    OddsClickListener(OddsAdapter adapter, String companyName,String matchKey) {
        this.adapter = adapter;
        this.companyName = companyName;
        this.matchKey = matchKey;
    }
    
    @Override
    public void onClick(View v) {
        // forcastData and historyOdds are read when the click happens, not when the listener was
        // created.
        Intent intent =  BasketballForcastPeilvChange.createIntent( adapter.activity.appContext, companyName,  adapter.historyOdds.get(matchKey), adapter.type, adapter.activity.forcastData.leagueName, adapter.activity.forcastData.matchTime, adapter.activity.forcastData.guestName, adapter.activity.forcastData.hostName, adapter.activity.forcastData.guestLogo, adapter.activity.forcastData.hostLogo );
        adapter.activity.startActivity(intent);
    }
}
