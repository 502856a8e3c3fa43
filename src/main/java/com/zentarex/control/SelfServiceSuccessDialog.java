/*
 * Plain dialog that inflates the self-service success layout with the given theme. It wires no
 * buttons or callbacks, so closing it is left to the caller.
 */
package com.zentarex.control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.caibowin.R;

public class SelfServiceSuccessDialog extends Dialog {

	private LayoutInflater inflater;
	private View successView;

	public SelfServiceSuccessDialog(Context context, int theme) {
		super(context, theme);

		inflater = getLayoutInflater();
		successView = inflater.inflate(R.layout.selfservice_sucessdialog, null);
		setContentView(successView);

	}
}
