/*
 * Processes the server reply to a bet submission on the confirm activity. It closes the loading
 * indicator, parses BettingResponseData and branches on returnId: 0 is success, 10 leads to
 * resubmission, a repeat dialog or a toast, 2 calls showInsufficientBalance, 9 opens
 * CustomWebActivity, and any other code shows a mapped error toast. On success it either hands off
 * to CommitOrderActivity or updates the local balance and shows the result dialog, whose buttons
 * BetSuccessDialogListener handles. message holds the order text so the returnId 10 branch can
 * resubmit it.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.activity.CommitOrderActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caipiaodata.BettingResponseData;
import com.sylevo.cp365.util.BetCodeUtil;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;

class BettingResponseCallback implements rx.functions.Action1 {

    final JingcaiConfirmActivity activity;
    final String message;

    BettingResponseCallback(JingcaiConfirmActivity parent, String message){
        this.activity = parent;
        this.message = message;
    }

    public void handleBettingResponse(PacketResponse response) {
        // Loading is closed before parsing so it goes away on every returnId branch.
        activity.closeLoading();

        BettingResponseData data = BettingResponseData.parse(response.stream, response.code);

        if (data.returnId == 0) {

            // optType "0" outside save mode goes to CommitOrderActivity with playType 18 mapped to
            // "203" and all other types to "200"; isEmpty guards against null before equals.
            if (!TextUtils.isEmpty(data.optType) && data.optType.equals("0") && activity.saveMode == false) {

                Intent intent = CommitOrderActivity
                        .buildIntentWithPlayType(activity,
                                activity.totalAmount + "",
                                activity.balance + "",
                                data.prjId,
                                activity.playType == 18 ? "203" : "200",
                                BetCodeUtil.getPlayCode(activity.lotteryId));
                activity.startActivity(intent);
            } else {
                // The balance is reduced locally, e.g. 100.00 minus a total of 12 shows 88.00, and
                // RESULT_OK is set for the caller; this is skipped in save mode and when
                // iso2oVersion is "1". Unlike AccountBalanceCallback, the bare number is written
                // without label markup.
                if (activity.saveMode == false && !activity.iso2oVersion.equals("1")) {
                    activity.balance -= activity.totalAmount;
                    activity.tv_balance.setText(String.format("%.2f", activity.balance));
                    activity.setResult(Activity.RESULT_OK);
                }

                String opentime = data.opentime;
                String backtime = data.backtime;

                // Times get a prefix only when present; empty values pass through unchanged to
                // showSaveResult.
                if (!TextUtils.isEmpty(opentime)) {
                    opentime = "预计开奖时间： " + opentime;
                }

                if (!StringUtils.isEmpty(backtime)) {
                    backtime = "预计派奖时间： " + backtime;
                }

                // With iso2oVersion "1", outside save mode and for any playType except 17, payment
                // continues in CommitOrderActivity instead of the result dialog.
                if (activity.iso2oVersion.equals("1") && activity.saveMode == false && activity.playType != 17) {

                    String playCode = BetCodeUtil.getPlayCode(activity.lotteryId);

                    String secondVarify = "";
                    // For playType 16, play code 49 or 22 gives "201", 47 gives "202", and any
                    // other code leaves it empty. Other play types give "202" for 19 and "201"
                    // otherwise; 17 cannot reach this point because of the check above.
                    if (activity.playType == 16) {
                        if (playCode.equals("49")) {
                            secondVarify = "201";
                        } else if (playCode.equals("22")) {
                            secondVarify = "201";
                        } else if (playCode.equals("47")) {
                            secondVarify = "202";
                        }
                    } else {
                        if (DateFormatter.isOneOf(activity.playType, new int[]{19, 17})) {
                            secondVarify = "202";
                        } else {
                            secondVarify = "201";
                        }
                    }

                    Intent intent = CommitOrderActivity
                            .buildIntent(activity,
                                    activity.totalAmount + "",
                                    activity.balance + "",
                                    data.prjId,
                                    secondVarify);
                    activity.startActivity(intent);

                } else {

                    activity.showSaveResult(new BetSuccessDialogListener(this, data),
                            opentime,
                            backtime,
                            activity.saveMode);
                }
            }

        } else if (data.returnId == 10)
        {
            // In save mode a repeat only shows a toast; otherwise iso2oVersion "1" resubmits at
            // once with nextTag, and other versions ask first through showRepeatBetDialog.
            if (activity.saveMode == false) {

                if (activity.iso2oVersion.equals("1")) {
                    activity.placeOrder(message, activity.nextTag());
                } else {
                    activity.showRepeatBetDialog(message);
                }
            } else {
                activity.showToast("该方案已保存");
            }
        } else if (data.returnId == 2) {

            activity.showInsufficientBalance();

        } else if (data.returnId == 9) {

            Intent intent_help = CustomWebActivity.createIntent(activity);
            activity.startActivity(intent_help);

        } else {
            // Any other code is turned into text by getErrorMessage, which gets the fixed value
            // 1228 and the returnId.
            String msg = DateFormatter.getErrorMessage((short) 1228, data.returnId);
            activity.showToast(msg);

        }

    }

    /**
     * call casts to PacketResponse, so the observable this is subscribed to must emit that type.
     */
    @Override
    public void call(Object o){
        handleBettingResponse((PacketResponse)o);
    }

}
