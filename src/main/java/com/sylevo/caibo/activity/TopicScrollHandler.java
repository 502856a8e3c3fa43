/*
 * Scrolls the topic activity's refreshable list back to its first row when a message with what 1
 * arrives; every other message is ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

class TopicScrollHandler extends Handler
{
    final TimeLineTopicActivity activity;

    TopicScrollHandler(TimeLineTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what == 1)
        {
            ListView listView = (ListView) activity.listAdapter.getListView().getRefreshableView();
            listView.setSelection(0);
        }
    }
}
