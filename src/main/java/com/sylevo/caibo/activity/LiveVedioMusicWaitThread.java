/*
 * Started by LiveVedioPreparedListener once the video starts. It loops off the UI thread until
 * audio output is active, then sends message 0 so the handler hides the loading view.
 */
package com.sylevo.caibo.activity;

class LiveVedioMusicWaitThread extends Thread
{

    final LiveVedioPreparedListener preparedListener;

    LiveVedioMusicWaitThread(LiveVedioPreparedListener listener)
    {
        preparedListener = listener;
    }

    public void run()
    {
        // spins until audio output becomes active
        while(!preparedListener.activity.audioManager.isMusicActive())
        {
        }
        preparedListener.activity.handler.sendEmptyMessage(0);
    }
}
