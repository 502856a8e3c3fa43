/*
 * Maps a tapped row of the match list to its entry in owner.matches and opens RollExpertActivity
 * for that match's play id. A header row sits before each non-empty section, so the offset depends
 * on which sections have data.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.model.RollRecommendBean;

class RollRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final RollRecommendActivity owner;

    RollRecommendItemClickListener(RollRecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.totalCount > 0 && owner.lastCount > 0) {// 都有数据
            // With both sections and totalCount 3, rows 0 and 4 are headers. Rows 1 to 3 map to
            // matches 0 to 2 (offset 1), and rows 5 onward map to matches 3 onward (offset 2).
            if (position == 0 || (owner.totalCount + 1) == position) // 分类标记
                return;
            if (position > (owner.totalCount + 1)) {
                RollRecommendBean.ResultBean.MatchesPlayingBean rollRecommendMatches = (RollRecommendBean.ResultBean.MatchesPlayingBean) owner.matches.get(position - 2);
                owner.startActivity(RollExpertActivity.newIntent(owner.mContext, rollRecommendMatches.getPLAY_ID()));
            } else {
                RollRecommendBean.ResultBean.MatchesPlayingBean rollRecommendMatches = (RollRecommendBean.ResultBean.MatchesPlayingBean) owner.matches.get(position - 1);
                owner.startActivity(RollExpertActivity.newIntent(owner.mContext, rollRecommendMatches.getPLAY_ID()));
            }
        } else if (owner.totalCount > 0 && owner.lastCount == 0) {// 只有滚球推荐
            if (position == 0) // 分类标记
                return;
            RollRecommendBean.ResultBean.MatchesPlayingBean rollRecommendMatches = (RollRecommendBean.ResultBean.MatchesPlayingBean) owner.matches
                    .get(position - 1);
            owner.startActivity(RollExpertActivity.newIntent(owner.mContext, rollRecommendMatches.getPLAY_ID()));
        } else if (owner.totalCount == 0 && owner.lastCount > 0) {// 只有待开推荐
            if (position == 0) // 分类标记
                return;
            RollRecommendBean.ResultBean.MatchesPlayingBean rollRecommendMatches = (RollRecommendBean.ResultBean.MatchesPlayingBean) owner.matches
                    .get(position - 1);
            owner.startActivity(RollExpertActivity.newIntent(owner.mContext, rollRecommendMatches.getPLAY_ID()));
        }
    }
}
