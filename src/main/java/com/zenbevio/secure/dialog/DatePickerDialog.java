/*
 * Builds and shows a month and year picker on an LLDialog. Each text view keeps its current value
 * as an Integer tag beside the formatted text. The step methods read that tag, wrap it within its
 * range and write both back through setMonthText or setYearText. The OK listener receives the
 * callback and both text views; the returned dialog is already showing.
 */
package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

public class DatePickerDialog {

    public static Dialog showDatePicker(final Context context, final int defYear, final int defMonth, final DateSelectCallback callback) {
        final LLDialog dialog = new LLDialog(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.ll_dialog_date, null);

        final TextView monthText = (TextView) contentView.findViewById(R.id.ll_date_month_text);
        final TextView yearText = (TextView) contentView.findViewById(R.id.ll_date_year_text);

        // Tags must be set before any click can happen, since each step method unboxes the tag and
        // a missing tag would throw.
        setYearText(context, yearText, defYear);
        setMonthText(context, monthText, defMonth);

        final DateClickListener clickListener = new DateClickListener(context, monthText, yearText);
        contentView.findViewById(R.id.ll_date_month_plus).setOnClickListener(clickListener);
        contentView.findViewById(R.id.ll_date_month_reduce).setOnClickListener(clickListener);
        contentView.findViewById(R.id.ll_date_year_plus).setOnClickListener(clickListener);
        contentView.findViewById(R.id.ll_date_year_reduce).setOnClickListener(clickListener);

        // Buttons are only queued here; showFootButtons adds them in this order, so Cancel sits
        // before OK.
        dialog.createFootButton(new CancelClickListener(dialog), R.string.ll_cancel, R.layout.ll_dialog_btn_gray);
        dialog.createFootButton(new OkClickListener(callback, yearText, monthText, dialog), R.string.ll_ok, R.layout.ll_dialog_btn_bright);
        dialog.showFootButtons();

        dialog.setHeaderTitle(R.string.ll_date_select);
        dialog.setBody(contentView);
        dialog.show();

        return dialog;
    }

    private static void setMonthText(final Context context, final TextView text, final int month) {
        text.setText(context.getString(R.string.ll_date_month, month));
        // The tag, not the displayed text, is the value the step methods read back.
        text.setTag(Integer.valueOf(month));
    }

    private static void setYearText(final Context context, final TextView text, final int year) {
        text.setText(year + "");
        text.setTag(Integer.valueOf(year));
    }

    static void nextMonth(final Context context, final TextView monthText) {
        int month;
        final Integer m = (Integer) monthText.getTag();
        // December wraps to January, otherwise one is added: 12 becomes 1, 5 becomes 6.
        if (m.intValue() == 12) {
            month = 1;
        } else {
            month = m.intValue() + 1;
        }
        setMonthText(context, monthText, month);
    }

    static void prevMonth(final Context context, final TextView monthText) {
        int month;
        final Integer m = (Integer) monthText.getTag();
        // January wraps back to 12, otherwise one is subtracted.
        if (m.intValue() == 1) {
            month = 12;
        } else {
            month = m.intValue() - 1;
        }
        setMonthText(context, monthText, month);
    }

    static void nextYear(final Context context, final TextView yearText) {
        int year;
        final Integer y = (Integer) yearText.getTag();
        // Years cycle within 2013 to 2099, so 2099 steps to 2013; only the exact bound wraps, so a
        // starting value of 2100 steps to 2101.
        if (y.intValue() == 2099) {
            year = 2013;
        } else {
            year = y.intValue() + 1;
        }
        setYearText(context, yearText, year);
    }

    static void prevYear(final Context context, final TextView yearText) {
        int year;
        final Integer y = (Integer) yearText.getTag();
        // 2013 steps back to 2099, matching the cycle in nextYear.
        if (y.intValue() == 2013) {
            year = 2099;
        } else {
            year = y.intValue() - 1;
        }
        setYearText(context, yearText, year);
    }

}
