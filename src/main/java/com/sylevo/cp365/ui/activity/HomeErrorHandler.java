package com.sylevo.cp365.ui.activity;

import rx.functions.Action1;

/**
 * Error action for a home-screen Rx subscription. Every throwable is dropped here, with nothing
 * shown or logged.
 */
class HomeErrorHandler implements Action1<Throwable> {

    private final HomeActivity activity;

    HomeErrorHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        // errors are ignored
    }
}
