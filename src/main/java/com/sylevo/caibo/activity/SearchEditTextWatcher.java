package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While the search field is empty the history shows; once text is typed the buttons to search
 * users or blogs for it show instead.
 */
class SearchEditTextWatcher implements TextWatcher {
    final SearchEditActivity activity;

    SearchEditTextWatcher(SearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean empty = s.toString().trim().length() == 0;
        activity.historyList.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.buttonLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
