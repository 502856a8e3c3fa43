/*
 * Holds the child views of one ranking row so that RankingAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RankingViewHolder {
	ImageView  headIcon, vipIcon, rankIcon;
	//排名
	TextView rankNumberView, smallRankNumberView;
	//昵称
	TextView nickNameView;
	//荐
	TextView recommendView;
	//命中率
	TextView hitRateLabelView, hitRateView;
	//单关荐
	TextView singleRecommendLabelView, singleRecommendView;
	//单场命中率
	TextView singleHitRateLabelView, singleHitRateView;
	//专家级别
	TextView starView;
	/**
	 * The owning adapter, set once when the holder is built.
	 */
	final RankingAdapter adapter;

	RankingViewHolder(RankingAdapter adapter) {
		this.adapter = adapter;
	}
}
