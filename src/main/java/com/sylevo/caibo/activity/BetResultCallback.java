package com.sylevo.caibo.activity;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

/**
 * Refreshes one result row, the selection count and the list item. resultCode and result are
 * ignored, so every callback triggers the full refresh.
 */
class BetResultCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;
    final SpfRowViewHolder match;
    final BallSelectionManager selection;
    final int position;
    
    BetResultCallback(JingcaiZuQiuNewAcitivity acitivity,
                      SpfRowViewHolder match1,
                      BallSelectionManager selection1,
                      int position1) {
        activity = acitivity;
        match = match1;
        selection = selection1;
        position = position1;
    }
    
    @Override
    public void onAction(int resultCode, Object... result) {
        activity.updateSpfRow(match, selection);
        activity.refreshSelectionCount();
        activity.refreshItem(position);
    }
}
