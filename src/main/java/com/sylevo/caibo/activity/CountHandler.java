/*
 * Android Handler that holds a MessageGroup, a TextView and an int taken from the constructor's
 * count argument. handleMessage reacts only to messages whose what is 100001, reading their arg2.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class CountHandler extends Handler{

    public CountHandler ( MessageGroup group, int count, TextView view, int type)
    {
        this.group = group;
        this.textView = view;
        this.type = count;
    }
    
    final MessageGroup group;
    
    TextView textView = null;
    int    type = -1;
    
    @Override
    public void handleMessage(Message message) {        
        
        if (message.what == 100001) {
            int resultcount = message.arg2;
        } 
        
    }

}
