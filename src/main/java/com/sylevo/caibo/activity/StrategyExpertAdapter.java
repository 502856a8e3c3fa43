/*
 * Binds the expert list screen. Each row shows an expert's photo with rounded corners, name, title
 * badge, weekly win rate and introduction, and tapping a row opens that expert's details. The data
 * is a plain list reference that setExperts replaces. Rows are recycled through an
 * ExpertViewHolder kept in each view's tag, and getView rebinds every field and the click listener
 * on each call.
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

class StrategyExpertAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until setExperts supplies a list.
     */
    ArrayList<com.sylevo.protocol.model.ExpertRecord> experts = new ArrayList<com.sylevo.protocol.model.ExpertRecord>();

    LayoutInflater inflater;

    StrategyExpertAdapter(StrategyExpertActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 保存专家信息
     */
    public void setExperts(ArrayList<com.sylevo.protocol.model.ExpertRecord> exps) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show up in
        // getCount and getView.
        experts = exps;
    }

    @Override
    public int getCount() {
        return experts.size();
    }

    @Override
    public Object getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ExpertViewHolder holder;
        // A new row is inflated and its views are looked up once; recycled rows skip both steps.
        if (view == null) {
            view = inflater.inflate(R.layout.expret_item_layout, null);
            holder = new ExpertViewHolder(this);
            holder.photo = (ImageView) view.findViewById(R.id.expret_photo);
            holder.name = (TextView) view.findViewById(R.id.expret_name);
            holder.type = (ImageView) view.findViewById(R.id.expret_type);
            holder.rate = (TextView) view.findViewById(R.id.expret_rate);
            holder.introduce = (TextView) view.findViewById(R.id.expret_introduce);
            view.setTag(holder);
        } else {
            holder = (ExpertViewHolder) view.getTag();
        }
        com.sylevo.protocol.model.ExpertRecord expert = experts.get(position);
        holder.name.setText(expert.a);
        // Loads the image at expert.c into the photo view, showing icon_default as the
        // placeholder, and rounds it with RoundCornerTransformation.
        com.zentarex.common.util.ImageUtils.loadImage(activity.appContext, 
                expert.c, holder.photo,R.drawable.icon_default,-1, new RoundCornerTransformation(this));

        String type = expert.titleCode;
        // A badge background is set only when b is "0", "1" or "9"; any other value, and null,
        // clears it.
        holder.type.setBackgroundResource(0);
        if (expert.titleCode != null) {
            if (type.equals("0")) {
                holder.type.setBackgroundResource(R.drawable.expert_mingzui);
            } else if (type.equals("1")) {
                holder.type.setBackgroundResource(R.drawable.expert_caopanshou);
            } else if (type.equals("9")) {
                holder.type.setBackgroundResource(R.drawable.expert_football);
            }
        }
        // The rate is shown as given, between the 周胜率 prefix and a % suffix.
        holder.rate.setText("周胜率" + expert.weekWinRate + "%");
        holder.introduce.setText(expert.introduce);
        holder.name.setText(expert.a);
        // A new listener is made on every bind with the current position, so a recycled view opens
        // the expert it now shows.
        view.setOnClickListener(new ExpertItemClickListener(this, position));
        return view;
    }

	/**
	 * Supplies appContext for image loading, and the activity that ExpertItemClickListener uses to
	 * start the detail screen.
	 */
	final StrategyExpertActivity activity;
}
