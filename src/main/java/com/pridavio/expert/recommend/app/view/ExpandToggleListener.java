/*
 * Click listener that flips an ExpandableTextView between its collapsed and expanded line limits,
 * then forwards the click to the view's own clickListener if one is set.
 */
package com.pridavio.expert.recommend.app.view;

import android.view.View;

/**
 * Expandable TextView 的折叠状态自定义点击事件
 */
class ExpandToggleListener implements View.OnClickListener {

    final ExpandableTextView expandableTextView;

    ExpandToggleListener(ExpandableTextView expandableTextView) {
        this.expandableTextView =expandableTextView;
    }

    @Override
    public void onClick(View v) {

        // Any limit other than COLLAPSED_LINES, not only EXPANDED_LINES, switches back to
        // collapsed.
        if(expandableTextView.maxLines == ExpandableTextView.COLLAPSED_LINES){
            expandableTextView.maxLines = ExpandableTextView.EXPANDED_LINES;
            expandableTextView.setMaxLines(expandableTextView.maxLines);
        }else{
            expandableTextView.maxLines = ExpandableTextView.COLLAPSED_LINES;
            expandableTextView.setMaxLines(expandableTextView.maxLines);
        }

        if(expandableTextView.clickListener != null){
            expandableTextView.clickListener.onClick(v);
        }
    }
}
