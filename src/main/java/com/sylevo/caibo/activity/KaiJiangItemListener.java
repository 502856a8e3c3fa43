/*
 * Connects KaiJiangActivity's draw-results list to refresh and item taps. onRefresh calls
 * activity.refresh. onItemClick opens a detail screen chosen by the tapped item's lotteryId and
 * logs an analytics event carrying the lottery name. onClick and onLoadMore do nothing.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.data.model.LotteryResultItem;
import com.zentarex.widget.LoadMoreFooterController;

class KaiJiangItemListener implements ListViewCallback
{
    final KaiJiangActivity activity;
    
    KaiJiangItemListener(KaiJiangActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
    
    @Override
    public void onClick(View v, int itemPosition) {
        // no use
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View v, int position) {
        // The position is shifted by one before the adapter lookup, so list position 1 reads
        // adapter item 0.
        Object obj = activity.adapter.getItem(position - 1);
        if ((obj instanceof LotteryResultItem)) {
            LotteryResultItem i = (LotteryResultItem) obj;
            // Newlines are removed from the name before it is used in the detail title.
            String issue = i.lotteryName.replaceAll("\n", "");
            String issue_hand = i.subTitle;
            // Ids 201, 200 and 400 each open their own result screen, with no extras.
            if (i.lotteryId.equals("201")) {
                Intent intent = new Intent(activity, JingcaiZuqiuKaijiangActivity.class);
                activity.startActivity(intent);
                MobclickAgent.onEvent(activity.appContext, "event_kaijiangdating_detail_caizhong", i.lotteryName);
            } else if (i.lotteryId.equals("200")) {
                Intent intent = new Intent(activity, JingcaiBasketBallKaijiangActivity.class);
                activity.startActivity(intent);
                MobclickAgent.onEvent(activity.appContext, "event_kaijiangdating_detail_caizhong", i.lotteryName);
            } else if (i.lotteryId.equals("400")) {
                Intent intent = new Intent(activity, BeidanKaijiangActivity.class);
                activity.startActivity(intent);
                MobclickAgent.onEvent(activity.appContext, "event_kaijiangdating_detail_caizhong", i.lotteryName);
            } else {
                // Ids other than 113 and 001 get a title of subTitle followed by the name and use
                // the five-argument newIntent. 113 and 001 use the name alone, with the
                // six-argument form and an extra true.
                if (!i.lotteryId.equals("113") && !i.lotteryId.equals("001")) {
                    activity.startActivity(LotteryDetailsActivity.newIntent(activity, i.lotteryId, i.issueNumber, issue_hand + issue, true));
                    MobclickAgent.onEvent(activity.appContext, "event_kaijiangdating_detail_caizhong", issue_hand + i.lotteryName);
                } else {
                    activity.startActivity(LotteryDetailsActivity.newIntent(activity, i.lotteryId, i.issueNumber, issue, true, true));
                    MobclickAgent.onEvent(activity.appContext, "event_kaijiangdating_detail_caizhong", i.lotteryName);
                }
            }
        }

    }

    @Override
    public void onLoadMore() {
        // no use
    }
}
