/*
 * Dialog callback for action type 11, which takes two numeric strings. It stores them as
 * wanfaParamX and wanfaParamY. For ids 001 and 113 it also saves them under that lottery's red and
 * blue keys. It always returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NumLotteryRandomListener implements DialogCallback {

    final NumLotteryActivity activity;

    NumLotteryRandomListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public boolean handleAction(int actionType, Object... params) {
        if (actionType == 11) {
            if (activity.lotteryId.equals("001")) {
                // Both params must be Strings holding integers. A non-String throws
                // ClassCastException, and bad text throws NumberFormatException.
                AppSettings.setSettingInt(activity, "ssqredrandom", Integer.parseInt((String) params[0]));
                AppSettings.setSettingInt(activity, "ssqbluerandom", Integer.parseInt((String) params[1]));
            } else
            if (activity.lotteryId.equals("113")) {
                AppSettings.setSettingInt(activity, "dltredrandom", Integer.parseInt((String) params[0]));
                AppSettings.setSettingInt(activity, "dltbluerandom", Integer.parseInt((String) params[1]));
            }
            activity.wanfaParamX = Integer.parseInt((String) params[0]);
            activity.wanfaParamY = Integer.parseInt((String) params[1]);
        }
        return false;
    }
}
