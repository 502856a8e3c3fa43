package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel adapter that fakes endless paging. getCount reports Integer.MAX_VALUE whenever
 * banners exist, and every position is folded back onto the banner list by modulo. Pages come from
 * the recycling base adapter, which hands getView a scrapped view to reuse when one exists, with a
 * holder cached in the view's tag. The adapter also acts as the pager's page-change listener,
 * whitening the dot for the current banner. refreshBanners should run once the banner list is
 * filled, because it builds one dot per banner before notifying the pager.
 */
public class ViewPagerAdapter extends RecyclingPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<String> imageUrls;

    private LinearLayout dotContainer;
    Context context;
    List<BannerBean.ResultEntity> banners = new ArrayList<>();

    public ViewPagerAdapter(List<String> imageUrls, Context context, LinearLayout dotContainer, List<BannerBean.ResultEntity> banners) {
        this.dotContainer = dotContainer;
        this.imageUrls = imageUrls;
        this.context = context;
        this.banners = banners;
    }

    /**
     * Folds a virtual position onto the list; for example, with 3 banners position 7 maps to 1. An
     * empty list would divide by zero, which is why getCount reports 0 pages then.
     */
    final int getRealPosition(int position) {
        return position % banners.size();
    }

    /**
     * Adds one dot per banner, each with a 20px right margin; dot 0 starts white to mark the first
     * page and the rest start black.
     */
    private void addDots() {
        ImageView dot;
        LinearLayout.LayoutParams params;
        for (int i = 0; i < banners.size(); i++) {
            dot = new ImageView(context);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 20;
            if (i == 0) {
                dot.setImageResource(R.drawable.specialist_dot_white);
            } else {
                dot.setImageResource(R.drawable.specialist_dot_black);
            }
            dot.setLayoutParams(params);
            dotContainer.addView(dot);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        BannerPageHolder holder = null;
        // With no reusable view, a fresh page is inflated and its holder is stored in the tag;
        // otherwise the holder cached on the recycled view is used.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_specialist_head_banner_img, container, false);
            holder = new BannerPageHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (BannerPageHolder) view.getTag();
        }

        String url;
        // Only type "0" entries get an image load and a click listener; other types return the
        // view as it is.
        if (banners.get(getRealPosition(position)).getType().equals("0")) {// 0图片
            url = banners.get(getRealPosition(position)).getImgUrl();
            // The listener receives the virtual position, not the folded banner index.
            holder.bannerImage.setOnClickListener(new BannerClickListener(this, position));
            Glide.with(context).load(url).centerCrop()
                    .placeholder(R.drawable.icon_bg_bannar_defaulrt).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.bannerImage);
        }

        return view;
    }

    /**
     * Builds the dots, then notifies the pager; the base notify moves the active views to scrap
     * before the pager rebinds them.
     */
    public void refreshBanners(List<String> imageUrls) {
        addDots();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An effectively endless count lets the user swipe in either direction, while real content
        // repeats through getRealPosition.
        return (banners != null && !banners.isEmpty()) ? Integer.MAX_VALUE : 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ImageView child;
        // Relies on the container's children lining up one-to-one with banners, as addDots creates
        // them. For example, with 3 banners and position 4, dot 1 turns white and dots 0 and 2
        // turn black.
        for (int i = 0; i < banners.size(); i++) {
            child = (ImageView) dotContainer.getChildAt(i);
            if (getRealPosition(position) == i) {
                child.setImageResource(R.drawable.specialist_dot_white);
            } else {
                child.setImageResource(R.drawable.specialist_dot_black);
            }
        }
    }
}
