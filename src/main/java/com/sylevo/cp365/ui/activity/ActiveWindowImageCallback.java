package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.MyBetRecordInfoActivity;

class ActiveWindowImageCallback implements Callback {

    private final HomeActivity activity;
    private final String linkDate;
    private final AlertDialog dialog;
    private final View view;
    private final ImageView contentView;
    private final int linkType;
    private final String linkUrl;
    private final ImageView closeView;

    ActiveWindowImageCallback(HomeActivity activity, String linkDate, AlertDialog dialog, View view, ImageView contentView, int linkType, String linkUrl, ImageView closeView) {
        this.activity = activity;
        this.linkDate = linkDate;
        this.dialog = dialog;
        this.view = view;
        this.contentView = contentView;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
        this.closeView = closeView;
    }

    // image loaded: remember it and show the dialog
    @Override
    public void onSuccess() {
        // The time is saved before the finishing check, so a pop-up that could not be shown
        // because the activity was finishing still counts as seen.
        AppSettings.setSettingString(activity, "key_last_unloadtime", linkDate);

        if (activity.isFinishing() == false) {
            dialog.show();
            // setContentView comes after show(), so the loaded layout replaces the dialog's
            // default content.
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linkType == 1) {
                        if (linkUrl != null && linkUrl.contains("=")) {
                            // Everything after the first '=' is trimmed and used as the topic id.
                            // For example, "x?id=123" gives "123". A URL without '=' opens
                            // nothing, but the tap still dismisses the dialog.
                            String topicId = linkUrl.substring(linkUrl.indexOf("=") + 1, linkUrl.length()).trim();
                            Intent blogDetailsIntent = BlogDetailsActivity.newTopicIntent(activity, topicId,
                                    2, -1);
                            activity.startActivity(blogDetailsIntent);
                        }
                    } else if (linkType == 2) {
                        if (linkUrl != null && linkUrl.contains("=")) {
                            // Type 2 takes the text after the first '=' in the same way and passes
                            // it to MyBetRecordInfoActivity with 0.
                            String balance = linkUrl.substring(linkUrl.indexOf("=") + 1, linkUrl.length()).trim();
                            Intent intent = MyBetRecordInfoActivity.createIntent(activity, balance, 0);
                            activity.startActivity(intent);
                        }
                    } else if (linkType == 0 && linkUrl != null && linkUrl.length() > 1) {
                        // Type 0 opens the URL in the in-app web page only when it is longer than
                        // one character.
                        activity.startActivity(CustomWebActivity.createIntent(activity, linkUrl, "示例应用"));
                    }
                    // Every tap on the image dismisses the dialog, whatever the link type.
                    dialog.dismiss();
                }
            });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onError() {
        // nothing is shown when the image fails to load
    }
}
