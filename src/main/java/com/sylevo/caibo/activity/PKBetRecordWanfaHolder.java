/*
 * Holds one wanfa panel row's checkbox so that recycled rows can reuse it.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class PKBetRecordWanfaHolder
{
	CheckBox checkBox;

	final PKBetRecordActivity activity;

	PKBetRecordWanfaHolder(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}
}
