package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.widget.LoadingDialog;

/**
 * Holds the dialog's views and its LoadingDialog; only activity is set here.
 */
class ZhuiHaoBeiTouDialogHolder {
	TextView titleView;
	TextView balanceView;
	TextView amountView;
	Button decreaseButton;
	Button increaseButton;
	TextView totalView;
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;

	LoadingDialog dialog;

	final ZhuiHaoBeiTouActivity activity;

	ZhuiHaoBeiTouDialogHolder(ZhuiHaoBeiTouActivity activity) {
		this.activity = activity;
	}
}
