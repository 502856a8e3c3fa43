/*
 * Dialog callback that answers every action with true, whatever its code or arguments, and never
 * touches the stored fragment.
 */
package com.sylevo.cp365.ui.fragment;

import com.zentarex.control.DialogCallback;

class AlwaysTrueListener implements DialogCallback {
    final BetRecordInfoFragment fragment;

    AlwaysTrueListener(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleAction(int i, Object... objArr) {
        return true;
    }
}
