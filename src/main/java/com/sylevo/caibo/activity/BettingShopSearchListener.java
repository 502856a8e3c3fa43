/*
 * Runs a station search when the keyboard action fires on the search field. Non-empty text becomes
 * both the keyword and the id, the request is sent, the history list is hidden and the text is
 * recorded in history. Empty text only shows a toast asking for a station number.
 */
package com.sylevo.caibo.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class BettingShopSearchListener implements TextView.OnEditorActionListener {

    final SearchBettingShopActivity activity;

    BettingShopSearchListener(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String inputText = v.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            activity.searchKeyword = inputText;
            activity.searchId = inputText;
            activity.requestSearch();
            activity.historyList.setVisibility(View.GONE); 
            activity.addHistory(inputText);
        } else {
            Toast.makeText(activity, "请输入投注站编号", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        return false;
    }

}
