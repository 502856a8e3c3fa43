/*
 * Click handler for copying a prediction plan. When the plan was flagged as the current issue, it
 * logs an analytics event and opens JingcaiQRActivity with the stored issue, selections, matches,
 * plan number and play type. Otherwise it only shows a toast saying the plan cannot be copied.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylevo.data.model.BallSelectionManager;

import java.util.ArrayList;

class JingcaiCopyClickListener implements View.OnClickListener {
	String issue;
	ArrayList<BallSelectionManager> selections;
	ArrayList<String> selectedMatches;
	String planNo;
	byte playType;
	boolean copyAllowed;
	final BetInfoDialog dialog;
	
	public JingcaiCopyClickListener(BetInfoDialog betInfoDialog, String issue, ArrayList selections, ArrayList selectedMatches, String planNo, byte playType,
	        boolean isCurrentIssu) {
		dialog = betInfoDialog;
		this.issue = issue;
		this.selections = selections;
		this.selectedMatches = selectedMatches;
		this.planNo = planNo;
		this.playType = playType;
		copyAllowed = isCurrentIssu;
	}

	@Override
	public void onClick(View v) {
		if (copyAllowed) {
			com.umeng.analytics.MobclickAgent.onEvent(dialog.getContext(), "event_gonglue_huati_jcyc_chaodan");
			// issue must be a decimal integer string; otherwise Integer.parseInt throws
			// NumberFormatException before the screen is started.
			Intent intent = JingcaiQRActivity.newIntent(dialog.context, Integer.parseInt(issue), selections, selectedMatches, planNo, playType, true, false);
			dialog.context.startActivity(intent);
		} else {
			Toast.makeText(dialog.context, "对不起,非当前期预测方案不能抄单" , Toast.LENGTH_SHORT).show();
		}
	}
}
