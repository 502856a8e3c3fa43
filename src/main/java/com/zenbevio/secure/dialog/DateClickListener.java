/*
 * Routes the four plus and minus buttons of the date picker, by view id, to DatePickerDialog's
 * step methods. Each call passes the month or year text view that holds the current value. Clicks
 * from any other view id are ignored.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

class DateClickListener implements View.OnClickListener {

    private final Context context;
    private final TextView monthText;
    private final TextView yearText;

    /**
     * The third argument is stored as the year text view.
     */
    DateClickListener(final Context c, final TextView m, final TextView d) {
        context = c;
        monthText = m;
        yearText = d;
    }

    @Override
    public void onClick(final View v) {
        final int vid = v.getId();
        if (vid == R.id.ll_date_month_plus) {
            DatePickerDialog.nextMonth(context, monthText);
        } else if (vid == R.id.ll_date_month_reduce) {
            DatePickerDialog.prevMonth(context, monthText);
        } else if (vid == R.id.ll_date_year_plus) {
            DatePickerDialog.nextYear(context, yearText);
        } else if (vid == R.id.ll_date_year_reduce) {
            DatePickerDialog.prevYear(context, yearText);
        }
    }
}
