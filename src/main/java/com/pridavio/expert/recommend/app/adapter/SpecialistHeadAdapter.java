/*
 * Shows experts as a grid of nickname, round avatar and a red dot for new recommendations. The
 * adapter keeps a list of positions the user has marked read; markRead adds one and refreshes the
 * grid, and getView hides the dot for any position in that list.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFour;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家首页定制区域 adapter
 */
public class SpecialistHeadAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public ArrayList<SpecialistCustomizeFour> specialists;
    private Context context;
    /**
     * Read marks are kept by position, not by expert, so they stay on a position even if the list
     * behind it changes; adding the same position twice is harmless because only contains is
     * checked.
     */
    private List<Integer> readPositions;

    public SpecialistHeadAdapter() {
    }

    public SpecialistHeadAdapter(Context context, ArrayList<SpecialistCustomizeFour> specialists) {
        this.context = context;
        this.specialists = specialists;
        this.readPositions = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    public void markRead(int position) {
        this.readPositions.add(position);
        // notifyDataSetChanged makes the grid rebind its cells, so the dot disappears at once.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return specialists != null && !specialists.isEmpty() ? specialists
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return specialists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_specialist_head_gridview_item, parent, false);
        }

        TextView name = (TextView) ViewHolderUtils.findView(convertView, R.id.specialist_head_gridView_name);
        ImageView headIcon = (ImageView) ViewHolderUtils.findView(convertView, R.id.specialist_head_gridView_img);
        ImageView dot = (ImageView) ViewHolderUtils.findView(convertView, R.id.specialist_head_red_dot);

        SpecialistCustomizeFour specialist = specialists.get(position);

        name.setText(specialist.getEXPERTS_NICK_NAME());

        int recomment_num = specialist.getNEW_RECOMMEND_NUM();
        // The dot shows only for an unread position with a positive count, e.g. 3 new
        // recommendations on an unread cell shows it, while 0 or a read mark hides it; both hidden
        // cases are set explicitly so a recycled cell never keeps an old dot.
        if (!readPositions.contains(position)) {
            if (recomment_num > 0) {
                dot.setVisibility(View.VISIBLE);
            } else {
                dot.setVisibility(View.GONE);
            }
        } else {
            dot.setVisibility(View.GONE);
        }

        com.bumptech.glide.Glide.with(context)
                .load(specialist.getHEAD_PORTRAIT())
                .transform(new CircleCropTransformation(context))
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(headIcon);
        return convertView;
    }
}
