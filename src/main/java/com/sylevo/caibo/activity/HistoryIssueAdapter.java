/*
 * Shows past draw results, one row per LotteryInfo, with the issue text and the drawn numbers.
 * Rows are recycled through an IssueViewHolder kept as the view tag. getView builds a holder only
 * for a fresh view and reuses the tagged one otherwise. Styling depends only on the position: even
 * rows get a striped background, and row 0 is highlighted.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * 历史开奖号码
 */
class HistoryIssueAdapter extends BaseAdapter {

    private final LotteryRankFiveActivity activity;

    /**
     * items is stored by reference, not copied, so whoever changes that list must call
     * notifyDataSetChanged afterwards.
     */
    public HistoryIssueAdapter(LotteryRankFiveActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    ArrayList<LotteryInfo> items;

    LayoutInflater inflater;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IssueViewHolder holder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
            holder = new IssueViewHolder(this);
            holder.issueText = (TextView) convertView.findViewById(R.id.qishu);
            holder.numberText = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
            convertView.setTag(holder);
        } else {
            holder = (IssueViewHolder) convertView.getTag();
        }
        // Both branches set the background because a recycled view keeps its old one; resource 0
        // clears it. For example, position 2 is striped and position 3 is plain.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            convertView.setBackgroundResource(0);
        }
        // Only row 0 shows the split image and uses the syxu_kaijianghao issue color. Every other
        // row resets both, because a recycled view may previously have been row 0.
        if (position == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_kaijianghao));
            holder.numberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so highlighted and plain rows
            // lay out alike.
            holder.splitImage.setVisibility(View.INVISIBLE);
            holder.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.numberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
        }
        // Text is bound after styling, on both fresh and recycled views, from shortBatch and
        // noteText.
        LotteryInfo info = this.items.get(position);
        holder.issueText.setText(info.shortBatch());
        holder.numberText.setText(info.noteText());
        return convertView;
    }
}
