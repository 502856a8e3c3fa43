/*
 * Reacts to edits in the betting shop search field by hiding the result list and showing the
 * history list on every text change. The before and after callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentarex.common.util.StringUtils;

class BettingShopTextWatcher implements TextWatcher {

    final SearchBettingShopActivity activity;

    BettingShopTextWatcher(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any edit hides the current results, which belong to the previous text.
        activity.contentList.setVisibility(View.GONE);
        if (StringUtils.isEmpty(activity.searchEdit.getText().toString())) {
            activity.historyList.setVisibility(View.GONE);
        }
        activity.historyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
