/*
 * Abstract expandable-list adapter that keeps the betting activity and the single row whose
 * analysis menu is swiped open. Subclasses supply the cell toggling, row redraw and analysis
 * expansion that the row listeners call.
 */
package com.sylevo.caibo.activity;

import android.widget.BaseExpandableListAdapter;

import com.sylevo.data.model.BallSelectionManager;

/**
 * 北京单场比赛列表的行绑定（BeiDanAdapter 的基类）：行里的选项格、析单菜单和分组头的监听器经它回到
 * 列表和投注页。
 */
abstract class BeiDanBinder extends BaseExpandableListAdapter {

    final BeiDanActivity activity;
    /** 析单菜单滑开着的行；另一行滑开时先把它收回 */
    BeiDanBaseHolder currentHolder;

    BeiDanBinder(BeiDanActivity activity) {
        this.activity = activity;
    }

    /** 点了一行里的一个选项格：按玩法切换该选项，检查场次上限，重画该行并刷新注数 */
    abstract void onCellClick(int viewId, BeiDanBaseHolder holder, BallSelectionManager bet, int groupPos);

    /** 选择或设胆变了之后按比赛的状态重画这一行 */
    abstract void applyDetail(BeiDanBaseHolder holder, BallSelectionManager bet);

    /** 析单菜单"分析"：展开该场比赛的推荐 */
    abstract void confirmDetail(BeiDanDetailHolder holder, BallSelectionManager bet);
}
