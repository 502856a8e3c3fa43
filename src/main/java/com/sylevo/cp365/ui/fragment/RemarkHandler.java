/*
 * Message handler for the bet record screen with two message codes. Code 2 clears a LinearLayout's
 * background, and code 1 resets a TextView's text color. The view is passed in msg.obj.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class RemarkHandler extends Handler {
    final BetRecordInfoFragment fragment;

    RemarkHandler(final BetRecordInfoFragment fragment) {this.fragment = fragment;}

    @Override
    public void handleMessage(Message msg) {
        // For either code, msg.obj must be a view of the matching type or the cast throws. Other
        // codes are ignored.
        switch (msg.what) {
        case 2:
            if (msg.obj != null) {
                ((LinearLayout) msg.obj).setBackgroundResource(R.color.trans);
            }
            return;
        case 1:
            // After the color is set, control falls into default, which only returns.
            if (msg.obj != null) {
                ((TextView) msg.obj).setTextColor(this.fragment.getResources().getColor(R.color.titletextcolor));
            }
        default:
            return;
        }
    }
}
