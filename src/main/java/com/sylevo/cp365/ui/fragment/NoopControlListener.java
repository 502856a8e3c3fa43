/*
 * Dialog callback that ignores every action and reports each one as handled by returning true.
 */
package com.sylevo.cp365.ui.fragment;

import com.zentarex.control.DialogCallback;

class NoopControlListener implements DialogCallback {
    final BetRecordInfoFragment fragment;
    NoopControlListener(final BetRecordInfoFragment fragment) {this.fragment = fragment;}

    @Override
    public boolean handleAction(int action, Object... args) {
        return true;
    }
}
