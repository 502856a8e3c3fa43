/*
 * Receives request results for a VoiceDialog; msg.what is the outcome and msg.arg1 the request
 * key. Event 0 with a result object is a success. For key 1573 it carries a VoiceUploadResult
 * whose file name is stored before listener action 101. For key 1574 it carries a
 * ShareUploadResult that, on code "1", marks the item uploaded and increases its count. Every
 * other event sends failure action 102 or 104 to the dialog's listener.
 */
package com.zentarex.widget;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.data.response.ShareUploadResult;
import com.sylevo.core.model.VoiceUploadResult;
import com.zentarex.common.util.log.Logger;

class PlayerMessageHandler extends MessageHandler {
    final VoiceDialog player;

    PlayerMessageHandler(VoiceDialog player) {
        this.player = player;
    }

    @Override
    public void postMessage(int event, int what, int arg1, Object o) {
        super.postMessage(event, what, arg1, o);
    }

    @Override
    public void handleMessage(Message msg) {
        int event = msg.what;
        int key = msg.arg1;
        // Runs before any branch, so the key's entry under the dialog's class name is removed on
        // success and on failure alike.
        CaiboApp.removeBean(player.getClassName(), key);
        // The uploading flag is cleared for key 1573 whatever the event is.
        if (key == 1573)
            player.uploading = false;
        switch (event) {
            case 0:
                // Event 0 with no object leaves the switch without calling the listener.
                if (msg.obj == null)
                    break;
                if (key == 1573) {
                    VoiceUploadResult bean = (VoiceUploadResult) msg.obj;
                    player.setFileName(bean.getFileName());
                    player.listener.onAction(101, "");
                    if (!player.isPlayable())
                        player.show();
                } else if (key == 1574) {
                    ShareUploadResult rb = (ShareUploadResult) msg.obj;
                    // trim allows whitespace around the code; a code other than "1" still shows
                    // the result's message in a toast.
                    if (rb.getCode().trim().equals("1")) {
                        player.setUploaded(true);
                        player.count++;
                        player.upCountText.setText(player.count + "");
                        player.listener.onAction(103, player.itemId);
                        player.setUploadSelected(true);
                    }
                    Toast.makeText(player.context, rb.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            // Event 3000 and every other nonzero event take this failure path.
            case 3000:
            default:
                if (key == 1573)
                    player.listener.onAction(102, "");
                else if (key == 1574)
                    player.listener.onAction(104, player.itemId);
                Logger.e(player.getClassName(), "fail~");
                break;
        }
    }
}
