/*
 * Opens MatchDetailsActivity for the match of a live-score row. Lottery id, issue and date are
 * read from the fragment's projectInfo at click time, not when the listener is created. The match
 * id and item are fixed when the listener is created.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.MatchDetailsActivity;
import com.sylevo.cp365.caibodata.BetRecordScoreLiveData;

class BetRecordMatchClickListener implements View.OnClickListener {
   final BetRecordLiveScoreAction handler;
   final String matchId;
   final BetRecordScoreLiveData.MatchItem matchItem;

   BetRecordMatchClickListener(BetRecordLiveScoreAction handler, String tmpPlayId, BetRecordScoreLiveData.MatchItem item){
      this.handler = handler;
      this.matchId = tmpPlayId;
      this.matchItem = item;
   }

   @Override
   public void onClick(View v) {
      // The issue is used as the play number except for lottery "201". There the text of dateTime
      // before its last space is used instead, e.g. "A B" gives "A".
      String playNumber = handler.fragment.projectInfo.issue;
      if( handler.fragment.projectInfo.lotteryId.equals("201") ) {
         playNumber = handler.fragment.projectInfo.dateTime.substring(0, handler.fragment.projectInfo.dateTime.lastIndexOf(" "));
      }
      // The match's start value goes into the intent as it was when this row was last refreshed.
      Intent intent = MatchDetailsActivity.createIntent(handler.fragment.getActivity(), handler.fragment.getUserId(), matchId, handler.fragment.projectInfo.lotteryId, playNumber, matchItem.getStart());
      handler.fragment.startActivity(intent);
   }
}
