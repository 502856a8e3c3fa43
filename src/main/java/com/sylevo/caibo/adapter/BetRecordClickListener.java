/*
 * On a tap, builds the detail intent for the bound record's order id from the adapter's context.
 * It starts that intent from the adapter's activity with request code 1, so the activity's
 * onActivityResult receives code 1.
 */
package com.sylevo.caibo.adapter;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.BetRecord;
import com.sylevo.caibo.activity.MyBetRecordInfoActivity;

class BetRecordClickListener implements View.OnClickListener {
	final  BetRecordAdapter adapter;
	final  BetRecord record;

	BetRecordClickListener(BetRecordAdapter adapter,BetRecord reco) {
		this.adapter = adapter;
		this.record = reco;
	}

	@Override
	public void onClick(View v) {
		Intent intent = MyBetRecordInfoActivity.createIntent(adapter.context, record.getOrderId(), 0, "zhuihaolottery");
        this.adapter.activity.startActivityForResult(intent, 1);
	}

}
