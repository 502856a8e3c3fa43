/*
 * Dialog with a cancel button and a download button. Cancel only closes it; download opens a fixed
 * APK address through an ACTION_VIEW intent, then closes it. The layout is handed to BaseDialog in
 * the constructor. initViews must find both buttons before bindListeners makes this dialog their
 * click listener.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.view.BaseDialog;

public class AppDownloadDialog extends BaseDialog implements View.OnClickListener{

    private TextView cancelButton;
    private TextView loadButton;
    /**
     * Stored, but onClick starts the activity through getContext() instead.
     */
    private Context context;

    public AppDownloadDialog(Context context) {
        super(context, R.layout.dialog_goto_yuecai_layout);
        this.context = context;
    }

    @Override
    protected void initViews() {
        cancelButton = (TextView) findViewById(R.id.tv_goto_yue_cancel);
        loadButton = (TextView) findViewById(R.id.tv_goto_yue_load);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void bindListeners() {
        cancelButton.setOnClickListener(this);
        loadButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_goto_yue_cancel){
            dismiss();

        }else if(view.getId()==R.id.tv_goto_yue_load){
            // The intent carries only the action and the data URI, so the system decides which
            // installed app views the address.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://download.example/app/android-release.apk");
            intent.setData(content_url);
            getContext().startActivity(intent);
            dismiss();

        }
    }
}
