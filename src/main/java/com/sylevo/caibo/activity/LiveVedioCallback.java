package com.sylevo.caibo.activity;

import com.zentarex.widget.Task;

class LiveVedioCallback
    implements Task
{

    final LiveVedioActivity activity;

    LiveVedioCallback(LiveVedioActivity livevedioactivity)
    {
        activity = livevedioactivity;
    }

    /**
     * Calls LiveVedioActivity.access$7700 with 1 when the task runs.
     */
    public void execute()
    {
        LiveVedioActivity.access$7700(activity, 1);
    }
}
