/*
 * Holds the image view of one banner page, looked up once from the inflated page view so the pager
 * adapter can fill it.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pridavio.expert.recommend.app.R;

public class BannerPageHolder {

    ImageView bannerImage;
    final ViewPagerAdapter adapter;

    public BannerPageHolder(ViewPagerAdapter adapter, View barView) {
        this.adapter = adapter;
        bannerImage = (ImageView) barView.findViewById(R.id.fragment_specialist_head_banner_img);
    }
}
