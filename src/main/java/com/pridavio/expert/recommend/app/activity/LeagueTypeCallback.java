/*
 * Processes the league list for the athletics release screen. A non-empty list goes to
 * initLeageByDate. If the screen was opened for a preset event, the code then looks for a league
 * whose name equals the event and whose date equals the first ten characters of the match time. A
 * match loads that league's games and shows its date; no match shows a toast and closes the
 * screen. An empty list instead detaches the date, competition and game chooser listeners.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.ListLeagueTypeInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;

import java.util.List;

class LeagueTypeCallback implements DataCallback<ListLeagueTypeInfo> {
    final ReleaseAthleticsActivity activity;

    LeagueTypeCallback(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    public void handleLeagueTypeInfo(ListLeagueTypeInfo response) {
        // The flag is cleared before processing and set back to true only on the empty-list path.
        activity.isItemClick = false;
        if(response != null) {
            List leageList = response.getResult();
            Logger.info("11获取联赛种类列表--->集合size= " + (leageList != null ? leageList.size() : 0));
            if(leageList != null && leageList.size() > 0) {
                activity.initLeageByDate(leageList);
                // With no preset event the user chooses freely, so nothing more is selected here.
                if(TextUtils.isEmpty(this.activity.event)) {
                    return;
                }

                String e;
                int i;
                if(activity.mLeastMatchInfo != null) {
                    Logger.info("========什么情况这样========联赛名称event= " + activity.event);
                    // The first ten characters of the match time form the date key that is
                    // compared with getMATCHDATE in the loop below.
                    e = activity.mLeastMatchInfo.getMatchTime().substring(0, 10);
                    activity.getLeageByDate(e);
                }

                for(i = 0; i < activity.datas_league.size(); ++i) {
                    ListLeagueTypeInfo.LeagueTypeInfo type = (ListLeagueTypeInfo.LeagueTypeInfo) activity.datas_league.get(i);
                    String name = type.getNAME();
                    if(!TextUtils.isEmpty(activity.event) && activity.event.equals(name) && activity.mLeastMatchInfo != null && activity.mLeastMatchInfo.getMatchTime().substring(0, 10).equals(type.getMATCHDATE())) {
                        activity.getListGame(type.getID(), type.getMATCHDATE());
                        activity.tv_content_date.setText(type.getMATCHDATE());
                        return;
                    }
                }

                // Reached when no league matches both the event name and the date, which includes
                // every case where mLeastMatchInfo is null.
                ToastUtils.show(activity, R.string.str_toast_can_not_release_athletics);
                activity.finish();
            } else {
                activity.include_choose_date.setOnClickListener(null);
                activity.include_choose_competition.setOnClickListener(null);
                activity.include_choose_game.setOnClickListener(null);
                ToastUtils.show(activity, R.string.str_no_match);
                activity.isItemClick = true;
            }
        }

    }

    @Override
    public void onSuccess(ListLeagueTypeInfo data) {
        handleLeagueTypeInfo((ListLeagueTypeInfo) data);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }
}
