/*
 * Sets one tab radio button's number only when a message carries an arg2 of zero. Messages with
 * any other arg2 value leave the button unchanged.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconRadioButton;

class MainTabZeroNumberHandler extends Handler {

	final MainTabActivity activity;
    
    WithNewIconRadioButton radioButton;
    
    public MainTabZeroNumberHandler(MainTabActivity activity, WithNewIconRadioButton radioButton) {
    	this.activity = activity;
        this.radioButton = radioButton;
    }
    
    public void handleMessage(Message msg) {
    	if (msg.arg2 == 0) {
    		radioButton.setNumber(msg.arg2);
    	}
    }
}
