/*
 * Rx error action for the login activity whose handler is empty, so errors routed here are
 * swallowed; call only casts to Throwable.
 */
package com.sylevo.cp365.ui.activity;

class LoginErrorCallback implements rx.functions.Action1 {

    final LoginActivity activity;

    LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleError(Throwable throwable) {
    }

    @Override
    public void call(Object o){
        handleError((Throwable)o);
    }
}
