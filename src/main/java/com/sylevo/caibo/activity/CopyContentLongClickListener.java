/*
 * On a long press, copies the post's full text to the clipboard and confirms with a toast.
 */
package com.sylevo.caibo.activity;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibowin.R;

class CopyContentLongClickListener implements View.OnLongClickListener {
    final BlogDetailsActivity activity;

    CopyContentLongClickListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Uses the older android.text.ClipboardManager, found through the "clipboard" system
        // service name.
        ClipboardManager manager = (ClipboardManager)activity.getSystemService("clipboard");
        manager.setText(activity.tweet.mContent);
        Toast.makeText(activity.appContext3, R.string.copy_success_msg, Toast.LENGTH_LONG).show();
        // Returning false leaves the long press unconsumed, so the view's other touch handling may
        // still run.
        return false;
    }
}
