/*
 * Opens a dialog menu for a tapped search result. The row index selects the PKData from
 * activity.results, and the dialog lists the given item labels. Choices go to a
 * UserMenuClickListener holding this listener and that data.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.db.PKData;

/**
 * The labels are fixed at construction and reused for every dialog.
 */
class SearchResultDialogListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;
    final String[] items;

    SearchResultDialogListener(SearchResultActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        PKData data = activity.results.get(index);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setItems(items, new UserMenuClickListener(this, data));
        builder.create().show();
    }
}
