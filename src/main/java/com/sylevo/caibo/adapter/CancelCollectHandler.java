/*
 * Handles the reply to a cancel-collect request from CancelCollectListener. It turns the clicked
 * row back to 收藏, marks the shop "0" and refreshes the adapter.
 */
package com.sylevo.caibo.adapter;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.activity.CommitOrderActivity;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibowin.R;

class CancelCollectHandler extends MessageHandler {

	final CancelCollectListener listener;

	CancelCollectHandler(CancelCollectListener listener) {
		this.listener = listener;
	}

	@Override
	public void postMessage(int messageId, int resultCode, int i,
			Object message) {
		super.postMessage(messageId, resultCode, i, message);

	}

	@Override
	public void handleMessage(Message msg) {
		// Acts only when arg1 is 849; any other reply leaves both row and model unchanged.
		if (msg.arg1 == 849) {
			Toast.makeText(listener.adapter.context, "取消收藏成功",
					Toast.LENGTH_SHORT).show();
			listener.holder.collectText.setText("收藏");
			listener.holder.collectText.setTextColor(listener.adapter.resources
					.getColor(R.color.collection));
			listener.adapter.shops.get(listener.position).setIsCollect("0");
			// Rebinding from the model shows the change even if this holder now serves another
			// position.
			listener.adapter.notifyDataSetChanged();
			CommitOrderActivity.isAlive = true;
		}
	}

}
