/*
 * Listens for focus changes on the search field but takes no action on them.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SearchEditFocusListener implements View.OnFocusChangeListener {
    final SearchEditActivity activity;

    SearchEditFocusListener(SearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
