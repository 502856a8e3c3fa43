package com.zenbevio.secure.dialog;

/**
 * The date picked in DatePickerDialog.
 */
public interface DateSelectCallback {

    void onDateSelected(int year, int month);
}
