/*
 * Restores the downward arrow on the release title when the lottery-kind popup closes. This undoes
 * the upward arrow set on opening, however the popup was dismissed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.PopupWindow;

import com.pridavio.expert.recommend.app.R;

/**
 * PopupWindow关闭后还原箭头
 */
class PopupArrowResetListener implements PopupWindow.OnDismissListener {
    final ReleaseNumberFirActivity activity;

    PopupArrowResetListener(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.releaseNumTitleIv.setImageResource(R.drawable.icon_arrows_blue_down);
    }
}
