/*
 * Timer task that asks the input method manager to show the soft keyboard for the search field,
 * using the field's own context.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final SearchEditActivity activity;

    ShowKeyboardTask(SearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.searchEdit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 means a plain show request.
        inputManager.showSoftInput(activity.searchEdit, 0);
    }
}
