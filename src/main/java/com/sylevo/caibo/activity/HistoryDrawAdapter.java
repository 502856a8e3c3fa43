/*
 * Feeds a list of past draws to a list view. Each row shows a LotteryInfo's short batch and note
 * text, and reuses its views through a HistoryDrawViewHolder kept in the row's tag. Rows get
 * alternating backgrounds by position, and the first row is styled apart from the rest. Colors are
 * read from the owning activity's resources.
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

class HistoryDrawAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<LotteryInfo> items;
    final HappyTenActivity activity;

    /**
     * The list is raw-typed and kept by reference, so changes made to it later show up after
     * notifyDataSetChanged.
     */
    public HistoryDrawAdapter(HappyTenActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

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
        // Row ids are just positions, so they do not follow an item when the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryDrawViewHolder holder;
        // A recycled row already carries its holder, so findViewById runs only when a row is first
        // inflated.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.happytennew_wangqikaijiang_item, null);
            holder = new HistoryDrawViewHolder(this);
            holder.qishuText = (TextView) convertView.findViewById(R.id.qishu);
            holder.kaijiangText = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
            convertView.setTag(holder);
        } else {
            holder = (HistoryDrawViewHolder) convertView.getTag();
        }
        // Even positions (0, 2, 4) get the stripe. Odd positions set resource 0, which clears any
        // stripe a recycled row kept from an earlier position.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            convertView.setBackgroundResource(0);
        }
        // Only row 0 shows the split image and uses its own issue-text color. The draw-number
        // color is the same in both branches.
        if (position == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.qishuText.setTextColor(this.activity.getResources().getColor(
                    R.color.syxu_kaijianghao));
            holder.kaijiangText.setTextColor(this.activity.getResources().getColor(
                    R.color.syxu_erlie));
        } else {
            holder.splitImage.setVisibility(View.GONE);
            holder.qishuText.setTextColor(this.activity.getResources()
                    .getColor(R.color.syxu_yifenqian));
            holder.kaijiangText.setTextColor(this.activity.getResources().getColor(
                    R.color.syxu_erlie));
        }
        LotteryInfo lotteryInfo = this.items.get(position);
        holder.qishuText.setText(lotteryInfo.shortBatch());
        holder.kaijiangText.setText(lotteryInfo.noteText());
        return convertView;
    }
}
