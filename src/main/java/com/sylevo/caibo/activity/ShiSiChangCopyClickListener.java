/*
 * Click handler for copying a plan. It logs an analytics event and builds the ShiSiChangQRActivity
 * intent from the stored match list, issue, lottery id and bet type. It then sends an issue-check
 * packet that carries a CopyBetMessageHandler wrapping that intent. The intent is not started
 * here; that choice is made later, from the reply.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.core.data.MatchList;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.PacketFactory;

class ShiSiChangCopyClickListener implements View.OnClickListener {
	MatchList matchList;
	String issueNo;
	int betType;
	int lotteryId;
	final BetInfoDialog dialog;
	
	public ShiSiChangCopyClickListener(BetInfoDialog betInfoDialog, MatchList matchList, int betType, String issueNo,
			int lotteryId) {
		this.dialog = betInfoDialog;
		this.matchList = matchList;
		this.betType = betType;
		this.issueNo = issueNo;
		this.lotteryId = lotteryId;
	}

	@Override
	public void onClick(View v) {
		String lotteryCode;
		// A lotteryId of 9 sends code "301" in the check, and every other id sends "300".
		if (lotteryId == 9) {
			lotteryCode = "301";
		} else {
			lotteryCode = "300";
		}
		com.umeng.analytics.MobclickAgent.onEvent(dialog.getContext(), "event_gonglue_huati_zcyc_chaodan");
		final Intent intent = ShiSiChangQRActivity.createIntent(dialog.context, matchList, issueNo, lotteryId, betType,
				true, false);
		// the copy screen is opened only after the server confirms the issue
		CopyBetMessageHandler handler = new CopyBetMessageHandler(dialog, intent);
		CaiboApp.getInstance().getHttpManager().send(null, PacketFactory.buildPacket1561(handler, ClientInfo.getInstance(), issueNo, lotteryCode,
				""));

	}
}
