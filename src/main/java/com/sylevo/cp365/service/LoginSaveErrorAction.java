/*
 * Error handler for the login-save request. Its body is empty, so failures are dropped silently.
 */
package com.sylevo.cp365.service;

import rx.functions.Action1;

class LoginSaveErrorAction implements Action1<Throwable> {
    final LoginSaveIntentService service;

    LoginSaveErrorAction(LoginSaveIntentService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
