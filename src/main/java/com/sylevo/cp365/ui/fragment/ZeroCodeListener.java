/*
 * Dialog callback that submits reason "0" with empty text to the fragment when action 0 is chosen,
 * and reports every action as handled.
 */
package com.sylevo.cp365.ui.fragment;

import com.zentarex.control.DialogCallback;

class ZeroCodeListener implements DialogCallback {
    final BetRecordInfoFragment fragment;
    ZeroCodeListener(final BetRecordInfoFragment fragment) {this.fragment = fragment;}

    @Override
    public boolean handleAction(int action, Object... args) {
        // Every action other than 0 is accepted without submitting anything.
        if (action == 0) {
            fragment.submitReason("0", "");
        }
        return true;
    }
}
