/*
 * Reads the binary lottery-info reply as a big-endian DataInputStream and stores the session id it
 * carries in the app.
 */
package com.sylevo.cp365.service;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

import retrofit.mime.TypedByteArray;
import rx.functions.Action1;

class SessionIdSuccessAction implements Action1<TypedByteArray> {
    final SessionIdIntentService service;

    SessionIdSuccessAction(SessionIdIntentService service) {
        this.service = service;

    }

    @Override
    public void call(TypedByteArray typedByteArray) {
        try {
            DataInputStream input = new DataInputStream(typedByteArray.in());
            // The reply starts with a short code. For any value other than 3000, two strings
            // follow: the first is skipped and the second is stored as the session id.
            short errCode = input.readShort();
            if (errCode != 3000) {
                StreamUtil.readString(input);
                String sessionid = StreamUtil.readString(input);
                CaiboApp.getInstance().setSessionId(sessionid);
            }
        } catch (Exception e) {
            // Any read failure is printed and leaves the previous session id in place.
            e.printStackTrace();
        }
    }
}
