package com.zentarex.control;

import android.content.Context;

/**
 * Explains which phone number the bank card form asks for; one confirm button.
 */
public class BankPhoneTipDialog extends MessageDialog {

	public BankPhoneTipDialog(Context context) {
		super(context, 2, null, "银行预留手机号", "银行预留手机号是您办理该银行卡时在银行预留的手机号码。");
	}
}
