/*
 * Fetches the play address from activity.liveUrl on a background thread and reports through the
 * activity's handler. It sends message 1 after playUrl is set, and message 2 when liveUrl is
 * missing or all attempts fail.
 */
package com.sylevo.caibo.activity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class LiveVedioUrlThread extends Thread
{

    final LiveVedioActivity activity;

    LiveVedioUrlThread(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    public void run()
    {
        // up to three attempts to read the play address
        for(int i = 0; i < 3; i++)
            try
            {
                // A null or empty liveUrl fails at once, without using the remaining attempts.
                if(activity.liveUrl == null || activity.liveUrl.equals(""))
                {
                    activity.handler.sendEmptyMessage(2);
                    return;
                }
                URLConnection connection = (new URL(activity.liveUrl)).openConnection();
                // The connect and read timeouts of 20 seconds each bound every attempt.
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                InputStream inputStream = connection.getInputStream();
                activity.playUrl = activity.readStream(inputStream);
                LiveVedioActivity livevedioactivity = activity;
                // Keeps the text between the first and last double quote, so a response reading
                // url="abc" yields abc. A response with no quote makes substring throw, which
                // counts as a failed attempt.
                livevedioactivity.playUrl = livevedioactivity.playUrl.substring(1 + livevedioactivity.playUrl.indexOf("\""), activity.playUrl.lastIndexOf("\""));
                activity.handler.sendEmptyMessage(1);
                return;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                // Only the failure at i = 2, the third attempt, reports message 2; earlier
                // failures loop round to retry.
                if(i >= 2)
                    activity.handler.sendEmptyMessage(2);
            }

    }
}
