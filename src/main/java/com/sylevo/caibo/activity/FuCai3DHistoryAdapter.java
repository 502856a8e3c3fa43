/*
 * Binds the FuCai3DActivity's LotteryInfo draws to rows showing the issue, the winning number, a
 * status text and an actualIssueView column. It inflates a row only when no recycled view is
 * given, keeps its views in a FuCai3DHistoryHolder tag, and restyles on every bind so a recycled
 * row carries no stale look. Splitting the note text and turning a number into status text are
 * left to the activity's splitWinNumber and getStatusText.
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
 * 福彩3D投注界面近期开奖Adapter
 */
class FuCai3DHistoryAdapter extends BaseAdapter {

    final FuCai3DActivity activity;
    ArrayList<LotteryInfo> items;
    LayoutInflater inflater;

    public FuCai3DHistoryAdapter(FuCai3DActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        com.sylevo.caibo.activity.FuCai3DHistoryHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fucai3d_wangqikaijiang_item, null);
            holder = new com.sylevo.caibo.activity.FuCai3DHistoryHolder(this);
            holder.issueView = (TextView) convertView.findViewById(R.id.qihao);
            holder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
            holder.winNumberView = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.statusView = (TextView) convertView.findViewById(R.id.xingtai);
            holder.actualIssueView = (TextView) convertView.findViewById(R.id.shijihao);
            convertView.setTag(holder);
        } else {
            holder = (com.sylevo.caibo.activity.FuCai3DHistoryHolder) convertView.getTag();
        }
        // Even rows get the stripe and odd rows resource 0, so a recycled row loses a stripe it
        // had at its old position.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            convertView.setBackgroundResource(0);
        }
        // Row 0 shows the divider and the highlight issue color; other rows use GONE, so there the
        // divider takes no space. The other three colors match in both branches but are still set
        // on each bind.
        if (position == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.issueView.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
            holder.winNumberView.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.actualIssueView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
        } else {
            holder.splitImage.setVisibility(View.GONE);
            holder.issueView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.winNumberView.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.actualIssueView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
        }
        LotteryInfo info = items.get(position);
        holder.issueView.setText(info.shortBatch());
        // A note containing '@' is split by the activity: part 0 is shown as the number and gives
        // the status, part 1 fills actualIssueView. Without '@' the whole note is shown, its
        // trimmed form gives the status, and the actual column gets a dash placeholder.
        if (info.noteText().contains("@")) {
            holder.winNumberView.setText(activity.splitWinNumber(info.noteText())[0]);
            holder.statusView.setText(activity.getStatusText(activity.splitWinNumber(info.noteText())[0]));
            holder.actualIssueView.setText(activity.splitWinNumber(info.noteText())[1]);
        } else {
            holder.winNumberView.setText(info.noteText());
            holder.statusView.setText(activity.getStatusText(info.noteText().trim()));
            holder.actualIssueView.setText("- - -");
        }
        return convertView;
    }
}
