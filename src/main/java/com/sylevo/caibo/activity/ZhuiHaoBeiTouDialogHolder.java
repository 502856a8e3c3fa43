/*
 * Groups widget references for ZhuiHaoBeiTouActivity: issue, number and amount texts, minus and
 * add buttons, a toggle text, item and expandable layouts, and a LoadingDialog. Nothing here sets
 * them.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.widget.LoadingDialog;

class ZhuiHaoBeiTouDialogHolder {
	TextView issueTv;
	TextView numberTv;
	TextView amountTv;
	Button minusButton;
	Button addButton;
	TextView toggleTv;
	public LinearLayout itemLayout;
	public LinearLayout expandableLayout;

	LoadingDialog countdown;

	final ZhuiHaoBeiTouActivity activity;

	ZhuiHaoBeiTouDialogHolder(ZhuiHaoBeiTouActivity activity) {
		this.activity = activity;
	}
}
