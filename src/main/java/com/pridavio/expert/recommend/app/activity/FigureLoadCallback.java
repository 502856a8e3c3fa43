/*
 * Receives the expert's detail record, stores it on FigureDetailActivity, binds it to the views
 * and then loads the signed-in user's info for the same figure id. The wait dialog is closed on
 * both success and failure, but on failure nothing is stored.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.DetailForFigure;
import com.pridavio.expert.recommend.app.util.DataCallback;

class FigureLoadCallback implements DataCallback<DetailForFigure> {
    private final FigureDetailActivity activity;
    private final String figureId;

    FigureLoadCallback(FigureDetailActivity activity, String figureId) {
        this.activity = activity;
        this.figureId = figureId;
    }

    @Override
    public void onSuccess(DetailForFigure data) { onFigureLoaded((DetailForFigure) data); }

    @Override
    public void onFailed() { activity.closeLogoWaitDialog(); }

    public void onFigureLoaded(DetailForFigure info) {
        activity.detailForFigure = info;
        activity.bindExpertInfo();
        activity.loadLoginUserInfo(figureId);
        activity.closeLogoWaitDialog();
    }
}
