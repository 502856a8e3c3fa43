package com.sylevo.cp365.ui.activity;

/**
 * Posted runnable that reloads the active messages on the activity each time it runs.
 */
class HomeRefreshRunnable implements Runnable {

    private final HomeActivity activity;

    HomeRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadActiveMsgs();
    }
}
