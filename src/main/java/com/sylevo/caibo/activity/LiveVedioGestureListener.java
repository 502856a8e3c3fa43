/*
 * Maps gestures on the video to player actions: a double tap switches full screen, a long press
 * toggles pause, and single taps are consumed.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zentarex.common.util.log.Logger;

class LiveVedioGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final LiveVedioActivity activity;

    LiveVedioGestureListener(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    /**
     * Ignored while loading or while the retry button is showing; returning false then leaves the
     * event unconsumed.
     */
    public boolean onDoubleTap(MotionEvent event)
    {
        if(!activity.loading && activity.retryButton.getVisibility() != View.VISIBLE)
        {
            if(activity.fullScreen)
                activity.exitFullScreen();
            else
                activity.enterFullScreen();
            Logger.log("LiveVedioActivity", "onDoubleTap");
            LiveVedioActivity livevedioactivity = activity;
            // After the switch, fullScreen is inverted here, so false becomes true following
            // enterFullScreen.
            boolean flag;
            if(!activity.fullScreen)
                flag = true;
            else
                flag = false;
            livevedioactivity.fullScreen = flag;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Each long press alternates between start and pause, and paused records which of the two was
     * called last.
     */
    public void onLongPress(MotionEvent event)
    {
        if(activity.paused)
            activity.videoView.start();
        else
            activity.videoView.pause();
        activity.paused = !activity.paused;
    }

    public boolean onSingleTapConfirmed(MotionEvent event)
    {
        return true;
    }
}
