/*
 * Shows a static play-method explanation: onCreate loads the layout and sets the title with a back
 * button. No requests are sent, so the three response callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibowin.R;

public class PkPlayInfoActivity extends BaseActivity {

	private void setupTitle(){
		setTitle(R.string.playmethod);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte)2, -1, null);
	}
	@Override
	public void NeedResend(int aRequestTypeId, Message aMessage) {
		
	}

	@Override
	public void ResponseError(int aRequestTypeId, Message aMessage, boolean isException) {
		
	}

	@Override
	public void ResponseSuccess(int aRequestTypeId, Message aMessage) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shuoming_pksai);
		setupTitle();
	}

}
