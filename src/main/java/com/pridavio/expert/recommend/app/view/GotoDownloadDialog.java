/*
 * Two-button dialog in which the cancel text just dismisses it. The load text opens a fixed APK
 * download address with an ACTION_VIEW intent and then dismisses. Views are looked up in initViews
 * and wired in bindListeners, and initData has nothing to fill in.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class GotoDownloadDialog extends BaseDialog implements View.OnClickListener{

    private Context context;
    private TextView cancelView, loadView;

    public GotoDownloadDialog(Context context) {
        super(context, R.layout.dialog_win_goto_layout);
        this.context = context;
    }

    @Override
    protected void initViews() {
        cancelView = (TextView) findViewById(R.id.tv_goto_yue_cancel);
        loadView = (TextView) findViewById(R.id.tv_goto_yue_load);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListeners() {
        cancelView.setOnClickListener(this);
        loadView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the click is routed by view id and other ids are
        // ignored.
        if(v.getId() == R.id.tv_goto_yue_cancel) {
            this.dismiss();
        }else if(v.getId() == R.id.tv_goto_yue_load) {
            Intent intent= new Intent();
            intent.setAction("android.intent.action.VIEW");
            String url = "http://download.lotteryshop.example/app/version/android/android_app-27001100000-release.apk";
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // The intent is started from the dialog's own context, and the dialog is dismissed
            // only after startActivity returns.
            this.getContext().startActivity(intent);
            this.dismiss();
        }
    }
}
