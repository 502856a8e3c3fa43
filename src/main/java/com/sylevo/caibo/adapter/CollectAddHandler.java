/*
 * Handles the reply to an add-collect request from CollectShopListener. It switches the clicked
 * row to 取消收藏 in the highlight colour, marks the shop "1" and refreshes the adapter.
 */
package com.sylevo.caibo.adapter;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.activity.CommitOrderActivity;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibowin.R;

class CollectAddHandler extends MessageHandler {

	final CollectShopListener listener;

	CollectAddHandler(CollectShopListener listener) {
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
			Toast.makeText(listener.adapter.context, "收藏成功", Toast.LENGTH_SHORT)
					.show();
			listener.holder.collectText.setText("取消收藏");
			listener.holder.collectText
					.setTextColor(listener.adapter.resources
							.getColor(R.color.forecast_btn_bg));
			listener.adapter.shops.get(listener.position).setIsCollect("1");
			// Rebinding from the model shows the change even if this holder now serves another
			// position.
			listener.adapter.notifyDataSetChanged();
			CommitOrderActivity.isAlive = true;
		}

	}

}
