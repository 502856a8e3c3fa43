/*
 * Back handler for the banner screen: a click finishes the BannerH5Activity given to the
 * constructor and closes it.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

/**
 * 点击返回监听
 */
class BannerBackClickListener implements View.OnClickListener {
    final BannerH5Activity activity;

    BannerBackClickListener(BannerH5Activity bannerH5Activity) {
        this.activity = bannerH5Activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
