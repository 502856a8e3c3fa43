/*
 * Maps the server's order button info onto the bet record fragment's cancel fields and callback
 * count. A "remind" button gives state 1, no cancel and count 0. A "revoke" button compares the
 * operation time plus a span in minutes with the server time. While that span is still running it
 * gives state 3 and count -1; afterwards it gives state 2, cancel allowed and count 1.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.OrderButtonInfoData;
import com.zentarex.common.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

class OrderButtonCallback implements Action1<OrderButtonInfoData> {
    final BetRecordInfoFragment fragment;

    OrderButtonCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onOrderButton(OrderButtonInfoData buttonInfoData) {
        // Any other button type keeps -1 and falls to the default case, leaving the fragment
        // unchanged.
        int buttonKind = -1;
        switch (buttonInfoData.getButtonType()) {
            case "remind":
                buttonKind = 0;
                break;
            case "revoke":
                buttonKind = 1;
                break;
            default:
                break;
        }
        switch (buttonKind) {
            case 0:
                this.fragment.cancelState = 1;
                this.fragment.canCancel = false;
                this.fragment.callback.setCount(0);
                return;
            case 1:
                // If any of the three values is missing, the revoke branch changes nothing.
                if (!StringUtils.isEmpty(buttonInfoData.getSystemtime()) && !StringUtils.isEmpty(buttonInfoData.getOpttime()) && !StringUtils.isEmpty(Integer.valueOf(buttonInfoData.getOpttimespan()))) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date systemTime = format.parse(buttonInfoData.getSystemtime());
                        Date optTime = format.parse(buttonInfoData.getOpttime());
                        // the waiting span (in minutes) after the last operation has not passed yet
                        if (optTime.getTime() + ((long) (buttonInfoData.getOpttimespan() * 60000)) - systemTime.getTime() > 0) {
                            // Example: opttime 10:00:00, span 5, systemtime 10:03:00 gives
                            // 10:05:00 minus 10:03:00 = 120000 ms > 0, so state 3. At systemtime
                            // 10:05:00 the difference is 0, so state 2 follows.
                            this.fragment.cancelState = 3;
                            this.fragment.canCancel = false;
                            this.fragment.callback.setCount(-1);
                            return;
                        }
                        this.fragment.cancelState = 2;
                        this.fragment.canCancel = true;
                        this.fragment.callback.setCount(1);
                        return;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void call(OrderButtonInfoData orderButtonInfoData) {
        onOrderButton(orderButtonInfoData);
    }
}
