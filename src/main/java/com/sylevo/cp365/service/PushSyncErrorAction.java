/*
 * Error handler for the push-status request. Its body is empty, so failures are dropped silently.
 */
package com.sylevo.cp365.service;

import rx.functions.Action1;

class PushSyncErrorAction implements Action1<Throwable> {
    final PushSyncIntentService service;

    PushSyncErrorAction(PushSyncIntentService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
