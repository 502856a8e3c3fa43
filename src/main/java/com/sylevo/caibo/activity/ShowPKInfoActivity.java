/*
 * Shows a static information page with a single skip button under a titled bar with a back button.
 * The button is hidden only when the launch intent's "showbtn" extra is false and stays visible
 * when that extra is absent. The network callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.sylevo.caibowin.R;

public class ShowPKInfoActivity extends BaseActivity {
	Button pkInfoButton;
	boolean showButton;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.pkinfo);
	 showButton = getIntent().getBooleanExtra("showbtn", true);
	 pkInfoButton = (Button) findViewById(R.id.pkinfo_btn);
	 pkInfoButton.setOnClickListener(new ShowPKInfoSkipClickListener(this));
	 initTitleBar();
	 if(!showButton)
		 pkInfoButton.setVisibility(View.GONE);
	 }

	@Override
	public void NeedResend(int id, Message msg) {
	}

	@Override
	public void ResponseError(int id, Message msg, boolean needResend) {
	}

	@Override
	public void ResponseSuccess(int id, Message msg) {
	}

	 private void initTitleBar() {
	 	setTitle(R.string.pkinfoname);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
	 	setTitleRightButton((byte) 2, -1, null);
	
	 }

}
