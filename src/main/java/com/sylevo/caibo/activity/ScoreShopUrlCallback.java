/*
 * Rx callback for a score-shop URL response. On code "0000" it opens CreditActivity with the
 * returned URL and fixed navigation and title colours; any other code does nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.ScoreShopUrl;
import com.sylevo.cp365.ui.activity.CreditActivity;

import rx.functions.Action1;

class ScoreShopUrlCallback implements Action1<ScoreShopUrl> {
    final MyLotteryActivity activity;

    ScoreShopUrlCallback(MyLotteryActivity lotteryActivity) {
        activity = lotteryActivity;
    }

    public void handleScoreShopUrl(ScoreShopUrl scoreShopUrl) {
        // getCode() must be non-null, since equals is called on it.
        if (scoreShopUrl.getCode().equals("0000")) {
            String url = scoreShopUrl.getUrl();
            Intent intents = new Intent();
            // The activity is the start context, so CreditActivity joins the activity's task
            // stack.
            intents.setClass(activity, CreditActivity.class);
            intents.putExtra("navColor", "#1588da");
            intents.putExtra("titleColor", "#ffffff");
            intents.putExtra("url", url);
            activity.startActivity(intents);
        }
    }

    @Override
    public void call(ScoreShopUrl object) {
        handleScoreShopUrl(object);
    }
}
