/*
 * Receives the match detail loaded for re-editing a handicap pick and passes its getRang_QIU_SP
 * and getRq values to initAsiaResult on ReleaseAthleticsActivity. onSuccess forwards to
 * handleAsiaDetail. A null response or a failed request leaves the activity untouched.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;

class AsiaResultCallback implements DataCallback<LeastMatchDetailInfo> {
    final ReleaseAthleticsActivity activity;

    AsiaResultCallback(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    public void handleAsiaDetail(LeastMatchDetailInfo response) {

        if(response != null) {
            Logger.info("亚盘重新编辑，玩法赔率=" + response.getResult().getMatchInfo().getRang_QIU_SP() + "，让球=" + response.getResult().getMatchInfo().getRq());
            activity.initAsiaResult(response.getResult().getMatchInfo().getRang_QIU_SP(), response.getResult().getMatchInfo().getRq());
        }

    }

    @Override
    public void onSuccess(LeastMatchDetailInfo data) {
        handleAsiaDetail((LeastMatchDetailInfo) data);
    }

    @Override
    public void onFailed() {

    }
}
