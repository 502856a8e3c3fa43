/*
 * Click listener that starts VoiceDialog's upload whenever its view is clicked.
 */
package com.zentarex.widget;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final VoiceDialog player;

    StopClickListener(VoiceDialog player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.upload();
    }
}
