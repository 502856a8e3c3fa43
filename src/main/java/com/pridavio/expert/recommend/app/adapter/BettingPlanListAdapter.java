/*
 * A list adapter shows published match-betting plans, in "new" mode from newPlans or "his" mode
 * from hisPlans. The constructor first drops new plans that have no matches. getView inflates or
 * reuses a row with a BettingPlanViewHolder kept in the view's tag. bindPlanItem then fills the
 * league, teams, time and date label from the plan's first match. getView adds the mode-specific
 * parts: review or sale status and price for new plans, and the score and hit icon for history
 * plans.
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
import com.pridavio.expert.recommend.app.model.BettingNewReleased;
import com.pridavio.expert.recommend.app.model.BettingPublishedHisPlanList;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BettingPlanListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * getCount and getItem treat any value other than "new" as history, but getView binds rows
	 * only for exactly "new" or "his".
	 */
	public String mode = "new";//new表示最新发布，his表示历史发布
	private List<BettingNewReleased.ResultEntity.DataEntity> newPlans = new ArrayList<BettingNewReleased.ResultEntity.DataEntity>();
	private List<BettingPublishedHisPlanList.ResultEntity.DataEntity> hisPlans = new ArrayList<BettingPublishedHisPlanList.ResultEntity.DataEntity>();


	public BettingPlanListAdapter(String mode,Context context, List<BettingNewReleased.ResultEntity.DataEntity> newPlans,List<BettingPublishedHisPlanList.ResultEntity.DataEntity> hisPlans) {
		super();
		this.mode = mode;
		// removeEmptyPlans edits the caller's list in place and returns that same list, so the
		// caller also loses the removed plans. A null list throws.
		this.newPlans = removeEmptyPlans(newPlans);
		this.context = context;
		this.hisPlans = hisPlans;
	}

	/**
	 * 移除没有对阵的方案
	 * @param newPlans
	 */
	private List<BettingNewReleased.ResultEntity.DataEntity> removeEmptyPlans(List<BettingNewReleased.ResultEntity.DataEntity> newPlans) {
		// Removing through the iterator avoids the ConcurrentModificationException that a remove
		// call inside a for-each loop would raise. A plan whose match list is null throws.
		Iterator<BettingNewReleased.ResultEntity.DataEntity> iterator = newPlans.iterator();
		while(iterator.hasNext()) {
			BettingNewReleased.ResultEntity.DataEntity dataEntity = iterator.next();
			if(dataEntity.getMatchsList().size()<=0) {
				iterator.remove();
			}
		}
		return newPlans;
	}

	@Override
	public int getCount() {
		return mode.equals("new") ? newPlans.size():hisPlans.size();
	}

	@Override
	public Object getItem(int i) {
		return mode.equals("new") ? newPlans.get(i):hisPlans.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}


	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		BettingPlanViewHolder bettingPlanViewHolder;
		if(convertView == null) {
			bettingPlanViewHolder = new BettingPlanViewHolder();
			convertView = ((LayoutInflater)context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.list_prodetail_item,null);
			bettingPlanViewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_date);
			bettingPlanViewHolder.refundView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_refund);
			bettingPlanViewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_state);
			bettingPlanViewHolder.leagueView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename);
			bettingPlanViewHolder.homeView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_left);
			bettingPlanViewHolder.vsView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_vs);
			bettingPlanViewHolder.awayView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_right);
			bettingPlanViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_time);
			bettingPlanViewHolder.recommendIcon = (ImageView) convertView.findViewById(R.id.iv_lv_item_recomment);
			bettingPlanViewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_act_prodetail_money);
			convertView.setTag(bettingPlanViewHolder);
		} else {
			bettingPlanViewHolder = (BettingPlanViewHolder) convertView.getTag();
		}
		//绑定
		if(mode.equals("new")) {
			// The stored list is the caller's list, so entries added after the constructor's
			// filtering are checked again here. A plan without matches binds nothing.
			if(newPlans.get(i).getMatchsList().size() > 0) {
				// Only the first match of a plan is shown. The unused history class code is passed
				// as "".
				bindPlanItem(bettingPlanViewHolder,newPlans.get(i).getMatchsList().get(0),null,newPlans.get(i).getLotteryClassCode(),"");
				bettingPlanViewHolder.vsView.setText("VS");
				bettingPlanViewHolder.recommendIcon.setVisibility(View.GONE);
				bettingPlanViewHolder.stateView.setVisibility(View.VISIBLE);
				bettingPlanViewHolder.moneyView.setVisibility(View.VISIBLE);
				if(newPlans.get(i).getOrderStatus().equals("3")) {
					bettingPlanViewHolder.stateView.setText("未通过");
				} else if(newPlans.get(i).getOrderStatus().equals("1")){
					bettingPlanViewHolder.stateView.setText("审核中");
				} else if(newPlans.get(i).getOrderStatus().equals("2")){
					if(newPlans.get(i).getCloseStatus().equals("1")) {
						bettingPlanViewHolder.stateView.setText("在售中");
					} else {//停售
						bettingPlanViewHolder.stateView.setText("已停售");
					}
				}
				// Only the exact text "0.00" shows 免费; for example, "12.50" shows "12.50元".
				bettingPlanViewHolder.moneyView.setText(newPlans.get(i).getDiscountPrice().equals("0.00")?"免费":newPlans.get(i).getDiscountPrice()+"元");
			}
		} else if(mode.equals("his")) {
			// Each history plan is expected to have at least one match, because get(0) is called
			// without a size check.
			BettingPublishedHisPlanList.ResultEntity.DataEntity.MatchsListEntity matchsListEntity = hisPlans.get(i).getMatchsList().get(0);
			bindPlanItem(bettingPlanViewHolder,null,matchsListEntity,"",hisPlans.get(i).getLotteryClassCode());
			bettingPlanViewHolder.vsView.setText(matchsListEntity.getHomeScore() + ":" + matchsListEntity.getAwayScore());
			bettingPlanViewHolder.recommendIcon.setVisibility(View.VISIBLE);
			// A hitStatus of "1" shows the right icon. Otherwise, class code "202" picks by asian
			// result status ("2" wrong, "4" the draw icon, other values set no image), and every
			// other code shows wrong. A null hitStatus throws.
			if(hisPlans.get(i).getHitStatus().equals("1")){
				bettingPlanViewHolder.recommendIcon.setImageResource(R.drawable.recommentright);
			}else if("202".equals(hisPlans.get(i).getLotteryClassCode())){
				if("2".equals(hisPlans.get(i).getAsian_result_status())){
					bettingPlanViewHolder.recommendIcon.setImageResource(R.drawable.recommentwrong);
				}else if("4".equals(hisPlans.get(i).getAsian_result_status())){
					bettingPlanViewHolder.recommendIcon.setImageResource(R.drawable.recommentwater);
				}
			} else {
				bettingPlanViewHolder.recommendIcon.setImageResource(R.drawable.recommentwrong);
			}
		}
		return convertView;
	}

	/**
	 * The branch is chosen by whether newEntity is non-null. lotteryClassCode applies to new
	 * matches and hisLotteryClassCode to history matches.
	 */
	private void bindPlanItem(BettingPlanViewHolder bettingPlanViewHolder,BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity newEntity,BettingPublishedHisPlanList.ResultEntity.DataEntity.MatchsListEntity hisEntity,String lotteryClassCode,String hisLotteryClassCode) {
		if(newEntity != null) {
			// Code "-201" shows the whole match id and code "202" shows its first two characters,
			// so "ab123" shows "ab". An id shorter than two characters throws, and other codes
			// leave the date label untouched.
			if("-201".equals(lotteryClassCode)){
				bettingPlanViewHolder.dateView.setText(newEntity.getMatchesId());
			}else if("202".equals(lotteryClassCode)){
				bettingPlanViewHolder.dateView.setText(newEntity.getMatchesId().substring(0,2));
			}
			bettingPlanViewHolder.leagueView.setText(newEntity.getLeagueName());
			bettingPlanViewHolder.homeView.setText(newEntity.getHomeName());
			bettingPlanViewHolder.awayView.setText(newEntity.getAwayName());
			bettingPlanViewHolder.timeView.setText("开赛时间 "+ DateFormatUtil.formatDate(newEntity.getMatchTime(),"MM-dd HH:mm"));
		} else {
			if("-201".equals(hisLotteryClassCode)){
				bettingPlanViewHolder.dateView.setText(hisEntity.getMatchesId());
			}else if("202".equals(hisLotteryClassCode)){
				bettingPlanViewHolder.dateView.setText(hisEntity.getMatchesId().substring(0,2));
			}
			bettingPlanViewHolder.leagueView.setText(hisEntity.getLeagueName());
			bettingPlanViewHolder.homeView.setText(hisEntity.getHomeName());
			bettingPlanViewHolder.awayView.setText(hisEntity.getAwayName());
			bettingPlanViewHolder.timeView.setText("开赛时间 " + DateFormatUtil.formatDate(hisEntity.getMatchTime(),"MM-dd HH:mm"));
		}
	}
}
