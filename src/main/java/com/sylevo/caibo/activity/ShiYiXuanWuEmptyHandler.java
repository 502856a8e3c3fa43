/*
 * Handler whose handleMessage only defers to the base Handler, so messages sent here trigger
 * nothing more.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ShiYiXuanWuEmptyHandler extends Handler {
		ShiYiXuanWuEmptyHandler(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
		
	}
