/*
 * Share sheet offering lottery, two chat targets, a sina target and cancel; every target shares a
 * screenshot of the anchor layout. initData resolves the screenshot and share classes, methods and
 * app id by reflection. A click computes scrollHeight, posts the matching task class to the anchor
 * layout, unregisters from EventBus and dismisses. An "isInstalled" string event chooses between
 * the installed and not-installed chat items.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.WxAppChecker;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout wechatItem;
    private LinearLayout lotteryItem;
    private LinearLayout friendsItem;
    private LinearLayout sinaItem;
    private TextView cancelView;
    private LinearLayout wechatUnItem;
    private LinearLayout friendsUnItem;

    /**
     * Assigned after super(), so it is null during the base constructor's hooks; it is read only
     * on clicks, events and tasks.
     */
    Context context;
    LinearLayout anchorLayout;
    private ScrollView scrollView;
    /**
     * Recomputed on every click and passed to the screenshot method as its int argument.
     */
    int scrollHeight = 0;

    private boolean installed = false;

    /**
     * These reflection handles are filled by initData and read directly by the task classes. A
     * lookup that throws leaves its own handle and every later one null.
     */
    Class screenShotClass;
    Method screenShotMethod;
    Class wxApiFactoryClass;
    Method createWxApiMethod;
    String appId;
    Constructor wxUtilConstructor;
    Method shareToTimelineMethod;
    Method shareToSessionMethod;
    Class sendBlogClass;
    Method shareIntentImgMethod;


    public ShareDialog(Context context, LinearLayout anchorLayout, ScrollView scrollView) {
        super(context, R.layout.dialog_share);
        this.context = context;
        this.anchorLayout = anchorLayout;
        this.scrollView = scrollView;
        // The views already exist here because the base constructor ran initViews, so an
        // "isInstalled" event posted before the first show can update them.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is true only when the dialog is shown again after an earlier stop, since the
        // constructor registers it for the first showing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // Callers post "isInstalled" just before show(), while it was still unregistered.
            onEventMainThread("isInstalled");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The click paths unregister before calling dismiss(), so the dialog may already be
        // unregistered when onStop runs; this check skips a second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    String shareTitle;
    String shareLotteryCode;
    String shareImageUrl;
    String shareUrl;

    public void setShareData(String title, String lotteryCode, String imageUrl, String url) {
        this.shareTitle = title;
        this.shareLotteryCode = lotteryCode;
        this.shareImageUrl = imageUrl;
        this.shareUrl = url;
    }

    @Override
    protected void initViews() {
        lotteryItem = (LinearLayout) findViewById(R.id.share_dialog_lottery);
        wechatItem = (LinearLayout) findViewById(R.id.share_dialog_wechat);
        friendsItem = (LinearLayout) findViewById(R.id.share_dialog_friends);
        sinaItem = (LinearLayout) findViewById(R.id.share_dialog_sina);
        cancelView = (TextView) findViewById(R.id.share_dialog_cancel);
        wechatUnItem = (LinearLayout) findViewById(R.id.share_dialog_wechat_un);
        friendsUnItem = (LinearLayout) findViewById(R.id.share_dialog_friends_un);
    }

    @Override
    protected void initData() {
        // This runs inside the base constructor, but the lookups use only class names, not this
        // dialog's fields.
        try {
            screenShotClass = Class.forName("com.zentarex.common.ScreenShot");
            screenShotMethod = screenShotClass.getDeclaredMethod("shot", Activity.class, View.class, int.class);

            wxApiFactoryClass = Class.forName("com.tencent.mm.sdk.openapi.WXAPIFactory");
            createWxApiMethod = wxApiFactoryClass.getDeclaredMethod("createWXAPI", Context.class, String.class);
            Class constantClass = Class.forName("com.sylevo.common.wxapi.Constants");
            Field appIdField = constantClass.getDeclaredField("APP_ID");
            // get(null) reads a static field; only its string form is kept.
            appId = appIdField.get(null).toString();

            Class wxUtilClass = Class.forName("com.sylevo.common.wxapi.WeixinUtil");
            Class wxApiClass = Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            wxUtilConstructor = wxUtilClass.getConstructor(Context.class, wxApiClass);
            shareToTimelineMethod = wxUtilClass.getDeclaredMethod("shareToTimeline", String.class);
            shareToSessionMethod = wxUtilClass.getDeclaredMethod("shareToSession", String.class);

            sendBlogClass = Class.forName("com.sylevo.caibo.activity.SendblogActivity");
            shareIntentImgMethod = sendBlogClass.getDeclaredMethod("getShareIntentImg", Context.class, String.class, String.class, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindListeners() {
        lotteryItem.setOnClickListener(this);
        wechatItem.setOnClickListener(this);
        friendsItem.setOnClickListener(this);
        wechatUnItem.setOnClickListener(this);
        friendsUnItem.setOnClickListener(this);
        sinaItem.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sums the heights of every child of the scroll view. For example, children 800 and 1200
        // pixels tall give 2000.
        scrollHeight = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            scrollHeight = scrollHeight + scrollView.getChildAt(i).getHeight();
        }
        int id = v.getId();
        if (id == R.id.share_dialog_lottery) {
            // Posting queues the task on the anchor layout, so it runs only after this click
            // handler, including its dismiss(), has returned.
            anchorLayout.post(new SendBlogShareTask(this));
            EventBus.getDefault().unregister(this);
            this.dismiss();
        } else if (id == R.id.share_dialog_wechat) {
            anchorLayout.post(new WechatShareTask(this));
            EventBus.getDefault().unregister(this);
            this.dismiss();
        } else if (id == R.id.share_dialog_friends) {
            anchorLayout.post(new FriendsShareTask(this));
            EventBus.getDefault().unregister(this);
            this.dismiss();
        } else if (id == R.id.share_dialog_sina) {
            anchorLayout.post(new SinaShareTask(this));
            EventBus.getDefault().unregister(this);
            this.dismiss();
        } else if (id == R.id.share_dialog_cancel) {
            EventBus.getDefault().unregister(this);
            this.dismiss();
        } else if (id == R.id.share_dialog_wechat_un) {

        } else if (id == R.id.share_dialog_friends_un) {

        }
    }

    /**
     * Any string other than "isInstalled" is ignored. WxAppChecker decides whether the normal chat
     * items or their "un" counterparts are visible, and the two pairs are never shown together.
     */
    public void onEventMainThread(String fileName) {
        if ("isInstalled".equals(fileName)) {
            installed = new WxAppChecker(context).isWxInstalled();
            if (installed == true) {
                wechatItem.setVisibility(View.VISIBLE);
                friendsItem.setVisibility(View.VISIBLE);
                wechatUnItem.setVisibility(View.GONE);
                friendsUnItem.setVisibility(View.GONE);
            } else {
                wechatItem.setVisibility(View.GONE);
                friendsItem.setVisibility(View.GONE);
                wechatUnItem.setVisibility(View.VISIBLE);
                friendsUnItem.setVisibility(View.VISIBLE);
            }
        }
    }
}
