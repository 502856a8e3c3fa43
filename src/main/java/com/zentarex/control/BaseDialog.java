package com.zentarex.control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialog without a title bar whose content is inflated from a layout by setContentLayout and
 * read back with getContentRoot.
 */
public class BaseDialog extends Dialog {

	public Context context;
	private View contentRoot;

	public BaseDialog(Context context) {
		super(context);
		init(context);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setContentLayout(int layoutId) {
		contentRoot = LayoutInflater.from(getContext()).inflate(layoutId, null);
	}

	public View getContentRoot() {
		return contentRoot;
	}

	public void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	public void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}
}
