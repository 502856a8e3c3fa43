/*
 * Opens the saved bet record screen for rich-text links of mode 3 whose text starts with the
 * R.string.bcfaxq prefix. Other clicks do nothing, and false is always returned.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.zentarex.widget.RichTextClickListener;

/**
 * 打开方案详情链接
 */
class TimeLineLinkListener implements RichTextClickListener {
  final TimeLineAdapter adapter;

  TimeLineLinkListener(TimeLineAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean onRichTextClick(View widget, String clickedString, int modeFlag) {
    if (modeFlag == 3) {
      // Only the lowercased link is compared, so a prefix resource holding uppercase letters would
      // match no link.
      Uri uri = Uri.parse(clickedString);
      if (uri.toString()
          .toLowerCase().startsWith(adapter.activity.getResources().getString(R.string.bcfaxq))) {
        // str[1] is the order id: the original-case text after the prefix length.
        String[] str = {"", uri.toString().substring(
            adapter.activity.getResources().getString(R.string.bcfaxq).length())};
        // Only the order id and the "HAVEORDERID" marker are filled; the other five arguments are
        // empty strings.
        Intent it = SavedBetRecordInfoActivity.newIntent(
            adapter.activity, str[1], "", "", "", "", "", "HAVEORDERID");
        adapter.activity.startActivity(it);
      }
    }
    return false;

  }

}
