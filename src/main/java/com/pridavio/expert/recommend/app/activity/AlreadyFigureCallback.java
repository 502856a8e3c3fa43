/*
 * Applies one page of the digital-lottery published-plans response to the AlreadyReleasedFigrue
 * screen. A failure only closes the wait dialog and ends the pull-to-refresh. A success also
 * merges the rows into newList, refreshes the adapter and updates the empty-state views.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.AlreadyFigureNew;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;

/**
 * 数字彩已发方案数据回调
 */
class AlreadyFigureCallback implements DataCallback<AlreadyFigureNew> {
    final AlreadyReleasedFigrue figure;
    final String pageNum;

    AlreadyFigureCallback(AlreadyReleasedFigrue figure, String pageNum) {
        this.figure = figure;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(AlreadyFigureNew result) {
        handleFigureResult((AlreadyFigureNew) result);
    }

    @Override
    public void onFailed() {
        figure.closeLogoWaitDialog();
        figure.newPtrFrame.refreshComplete();
    }

    public void handleFigureResult(AlreadyFigureNew newData) {
        figure.showDialog = false;
        figure.closeLogoWaitDialog();
        Logger.info("数字彩已发方案 最新推荐-->size = "
                + newData.getResult().getData().size());
        // pageIndex receives the total page count reported by the server, not the number of the
        // page just loaded.
        figure.pageIndex = newData.getResult().getPageInfo().getTotalPage();
        figure.newPtrFrame.refreshComplete();
        // 判断list是否为空
        if (newData.getResult().getData().size() == 0) {
            // An empty page removes the list footer from newListView.
            figure.removeFooter(figure.newListView, figure.footAdapter);
        }
        // Page "1" is a fresh load, so old rows are dropped first; any other page appends, e.g.
        // page "2" on 10 existing rows gives 10 plus the new ones. pageNum must parse as an
        // integer.
        if (Integer.parseInt(pageNum) == 1) {
            figure.newList.clear();
        }
        figure.newList.addAll(newData.getResult().getData());
        figure.newAdapter.notifyDataSetChanged();
        figure.noHistoryTv.setVisibility(View.GONE);
        figure.emptyImage.setVisibility(View.GONE);
        figure.haveRestButton.setVisibility(View.GONE);
        if (figure.newList.size() == 0) {
            figure.emptyImage.setVisibility(View.VISIBLE);
            figure.haveRestButton.setVisibility(View.VISIBLE);
        }
    }
}
