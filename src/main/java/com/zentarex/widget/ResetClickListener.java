/*
 * Click listener that calls VoiceDialog.show whenever its view is clicked.
 */
package com.zentarex.widget;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final VoiceDialog player;

    ResetClickListener(VoiceDialog player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.show();
    }
}
