/*
 * Handles action 103 by finding the voice item whose order id equals objects[0].toString(). It
 * marks that item as praised, adds one to its count and refreshes the list adapter.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.VoiceItemBean;
import com.zentarex.common.callback.ActionCallback;

class VoiceListPraiseCallback implements ActionCallback {
    VoiceListPraiseCallback(StrategyVoiceListActivity activity) {
        voiceActivity = activity;
    }

    @Override
    public void onAction(int actionId, Object... objects) {
        if (actionId == 103) {
            String strOrderID = objects[0].toString();

            // Only the first matching item is updated, because the loop breaks after it. If none
            // matches, nothing changes and the adapter is not notified.
            for (VoiceItemBean voiceItem : voiceActivity.voiceItems) {
                if (voiceItem.getOrderID().equals(strOrderID)) {
                    voiceItem.setHavePraise(true);
                    voiceItem.setUpcount(voiceItem.getUpcount() + 1);
                    voiceActivity.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    final StrategyVoiceListActivity voiceActivity;
}
