/*
 * Selection listener that casts the first argument to String and passes it to the fragment's
 * handleShareOption; an empty argument list throws.
 */
package com.sylevo.cp365.ui.fragment;

import com.zentarex.widget.SelectionListener;

class StringArgCallback implements SelectionListener {
    final BetRecordInfoFragment fragment;

    StringArgCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(Object... objArr) {
        this.fragment.handleShareOption((String) objArr[0]);
    }
}
