/*
 * Handles taps on rich-text links on the notification detail screen. Type 1 opens a user space and
 * type 2 opens a topic timeline. For both, a logged-out user is sent to LoginActivity instead.
 * Type 3 opens the text as a URI through a VIEW intent.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.widget.RichTextClickListener;

class NotificationLinkClickListener implements RichTextClickListener {
    final NotificationDetailActivity activity;

    NotificationLinkClickListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRichTextClick(View view, String resourceName, int type) {
        Intent intent;
        switch (type) {
            case 1:
                if (!activity.isLogin()) {
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    // The first character is always dropped, so "Xname" becomes "name". An empty
                    // resourceName throws here.
                    resourceName = resourceName.substring(1);
                    activity.openUserSpace(null, resourceName);
                }
                break;

            case 2:
                if (!activity.isLogin()) {
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    break;
                }
                // Each hash mark is stripped on its own, so "#topic#" becomes "topic" and "#topic"
                // also becomes "topic".
                if (resourceName.startsWith("#")) {
                    resourceName = resourceName.substring(1);
                }
                if (resourceName.endsWith("#")) {
                    resourceName = resourceName.substring(0, resourceName.length() - 1);
                }
                intent = TimeLineTopicActivity.createIntent(activity.appContext, resourceName);
                activity.startActivity(intent);
                break;

            case 3:
                // startActivity throws ActivityNotFoundException when no app handles this VIEW
                // intent.
                Uri uri = Uri.parse(resourceName);
                intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent);
                break;
        }
        // Returns false for every type, including unknown types, which do nothing.
        return false;
    }
}
