package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

/**
 * On/off dialog of the forecast customisation (定制): confirm reports (0, 1 on / 0 off), cancel
 * (-1, the state as it was).
 */
public class OptionDialog extends MessageDialog {

	private final CheckBox option;
	private final int switchOn;

	public OptionDialog(Context context, DialogCallback callback, int switchOn) {
		super(context, 1, callback, "定制", null);
		this.switchOn = switchOn;
		option = new CheckBox(context);
		option.setText("开启定制");
		option.setTextColor(0xff333333);
		option.setChecked(switchOn == 1);
		contentLayout.addView(option);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (callback != null) {
			boolean ok = v == confirmButton;
			callback.handleAction(ok ? 0 : -1, ok ? (option.isChecked() ? 1 : 0) : switchOn);
		}
	}
}
