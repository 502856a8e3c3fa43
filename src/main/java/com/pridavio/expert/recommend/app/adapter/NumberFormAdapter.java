/*
 * Binds a form in which each row is a map with a "title", a "content" and a "hint" entry. Rows are
 * inflated once and reuse a NumberFormViewHolder kept in the view tag. The title always comes from
 * the map, and the content view shows either the content or, when it is empty, the hint.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseListAdapter;

import java.util.Map;

/**
 * 数字彩 发布方案 适配器
 * */

public class NumberFormAdapter extends BaseListAdapter<Map<String,String>> {


    /**
     * The items and the inflater come from BaseListAdapter, which this constructor sets up with
     * the context.
     */
    public NumberFormAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumberFormViewHolder holder ;
        if (convertView == null) {
            holder = new NumberFormViewHolder(this);
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // parameters without adding it to the list.
            convertView = inflater.inflate(R.layout.item_number_form_release_lv, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_column_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_column_content);
            convertView.setTag(holder);
        } else {
            holder = (NumberFormViewHolder) convertView.getTag();
        }

        // A missing key gives null from the map, which then reaches the TextView as its text or
        // hint.
        Map<String,String> values = getItem(position);
        holder.titleView.setText(values.get("title"));
        String value = values.get("content");
        // When content is empty, the text is cleared and the hint is set on the view.
        if(TextUtils.isEmpty(value)) {
            holder.contentView.setText("");
            holder.contentView.setHint(values.get("hint"));
        } else
            holder.contentView.setText(value);
        return convertView;
    }


}
