/*
 * Sends one request with the url and parameter taken from the starting intent and sets no layout.
 * On reply 869 it returns the server's resultCode and resultDesc to the caller with RESULT_OK and
 * finishes.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibo.db.ExpertResultBaseData;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.net.RequestCallback;

public class ExpertApplyTransActivity extends BaseActivity {
	String url;
	String parameter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent().hasExtra("url")){
			url=getIntent().getStringExtra("url");
		}
		// The extra key is spelled "paramter"; a caller using any other spelling leaves parameter
		// null.
		if(getIntent().hasExtra("paramter")){
			parameter=getIntent().getStringExtra("paramter");
		}
		RequestSender.getInstance().sendTextPair((RequestCallback) getHandler(), url, parameter);
	}

	@Override
	public void NeedResend(int serviceId, Message msg) {

	}

	@Override
	public void ResponseError(int nWhat, Message msg, boolean bIsNetError) {
		
	}

	@Override
	public void ResponseSuccess(int nWhat, Message msg) {

		switch (nWhat) {
		case 869:

			ExpertResultBaseData  result= (ExpertResultBaseData) msg.obj;
			
			Intent in = new Intent();
			Bundle bl = new Bundle();
			bl.putString("resultCode",
					result.getResultCode());
			bl.putString("resultDesc", result.getResultDesc());
			in.putExtras(bl);
			setResult(RESULT_OK, in);
			finish();

			break;
		}

	}

}
