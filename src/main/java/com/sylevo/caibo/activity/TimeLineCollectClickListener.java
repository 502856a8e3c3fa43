/*
 * Acts on the adapter's current tweet from the interaction dialog, choosing by the label of the
 * text view passed in. The label "收藏" logs an analytics event and sends sendTextItemI; any other
 * label sends sendTextItemJ. Replies go to the adapter's viewCallback, and the dialog closes
 * either way.
 */
package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;

/**
 * 收藏监听器
 * 
 * 
 */
class TimeLineCollectClickListener implements View.OnClickListener {
  final TimeLineAdapter adapter;
  final TextView view;

  TimeLineCollectClickListener(TimeLineAdapter adapter, TextView view) {
    this.adapter = adapter;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    if (this.view.getText().toString().equals("收藏")) {
      MobclickAgent.onEvent(adapter.activity,
          "event_weibohudong_tanchuang_shoucang");
      RequestSender.getInstance().sendTextItemI(adapter.currentTweetId,
          adapter.viewCallback);

    } else {
      RequestSender.getInstance().sendTextItemJ(adapter.currentTweetId,
          adapter.viewCallback);
    }
    this.adapter.attenDialog.dismiss();
  }
}
