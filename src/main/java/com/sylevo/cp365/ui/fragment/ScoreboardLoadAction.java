/*
 * Success callback for the score-rank request. Code "0" shows a no-data toast. Otherwise, for
 * league play only, the league list is given to the adapter and the colour remarks are added.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.ScoreRankData;

class ScoreboardLoadAction implements rx.functions.Action1 {
   final ScoreboardFragment fragment;

   ScoreboardLoadAction(ScoreboardFragment fragment){
      this.fragment = fragment;
   }

   public void handleScoreRank(ScoreRankData data){
      fragment.hideLoading();
      // Any other code whose is_league is not "1" only hides the loading indicator, and the list
      // keeps its previous items.
      if (data.getCode().equals("0")) {
         fragment.showToast("暂无数据");
      } else if (data.getDatas().getPlay().getIs_league().equals("1")) {
         fragment.leagues = data.getDatas().getLeague();
         fragment.adapter.setItems(fragment.leagues);
         fragment.adapter.notifyDataSetChanged();
         fragment.addColorRemarks(data.getDatas().getColorRemark());
      }
   }

   @Override
   public void call(Object o) {
      handleScoreRank((ScoreRankData) o);
   }
}
