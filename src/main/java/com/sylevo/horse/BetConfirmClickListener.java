/*
 * Click handler for the bet confirmation dialog: it closes the dialog, then submits one bet built
 * from the values captured at construction plus the activity's user name, yingfuJifen text and
 * current issue code.
 */
package com.sylevo.horse;

import android.view.View;

class BetConfirmClickListener
	implements View.OnClickListener
{

	BetConfirmClickListener(HorseActivity horseactivity, String name, String code, String amount, String note)
	{
		activity = horseactivity;
		itemName = name;
		itemCode = code;
		itemAmount = amount;
		itemNote = note;
	}

	public void onClick(View view)
	{
		activity.missIssueDialog.dismiss();
		// Appending to an empty string turns a null amount into the text "null".
		activity.submitBet(activity.getUserName(), "119", itemName, itemCode, "", (new StringBuilder()).append("").append(itemAmount).toString(), activity.yingfuJifen.getText().toString(), itemNote, "", activity.currentIssueCode);
	}

	final HorseActivity activity;
	final String itemAmount;
	final String itemCode;
	final String itemName;
	final String itemNote;
}
