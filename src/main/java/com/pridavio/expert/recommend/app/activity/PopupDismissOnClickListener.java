/*
 * Closes the lottery-kind popup when the attached view is clicked. Until the popup is first
 * created the field is null, and the click does nothing.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class PopupDismissOnClickListener implements View.OnClickListener {
    final ReleaseNumberFirActivity activity;

    PopupDismissOnClickListener(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.popupWindowLotteryKind != null) {
            activity.popupWindowLotteryKind.dismiss();
        }
    }
}
