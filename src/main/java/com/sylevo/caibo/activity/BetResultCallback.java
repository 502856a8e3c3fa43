/*
 * Callback that a match row's result dialog invokes once picks are confirmed. The result code and
 * values are ignored, and the activity redraws the row from the selection, recounts the selected
 * matches and refreshes the list item at the stored position.
 */
package com.sylevo.caibo.activity;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

class BetResultCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;
    final SpfRowViewHolder match;
    final BallSelectionManager selection;
    /**
     * Adapter position of the row, passed to refreshItem.
     */
    final int position;
    
    BetResultCallback(JingcaiZuQiuNewAcitivity activity,
                      SpfRowViewHolder match,
                      BallSelectionManager selection,
                      int position) {
        this.activity = activity;
        this.match = match;
        this.selection = selection;
        this.position = position;
    }
    
    @Override
    public void onAction(int resultCode, Object... result) {
        activity.updateSpfRow(match, selection);
        activity.refreshSelectionCount();
        activity.refreshItem(position);
    }
}
