/*
 * Returns false for every long press on InternetBankDrawActivity views, leaving the event
 * unconsumed so default handling continues.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final InternetBankDrawActivity activity;
    ItemLongClickListener(InternetBankDrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
          return false;
        }
}
