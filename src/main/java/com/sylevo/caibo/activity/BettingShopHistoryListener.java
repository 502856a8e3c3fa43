/*
 * Handles history row actions for the betting shop search. onDelete removes the key from the
 * adapter, from freshly loaded stored history and from saved history, then reloads the adapter
 * from getHistory. onSelect puts the chosen key into the search field.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.adapter.HistoryListener;

import java.util.ArrayList;

class BettingShopHistoryListener implements HistoryListener {

    final SearchBettingShopActivity activity;

    BettingShopHistoryListener(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String key) {
        activity.historyAdapter.getItems().remove(key);
        ArrayList<String> history = activity.loadHistory();
        history.remove(key);
        activity.saveHistory(history);
        activity.historyAdapter.setItems(activity.getHistory());
        activity.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(String key) {
        activity.searchEdit.setText("");
        // Clearing first and then appending leaves the field holding exactly the key.
        activity.searchEdit.append(key);

    }
}
