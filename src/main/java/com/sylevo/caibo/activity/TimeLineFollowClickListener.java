package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;

/**
 * 关注监听器
 * 
 * 
 */
class TimeLineFollowClickListener implements android.view.View.OnClickListener {
  final TimeLineAdapter adapter;
  final TextView view;

  TimeLineFollowClickListener(TimeLineAdapter adapter, TextView view) {
    this.adapter = adapter;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // The label decides the action: "关注" sends the follow request with currentAuthorId, and any other
    // label sends the unfollow request.
    if (this.view.getText().toString().equals("关注")) {
      // Only following is logged as an event.
      MobclickAgent.onEvent(this.adapter.activity,
          "event_weibohudong_tanchuang_guanzhu");
      RequestSender.getInstance().sendTextAccountAlt(this.adapter.currentAuthorId,
          this.adapter.viewCallback);

    } else {
      RequestSender.getInstance().sendTextAccountD(this.adapter.currentAuthorId,
          this.adapter.viewCallback);
    }
    this.adapter.attenDialog.dismiss();
  }
}
