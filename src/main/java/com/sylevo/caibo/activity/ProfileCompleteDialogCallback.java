/*
 * Handles the profile-completion prompt: action 0 starts the completion flow with code 51, and
 * every action returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ProfileCompleteDialogCallback implements DialogCallback {
    final ProfileCompleteClickListener owner;

    ProfileCompleteDialogCallback(ProfileCompleteClickListener listener) {
        owner = listener;
    }

    @Override
    public boolean handleAction(int action, Object... params) {
        // Any action other than 0 only closes out the callback with true.
        if (action == 0) {
            owner.activity.startCompleteInfo((byte) 51);
        }
        return true;
    }
}
