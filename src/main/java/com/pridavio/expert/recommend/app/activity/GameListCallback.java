/*
 * Receives a league's match list for ReleaseAthleticsActivity and writes the outcome straight into
 * the activity's fields. A failure only shows a no-network toast. A success stores the list in
 * datas_game. If the activity was opened for a known match, it then finds that match, makes it
 * curGameInfo and picks planType and the odds list from it. The match is found by play id and
 * match id from mLeastMatchInfo or, failing that, by play id alone from dataEntity. Every non-null
 * result ends by resetting datas_sGame and handing the full list to initPvDataLvStr.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.ListGameInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;

import java.util.ArrayList;

class GameListCallback implements DataCallback<ListGameInfo> {
    final ReleaseAthleticsActivity activity;
    GameListCallback(ReleaseAthleticsActivity releaseAthleticsActivity) {
        activity = releaseAthleticsActivity;
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }

    @Override
    public void onSuccess(ListGameInfo data) {
        handleGameInfo((ListGameInfo) data);
    }

    public void handleGameInfo(ListGameInfo listGameInfo) {
        // A null result is ignored entirely: there is no toast and no field changes.
        if (listGameInfo != null) {
            activity.datas_game = listGameInfo.getResult();
            Logger.info("11获取某联赛下比赛列表--->集合size= " + activity.datas_game.size());
            // Case one needs both a play id and a match id; if either is empty, the dataEntity
            // lookup below is tried instead.
            if (activity.mLeastMatchInfo != null && !TextUtils.isEmpty(activity.mLeastMatchInfo.getPlayId()) && !TextUtils.isEmpty(activity.mLeastMatchInfo.getMatchId())) {
                Logger.info("获取某联赛下比赛列表--->从赛事方案进入---情况一");
                String playId = activity.mLeastMatchInfo.getPlayId();
                String matchId = activity.mLeastMatchInfo.getMatchId();
                // The loop does not stop at a hit, so if several entries match, the last one wins
                // and setGameResultNum runs once per hit.
                for (int i = 0; i < activity.datas_game.size(); i++) {
                    ListGameInfo.GameInfo gameInfo = (ListGameInfo.GameInfo) activity.datas_game.get(i);
                    if (playId.equals(gameInfo.getPlay_ID()) && matchId.equals(gameInfo.getMatch_ID())) {
                        activity.curGameInfo = gameInfo;
                        activity.tv_content_date.setText(activity.curGameInfo.getMatch_DATE());
                        activity.initRQSPFData(activity.curGameInfo.getRq());
                        // Plan type 0 whenever the win/draw/lose play is offered, else 1
                        if ((activity.curGameInfo.getSheng_PING_FU() != 1 || activity.curGameInfo.getRang_QIU() != 1) && (activity.curGameInfo.getSheng_PING_FU() != 1 || activity.curGameInfo.getRang_QIU() == 1)) {
                            // The test above reduces to getSheng_PING_FU() != 1, because the two
                            // getRang_QIU() checks cancel out; e.g. Sheng_PING_FU 0 gives type 1
                            // whatever Rang_QIU is.
                            activity.planType = 1;
                        } else {
                            activity.planType = 0;
                        }
                        if (activity.planType == 0) {
                            activity.setGameResultNum(activity.curGameInfo.getSpf_SP());
                        } else if (activity.planType == 1) {
                            activity.setGameResultNum(activity.curGameInfo.getRang_QIU_SP());
                        }
                    }
                }
            } else if (activity.dataEntity != null && !TextUtils.isEmpty(activity.dataEntity.getPlayId())) {
                Logger.info("获取某联赛下比赛列表--->从赛事方案进入---情况二");
                String playId = activity.dataEntity.getPlayId();
                boolean isHave = false;
                for (int i = 0; i < activity.datas_game.size(); i++) {
                    ListGameInfo.GameInfo gameInfo = (ListGameInfo.GameInfo) activity.datas_game.get(i);
                    if (playId.equals(gameInfo.getPlay_ID())) {
                        activity.curGameInfo = gameInfo;
                        Logger.info("curGameInfo = " + activity.curGameInfo.toString());
                        activity.initRQSPFData(activity.curGameInfo.getRq());
                        // Here the test is against 0, not 1: any non-zero Sheng_PING_FU, e.g. 2,
                        // selects type 0.
                        if (activity.curGameInfo.getSheng_PING_FU() != 0) {
                            activity.planType = 0;
                        } else {
                            activity.planType = 1;
                        }
                        if (activity.planType == 0) {
                            activity.setGameResultNum(activity.curGameInfo.getSpf_SP());
                        } else if (activity.planType == 1) {
                            activity.setGameResultNum(activity.curGameInfo.getRang_QIU_SP());
                        }
                        isHave = true;
                    }
                }
                // When no entry carries the play id, a toast says the match can't be released and
                // the activity is finished; the steps below still run on the finishing activity.
                if (!isHave) {
                    ToastUtils.show(activity, R.string.str_toast_can_not_release_athletics);
                    activity.finish();
                }
            }
            // datas_sGame is replaced with an empty list on every non-null load, dropping whatever
            // it held before.
            activity.datas_sGame = new ArrayList<>();
            if (activity.datas_game.size() == 0) {
                ToastUtils.show(activity.mContext, "此赛事现没有比赛，请选择其它赛事！");
            }
            // initPvDataLvStr always receives the whole list, even when it is empty.
            activity.initPvDataLvStr(activity.datas_game);
        }
    }
}
