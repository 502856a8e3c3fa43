/*
 * Calls the activity's startTopicAnimations when run, so that call can be posted or scheduled as a
 * Runnable.
 */
package com.sylevo.caibo.activity;

class TopicRefreshRunnable implements Runnable {
    TopicRefreshRunnable(StrategyTopicActivity activity) {
        topicActivity = activity;
    }

    @Override
    public void run() {
        topicActivity.startTopicAnimations();
    }
    final StrategyTopicActivity topicActivity;
}
