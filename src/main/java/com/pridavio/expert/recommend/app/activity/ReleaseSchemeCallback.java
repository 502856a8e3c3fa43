/*
 * Applies the per-lottery publish counts for the number release screen. It sums the four counts
 * into totalNum and sets each is_ flag true only when that count is the string "0". When
 * isReleaseAgain is set, it switches the screen to the first such lottery. It then stores today's
 * count on the cached user info, gives the result to the popup adapter and closes the wait dialog;
 * onFailed closes the dialog too.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.IsReleaseSchemeInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.NumberPickPopup;

class ReleaseSchemeCallback implements DataCallback<IsReleaseSchemeInfo> {
    final ReleaseNumberFirActivity activity;

    ReleaseSchemeCallback(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    public void handleReleaseScheme(IsReleaseSchemeInfo releaseSchemeResult) {
        if(releaseSchemeResult != null) {
            IsReleaseSchemeInfo.IsReleaseInfo result = releaseSchemeResult.getResult();
            String shuangSeQiuTotal = result.getPublish_SHUANGSEQIU();
            String daLeTouTotal = result.getPublish_DALETOU();
            String sanDTotal = result.getPublish_SanD();
            String paiLieSanTotal = result.getPublish_PaiLieSan();
            // An empty count adds 0. Worked example: counts "1", "", "2" and "0", in the order
            // 001, 113, 002, 108, give partialSum 1 and totalNum 3.
            int partialSum = Integer.valueOf(TextUtils.isEmpty(shuangSeQiuTotal)?"0":shuangSeQiuTotal).intValue() + Integer.valueOf(TextUtils.isEmpty(daLeTouTotal)?"0":daLeTouTotal).intValue();
            activity.totalNum = Integer.valueOf(TextUtils.isEmpty(sanDTotal)?"0":sanDTotal).intValue() + partialSum + Integer.valueOf(TextUtils.isEmpty(paiLieSanTotal)?"0":paiLieSanTotal).intValue();
            Logger.info("数字彩发布次数totalNum = " + activity.totalNum);
            //双色球
            if("0".equals(shuangSeQiuTotal)) {
                // Only the exact string "0" enables a kind. An empty count disables it, even
                // though it adds 0 to totalNum.
                activity.is_ssq = true;
                // The first enabled kind, in the order 001, 113, 002, 108, clears isReleaseAgain,
                // so the later blocks do not switch again in the same call.
                if(activity.isReleaseAgain) {
                    activity.isReleaseAgain = false;
                    activity.getLotteryNumberIssue("001");
                    activity.sLotteryCode = "001";
                    activity.lottery_type = 1;
                    NumberPickPopup.getInstance().reset();
                    activity.initLvData();
                    // Popup rows are numbered 0 to 3 in the same order as these four blocks.
                    activity.popAdapter.setSelectedPosition(0);
                }
            } else { //双色球
                activity.is_ssq = false;
            }
            //大乐透
            if("0".equals(daLeTouTotal)) {
                activity.is_dlt = true;
                if(activity.isReleaseAgain) {
                    activity.isReleaseAgain = false;
                    activity.getLotteryNumberIssue("113");
                    activity.sLotteryCode = "113";
                    activity.lottery_type = 2;
                    NumberPickPopup.getInstance().reset();
                    activity.initLvData();
                    activity.popAdapter.setSelectedPosition(1);
                }
            } else { //大乐透
                activity.is_dlt = false;
            }
            //福彩3D
            if("0".equals(sanDTotal)) {
                activity.is_fc3d = true;
                if(activity.isReleaseAgain) {
                    activity.isReleaseAgain = false;
                    activity.getLotteryNumberIssue("002");
                    activity.sLotteryCode = "002";
                    activity.lottery_type = 3;
                    NumberPickPopup.getInstance().reset();
                    activity.initLvData();
                    activity.popAdapter.setSelectedPosition(2);
                }
            } else { //福彩3D
                activity.is_fc3d = false;
            }
            //排列3
            if("0".equals(paiLieSanTotal)) {
                activity.is_pl3 = true;
                if(activity.isReleaseAgain) {
                    activity.isReleaseAgain = false;
                    activity.getLotteryNumberIssue("108");
                    activity.sLotteryCode = "108";
                    activity.lottery_type = 4;
                    NumberPickPopup.getInstance().reset();
                    activity.initLvData();
                    activity.popAdapter.setSelectedPosition(3);
                }
            } else { //排列3
                activity.is_pl3 = false;
            }
            //今日发布次数
            activity.sToday_publishNum = result.getToday_PublishNum();
            activity.mUserInfo.setToday_release_num(activity.sToday_publishNum);
            activity.mACache.put("user_info", activity.mUserInfo);
            // Passing the result lets the adapter restyle every kind whose count is "1".
            activity.popAdapter.setReleaseInfo(result);
            activity.closeLogoWaitDialog();
        }
    }

    @Override
    public void onSuccess(IsReleaseSchemeInfo data) {
        handleReleaseScheme((IsReleaseSchemeInfo) data);
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
    }
}
