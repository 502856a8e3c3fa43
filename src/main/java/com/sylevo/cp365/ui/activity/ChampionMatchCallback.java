/*
 * Rx success callback that turns a champion-match response into the activity's list of JCBean
 * rows. It parses the response, clears the old rows, and sets the title and deadline labels. It
 * then splits team numbers and names on commas and odds on spaces, and builds one bean per team.
 * containsTeam marks a team found in the unsold-team string as not current.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caipiaodata.ChampionMatchData;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.util.LogUtil;

import rx.functions.Action1;

class ChampionMatchCallback implements Action1 {

  final ChampionActivity activity;

  ChampionMatchCallback(ChampionActivity activity) {
    this.activity = activity;
  }

  public void onChampionData(PacketResponse response) {
    ChampionMatchData data = ChampionMatchData.parse(response.stream, response.code);
    // The list is cleared before the parse result is checked, so a null or mismatched result
    // leaves it empty; the adapter is notified only when rows were built.
    activity.beans.clear();
    if (data != null) {
      activity.leagueNameView.setText(
              "竞猜" + data.getGameName() + "归属,可选一个或多个队");
      activity.deadlineView.setText("投注截止 " + data.getDeadLine());
      if (!TextUtils.isEmpty(data.getTeamInfoList())
              && !TextUtils.isEmpty(data.getOdds())
              && !TextUtils.isEmpty(data.getTeamNum())) {

        String[] teamNums = data.getTeamNum().split(",");
        String[] teamInfos = data.getTeamInfoList().split(",");
        String[] odds = data.getOdds().split(" ");

        // The three lists are paired by index, so rows are built only when the counts match; e.g.
        // 3 numbers, 3 names and 2 odds produce no rows.
        if (teamInfos.length == odds.length && odds.length == teamNums.length) {
          for (int i = 0; i < teamInfos.length; i++) {
            JCBean bean = new JCBean();
            bean.matchId = data.getMatchId();
            bean.matchNo = data.getMatchNum();
            // Type 43 keeps the whole name as hostTeam, while type 44 splits it on an em dash into
            // host and guest and leaves both unset if there is no dash. Any other type still adds
            // a bean holding only the match id and number.
            if (activity.isLotteryType43()) {
              bean.playId = teamNums[i];
              bean.hostTeam = teamInfos[i];
              bean.odds = odds[i];
              // A team counts as current unless its number appears as a whole entry in the
              // unsold-team string.
              bean.isCurrent = !containsTeam(data.getUnSaleTeam(), teamNums[i]);
            } else if (activity.isLotteryType44()) {
              bean.playId = teamNums[i];
              String[] teamInfo = teamInfos[i].split("—");
              if (teamInfo.length >= 2) {
                bean.hostTeam = teamInfo[0];
                bean.guestTeam = teamInfo[1];
              }
              bean.odds = odds[i];
              bean.isCurrent = !containsTeam(data.getUnSaleTeam(), teamNums[i]);
            }
            activity.beans.add(bean);
          }
          activity.adapter.notifyDataSetChanged();
        }
      }
    }
    // The parsed result is logged even when it is null.
    LogUtil.logDebug("ChampionData", String.valueOf(data));
  }

  private static boolean containsTeam(String unsold, String teamNum) {
    // Matches teamNum only as a whole token, where neither neighbour is a letter or digit. E.g.
    // "12" in "3,12,15" is found at index 2 between commas and matches; in "112,5" the only hit is
    // preceded by "1" and is rejected.
    int from = unsold.indexOf(teamNum);
    while (from >= 0) {
      int end = from + teamNum.length();
      boolean startOk = from == 0 || !Character.isLetterOrDigit(unsold.charAt(from - 1));
      boolean endOk = end == unsold.length() || !Character.isLetterOrDigit(unsold.charAt(end));
      if (startOk && endOk) {
        return true;
      }
      // The search restarts one position later so overlapping hits are checked, and the from <
      // length guard ends the loop at the string's end.
      from = from < unsold.length() ? unsold.indexOf(teamNum, from + 1) : -1;
    }
    return false;
  }

  @Override public void call(Object o) {
    onChampionData((PacketResponse) o);
  }
}
