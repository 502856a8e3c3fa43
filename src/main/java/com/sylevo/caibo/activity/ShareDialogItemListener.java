/*
 * Handles a choice in the share dialog. It first recomputes the activity's contentHeight, then,
 * per button id, prepares the share and posts a screenshot-and-share runnable to shareView. The
 * two weibo options require login and otherwise only show a toast. The third option proceeds
 * without any login check.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;
import com.sylevo.caibowin.R;

/**
 * 分享对话框的点击回调
 */
class ShareDialogItemListener implements DialogCallback {
    final LotteryDetailsActivity activity;

    ShareDialogItemListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int id, Object... params) {
        // contentHeight is the sum of all child heights minus the header, footer and tab heights.
        // For example, children of 100, 800 and 60 with header 100, footer 60 and tab 40 give 760.
        this.activity.contentHeight = 0;
        for (int i = 0; i < this.activity.contentLayout.getChildCount(); i++) {
            this.activity.contentHeight += this.activity.contentLayout.getChildAt(i).getHeight();
        }
        this.activity.contentHeight = this.activity.contentHeight - this.activity.headerView.getHeight() - this.activity.footerView.getHeight() - this.activity.tabView.getHeight();
        // 分享图片到新浪
        if (id == R.id.control_threelandingdialog_share_sina) {
            if (this.activity.isLogin()) {
                this.activity.prepareShare();
                // Posting defers the screenshot to shareView's message queue instead of taking it
                // inside the dialog callback.
                activity.shareView.post(new ShareSinaImageRunnable(this));
            } else {
                this.activity.showToast("请登录365后分享！");
            }
        }
        // 分享图片到腾讯微博
        else if (id == R.id.control_threelandingdialog_share_qq_weibo) {
            if (this.activity.isLogin()) {
                this.activity.prepareShare();
                activity.shareView.post(new ShareQqWeiboImageRunnable(this));
            } else {
                this.activity.showToast("请登录365后分享！");
            }
        } else if (id == R.id.control_threelandingdialog_share_qq_weixin) {
            this.activity.prepareShare();
            activity.shareView.post(new ShareWeixinTimelineRunnable(this));
            activity.finish();
        }
        // Returns true for every id, including ids that match no branch.
        return true;
    }
}
