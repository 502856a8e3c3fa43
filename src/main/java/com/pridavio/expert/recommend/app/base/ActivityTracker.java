/*
 * Keeps one shared list of activities in registration order. register appends, and unregister
 * removes only the first equal entry, so an activity registered twice is still listed once after
 * one unregister.
 */
package com.pridavio.expert.recommend.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已打开的Activity
 */
class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

    void register(Activity activity) {
        activities.add(activity);
    }

    void unregister(Activity activity) {
        activities.remove(activity);
    }
}
