/*
 * Dialog callback that ignores the action and its arguments, and reports every action as handled
 * by returning true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class SurplusDetailDialogCallback implements DialogCallback {
	final MyZhuihaoSurplusDetailActivity activity;
	SurplusDetailDialogCallback(MyZhuihaoSurplusDetailActivity activity) {this.activity = activity;}

	public boolean handleAction(int action, Object... args) {
		
		return true;
	}
}
