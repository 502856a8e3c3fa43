/*
 * Dialog callback for the play-way chooser. Action 0 carries the chosen WanfaItem. Its play way is
 * saved under a settings key picked by lottery id. Ids without a key instead scroll the horizontal
 * scroll view to its end. Actions 3, 0 and -1 return true, and all other actions return false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;
import com.zentarex.control.WanfaItem;

class NumLotteryPlayWayListener implements DialogCallback {

    final NumLotteryActivity activity;

    NumLotteryPlayWayListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public boolean handleAction(int i, Object... params) {
        boolean flag = false;
        if (i == 3)
            flag = true;
        else
        if (i == 0) {
            // params[0] must be a WanfaItem, or the cast throws.
            WanfaItem wanfaItem = (WanfaItem) params[0];
            // Each of the eleven ids in this chain has its own key, so each lottery keeps its own
            // last play way. For example, id 107 saves under jx11xuan5lastplayway. Any other id
            // posts a ScrollToEndRunnable, which runs later on the view's message queue.
            if (activity.lotteryId.equals("011"))
                AppSettings.setSettingString(activity, "happytenlastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("006"))
                AppSettings.setSettingString(activity, "shishicailastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("014"))
                AppSettings.setSettingString(activity, "cqshishicailastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("107"))
                AppSettings.setSettingString(activity, "jx11xuan5lastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("119"))
                AppSettings.setSettingString(activity, "11xuan5lastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("121"))
                AppSettings.setSettingString(activity, "gd11xuan5lastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("012"))
                AppSettings.setSettingString(activity, "kuaisanlastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("013"))
                AppSettings.setSettingString(activity, "jskuaisanlastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("018"))
                AppSettings.setSettingString(activity, "jlkuaisanlastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("019"))
                AppSettings.setSettingString(activity, "hbkuaisanlastplayway", wanfaItem.getPlayWay());
            else
            if (activity.lotteryId.equals("122"))
                AppSettings.setSettingString(activity, "happypockerlastplayway", wanfaItem.getPlayWay());
            else
                activity.horizontalScrollView.post(new ScrollToEndRunnable(this));
            // This is set after both branches, so action 0 reports true whether the play way was
            // saved or the scroll was posted.
            flag = true;
        } else
        if (i == -1)
            flag = true;
        return flag;
    }
}
