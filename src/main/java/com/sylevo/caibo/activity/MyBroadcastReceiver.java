/*
 * Receives a broadcast carrying a comma-separated list under the "msg" extra, but only while the
 * static sendPending flag is 1. Each entry is reduced by stripPrefix, the entries are rejoined,
 * and the result is sent with the current userId through RequestSender, with sendCallback as the
 * response handler.
 */
package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;

import java.util.ArrayList;

public class MyBroadcastReceiver extends BroadcastReceiver {


    public static int sendPending = 0;
    public MessageHandler sendCallback = new BroadcastReceiverHandler(this);

    /**
     * Only the text between the first and second colon is kept, if there is a colon. For example,
     * "a:123" becomes "123", while "123" is returned unchanged.
     */
    public String stripPrefix(String s){
        String result = s;
        if(s.indexOf(":") != -1){
            String[] parts = s.split(":", -1);
            result = parts[1];
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(sendPending == 1){
            ArrayList<String> list = new ArrayList<String>();
            StringBuffer buf = new StringBuffer();
            String msg = intent.getStringExtra("msg");

            String[] tmp = msg.split(",");
            for(int i=0;i<tmp.length;i++){
                list.add(tmp[i]);
            }
            for(String tt : list){
                String strippedNumber = stripPrefix(tt);
                // Every entry is followed by a comma, including the last: "a:1,b:2" becomes
                // "1,2,".
                buf.append(strippedNumber);
                buf.append(",");
            }
            // The flag is cleared only when a userId exists. Without one, sendPending stays 1 and
            // the next broadcast is processed again.
            if(CaiboApp.getInstance().getCurrentAccount().userId != null){
                sendPending = 0;
                RequestSender.getInstance().sendTextTripleListenerF("0",CaiboApp.getInstance().getCurrentAccount().userId, buf.toString(), sendCallback);
            }
        }
    }
}
