/*
 * Shows the four strings given to the constructor (trueName, bankName, cardNum and money) in their
 * text views for confirmation. They are written into the views once, during construction, so later
 * changes to the fields do not update the display. The single OK button sends action 0 to the
 * DialogCallback and closes only when that returns true. Touching outside does not close it.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class WithdrawConfirmDialog extends BaseDialog implements View.OnClickListener {

	private Button okButton;

	TextView truenameView;
	TextView bankNameView;
	TextView cardNumView;
	TextView moneyView;

	
	String trueName;
	String bankName;
	String cardNum;
	String money;
	
	private DialogCallback callback;

	public WithdrawConfirmDialog(Context context, DialogCallback callback,
			 String trueName, String bankName, String cardNum,String money) {
		super(context);
		setCanceledOnTouchOutside(false);

		setContentLayout(R.layout.control_tixianconfirmdialog);
		setContentView(getContentRoot());

		this.callback = callback;
		
		this.trueName = trueName;
		this.bankName = bankName;
		this.cardNum = cardNum;
		this.money = money;
		
		initViews();
	}

	private void initViews() {

		// The OK button uses the alarm dialog's id within this layout.
		okButton = (Button) findViewById(R.id.control_alarmdialog_ok);

		truenameView = ((TextView) findViewById(R.id.tixianconfirm_truename));
		bankNameView = ((TextView) findViewById(R.id.tixianconfirm_bankname));
		cardNumView = ((TextView) findViewById(R.id.tixianconfirm_cardnum));
		moneyView = ((TextView) findViewById(R.id.tixianconfirm_money));
		
		truenameView.setText(trueName);
		bankNameView.setText(bankName);
		cardNumView.setText(cardNum);
		moneyView.setText(money);
		
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			if (callback.handleAction(0)) {
				dismiss();

			}
		}
	}

	@Override
	public void show() {
		super.show();

	}
}
