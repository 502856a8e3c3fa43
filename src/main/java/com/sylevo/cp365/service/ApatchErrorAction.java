/*
 * Error handler for the patch-check subscription. Its body is empty, so any error from the chain
 * is dropped without logging.
 */
package com.sylevo.cp365.service;

import rx.functions.Action1;

class ApatchErrorAction implements Action1<Throwable> {
    final ApatchIntentService service;

    ApatchErrorAction(ApatchIntentService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
