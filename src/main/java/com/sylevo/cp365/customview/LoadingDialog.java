/*
 * Progress dialog whose message can be set before or after creation: setMessage stores the text
 * and applies it once the view exists, and onCreate reapplies any stored text.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class LoadingDialog extends AlertDialog {
    TextView messageView;
    CharSequence message;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View content = getLayoutInflater().inflate(R.layout.progressdialog_layout, null);
        messageView = (TextView) content.findViewById(R.id.message);
        // The custom view has to be set before super.onCreate, where AlertDialog builds its
        // layout.
        setView(content);
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }


}
