/*
 * Shows a static remittance-instructions screen: onCreate inflates the remittip layout, adds a
 * back button to the title bar and sets the title, and the response callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibowin.R;

public class RemitTipActivity extends BaseActivity {
	@Override
	public void ResponseSuccess(int queueId, Message msg) {

	}

	public void ResponseError(int queueId, Message msg, boolean opt) {

	}

	public void NeedResend(int queueId, Message msg) {

	}

	/** Called when the activity is first created. */
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.remittip);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitle("汇款说明");
	}

}
