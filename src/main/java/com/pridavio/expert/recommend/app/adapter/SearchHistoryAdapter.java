/*
 * Shows each search-history string as the text of one activity_search_history_item row, with
 * positions used as ids.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;

import java.util.List;

/**
 * 搜索记录适配器
 */
public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * Public and read on every call, so callers may replace or edit it; getCount treats null as
     * empty.
     */
    public List<String> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Leaves context, items and inflater null, and with items null getCount reports no rows.
     */
    public SearchHistoryAdapter() {
    }

    public SearchHistoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (null != items && !items.isEmpty()) {
            return items.size();
        } else {
            return 0;
        }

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
        // Reuses the recycled row when one is given, else inflates a new one without attaching it;
        // the text view is looked up through ViewHolderUtils on each bind.
        convertView = (convertView != null) ? convertView : inflater.inflate(R.layout.activity_search_history_item, parent, false);
        TextView nameTV = ViewHolderUtils.findView(convertView, R.id.search_history_item_tv);
        nameTV.setText(items.get(position));
        return convertView;
    }


}
