package com.sylevo.cp365.ui.activity;

import android.os.Handler;
import android.os.Message;

class HomeUpdateHandler extends Handler {

    private final HomeActivity activity;

    HomeUpdateHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.activeMsgAdapter.notifyDataSetChanged();
                // Once the list is taller than the display, it is switched to stack from the
                // bottom so the newest rows stay in view. The isStackFromBottom check means the
                // switch is made only once.
                if (activity.activeMsgList.getHeight() > activity.getWindowManager().getDefaultDisplay().getHeight() &&
                        !activity.activeMsgList.isStackFromBottom()) {
                    activity.activeMsgList.setStackFromBottom(true);
                }
            default:
                break;
        }
    }
}
