package com.sylevo.cp365.ui.activity;

import rx.functions.Action1;

/**
 * Error action for a blog Rx subscription. Every throwable is dropped here without any logging.
 */
class BlogErrorHandler implements Action1<Throwable> {

    private final HomeActivity activity;

    BlogErrorHandler(HomeActivity activity) {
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
