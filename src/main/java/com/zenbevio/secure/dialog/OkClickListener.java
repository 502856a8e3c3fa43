package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * "OK" of DatePickerDialog: hands the shown year and month (kept as the texts' tags) to the
 * callback and closes the dialog.
 */
class OkClickListener implements View.OnClickListener {

    final DateSelectCallback callback;

    final TextView yearText;

    final TextView monthText;

    final Dialog dialog;

    OkClickListener(DateSelectCallback callback, TextView yearText, TextView monthText, Dialog dialog) {
        this.callback = callback;
        this.yearText = yearText;
        this.monthText = monthText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onDateSelected((Integer) yearText.getTag(), (Integer) monthText.getTag());
        }
    }
}
