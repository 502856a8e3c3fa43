/*
 * Per-tick callback for the verify-code countdown. Each call lowers countdownSeconds and shows the
 * new value. Once the value drops below zero it hides the countdown, shows the hint, re-enables
 * the get-code button, stops and clears the running timer, and resets the counter to 60 for the
 * next send.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.callback.ActionCallback;

class CountdownCallback implements ActionCallback {
    final FindPassWordChecking activity;

    CountdownCallback(FindPassWordChecking activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int nAction, Object... data) {

        activity.countdownSeconds--;
        if (activity.countdownSeconds >= 0) {
            activity.countdownLayout.setVisibility(View.VISIBLE);
            activity.hintText.setVisibility(View.GONE);
            activity.countdownText.setText(String.valueOf(activity.countdownSeconds));
        } else {
            activity.countdownLayout.setVisibility(View.GONE);
            activity.hintText.setVisibility(View.VISIBLE);
            activity.getCodeButton.setEnabled(true);

            if (activity.pendingRequest != null) {
                activity.pendingRequest.stop();
                activity.pendingRequest = null;
            }

            activity.countdownSeconds = 60;
        }
    }
}
