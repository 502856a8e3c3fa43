/*
 * Shows or hides the activity's reminder title and text from a RechargeRemind result: status "0"
 * shows the message, and any other status hides both views.
 */
package com.sylevo.cp365.ui.activity;

import android.content.res.Resources;
import android.view.View;

import com.sylevo.cp365.caibodata.RechargeRemind;

import rx.functions.Action1;

class RechargeRemindSubscriber implements Action1 {
    final RechargeActivity activity;

    RechargeRemindSubscriber(RechargeActivity activity){
        this.activity = activity;
    }

    public void showRemindMessage(RechargeRemind rr) {
        if(rr.getStatus().equals("0")){
            // scaledDensity includes the user's font scale, and the 12 passed to buildMarkup is
            // multiplied by it; at scaledDensity 3.0 the value is 36.
            float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
            // Angle brackets are stripped from the server message before the phrase is wrapped, so
            // only the markup added here reaches the parser.
            String tmp = rr.getMsg().replace("<", "").replace(">","").replace("北京五环内",
                    activity.statHelper.buildMarkup("#ff3b30", (int) (12 * fontScale), "北京五环内"));
            activity.otpText.setText(activity.statHelper.parse(tmp));
            activity.otpTitleText.setVisibility(View.VISIBLE);
            activity.otpText.setVisibility(View.VISIBLE);
        }else{
            activity.otpTitleText.setVisibility(View.GONE);
            activity.otpText.setVisibility(View.GONE);
        }
    }

    @Override
    public void call(Object o) {
        showRemindMessage((RechargeRemind) o);
    }
}
