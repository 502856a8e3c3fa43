/*
 * On a row tap, asks the NumberPickPopup singleton for a scroll-reset index computed from the
 * current lottery type and the tapped position. It then passes the child view at that index, the
 * type and the index to waitForLayout.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.util.NumberPickPopup;

class LotteryKindItemClickListener implements AdapterView.OnItemClickListener {
    final ReleaseNumberFirActivity activity;

    LotteryKindItemClickListener(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resetScrollTop = NumberPickPopup.getInstance().resetScrollTop(activity.getLotteryType() , position);
        NumberPickPopup.getInstance().waitForLayout(parent.getChildAt(resetScrollTop),activity.getLotteryType(),resetScrollTop);
    }
}
