/*
 * Sends one count request on create. On reply 420 it opens a fixed help page in CustomWebActivity,
 * then finishes.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibo.service.RequestSender;

public class ExpertTransActivity extends BaseActivity {
	
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RequestSender.getInstance().sendCountRequestE(getHandler());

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
		case 420:
			
			// The page depends on the package name. A package matching neither branch leaves url
			// null, and it is still passed on.
			if("com.sylevo.know".equals(getPackageName())){
				url = "http://www.site-one.example/xieyi/cjwt.html";
			}else if("com.sylevo.caibowin".equals(getPackageName())||"com.sylevo.forecast".equals(getPackageName())){
				url="http://www.site-two.example/xieyi/cjwt.html";
			}
			startActivity(CustomWebActivity.createIntent(this,url,"专家推荐"));
			finish();
			break;
		}

	}

}
