/*
 * Shows a list of ranking strings, one TextView per row, and reuses rows through
 * RankingViewHolder. When highlight is set, every row's text is passed with the same
 * highlightIndex to the activity's buildColoredText; otherwise the text is shown as it is.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

import java.util.List;

class RankingAdapter extends BaseAdapter {
    private boolean highlight = false;
    private int highlightIndex = 0;
    private List<String> items;
    final ProfessorDetailActivity activity;

    public RankingAdapter(ProfessorDetailActivity professorDetailActivity, List<String> list, boolean highlight, int highlightIndex) {
        activity = professorDetailActivity;
        items = list;
        this.highlight = highlight;
        this.highlightIndex = highlightIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RankingViewHolder viewHolder;
        if (view == null) {
            // Inflating with the parent but attachToRoot false applies the row layout's params
            // without adding the view, since the ListView adds it itself.
            view = LayoutInflater.from(activity).inflate(R.layout.item_professor_detail_ranking, viewGroup, false);
            viewHolder = new RankingViewHolder(this);
            viewHolder.contentText = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RankingViewHolder) view.getTag();
        }
        String str = items.get(i);
        if (highlight) {
            viewHolder.contentText.setText(activity.buildColoredText(str, highlightIndex));
        } else {
            viewHolder.contentText.setText(str);
        }
        return view;
    }
}
