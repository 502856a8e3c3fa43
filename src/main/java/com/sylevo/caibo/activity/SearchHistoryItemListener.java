/*
 * Copies a tapped history row into the search field. The text is read from the row's first child,
 * which must be a TextView. The field's trimmed, normalized text is then checked, and an empty
 * result shows a prompt. No search is started here.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zentarex.common.util.StringUtils;

class SearchHistoryItemListener implements AdapterView.OnItemClickListener {
    final SearchEditActivity activity;

    SearchHistoryItemListener(SearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        ViewGroup group = (ViewGroup) view;
        TextView textView = (TextView) group.getChildAt(0);
        String selection = textView.getText().toString();
        activity.searchEdit.setText(selection);
        // The check reads the field back, so whitespace-only history text counts as empty.
        String accountId = StringUtils.normalize(activity.searchEdit.getText().toString().trim());
        if ("".equals(accountId)) {
            activity.showToast("请输入要搜索的内容");
        }
    }
}
