/*
 * Each instance is bound to one match selection, its list group and one play index. A click does
 * nothing unless the selection is selectable and its "playvs" status holds.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

/**
 * 竞彩篮球混投：点击某一玩法区域打开该玩法的选项对话框。index 为玩法序号（0 主胜负，1 客胜负，2 让分，3 大小分）。
 */
class HuntouOptionClickListener implements View.OnClickListener {
    final JingcaiBasketBallAdapter adapter;
    final BallSelectionManager selection;
    final int groupPosition;
    final int index;

    HuntouOptionClickListener(JingcaiBasketBallAdapter adapter, BallSelectionManager selection, int groupPosition, int index) {
        this.adapter = adapter;
        this.selection = selection;
        this.groupPosition = groupPosition;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold. Otherwise the dialog never opens for this match.
        if (!selection.isSelectable() || !selection.getMatch_statue("playvs"))
            return;
        adapter.activity.showHuntouDialog(selection, index, groupPosition);
    }
}
