/*
 * Binds an expert's new plans into rows, each showing the plan's first match, its title and a
 * refund badge, and wires the row's detail button. The button's label, background and click
 * listener are chosen per plan from its discount price and close status. Closed plans get a gray
 * background and a listener that does nothing. Open free plans open the detail directly, while
 * open paid plans go through PlanClickListener, which handles login and payment. The type given to
 * the constructor picks the date format and is passed along when a plan is bought.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean.ResultEntity;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

class NewPlanAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible because PlanClickListener reads entries from it by position.
     */
    List<ResultEntity.NewPlanListEntity> plans = new ArrayList<>();
    String type = "";
    final ProfessorDetailActivity activity;

    public NewPlanAdapter(ProfessorDetailActivity professorDetailActivity, Context context, List<ResultEntity.NewPlanListEntity> list, String type) {
        activity = professorDetailActivity;
        this.context = context;
        plans = list;
        this.type = type;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewPlanViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new NewPlanViewHolder(this);
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_lv_detail_betting_new, null);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.personal_betting_new_scheme_date);
            viewHolder.refundText = (TextView) convertView.findViewById(R.id.personal_betting_new_scheme_refund);
            viewHolder.gameNameText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_three);
            viewHolder.homeNameText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_left_three);
            viewHolder.awayNameText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_gamename_right_three);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_act_prodetail_time_three);
            viewHolder.detailButton = (TextView) convertView.findViewById(R.id.tv_act_prodetail_look_detail_three);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.personal_betting_new_scheme_name);
            // The button's original background is saved in its tag once, at inflation, so that a
            // recycled row that was grayed out can get it back.
            viewHolder.detailButton.setTag(viewHolder.detailButton.getBackground());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NewPlanViewHolder) convertView.getTag();
        }
        // Only the first match is shown, and each plan must carry at least one, since get(0) on an
        // empty list throws IndexOutOfBoundsException.
        ResultEntity.NewPlanListEntity.MatchsEntity matchsEntity = plans.get(position).getMatchs().get(0);
        // "-201" shows the full id and "202" its first two characters; any other type leaves the
        // recycled text in place.
        if ("-201".equals(type)) {
            viewHolder.dateText.setText(matchsEntity.getMatchesId());
        } else if ("202".equals(type)) {
            viewHolder.dateText.setText(matchsEntity.getMatchesId().substring(0, 2));
        }
        viewHolder.gameNameText.setText(matchsEntity.getLeagueName());
        viewHolder.titleText.setText(plans.get(position).getRecommendTitle());
        // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
        if (1 == plans.get(position).getFree_status()) {
            viewHolder.refundText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.refundText.setVisibility(View.INVISIBLE);
        }
        viewHolder.homeNameText.setText(matchsEntity.getHomeName());
        viewHolder.awayNameText.setText(matchsEntity.getAwayName());
        viewHolder.timeText.setText("比赛时间 " + DateFormatUtil.formatDate(matchsEntity.getMatchTime(), "MM-dd HH:mm"));
        ResultEntity.NewPlanListEntity detailPlan = plans.get(position);
        // A price of "0.00" or an empty string counts as free; "12.50" instead puts that amount in
        // yuan on the label. Prices such as "0" or "0.0" take the paid branch.
        if ("0.00".equals(detailPlan.getDiscountPrice()) || detailPlan.getDiscountPrice().isEmpty()) {
            viewHolder.detailButton.setText("查看方案详情(免费)");
            // Any close status other than "0" or "1" counts as closed.
            if (!"0".equals(detailPlan.getCloseStatus()) && !"1".equals(detailPlan.getCloseStatus())) {
                viewHolder.detailButton.setBackgroundResource(R.drawable.bg_btn_long_gray);
                viewHolder.detailButton.setOnClickListener(new FreePlanClosedClickListener(this));
            } else {
                // Restoring the saved background undoes the gray left behind when this recycled
                // row last showed a closed plan; a listener is set in every branch for the same
                // reason.
                viewHolder.detailButton.setBackgroundDrawable((Drawable) viewHolder.detailButton.getTag());
                viewHolder.detailButton.setOnClickListener(new BuyPlanClickListener(this, detailPlan));
            }
        } else {
            viewHolder.detailButton.setText("查看方案详情(" + detailPlan.getDiscountPrice() + "元)");
            if (!"0".equals(detailPlan.getCloseStatus()) && !"1".equals(detailPlan.getCloseStatus())) {
                viewHolder.detailButton.setBackgroundResource(R.drawable.bg_btn_long_gray);
                viewHolder.detailButton.setOnClickListener(new PaidPlanClosedClickListener(this));
            } else {
                viewHolder.detailButton.setBackgroundDrawable((Drawable) viewHolder.detailButton.getTag());
                // Paid open plans also pass the row position, which PlanClickListener uses to read
                // the plan again from plans.
                viewHolder.detailButton.setOnClickListener(new PlanClickListener(this, detailPlan, position));
            }
        }
        return convertView;
    }
}
