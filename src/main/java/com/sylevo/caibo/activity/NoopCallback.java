/*
 * Ignores every action it receives and only keeps the activity it was built with.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class NoopCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;

    NoopCallback(JingcaiZuQiuNewAcitivity jingcaiZuQiuNewAcitivity) {
        this.activity = jingcaiZuQiuNewAcitivity;
    }

    @Override
    public void onAction(int cmd, Object... args) {
    }
}
