/*
 * Checkbox listener for AgreementPayDialog that colors the confirm text with color_tv_blue while
 * the agreement is ticked and with color_tv_black_87 when it is unticked. This matches whether
 * PayConfirmClickListener will act.
 */
package com.pridavio.expert.recommend.app.view;

import android.widget.CompoundButton;

import com.pridavio.expert.recommend.app.R;

class PayCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AgreementPayDialog dialog;

    PayCheckChangeListener(AgreementPayDialog payDialog){
        this.dialog = payDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if(isChecked){
            dialog.confirmView.setTextColor(dialog.context.getResources().getColor(R.color.color_tv_blue));
        }else{
            dialog.confirmView.setTextColor(dialog.context.getResources().getColor(R.color.color_tv_black_87));
        }
    }
}
