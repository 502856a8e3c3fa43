/*
 * Adapter that lists past draw results, one row per LotteryInfo in items. Each row shows the short
 * issue label and the drawn numbers, with alternating backgrounds and the first row highlighted.
 * Rows are recycled through a HistoryIssueViewHolder stored as the view's tag, and colours are
 * read from the activity's resources.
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

class ChongQingHistoryIssueAdapter extends BaseAdapter {

    final ChongQingShiShiCaiActivity activity;

    LayoutInflater inflater;

    ArrayList<LotteryInfo> items;

    public ChongQingHistoryIssueAdapter(ChongQingShiShiCaiActivity targetActivity, Context context, ArrayList items) {
        activity = targetActivity;
        // The given list is stored as is, so the adapter shows whatever that list holds when it is
        // next drawn.
        this.items = items;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        HistoryIssueViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder caches the three
        // child views, so later calls skip findViewById.
        if(convertView==null)
        {
            convertView = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);

            holder = new HistoryIssueViewHolder(this);
            holder.issueText = (TextView) convertView.findViewById(R.id.qishu);
            holder.numberText = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.splitImage=(ImageView)convertView.findViewById(R.id.image_split);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HistoryIssueViewHolder) convertView.getTag();
        }

        // Even indexes (0, 2, 4...) get the striped background; odd indexes have the background
        // cleared.
        if (index % 2 == 0) {
            convertView.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            convertView.setBackgroundResource(0);
        }
        // Row 0 shows the split image and its own issue colour, while every other row hides the
        // image as INVISIBLE, keeping its space. Both branches set every colour, so a recycled row
        // never keeps row 0's styling.
        if (index == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
            holder.numberText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
        } else {
            holder.splitImage.setVisibility(View.INVISIBLE);
            holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.numberText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
        }
        LotteryInfo item = (LotteryInfo) items.get(index);

        holder.issueText.setText(item.shortBatch());

        holder.numberText.setText(item.noteText());

        return convertView;
    }
}
