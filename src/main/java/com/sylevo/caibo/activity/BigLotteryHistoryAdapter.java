/*
 * Binds the GCBigLotteryActivity's list of LotteryInfo draws to rows of a recent-draw list.
 * getView inflates a row only when no recycled view is given, keeps its views in a
 * BigLotteryHistoryHolder stored as the row tag, and on every bind resets background, divider and
 * issue color so a recycled row never keeps another position's look. The issue comes from
 * shortBatch and the number from noteText.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * 大乐透投注界面近期开奖Adapter
 */
class BigLotteryHistoryAdapter extends BaseAdapter {

    final GCBigLotteryActivity activity;
    /**
     * Held by reference from the constructor; getCount and getView read it directly, so changes to
     * this list appear once the adapter is notified.
     */
    ArrayList<LotteryInfo> items;
    LayoutInflater inflater;

    public BigLotteryHistoryAdapter(GCBigLotteryActivity activity, Context context, ArrayList items) {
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
        com.sylevo.caibo.activity.BigLotteryHistoryHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
            holder = new com.sylevo.caibo.activity.BigLotteryHistoryHolder(this);
            holder.issueView = (TextView) convertView.findViewById(R.id.qishu);
            holder.winNumberView = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
            convertView.setTag(holder);
        } else {
            holder = (com.sylevo.caibo.activity.BigLotteryHistoryHolder) convertView.getTag();
        }
        // Even positions get the stripe color and odd ones resource 0, which clears a stripe left
        // on a recycled row: rows 0, 2, 4 striped, rows 1, 3 plain.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            convertView.setBackgroundResource(0);
        }
        // Only the first row shows the divider image and the highlight issue color; other rows
        // hide the divider with INVISIBLE, so it still takes up its space.
        if (position == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.issueView.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
        } else {
            holder.splitImage.setVisibility(View.INVISIBLE);
            holder.issueView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
        }
        LotteryInfo info = items.get(position);
        holder.issueView.setText(info.shortBatch());
        // Notes containing '+' are split in two colors; the part before '+' shows red and the
        // part after shows blue, so "01 02+03" gives red "01 02" and blue "03". Other notes
        // are shown as they are.
        if (info.noteText().contains("+")) {
            String[] texts = info.noteText().split("\\+");
            holder.winNumberView.setText(Html.fromHtml("<font color='#ff2424'>" + texts[0]
                    + "</font> <font color='#13a3ff'>" + texts[1] + "</font>"));
        } else {
            holder.winNumberView.setText(info.noteText());
        }
        return convertView;
    }
}
