/*
 * Handles the current-issue response for the number-lottery release screen. It stores the result
 * on ReleaseNumberFirActivity, copies the issue name into sIssueNum, and refreshes the title and
 * issue text. The lottery code given at construction picks the title string. A failed request is
 * ignored, so the previous issue stays in place.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.LotteryNumberIssueInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;

class IssueCallback implements DataCallback<LotteryNumberIssueInfo> {
    /**
     * The lottery code the issue was requested for. It is compared by exact string against 001,
     * 113, 108 and 002.
     */
    final String lotteryCode;
    final ReleaseNumberFirActivity activity;

    IssueCallback(ReleaseNumberFirActivity activity, String lotteryCode) {
        this.activity = activity;
        this.lotteryCode = lotteryCode;
    }

    public void handleIssueInfo(LotteryNumberIssueInfo numIssueResult) {
        if(numIssueResult != null) {
            activity.mNumIssueInfo = numIssueResult;
            activity.sIssueNum = activity.mNumIssueInfo.getResult().getNAME();
            // A code that matches none of these four leaves the string empty, so the title is
            // blanked rather than left stale.
            String sLotteryKind = "";
            if(this.lotteryCode.equals("001")) {
                sLotteryKind = activity.res.getString(R.string.str_ssq);
            } else if(this.lotteryCode.equals("113")) {
                sLotteryKind = activity.res.getString(R.string.str_dlt);
            } else if(this.lotteryCode.equals("108")) {
                sLotteryKind = activity.res.getString(R.string.str_pl3);
            } else if(this.lotteryCode.equals("002")) {
                sLotteryKind = activity.res.getString(R.string.str_fc3d);
            }

            activity.tv_release_number_fir_title.setText(sLotteryKind);
            activity.releaseNumberIssue.setText("当前第" + activity.sIssueNum + "期");
        }

    }

    @Override
    public void onSuccess(LotteryNumberIssueInfo data) {
        handleIssueInfo((LotteryNumberIssueInfo) data);
    }

    @Override
    public void onFailed() {
    }
}
