/*
 * Opens a player view for the tapped voice item only when no player exists or the current one
 * reports canUpload. Otherwise the tap is ignored and the existing player stays.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.VoiceItemBean;

class VoiceItemPlayClickListener implements View.OnClickListener {
	final VoiceListAdapter holder;
	final VoiceItemBean voiceItem;
	VoiceItemPlayClickListener(VoiceListAdapter holder,VoiceItemBean voiceItem) {
		this.holder = holder;
		this.voiceItem = voiceItem;;
	}

	@Override
	public void onClick(View v) {
		if (holder.voiceActivity.playerView == null
				|| holder.voiceActivity.playerView.canUpload()) {
			// The new view replaces the activity's playerView before show is called.
			holder.voiceActivity.playerView = holder.voiceActivity
					.buildItemView(voiceItem);
			holder.voiceActivity.playerView.show();
		}

	}

}
