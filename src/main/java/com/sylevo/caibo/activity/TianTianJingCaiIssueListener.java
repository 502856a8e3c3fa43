/*
 * Applies an issue picked from the dialog. For type 11 with an issue different from the current
 * one, it reloads the data and rewrites the header and weibo button text. Picking the current
 * issue changes nothing, and false is always returned.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class TianTianJingCaiIssueListener implements DialogCallback {
  final TianTianJingCaiActivity activity;

  TianTianJingCaiIssueListener(TianTianJingCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleAction(int type, Object... params) {
    if (type == 11) {
      String issue = (String) params[0];

      if (!issue.equals(activity.issue)) {
        activity.issue = issue;
        activity.loadIssueData();
        activity.setClickHead("天天竞彩" + activity.issue + "期", activity.headClickListener);
        activity.weiboButton.setText("#天天竞彩" + activity.issue + "#");

      }

    }
    return false;
  }
}
