/*
 * Serves the banner pages of one timeline row's pager and holds the screens a banner can lead to.
 * instantiateItem builds a fresh ImageView for each page, tags it with its GuangchangBean, gives
 * it an ImageBannerClickListener and has the outer TimeLineAdapter's loadBanner fill it, which
 * also sizes the pager. destroyItem removes the page again, and isViewFromObject matches by
 * identity because the view itself is the page key. openWebPage and openLotteryPage start
 * activities from the outer adapter's activity field. openLotteryPage also saves the formatted
 * play way under a per-lottery settings key, and for three ids sends a request whose reply goes to
 * the outer adapter's viewCallback; no page state is saved or restored.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.GuangchangBean;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.core.lottery.PlayWayFormatter;
import com.sylevo.request.PacketFactory;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;

import java.util.ArrayList;

class TimeLineAdapter$ImageAdapter extends PagerAdapter {

    /**
     * Outer adapter: it supplies the activity used for every launch and the loadBanner method, and
     * it holds the animation and viewCallback fields used when a request is sent.
     */
    final TimeLineAdapter adapter;
    /**
     * The list passed in, read live by getCount and instantiateItem; bindTweetView passes the
     * tweet's own gcb list here.
     */
    ArrayList<GuangchangBean> items;
    /**
     * Row holder whose imagePager loadBanner sizes on first use.
     */
    TimeLineRowViewHolder holder;
    Context context;

    public TimeLineAdapter$ImageAdapter(TimeLineAdapter adapter, ArrayList<GuangchangBean> items, TimeLineRowViewHolder holder, Context context) {
        super();
        this.adapter = adapter;
        this.items = items;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Each page's ImageView is tagged with its GuangchangBean for ImageBannerClickListener. loadBanner
     * also sizes the pager on first use.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        // A new view is built on each call; pages are not reused, and destroyItem simply drops
        // them.
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setTag(items.get(position));
        iv.setOnClickListener(new ImageBannerClickListener(this));
        // loadBanner runs before addView, while the pager may still report height 0, which is
        // exactly when it sets the pager's size from the default banner drawable.
        adapter.loadBanner(holder.imagePager, iv, items.get(position), context, holder);
        ((ViewPager) container).addView(iv);
        // Returning the view itself is what lets isViewFromObject compare by identity.
        return iv;
    }

    /**
     * With no current account it only starts LoginActivity for result with request code 49 and
     * opens nothing, so the page is not opened after login by this call. With an account, a null
     * wanplayId does nothing. createIntent receives the title before the id, the reverse of this
     * method's parameter order.
     */
    final void openWebPage(String wanplayId, String wanplayTitle, String talking, String activityItemId) {
        Account account = CaiboApp.getInstance().getCurrentAccount();

        if (account == null) {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivityForResult(intent, 49);
        } else if (wanplayId != null) {
            Intent intent = CustomWebActivity.createIntent(adapter.activity, wanplayTitle, wanplayId, talking, activityItemId);
            adapter.activity.startActivity(intent);
        }
    }

    /**
     * Picks the screen by lotteryId, which must be non-null since equals is called on it; ids not
     * matched below do nothing. playtype is formatted once from wayId and lotteryId and, for most
     * ids, stored under that lottery's own settings key before the launch. "012", "001", "113",
     * "003", "109", "110", "300" and "301" store nothing.
     */
    public void openLotteryPage(final String lotteryId, boolean fromUserId, String wayId) {
        String playtype = PlayWayFormatter.format(wayId, lotteryId);
        // Four ids share one screen and pass lotteryId to it; each of them except "012" stores
        // playtype under its own key.
        if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")
                || lotteryId.equals("018")) {
            if (lotteryId.equals("013")) {
                AppSettings.setSettingString(adapter.activity, "jskuaisanlastplayway", playtype);
            }
            if (lotteryId.equals("019")) {
                AppSettings.setSettingString(adapter.activity, "hbkuaisanlastplayway", playtype);
            }
            if (lotteryId.equals("018")) {
                AppSettings.setSettingString(adapter.activity, "jlkuaisanlastplayway", playtype);
            }
            Intent intent = KuaiSanActivity.buildLaunchIntent(context, "", fromUserId, lotteryId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("001")) {
            Intent intent = GCShuangseqiuActivity.newIntent(context, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("006")) {
            AppSettings.setSettingString(adapter.activity, "shishicailastplayway", playtype);
            Intent intent = ShiShiCaiActivity.newIntent(context, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("002")) {
            AppSettings.setSettingString(adapter.activity, "fucai3dlastplayway", playtype);
            Intent intent = FuCai3DActivity.newIntent(context, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("014")) {
            AppSettings.setSettingString(adapter.activity, "cqshishicailastplayway", playtype);
            Intent intent = ChongQingShiShiCaiActivity.newIntent(context, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("113")) {
            Intent intent = GCBigLotteryActivity.newIntent(adapter.activity, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("119") || lotteryId.equals("121") || lotteryId.equals("107")) {
            // Same pattern for three ids, except that "119" stores the raw wayId rather than the
            // formatted playtype; the screen also receives lotteryId and wayId.
            if (lotteryId.equals("119")) {
                AppSettings.setSettingString(adapter.activity, "11xuan5lastplayway", wayId);
            }
            if (lotteryId.equals("121")) {
                AppSettings.setSettingString(adapter.activity, "gd11xuan5lastplayway", playtype);
            }
            if (lotteryId.equals("107")) {
                AppSettings.setSettingString(adapter.activity, "jx11xuan5lastplayway", playtype);
            }
            Intent intent = ShiYiXuanWuActivity.newIntent(adapter.activity, "", fromUserId, lotteryId, wayId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("011")) {
            AppSettings.setSettingString(adapter.activity, "happytenlastplayway", playtype);
            Intent intent = HappyTenActivity.newIntent(adapter.activity, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("122")) {
            AppSettings.setSettingString(adapter.activity, "happypockerlastplayway", playtype);
            Intent intent = HappyPockerActivity.buildIntent(adapter.activity, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("108")) {
            AppSettings.setSettingString(adapter.activity, "pailiesanlastplayway", playtype);
            Intent intent = PaiLieThreeActivity.newIntent(context, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("003")) {
            Intent intent = SevenHappyActivity.newIntent(adapter.activity, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("109")) {
            Intent intent = LotteryRankFiveActivity.newIntent(adapter.activity, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("110")) {
            Intent intent = LotterySevenStartActivity.newIntent(adapter.activity, "", fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("201")) {
            // For "201", "400" and "200" no screen starts here. The id is recorded in
            // adapter.animation, and playtype is stored as an int, so it must be numeric text or
            // Integer.valueOf throws NumberFormatException. A 1534 packet is then sent with
            // adapter.viewCallback as its handler. The send tag is this class's name for "201" and
            // "400" but the activity's class name for "200".
            adapter.animation = "201";
            AppSettings.setSettingInt(adapter.activity, "jingcaizuqiuremberplaytype", Integer.valueOf(playtype).intValue());
            ((CaiboApp) adapter.activity.getApplication()).getHttpManager().send(getClass().getName(), PacketFactory.buildPacket1534(adapter.viewCallback, ClientInfo.getInstance()));
        } else if (lotteryId.equals("300")) {
            // "300" and "301" open the same screen and differ only in the int argument, 14 versus
            // 9.
            Intent intent = ShengfuRenJiuActivity.buildHemaiIntent(adapter.activity, false, 14, "", "1", false, fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("301")) {
            Intent intent = ShengfuRenJiuActivity.buildHemaiIntent(adapter.activity, false, 9, "", "1", false, fromUserId);
            adapter.activity.startActivity(intent);
        } else if (lotteryId.equals("400")) {
            adapter.animation = "400";
            AppSettings.setSettingInt(adapter.activity, "beijingdanchangremberplaytype", Integer.valueOf(playtype).intValue());
            ((CaiboApp) adapter.activity.getApplication()).getHttpManager().send(getClass().getName(), PacketFactory.buildPacket1534(adapter.viewCallback, ClientInfo.getInstance()));
        } else if (lotteryId.equals("200")) {
            adapter.animation = "200";
            AppSettings.setSettingInt(adapter.activity, "jingcailanqiuremberplaytype", Integer.valueOf(playtype).intValue());
            ((CaiboApp) adapter.activity.getApplication()).getHttpManager().send(adapter.activity.getClass().getName(), PacketFactory.buildPacket1534(adapter.viewCallback, ClientInfo.getInstance()));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Returning null here and ignoring restoreState means the pager keeps no page state across
     * recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
