package com.sylevo.caibo.activity;

import com.zentarex.widget.Task;

class LiveVedioCallback
    implements Task
{

    final LiveVedioActivity activity;

    LiveVedioCallback(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    /**
     * Starts loading the play address when the task runs.
     */
    public void execute()
    {
        activity.startLoading(1);
    }
}
