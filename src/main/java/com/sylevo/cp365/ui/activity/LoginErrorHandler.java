package com.sylevo.cp365.ui.activity;

import rx.functions.Action1;

/**
 * Error action for the register-bonus request. The top button then keeps its text without an
 * amount, so the throwable is dropped.
 */
class LoginErrorHandler implements Action1<Throwable> {

    private final HomeActivity activity;

    LoginErrorHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
