/*
 * Fills each expert search result row with nickname, level label, type, introduction, verified
 * badge and a round avatar. A recycled view is reused when the list offers one, and every field is
 * rewritten on each call, so nothing from the previous item remains.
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

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SearchSpecialist;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.List;

/**
 * 搜索专家适配器
 */
public class SearchSpecialistAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List<SearchSpecialist> specialists;
    private Context context;

    public SearchSpecialistAdapter() {
    }

    public SearchSpecialistAdapter(Context context, List<SearchSpecialist> specialists) {
        this.context = context;
        this.specialists = specialists;
        inflater = LayoutInflater.from(this.context);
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
        // A row is inflated only when no recycled view is passed in; its child views are then
        // found through ViewHolderUtils on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_search_specialist_item, parent, false);
        }

        ImageView head_icon = (ImageView) ViewHolderUtils.findView(convertView, R.id.search_specialist_head_icon);
        ImageView head_v = (ImageView) ViewHolderUtils.findView(convertView, R.id.search_specialist_head_v);

        TextView tv_lv = (TextView) ViewHolderUtils.findView(convertView, R.id.search_specialist_lv_tv);
        TextView user_name = (TextView) ViewHolderUtils.findView(convertView, R.id.search_specialist_name);
        TextView tv_type = (TextView) ViewHolderUtils.findView(convertView, R.id.search_specialist_type);
        TextView tv_explain = (TextView) ViewHolderUtils.findView(convertView, R.id.search_specialist_explain);

        SearchSpecialist data = specialists.get(position);

        user_name.setText(data.getEXPERTS_NICK_NAME());
        // A blank or all-space star value counts as level 0, e.g. " " becomes "0"; otherwise the
        // trimmed text is parsed as an integer and handed to LevelLabelStyler to style the level
        // label.
        String strStar = TextUtils.isEmpty(data.getSTAR().trim()) ? "0" : data.getSTAR().trim();
        LevelLabelStyler.apply(tv_lv, context, Integer.valueOf(strStar).intValue());
        if (!TextUtils.isEmpty(data.getEXPERTS_INTRODUCTION())) {
            tv_explain.setText("简介 " + data.getEXPERTS_INTRODUCTION());
        } else {
            tv_explain.setText("简介");
        }

        // Only class code "001" gets "竞彩专家"; every other code, including null, gets "数字彩专家".
        if ("001".equals(data.getEXPERTS_CLASS_CODE())) {
            tv_type.setText("竞彩专家");
        } else {
            tv_type.setText("数字彩专家");
        }


        // Appending "" turns the source into text whatever its type, so a numeric 0 and the string
        // "0" both show the verified badge, while null becomes "null" and hides it.
        if (("0").equals(data.getSOURCE() + "")) {
            head_v.setVisibility(View.VISIBLE);
        } else {
            head_v.setVisibility(View.GONE);

        }

        // Glide loads the portrait asynchronously into the recycled image view, shows the
        // placeholder until it arrives, crops it round and caches both the original and
        // transformed images on disk.
        com.bumptech.glide.Glide.with(context)
                .load(data.getHEAD_PORTRAIT())
                .transform(new CircleCropTransformation(context))
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(head_icon);

        return convertView;
    }

}
