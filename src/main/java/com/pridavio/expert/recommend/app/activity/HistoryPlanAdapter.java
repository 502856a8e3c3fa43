/*
 * Turns an expert's history plans into list rows, each showing the plan's first match: league,
 * teams, score, kick-off time, a date label and an icon for the hit result. Rows are inflated once
 * and reused through a HistoryPlanViewHolder stored as the view's tag. The date label's format
 * depends on the owning ProfessorDetailActivity's lotteryClassCode, which is read on every bind.
 * Plans without matches are hidden rather than removed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean.ResultEntity;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

class HistoryPlanAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list itself rather than a copy, so getCount
     * and getView see any later changes made to that list.
     */
    private List<ResultEntity.HistoryPlanListEntity> plans = new ArrayList<>();
    final ProfessorDetailActivity activity;

    public HistoryPlanAdapter(ProfessorDetailActivity professorDetailActivity, Context context, List<ResultEntity.HistoryPlanListEntity> list) {
        activity = professorDetailActivity;
        this.context = context;
        plans = list;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryPlanViewHolder viewHolder;
        // A new row is inflated only when the ListView has none to recycle; recycled rows get
        // their holder back from the tag set here.
        if (convertView == null) {
            viewHolder = new HistoryPlanViewHolder(this);
            // Inflating with a null parent means the root layout params from the row layout are
            // not applied.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_prodetail_item, null);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_date);
            viewHolder.refundText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_refund);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_state);
            viewHolder.gameNameText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename);
            viewHolder.homeNameText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_left);
            viewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_vs);
            viewHolder.awayNameText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_right);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_time);
            viewHolder.resultIcon = (ImageView) convertView.findViewById(R.id.iv_lv_item_recomment);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryPlanViewHolder) convertView.getTag();
        }
        // A plan with no matches is still counted by getCount, but its row is set to GONE;
        // visibility is set again on every bind because the view may be a recycled one.
        if (plans.get(position).getMatchs().size() > 0) {
            convertView.setVisibility(View.VISIBLE);
            ResultEntity.HistoryPlanListEntity.MatchsEntity matchsEntity = plans.get(position).getMatchs().get(0);
            // "-201" shows the full matches id and "202" shows its first two characters, e.g.
            // "12345" becomes "12". Any other code leaves dateText as it was, which on a recycled
            // row is the previous plan's text.
            if ("-201".equals(activity.lotteryClassCode)) {
                viewHolder.dateText.setText(matchsEntity.getMatchesId());
            } else if ("202".equals(activity.lotteryClassCode)) {
                viewHolder.dateText.setText(matchsEntity.getMatchesId().substring(0, 2));
            }
            viewHolder.gameNameText.setText(matchsEntity.getLeagueName());
            viewHolder.scoreText.setText(matchsEntity.getScore());
            viewHolder.homeNameText.setText(matchsEntity.getHomeName());
            viewHolder.awayNameText.setText(matchsEntity.getAwayName());
            viewHolder.timeText.setText("比赛时间" + DateFormatUtil.formatDate(matchsEntity.getMatchTime(), "MM-dd HH:mm"));
            viewHolder.resultIcon.setVisibility(View.VISIBLE);
            // An isHit of "1" shows the right icon and "4" shows the water icon; every other
            // value, including "0", shows the wrong icon.
            if (plans.get(position).getIsHit().equals("1")) {
                viewHolder.resultIcon.setImageResource(R.drawable.recommentright);
            } else if ("4".equals(plans.get(position).getIsHit())) {
                viewHolder.resultIcon.setImageResource(R.drawable.recommentwater);
            } else {
                viewHolder.resultIcon.setImageResource(R.drawable.recommentwrong);
            }
        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
