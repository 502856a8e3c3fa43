/*
 * On a tap, sends an add-collect request naming the current user and the shop's username. The
 * CollectAddHandler built around this listener gets the reply, so it can update this same row and
 * position.
 */
package com.sylevo.caibo.adapter;

import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;

class CollectShopListener implements View.OnClickListener {
	final BettingShopAdapter adapter;
	final ShopViewHolder holder;
	final int position;

	CollectShopListener(BettingShopAdapter adapter, ShopViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The shop is read from adapter.shops at click time, using the index captured when the row
		// was bound.
		RequestSender.getInstance()
				.sendSevenText(
						new CollectAddHandler(this),
						CaiboApp.getInstance().getAppId(),
						"android_3.6",
						"add",
						CaiboApp.getInstance().getCurrentAccount().userName,
						adapter.shops.get(position).getUsername(), "", "");
	}

}
