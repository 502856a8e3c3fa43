/*
 * Shows the exit confirmation screen and hands its cancel and OK buttons to ExitBackClickListener
 * and ExitConfirmClickListener, each built with this activity.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.sylevo.caibowin.R;

public class ExitYingCaiActivity extends Activity {

	private Button cancelButton;
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit_ying_cai);
		initViews();
	}

	/**
	 * Must run after setContentView, or the button lookups return null.
	 */
	private void initViews() {
		cancelButton = (Button) findViewById(R.id.control_exit_ying_cancel);
		okButton = (Button) findViewById(R.id.control_exit_ying_ok);
		cancelButton.setOnClickListener(new ExitBackClickListener(this));
		okButton.setOnClickListener(new ExitConfirmClickListener(this));
	}

}
