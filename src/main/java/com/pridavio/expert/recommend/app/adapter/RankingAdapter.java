/*
 * Binds the expert ranking list, and its rankingType decides which statistic each row shows. Row
 * views are cached in a RankingViewHolder in the view tag. Each bind sets the rank number and
 * medal, name, recommend count, level label, circular avatar and V badge. It then sets the
 * statistic columns: hit rate, popularity (type 1), or return rate with winning streak (type 2).
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.RankingExpertBean.ExpertInfo;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.List;

public class RankingAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * A value of 1 means popularity and 2 means return rate; any other value takes the hit-rate
	 * layout through the switch's default branch.
	 */
	private int rankingType;
	private List<ExpertInfo> rankingList;
	
	public RankingAdapter(Context context, int rankingType, List<ExpertInfo> rankingList) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.rankingType = rankingType;
		this.rankingList = rankingList;
	}

	/**
	 * A null or empty list yields 0 rows, so the list shows nothing without touching rankingList.
	 */
	@Override
	public int getCount() {
		if(rankingList == null || rankingList.isEmpty()){
			return 0;
		}
		return rankingList.size();
	}

	@Override
	public Object getItem(int position) {
		return rankingList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankingViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_ranking, null);
			holder = new RankingViewHolder(this);
			holder.nickNameView = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.recommendView = (TextView) convertView.findViewById(R.id.tv_recommend);
			holder.hitRateLabelView = (TextView) convertView.findViewById(R.id.tv_hit_rate_str);
			holder.hitRateView = (TextView) convertView.findViewById(R.id.tv_hit_rate);
			holder.singleHitRateLabelView = (TextView) convertView.findViewById(R.id.tv_single_hit_rate_str);
			holder.singleHitRateView = (TextView) convertView.findViewById(R.id.tv_single_hit_rate);
			holder.singleRecommendLabelView = (TextView) convertView.findViewById(R.id.tv_single_recommend_str);
			holder.singleRecommendView = (TextView) convertView.findViewById(R.id.tv_single_recommend);
			// The label's original text and the value's original colours are kept in their tags.
			// This lets the "-201" hit-rate case restore them on a recycled row after another case
			// has overwritten them.
			holder.singleRecommendLabelView.setTag(holder.singleRecommendLabelView.getText());
			holder.singleRecommendView.setTag(holder.singleRecommendView.getTextColors());
			holder.rankNumberView = (TextView) convertView.findViewById(R.id.tv_rank_number);
			holder.smallRankNumberView = (TextView) convertView.findViewById(R.id.tv_rank_number_little);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
			holder.rankIcon = (ImageView) convertView.findViewById(R.id.iv_rank);
			holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_head_icon);
			holder.starView = (TextView) convertView.findViewById(R.id.ranking_lv_tv);
			convertView.setTag(holder);
		}else{
			holder = (RankingViewHolder) convertView.getTag();
		}
		
		ExpertInfo expertInfo = rankingList.get(position);
		// Ranks are 1-based. Ranks 1 to 9 use the small number view and 10 or more use the large
		// one, so position 9 gives rank 10 in the large view.
		int rank = position + 1;
		if(	rank < 10 ){
			holder.smallRankNumberView.setText( String.valueOf(rank) );
			holder.rankNumberView.setVisibility(View.GONE);
			holder.smallRankNumberView.setVisibility(View.VISIBLE);
		}else{
			holder.rankNumberView.setText( String.valueOf(rank) );
			holder.rankNumberView.setVisibility(View.VISIBLE);
			holder.smallRankNumberView.setVisibility(View.GONE);
		}
		// Only ranks 1 to 3 get their own medal image; every other rank gets the normal icon.
		switch(rank){
		case 1:
			holder.rankIcon.setImageResource(R.drawable.icon_rank_1);
			break;
		case 2:
			holder.rankIcon.setImageResource(R.drawable.icon_rank_2);
			break;
		case 3:
			holder.rankIcon.setImageResource(R.drawable.icon_rank_3);
			break;
		default:
			holder.rankIcon.setImageResource(R.drawable.icon_rank_normal);
			break;
		}
		holder.nickNameView.setText( expertInfo.getExpertsNickName() );
		holder.recommendView.setText( expertInfo.getTotalRecommend() );

		int level = expertInfo.getStar();
		// STAR is already an int here, so it goes straight to the styler.
		LevelLabelStyler.apply(holder.starView,context,level);

		// add head icon
		com.bumptech.glide.Glide.with(context).load(expertInfo.getHeadPortait())
				.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
				.placeholder(R.drawable.user_img_bg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.headIcon);

		if ("0".equals(expertInfo.getSource())){
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}

		switch (rankingType) {

		default:	//命中率
			// For "-201" the label text and colour are restored from the tags and all four
			// hit-rate views are shown. For "202" the single-recommend slot shows the total hit
			// rate and the other columns are hidden. Other codes leave the row as it was.
			if ("-201".equals(expertInfo.getLotteyClassCode())){
				holder.singleRecommendLabelView.setText((CharSequence) holder.singleRecommendLabelView.getTag());
				holder.singleRecommendView.setTextColor((android.content.res.ColorStateList) holder.singleRecommendView.getTag());
				holder.hitRateLabelView.setVisibility(View.VISIBLE);
				holder.hitRateView.setVisibility(View.VISIBLE);
				holder.singleHitRateLabelView.setVisibility(View.VISIBLE);
				holder.singleHitRateView.setVisibility(View.VISIBLE);
            holder.hitRateView.setText( expertInfo.getTotalHitRate() + "%" );
			holder.singleRecommendView.setText( expertInfo.getRadioRecommend() );
			holder.singleHitRateView.setText( expertInfo.getRadioRecommendHitRate() + "%" );
			} else if ("202".equals(expertInfo.getLotteyClassCode())){
				holder.singleRecommendLabelView.setText(context.getResources().getString(R.string.str_tab_hit_rate));
				holder.singleRecommendView.setTextColor(context.getResources().getColor(R.color.color_tv_blue));
				holder.singleRecommendView.setText(expertInfo.getTotalHitRate() + "%");
				holder.hitRateLabelView.setVisibility(View.GONE);
				holder.hitRateView.setVisibility(View.GONE);
				holder.singleHitRateLabelView.setVisibility(View.GONE);
				holder.singleHitRateView.setVisibility(View.GONE);
			}
			break;
		// Popularity hides every hit-rate column and reuses the single-recommend slot for the heat
		// value.
		case 1:	//人气
            holder.hitRateLabelView.setVisibility(View.GONE);
            holder.hitRateView.setVisibility(View.GONE);
            holder.singleHitRateLabelView.setVisibility(View.GONE);
            holder.singleHitRateView.setVisibility(View.GONE);
			holder.singleRecommendLabelView.setText(context.getResources().getString(R.string.str_popularity_degree));
			holder.singleRecommendView.setTextColor(context.getResources().getColor(R.color.color_tv_blue)) ;
			holder.singleRecommendView.setText(expertInfo.getHeat());
			break;
		case 2:	//回报率与连中场次
            // INVISIBLE rather than GONE keeps the total hit-rate columns' space, so the
            // return-rate columns stay in place.
            holder.hitRateLabelView.setVisibility(View.INVISIBLE);
            holder.hitRateView.setVisibility(View.INVISIBLE);
			holder.singleRecommendLabelView.setText(context.getResources().getString(R.string.str_ranking_tab_return_rate));
			holder.singleRecommendView.setTextColor(context.getResources().getColor(R.color.color_tv_blue)) ;
			holder.singleHitRateLabelView.setText(context.getResources().getString(R.string.str_ranking_shots));
			// The values become, for example, "12%" for the return rate and "3场" for the streak.
			holder.singleRecommendView.setText(expertInfo.getRewardRate()+"%");
			holder.singleHitRateView.setText(expertInfo.getContinuousHit()+"场");

			// The streak colour depends on the lottery code; any other code keeps the colour the
			// view had.
			if ("-201".equals(expertInfo.getLotteyClassCode())){
				holder.singleHitRateView.setTextColor(context.getResources().getColor(R.color.color_tv_black_87)) ;
			} else if ("202".equals(expertInfo.getLotteyClassCode())){
				holder.singleHitRateView.setTextColor(context.getResources().getColor(R.color.color_tv_blue)) ;
			}
			break;
		}
		return convertView;
	}

}
