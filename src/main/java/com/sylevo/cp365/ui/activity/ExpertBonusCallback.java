/*
 * Parses the bonus-range response, stores maxJine and minJine as the activity's unscaled maximum
 * and minimum bonus, and shows them.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caipiaodata.ExpertBonus;

class ExpertBonusCallback implements rx.functions.Action1 {
    final JingcaiConfirmActivity activity;

    ExpertBonusCallback(JingcaiConfirmActivity activity){
        this.activity = activity;
    }

    public void handleResponse(PacketResponse response) {

        ExpertBonus bonus = ExpertBonus.parse(response.stream, response.code);

        // These are per-multiple base values that BetMultipleWatcher later multiplies; parseDouble
        // throws on null or non-numeric text.
        activity.maxBonus = Double.parseDouble(bonus.maxJine);
        activity.minBonus = Double.parseDouble(bonus.minJine);

        // The display gets the base values, not values scaled by the current multiple.
        activity.updateBonus(activity.maxBonus, activity.minBonus);

    }

    @Override
    public void call(Object o) {
        handleResponse((PacketResponse)o);
    }
}
