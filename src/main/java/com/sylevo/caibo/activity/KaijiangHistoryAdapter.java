/*
 * Shows a list of LotteryInfo draws for PaiLieThreeActivity, with one row per item holding its
 * short issue label and draw number. Rows are recycled through a KaijiangHistoryViewHolder kept in
 * the view tag. Rows alternate background, and only the first row shows the divider image and the
 * highlighted issue color.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class KaijiangHistoryAdapter extends BaseAdapter {
    final PaiLieThreeActivity activity;
    /**
     * The list passed in is kept by reference, not copied. The raw ArrayList parameter is stored
     * unchecked, so an element of another type fails only when getView reads it.
     */
    ArrayList<LotteryInfo> items;
    LayoutInflater lay;

    public KaijiangHistoryAdapter(PaiLieThreeActivity activity, Context context, ArrayList arrayList) {
        this.activity = activity;
        items = arrayList;
        if (lay == null) {
            lay = LayoutInflater.from(context);
        }
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getCount() {
        // The size comes straight from the shared list, so whoever changes the list must call
        // notifyDataSetChanged.
        return items.size();
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        KaijiangHistoryViewHolder holder;
        if (view == null) {
            // Views are looked up only when a row is first inflated. Recycled rows take their
            // holder back from the tag.
            view = this.lay.inflate(R.layout.shishicai_menu_wangqikaijiang_item, (ViewGroup) null);
            holder = new KaijiangHistoryViewHolder(this);
            holder.issueText = (TextView) view.findViewById(R.id.qishu);
            holder.numberText = (TextView) view.findViewById(R.id.kaijiangnum);
            holder.image = (ImageView) view.findViewById(R.id.image_split);
            view.setTag(holder);
        } else {
            holder = (KaijiangHistoryViewHolder) view.getTag();
        }
        // Even positions (0, 2, 4…) get the stripe color. Odd positions get resource 0, which
        // clears any stripe left on a recycled row.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            view.setBackgroundResource(0);
        }
        // Both branches set the image visibility and both text colors, so a recycled row that was
        // once position 0 loses its highlight. The number color is the same in both branches.
        if (position == 0) {
            holder.image.setVisibility(View.VISIBLE);
            Resources resources = this.activity.getResources();
            holder.issueText.setTextColor(resources.getColor(R.color.syxu_kaijianghao));
            holder.numberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
        } else {
            holder.image.setVisibility(View.INVISIBLE);
            Resources resources = this.activity.getResources();
            holder.issueText.setTextColor(resources.getColor(R.color.syxu_yifenqian));
            holder.numberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
        }
        LotteryInfo item = this.items.get(position);
        holder.issueText.setText(item.shortBatch());
        holder.numberText.setText(item.noteText());
        return view;
    }
}
