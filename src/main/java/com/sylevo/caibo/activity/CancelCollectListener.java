/*
 * Click handler for a collected station's cancel button. It opens a confirmation dialog, and on
 * confirm the dialog's callback sends the cancel request and then re-requests nearby stations.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.NearbyStation;
import com.zentarex.control.MessageDialog;

class CancelCollectListener implements View.OnClickListener {

	final CollectedStationAdapter adapter;
	final NearbyStation station;

	CancelCollectListener(CollectedStationAdapter collectedStationAdapter,
			NearbyStation s) {
		adapter = collectedStationAdapter;
		station = s;
	}

	public void onClick(View v) {
		MessageDialog alert = new MessageDialog(adapter.activity.appContext, 1, new CancelCollectConfirmListener(this), "",
				"确定取消收藏该投注站？");
		alert.show();
	}
}
