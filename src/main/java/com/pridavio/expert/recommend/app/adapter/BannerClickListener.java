/*
 * Opens the web page of a tapped carousel banner, using the adapter and the pager position
 * captured when the listener was created.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.BannerH5Activity;
import com.pridavio.expert.recommend.app.model.BannerBean;

class BannerClickListener implements View.OnClickListener {
    final ViewPagerAdapter adapter;
    final int position;

    @Override
    public void onClick(View v) {
        //轮播图跳转
        Intent intent = new Intent(adapter.context, BannerH5Activity.class);
        intent.putExtra("titleNmae", "活动");
        // The pager position goes through getRealPosition before indexing banners, so the activity
        // gets the link of the banner actually shown; the receiving activity must read these exact
        // extra keys.
        intent.putExtra("linkUrl", ((BannerBean.ResultEntity) adapter.banners.get(adapter.getRealPosition(position))).getLinkUrl());
        adapter.context.startActivity(intent);
    }

    BannerClickListener(ViewPagerAdapter viewpageradapter, int i) {
        adapter = viewpageradapter;
        position = i;
    }
}
