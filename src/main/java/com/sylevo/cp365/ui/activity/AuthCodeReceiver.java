/*
 * Broadcast receiver that reads the authorization code from the "code" extra and starts a new
 * WeixinTokenTask to exchange it; a fresh task is built per broadcast because an AsyncTask can
 * execute only once.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AuthCodeReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    AuthCodeReceiver(LoginActivity activity){
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        String code = intent.getStringExtra("code");
        WeixinTokenTask task = new WeixinTokenTask(activity);
        task.execute(new String[]{code});
    }
}
