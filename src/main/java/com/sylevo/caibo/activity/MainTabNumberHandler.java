/*
 * Sets the number on one tab's radio button to the arg2 value of every message it handles,
 * whatever the message's what code.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconRadioButton;

class MainTabNumberHandler extends Handler {

	final MainTabActivity activity;

    WithNewIconRadioButton radioButton;
    
    public MainTabNumberHandler(MainTabActivity activity, WithNewIconRadioButton radioButton) {
    	this.activity = activity;
        this.radioButton = radioButton;
    }
    
    public void handleMessage(Message msg) {
    	radioButton.setNumber(msg.arg2);
    }
}
