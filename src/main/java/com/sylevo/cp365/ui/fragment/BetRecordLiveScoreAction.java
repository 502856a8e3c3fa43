/*
 * Applies a live-score refresh to the bet rows of BetRecordInfoFragment. Each child row of
 * betContentListLayout carries its match id as its tag. handleLiveScores finds the match with that
 * id in the new list and updates the row's score, status label, colours and click target. Changes
 * are found by comparing with the list that fragment.scoreLiveItems kept from the previous call.
 * Each highlight is cleared by a message posted to fragment.handler 10 seconds later: what 1 for a
 * team name, what 2 for the score background. At the end the new list replaces the stored one.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.BetRecordScoreLiveData;

import java.util.ArrayList;

class BetRecordLiveScoreAction implements rx.functions.Action1 {
   final BetRecordInfoFragment fragment;

   BetRecordLiveScoreAction(BetRecordInfoFragment fragment){
      this.fragment = fragment;
   }


   public void handleLiveScores(BetRecordScoreLiveData betson) {
      // Stops the pull-to-refresh animation before any row is touched, so it ends even if a row
      // update later throws.
      fragment.ptrFrame.refreshComplete();
      for (int i=0; i<fragment.betContentListLayout.getChildCount(); i++) {
         View tmpbetItemView = fragment.betContentListLayout.getChildAt(i);
         String tmpPlayId;
         // A row without a tag is given an empty id instead of null, so the equals call below
         // cannot throw.
         if( tmpbetItemView.getTag() == null )
            tmpPlayId = "";
         else
            tmpPlayId = (String)tmpbetItemView.getTag();

         for(int j=0; j<betson.getMatchList().size(); j++) {
            // On the first refresh there is no previous list. An empty one makes every size check
            // below skip the comparison, so nothing is highlighted.
            if(fragment.scoreLiveItems == null)
               fragment.scoreLiveItems = new ArrayList<>();
            final BetRecordScoreLiveData.MatchItem item = betson.getMatchList().get(j);
            if( tmpPlayId.equals(item.getMatchId()) ) {
               // Matches with isstart "0" are left as they are. The break below is skipped too, so
               // scanning continues through the rest of the list.
               if( item.getIsstart().equals("0") ) continue;
               LinearLayout llScore = (LinearLayout)tmpbetItemView.findViewById(R.id.mybetrecordinfo_zucaiitem_ll_scorecaiguo);
               TextView tvScore = (TextView)tmpbetItemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);
               TextView tvCaiGuo = (TextView)tmpbetItemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
               TextView tvHostName = (TextView)tmpbetItemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
               TextView tvGuestName = (TextView)tmpbetItemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);
               // With isstart "1" the score label shows the about-to-start text in the time colour
               // and the result label is hidden. Any other value falls through to the start
               // checks.
               if( item.getIsstart().equals("1") ) {
                  tvScore.setText("即将\n开赛");
                  tvScore.setTextColor(fragment.getResources().getColor(R.color.text_time));
                  tvScore.setVisibility(View.VISIBLE);
                  tvCaiGuo.setVisibility(View.GONE);
               } else {
                  // start "1": the running score is shown as host:away. Status "中" is drawn as
                  // half-time in neutral colours; any other status text is shown in red.
                  if( item.getStart().equals("1") ) {
                     tvScore.setVisibility(View.VISIBLE);
                     tvCaiGuo.setVisibility(View.VISIBLE);
                     tvScore.setText(item.getScoreHost() + ":" + item.getAwayHost());
                     tvScore.setTextColor(fragment.getResources().getColor(item.getStatus().equals("中") ? R.color.betinfoscorelive_middle_color : R.color.red));
                     tvCaiGuo.setText(item.getStatus().equals("中") ? "中场" : item.getStatus());
                     tvCaiGuo.setTextColor(fragment.getResources().getColor(item.getStatus().equals("中") ? R.color.titletextcolor : R.color.red));
                  } else if( item.getStart().equals("2") ) {
                     tvScore.setVisibility(View.VISIBLE);
                     tvCaiGuo.setVisibility(View.VISIBLE);
                     tvScore.setText(item.getScoreHost() + ":" + item.getAwayHost());
                     tvScore.setTextColor(fragment.getResources().getColor(R.color.betinfoscorelive_finish_color));
                     tvCaiGuo.setText("完");
                     // The background flash is set only if the same index was not yet "2" in the
                     // previous list, that is, on the refresh where the match finishes. Example:
                     // previous "1", now "2" gives a highlight plus a what-2 message; previous
                     // "2", now "2" gives nothing.
                     if( fragment.scoreLiveItems.size() > j && !fragment.scoreLiveItems.get(j).getStart().equals("2") ) {
                        llScore.setBackgroundResource(R.color.betinfoscorelive_bg_color);
                        Message msg = fragment.handler.obtainMessage(2, llScore);
                        fragment.handler.sendMessageDelayed(msg, 10000);
                     }
                  }
               }
               // Highlight the team whose score went up since the last refresh
               if( fragment.scoreLiveItems.size() > j ) {
                  // The previous item is taken at the same list index j, not looked up by match
                  // id, so this comparison relies on both lists keeping the same order.
                  BetRecordScoreLiveData.MatchItem lastItem = fragment.scoreLiveItems.get(j);
                  // Example: previous 1:0, now 2:0 turns the host name red and posts what 1 (name)
                  // and what 2 (background), each 10 s ahead. A score that does not parse throws,
                  // is caught below, skips the rest of the comparison and still lets the click
                  // listener be attached.
                  try {
                     if( Integer.parseInt(item.getScoreHost()) > Integer.parseInt(lastItem.getScoreHost()) ) {
                        tvHostName.setTextColor(fragment.getResources().getColor(R.color.red));
                        llScore.setBackgroundResource(R.color.betinfoscorelive_bg_color);
                        Message msg = fragment.handler.obtainMessage(1, tvHostName);
                        fragment.handler.sendMessageDelayed(msg, 10000);
                        msg = fragment.handler.obtainMessage(2, llScore);
                        fragment.handler.sendMessageDelayed(msg, 10000);
                     }
                     if( Integer.parseInt(item.getAwayHost()) > Integer.parseInt(lastItem.getAwayHost()) ) {
                        tvGuestName.setTextColor(fragment.getResources().getColor(R.color.red));
                        llScore.setBackgroundResource(R.color.betinfoscorelive_bg_color);
                        Message msg = fragment.handler.obtainMessage(1, tvGuestName);
                        fragment.handler.sendMessageDelayed(msg, 10000);
                        msg = fragment.handler.obtainMessage(2, llScore);
                        fragment.handler.sendMessageDelayed(msg, 10000);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               // Each refresh installs a new listener that replaces the old one, so a click always
               // uses this refresh's item and start value.
               llScore.setOnClickListener(new BetRecordMatchClickListener(this, tmpPlayId, item));
               // Only the first eligible match is applied to a row.
               break;
            }
         }
      }
      // Stored only after every row has been processed, so all rows in this pass compare against
      // the same previous list.
      fragment.scoreLiveItems = betson.getMatchList();
   }

   @Override
   public void call(Object o) {
      // A payload that is not BetRecordScoreLiveData fails here with ClassCastException.
      handleLiveScores((BetRecordScoreLiveData)o);
   }
}
