package com.sylevo.caibo.activity;

import android.os.Message;

 class JingcaiMessageHandler extends MessageHandler{
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiMessageHandler(JingcaiZuQiuNewAcitivity paramJingcaiZuQiuNewAcitivity) {
        this.activity = paramJingcaiZuQiuNewAcitivity;
    }

    public void handleMessage(Message paramMessage) {
        // Messages that arrive while inactive are dropped without clearing the loading flag.
        // Otherwise loading is cleared before filtering, even for messages that are then ignored.
        if (!this.activity.active) {
            return;
        }
        this.activity.setLoading( false);
        switch (paramMessage.what) {
            default:
                return;
            case 0: {
                int arg1 = paramMessage.arg1;
                if (paramMessage.obj == null) {
                    return;
                }
                // Only what 0 with arg1 1049 and a non-null obj is forwarded, together with arg2.
                if (arg1 != 1049) {
                    return;
                }
                int arg2 = paramMessage.arg2;
                this.activity.onMatchesLoaded(paramMessage, arg2);
            }
        }
    }
}
