/*
 * Runs the timed steps of the popup's opening sequence. Message 1 swaps in the opened image and
 * schedules message 2 after 300 ms. Message 2 hides the image and its panel and shows the info
 * panel.
 */
package com.zentarex.control;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylevo.caibowin.R;

class HongbaoHandler extends Handler {
	final HongbaoDialog dialog;

	HongbaoHandler(HongbaoDialog dialog) {
		this.dialog = dialog;
	}

	// 1: show the opened image, 2: switch to the info view, 3: show the content
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what==1) {
			dialog.hongbaoImage.setBackgroundResource(R.drawable.hongbao_img_open);
			dialog.handler.sendEmptyMessageDelayed(2, 300);
		} else if(msg.what==2) {
			dialog.imageLayout.setVisibility(View.GONE);
			dialog.hongbaoImage.setVisibility(View.GONE);
			dialog.infoLayout.setVisibility(View.VISIBLE);
		}else if(msg.what==3) {
			dialog.showContent();
		}
	}
}
