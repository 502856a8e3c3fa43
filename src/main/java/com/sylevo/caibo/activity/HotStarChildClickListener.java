/*
 * Opens the bet record screen for a tapped child row of the grouped hot star list, or shows a
 * fixed toast when that star's privacy value is "4". The star is read back from the list's own
 * adapter at the clicked group and child position.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.sylevo.caibo.db.HotStar;

class HotStarChildClickListener implements ExpandableListView.OnChildClickListener {
    HotStarChildClickListener(StrategyHotStarActivity activity) {
        hotStarActivity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        HotStar hotStar = (HotStar) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
        if (!hotStar.privacy.equals("4")) {
            Intent intent = MyBetRecordInfoActivity.createIntent(hotStarActivity.appContext, hotStar.orderId, 0, StrategyHotStarActivity.recordEntryType);
            hotStarActivity.startActivity(intent);
        } else {
            hotStarActivity.showToast("此方案被隐藏");
        }

        // Returning false reports the click as unhandled to the list.
        return false;
    }

    final StrategyHotStarActivity hotStarActivity;
}
