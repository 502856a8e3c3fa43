/*
 * Opens PKUserBetRecordActivity for a tapped search result. It passes that result's user id and
 * nickname, plus a flag marking the launch as coming from the PK search.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.db.PKData;

class SearchResultItemListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;
    SearchResultItemListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The row index selects the entry in activity.results.
        PKData data = activity.results.get(index);
        Intent intent = new Intent(activity, PKUserBetRecordActivity.class);
        intent.putExtra("userid", data.userId);
        intent.putExtra("username", data.mNickName);
        intent.putExtra("frompksearch", true);
        activity.startActivity(intent);
    }
}
