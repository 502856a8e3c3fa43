/*
 * Click listener that dismisses the owning PopupTip's window, if one exists, when clicked.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.View;

class PopupClickListener implements View.OnClickListener {

    final PopupTip owner;

    PopupClickListener(PopupTip owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
        }
    }
}
