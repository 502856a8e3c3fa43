/*
 * Handles the keyboard action on the general search field. Non-empty text is always added to
 * history, and only search type 18 goes on to open SearchResultActivity with that text. Empty text
 * shows a prompt toast. Returning false leaves the action unconsumed.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditActionListener implements TextView.OnEditorActionListener {
    final SearchEditActivity activity;

    SearchEditActionListener(SearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        String content = textView.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            activity.addHistory(content);
            if (activity.searchType == 18){
                Intent intent = SearchResultActivity.createIntent(activity,content);
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, "输入微博用户", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
