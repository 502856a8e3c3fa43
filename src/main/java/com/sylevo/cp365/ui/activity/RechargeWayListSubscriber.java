/*
 * Rebuilds the activity's list of payment ways from a parsed response and refreshes its adapter,
 * closing the loading dialog first. Ways whose names contain any of three keywords are dropped.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.RechargeWay;
import com.sylevo.caibo.model.RechargeWayItem;
import com.sylevo.caibo.model.RechargeWayResponse;
import com.zentarex.common.util.StringUtils;

import java.util.List;

import rx.functions.Action1;

class RechargeWayListSubscriber implements Action1 {
    final RechargeActivity activity;

    RechargeWayListSubscriber(RechargeActivity activity){
        this.activity = activity;
    }

    public void handleRechargeWays(PacketResponse response) {
        activity.dismissLoadingDialog();
        RechargeWayResponse rp = RechargeWayResponse.parse(response.stream, response.code);
        // A null parse result, or a status of "-" after trimming, leaves the current list and
        // adapter untouched.
        if (rp != null) {
            if (!rp.getStatus().trim().equals("-")) {
                List<RechargeWayItem> payWays = rp.getWays();
                // A non-empty charge array clears the stored setting to an empty string; an empty
                // one leaves the setting as it was.
                if (!StringUtils.isEmpty(rp.getChargeArray()))
                    AppSettings.setSettingString(activity, "goucaichongzhiarray", "");

                activity.rechargeWays.clear();
                for(int i = 0;i<payWays.size();i++){
                    RechargeWayItem rwi = payWays.get(i);
                    if(rwi.name.contains("彩金")||rwi.name.contains("语音回拨")||rwi.name.contains("淘宝")){
                        continue;
                    }

                    // payId arrives as text and is parsed to int for the click listener's switch:
                    // "15" becomes 15, and non-numeric text throws NumberFormatException.
                    activity.rechargeWays.add(new RechargeWay(rwi.logo, rwi.name, rwi.note,
                            rwi.mode, Integer.parseInt(rwi.payId), rwi.tip));
                }
                activity.rechargeWayAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void call(Object o) {
        handleRechargeWays((PacketResponse) o);
    }
}
