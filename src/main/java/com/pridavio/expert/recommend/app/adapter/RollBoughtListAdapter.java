/*
 * A list adapter shows bought in-play recommendations. Each row has the expert's avatar, star
 * level label, league, teams, price and start time. A state badge is chosen by the matchStatus
 * given at construction, so every row of one adapter takes the same badge branch. Views are found
 * through ViewHolderUtils.findView on every getView call. The avatar is loaded asynchronously
 * through Glide with a circular crop.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;
import com.pridavio.expert.recommend.app.model.RollBoughtBean;

import java.util.List;

public class RollBoughtListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The recognised values are "matchIng", "matchBefore" and "matchFinish"; any other value
     * leaves the badge as inflated or recycled.
     */
    private String matchStatus;
    /**
     * This public list is read on every call, so replacing it changes the rows shown.
     */
    public List<RollBoughtBean.ResultBean.RollBoughtInfo> boughtList;

    public RollBoughtListAdapter(Context context, List<RollBoughtBean.ResultBean.RollBoughtInfo> boughtList, String matchStatus) {
        this.context = context;
        this.boughtList = boughtList;
        this.matchStatus = matchStatus;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so getView and getItem are not reached with a
        // null list.
        int count = 0;
        if (boughtList != null && !boughtList.isEmpty()) {
            count = boughtList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return boughtList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflating with the parent and false gives the row the parent's layout params without
            // attaching it.
            convertView = inflater.inflate(R.layout.roll_bought_item_layout, parent, false);
        }

        ImageView headView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_head);
        ImageView headVView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_head_v);
        TextView nameView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_name);
        TextView gradeView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_grade);
        TextView competitionName = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_competition_name);
        TextView homeView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_home);
        TextView awayView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_away);
        TextView priceView = ViewHolderUtils.findView(convertView, R.id.roll_bought_item_price);
        TextView matchTimeView = ViewHolderUtils.findView(convertView, R.id.roll_bought_match_time);
        TextView matchStateView = ViewHolderUtils.findView(convertView, R.id.roll_bought_match_state);

        RollBoughtBean.ResultBean.RollBoughtInfo boughtInfo = boughtList.get(position);

        int star = TextUtils.isEmpty(boughtInfo.getSTAR() + "") ? 0 : boughtInfo.getSTAR();
        // The star count sets how LevelLabelStyler styles the grade label for this row.
        LevelLabelStyler.apply(gradeView, context, star);
        //头像
        Glide.with(context)
                .load(boughtInfo.getHEAD_PORTRAIT())
                .transform(new CircleCropTransformation(context))
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headView);

        nameView.setText(boughtInfo.getEXPERTS_NICK_NAME());
        competitionName.setText(boughtInfo.getLEAGUE_NAME());
        homeView.setText(boughtInfo.getHOME_NAME());
        awayView.setText(boughtInfo.getAWAY_NAME());
        // An amount of 10 shows as "￥10元".
        priceView.setText("￥" + boughtInfo.getAMOUNT() + "元");
        matchTimeView.setText("开赛时间 " + boughtInfo.getMATCH_TIME());

        // In-play rows show the badge only when STATUS is exactly "有新方案"; otherwise the badge is
        // hidden.
        if ("matchIng".equals(matchStatus)) { //进行中
            if ("有新方案".equals(boughtInfo.getSTATUS())) {
                matchStateView.setVisibility(View.VISIBLE);
                matchStateView.setText(context.getResources().getString(R.string.str_match_new));
                matchStateView.setTextColor(context.getResources().getColor(R.color.color_tv_white));
                matchStateView.setBackgroundResource(R.drawable.bg_roll_bought_new);
            } else {
                matchStateView.setVisibility(View.GONE);
            }
        } else if ("matchBefore".equals(matchStatus)) { //未开赛
            // This branch and the finished branch never change visibility. That is consistent only
            // because matchStatus is fixed per adapter, so the in-play branch's GONE never reaches
            // these rows.
            matchStateView.setText(context.getResources().getString(R.string.str_match_before));
            matchStateView.setTextColor(context.getResources().getColor(R.color.color_tv_roll_before));
            matchStateView.setBackgroundResource(R.drawable.bg_roll_bought_before);
        } else if ("matchFinish".equals(matchStatus)) { //已结束
            matchStateView.setText(context.getResources().getString(R.string.str_match_finish));
            matchStateView.setTextColor(context.getResources().getColor(R.color.color_tv_black_36));
            matchStateView.setBackgroundResource(R.drawable.bg_roll_bought_finish);
        }

        return convertView;
    }
}
