package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.service.RequestSender;

/**
 * The matches of one PK bet, looked up by the bet's record id and type (a record of the PK record
 * list, or the bet just placed in the game), in the scheme detail list of PKSchemeDetailActivity.
 */
public class PKBetDetailActivity extends PKSchemeDetailActivity {
	String recordId;
	String recordType;

	public static Intent createIntent(Context context, String recordId, String recordType) {
		Intent intent = new Intent(context, PKBetDetailActivity.class);
		intent.putExtra("recordid", recordId);
		intent.putExtra("recordtype", recordType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, which sends the request.
		recordId = getIntent().getStringExtra("recordid");
		recordType = getIntent().getStringExtra("recordtype");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void requestSchemeDetail() {
		requestId = RequestSender.getInstance().sendTextPairD(responseListener, recordId, recordType);
	}
}
