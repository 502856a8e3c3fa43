package com.sylevo.cp365.ui.activity;

import rx.functions.Action1;

class ActiveWindowErrorHandler implements Action1<Throwable> {

    private final HomeActivity activity;

    ActiveWindowErrorHandler(HomeActivity activity) {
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
