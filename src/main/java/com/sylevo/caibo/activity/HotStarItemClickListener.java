/*
 * Opens the bet record screen for a tapped row of the flat hot star list. The star is read from
 * the activity's hotStars list at the clicked position. A star whose privacy is "4" only shows a
 * fixed toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotStarItemClickListener implements AdapterView.OnItemClickListener {
    HotStarItemClickListener(StrategyHotStarActivity activity) {
        hotStarActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (!hotStarActivity.hotStars.get(position).privacy.equals("4")) {
            String orderId = hotStarActivity.hotStars.get(position).orderId;
            Intent intent = MyBetRecordInfoActivity.createIntent(hotStarActivity.appContext, orderId, 0, StrategyHotStarActivity.recordEntryType);
            hotStarActivity.startActivity(intent);
        } else {
            hotStarActivity.showToast("此方案被隐藏");
        }
    }
    final StrategyHotStarActivity hotStarActivity;
}
