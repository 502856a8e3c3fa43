/*
 * Click handler for a search row's follow button. It compares the button's label with the follow
 * and cancel-follow strings to choose the request. It sends that request for the row's user with
 * the search screen's callback. It then stores a cancelable progress dialog on the screen, where
 * the response handler dismisses it.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

/**
 * Follows or unfollows the row's user, depending on the current label of the clicked button.
 */
class ItemAttentionClickListener implements View.OnClickListener {

	final SearchResultAdapter adapter;

	PKData pkData;

	public ItemAttentionClickListener(SearchResultAdapter adapter, PKData pkData) {
		this.adapter = adapter;
		this.pkData = pkData;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.searchitem_btn_isatten:
				// The label is the only state checked. A label that matches neither string sends
				// nothing and shows no dialog.
				String str = ((TextView) v).getText().toString();
				if (str.equals(adapter.activity.getText(R.string.mattention))) {
					// The analytics event is logged only for follow, not for cancel.
					MobclickAgent.onEvent(adapter.activity.context, "event_sousuo_+guanzhu");
					RequestSender.getInstance().sendTextAccountAlt(pkData.userId, adapter.activity.callback);
					adapter.activity.pendingDialog = ProgressDialog.show(adapter.activity, null, "");
					adapter.activity.pendingDialog.setCancelable(true);
					adapter.activity.pendingDialog.show();
				} else if (str.equals(adapter.activity.getText(R.string.mCanelAttention))) {
					RequestSender.getInstance().sendTextAccountD(pkData.userId, adapter.activity.callback);
					adapter.activity.pendingDialog = ProgressDialog.show(adapter.activity, null, "");
					adapter.activity.pendingDialog.setCancelable(true);
					adapter.activity.pendingDialog.show();
				}
				break;
			default:
				break;
		}
	}
}
