/*
 * Recolors the pay dialog's confirm button whenever the agreement checkbox toggles. It uses the
 * color_tv_blue resource while checked and color_tv_black_87 while unchecked, reading the dialog's
 * package-visible context and confirmButton fields directly.
 */
package com.pridavio.expert.recommend.app.view;

import android.widget.CompoundButton;

import com.pridavio.expert.recommend.app.R;

class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PayDialog dialog;

    AgreementCheckedListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.confirmButton.setTextColor(dialog.context.getResources().getColor(R.color.color_tv_blue));
        } else {
            dialog.confirmButton.setTextColor(dialog.context.getResources().getColor(R.color.color_tv_black_87));
        }
    }
}
