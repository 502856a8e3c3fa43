/*
 * Opens BannerH5Activity when the pay dialog's agreement text is tapped, passing a fixed page
 * address and a page title as intent extras.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.BannerH5Activity;

class AgreementClickListener implements View.OnClickListener {
    final PayDialog dialog;

    AgreementClickListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), BannerH5Activity.class);
        // The extra keys are plain strings, so whatever reads this intent has to use exactly
        // "linkUrl" and "titleNmae" as spelled here.
        intent.putExtra("linkUrl", "http://www.sample-host.example/goumaixy.shtml");
        intent.putExtra("titleNmae", "方案协议");
        dialog.getContext().startActivity(intent);
    }
}
