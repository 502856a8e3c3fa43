/*
 * Opens the bet record screen for a tapped voice item. If the item's lottery id is in the
 * activity's noShowBetRecordLotteries collection, it shows a toast with the cannotshowthisdetail
 * string instead.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.db.VoiceItemBean;
import com.sylevo.caibowin.R;

class VoiceItemClickListener implements AdapterView.OnItemClickListener {
    VoiceItemClickListener(StrategyVoiceListActivity activity) {
        voiceActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the end of voiceItems are ignored, so a click beyond the data does
        // nothing.
        if (voiceActivity.voiceItems.size() > position) {
            VoiceItemBean voiceBean = (VoiceItemBean) voiceActivity.voiceItems.get(position);
            String strLotteryID = voiceBean.getLotteryid();

            if (voiceActivity.noShowBetRecordLotteries.contains(strLotteryID)) {
                voiceActivity.showToast(voiceActivity.appContext.getString(R.string.cannotshowthisdetail));
            } else {
                Intent intent = MyBetRecordInfoActivity.createIntent(voiceActivity.appContext, voiceBean.getOrderID(), 0);
                voiceActivity.startActivity(intent);
            }
        }
    }

    final StrategyVoiceListActivity voiceActivity;
}
