/*
 * Receives an error through call and casts it to Throwable before passing it to handleError; an
 * argument that is not a Throwable throws ClassCastException at the cast.
 */
package com.sylevo.cp365.ui.activity;

import rx.functions.Action1;

class RegisterErrorSubscriber implements Action1 {
    final RegisterAcitivity activity;

    RegisterErrorSubscriber(RegisterAcitivity activity){
        this.activity = activity;
    }

    public void handleError(Throwable t) {
        // errors are ignored here
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }
}
