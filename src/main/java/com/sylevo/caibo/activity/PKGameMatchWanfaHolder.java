/*
 * Holds one wanfa row's checkbox so that recycled rows can reuse it.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class PKGameMatchWanfaHolder
{
	CheckBox checkBox;

	final PKGameMatch match;

	PKGameMatchWanfaHolder(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}
}
