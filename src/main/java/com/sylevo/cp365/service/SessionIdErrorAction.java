/*
 * Error handler for the session-id request. Its body is empty, so failures are dropped silently.
 */
package com.sylevo.cp365.service;

import rx.functions.Action1;

class SessionIdErrorAction implements Action1<Throwable> {
    final SessionIdIntentService service;

    SessionIdErrorAction(SessionIdIntentService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
