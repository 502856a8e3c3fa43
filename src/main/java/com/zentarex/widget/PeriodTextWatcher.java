/*
 * Keeps ChaseDialog's period text within 0..maxPeriods and copies it into periods on every change.
 */
package com.zentarex.widget;

import android.text.Editable;
import android.text.TextWatcher;

class PeriodTextWatcher implements TextWatcher {
    final ChaseDialog dialog;

    PeriodTextWatcher(ChaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals("")) {
            int watchxinzi = Integer.parseInt(s.toString());
            // Out-of-range text is replaced: with maxPeriods 10, "12" becomes "10" and "-1"
            // becomes "0". That setText fires this watcher again, now with a value in range.
            if (watchxinzi > dialog.maxPeriods) {
                dialog.periodText.setText("" + dialog.maxPeriods);
            } else if (watchxinzi < 0) {
                dialog.periodText.setText("0");
            }
            // Reads the view instead of s, so it picks up any clamped value; empty text gives 0.
            dialog.periods = Integer.parseInt(dialog.periodText.getText().toString());
        } else {
            dialog.periods = 0;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
