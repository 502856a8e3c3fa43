/*
 * An ActionCallback tied to a VoiceDialog whose onAction ignores every key and value.
 */
package com.zentarex.widget;

import com.zentarex.common.callback.ActionCallback;

class NoOpCallback implements ActionCallback {
    final VoiceDialog player;

    NoOpCallback(VoiceDialog player) {
        this.player = player;
    }

    @Override
    public void onAction(int key, Object... values) {
    }
}
