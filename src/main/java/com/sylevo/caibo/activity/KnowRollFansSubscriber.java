/*
 * Receives a FootballGame from an Rx stream. On code "0000" it opens CustomWebActivity at the
 * returned URL and finishes the activity; on any other code it shows the message; on null it does
 * nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.FootballGame;

class KnowRollFansSubscriber implements rx.functions.Action1
{
    final KnowRollFansActivity activity;
    
    KnowRollFansSubscriber(KnowRollFansActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void call(Object o) {
        onGameLoaded((FootballGame)o);
    }

    public void onGameLoaded(FootballGame data){
        
        if (data != null && data.getCode().equals("0000")) {
            Intent intent = CustomWebActivity.createIntent(activity, data.getData().getUrl(), "球迷制造");
            activity.startActivity(intent);
            activity.finish();
        } else if (data != null) {
            activity.showErrorMessage(data.getMessage());
        }
    }
}
