/*
 * Fills the search box with the trimmed text of the tapped search-history entry, which it takes
 * from historyAdapter by position.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity owner;

    SearchItemClickListener(SearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = owner.historyAdapter.getItem(position);
        owner.searchEdit.setText(obj.toString().trim());
    }
}
