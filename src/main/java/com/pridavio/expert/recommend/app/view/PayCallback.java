/*
 * Callback for the pay dialog: PayConfirmListener calls onConfirm and PayCancelListener calls
 * onCancel.
 */
package com.pridavio.expert.recommend.app.view;

public interface PayCallback {
	void onConfirm();
	
	void onCancel();
}
