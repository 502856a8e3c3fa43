/*
 * Abstract base activity that gives every screen a shared title bar layout, a reusable toast,
 * progress and logo wait dialogs, lookups on the logged-in account, buy-cache helpers, and
 * lifecycle hooks for Umeng analytics and a one-second idle timer. onCreate installs the
 * baselayout resource and lays a BaseLayout over it, and the overridden setContentView methods put
 * subclass views inside that BaseLayout, keeping earlier views attached but hidden. Requests go
 * through the application's RequestSender under this activity's class name, with getHandler()
 * passed into the packet, and the same class name is used to fetch and, on destroy, clear request
 * beans. The timer fields are static, so every instance shares one Timer that onStart, onResume
 * and key presses recreate when missing and that onDestroy of any instance cancels. Each instance
 * registers with EventBus in onCreate and unregisters in onDestroy, so a posted finish or exit
 * event closes every live screen.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.CacheBean;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.app.protocol.RequestSender;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.app.task.BaseTask;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.customview.AgreementDialog;
import com.sylevo.cp365.customview.PullToRefreshHeader;
import com.sylevo.cp365.event.AppExitEvent;
import com.sylevo.cp365.event.FinishActivityEvent;
import com.sylevo.cp365.model.TextHolder;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.util.LogUtil;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.AnimationHost;
import com.zentarex.widget.WithIconButton;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends Activity
{

    /**
     * Holds the title bar widgets and receives all content views; every title setter below
     * dereferences it, so they can only be called after onCreate has run.
     */
    public BaseLayout          baseLayout;
    Animation                  titleAnimation;
    StyledText                 htmlHelper;
    // 下面是共用提示框
    Toast                      toast;
    /**
     * True from onCreate until onDestroy.
     */
    boolean                    active;
    public DisplayMetrics      displayMetrics;
    public Context             appContext;
    public LayoutInflater      layoutInflater;
    /**
     * Filled by getAtTADialog just before the user menu opens, so the chosen user's id, name and
     * content stay on the activity while the menu is showing.
     */
    String                     atUserId, atUserName, atContent;
    Dialog                     dialog;
    ProgressDialog             progressDialog;
    public RequestSender       requestSender;
    /**
     * Created during field initialisation, before onCreate, and handed to atDialog when that
     * dialog is first built.
     */
    DialogCallback             dialogCallback = new BaseActivityMenuCallback(BaseActivity.this);
    private MessageHandler     networkHandler = new SessionIdHandler(BaseActivity.this);

    public static String partnerId = "YOUR_PARTNER_ID";

    public Resources           resources;
    AnimationHost              logoWaitDialog;
    View                       currentContentView;
    // 所有建立的布局界面view
    ArrayList<View>            contentViews = new ArrayList<View>();
    // 不显示投注记录的彩种
    ArrayList<String>          noShowBetRecordLotteries;
    ArrayList<String>          numberLotteries;                                  // 数字彩
    ArrayList<String>          footballLotteries;                                // 足球彩

    // 锁定计时
    static Timer               timer         = null;
    static TimerTask           timerTask     = null;
    static boolean             timeLocked    = false;
    static int                 addTime       = 0;

    // 下面标题部分的按钮的监听事件
    public OnClickListener     imageClickListener = new BaseActivityFinishListener(BaseActivity.this);
    public OnClickListener     rightClickListener = new BaseActivityNewBlogListener(BaseActivity.this);
    public OnClickListener     titleRightClickListener = new HomeClickListener(BaseActivity.this);
    public OnClickListener     titleBesideClickListener = new OpenLoginClickListener(BaseActivity.this);
    public OnClickListener     titleLeftClickListener = new OpenWebClickListener(BaseActivity.this);

    public String              pendingTag    = "";

    String                     sdkAppId      = "YOUR_SDK_APP_ID";
    boolean                    pendingFlag   = false;
    /**
     * Evaluated when the activity object is constructed, so the CaiboApp instance must already
     * exist at that point.
     */
    CaiboApiClient             caiboDataManager = CaiboApp.getInstance().getRepository();

    /**
     * Records the intended title bar state; the two title animation methods flip it before the
     * animation starts, which makes repeated calls in the same direction do nothing.
     */
    private boolean            titleVisible  = true;

    /**
     * Returned by getHandler() and passed into request packets such as the one built in
     * getYhmList.
     */
    private MessageHandler     handler   = new BaseActivityHandler(BaseActivity.this);

    /**
     * Unchecked generic cast of findViewById; a caller asking for the wrong view type gets a
     * ClassCastException where the result is assigned, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id)
    {
        return (T) super.findViewById(id);
    }

    /**
     * True only when the app id from CaiboApp equals one fixed id; equals is called on that id, so
     * it must not be null.
     */
    public boolean Root()
    {
        final String currfaceId = CaiboApp.getInstance().getAppId();
        if (currfaceId.equals("27001100100"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Built before content is set so addContentView below has a view to lay over the base
        // layout.
        baseLayout = new BaseLayout(BaseActivity.this);
        if (toast == null)
        {
            toast = Toast.makeText(BaseActivity.this, "", Toast.LENGTH_SHORT);
        }

        // The application's shared HTTP manager; every request this activity sends goes through
        // it.
        requestSender = ((CaiboApp) getApplication()).getHttpManager();
        // Calls the superclass directly because the overridden setContentView methods would put
        // the layout inside baseLayout, which is not yet in the window.
        super.setContentView(R.layout.baselayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                                                                       FrameLayout.LayoutParams.FILL_PARENT);
        // Lays baseLayout over the whole window; from here on, subclass calls to setContentView
        // land inside baseLayout.
        addContentView(baseLayout, params);

        // Sets displayMetrics and htmlHelper, which getDensityBySP, getHtmlFontArray and the
        // styled title setters rely on, so it must run before any of them.
        initDensity();
        appContext =  BaseActivity.this;

        active = true;
        resources = getResources();
        // Each resource holds lottery ids separated by commas; for example "a,b,c" becomes a
        // three-entry list.
        String[] noshowlotterys = BaseActivity.this.getString(R.string.noshowbetrecordinfolotterys).split(",");
        String[] shuzicailotterys = BaseActivity.this.getString(R.string.shuzicailotterys).split(",");
        String[] zucailotterys = BaseActivity.this.getString(R.string.zucailotterys).split(",");
        noShowBetRecordLotteries = new ArrayList<String>();
        numberLotteries = new ArrayList<String>();
        footballLotteries = new ArrayList<String>();
        Collections.addAll(noShowBetRecordLotteries, noshowlotterys);
        Collections.addAll(numberLotteries, shuzicailotterys);
        Collections.addAll(footballLotteries, zucailotterys);

        mobclickOnEvent();

        // Registered last, after all fields are ready, since an event may arrive and call finish
        // or show a dialog as soon as registration is done.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers the same event to every registered instance, so one FinishActivityEvent
     * finishes every live BaseActivity, not only the one in front.
     */
    public void onEvent(final FinishActivityEvent event)
    {
        finish();
    }

    public void onEvent(final AppExitEvent event)
    {
        finish();
    }

    /**
     * Delivered on the main thread, which is needed because the dialog is a view and must be built
     * and shown on the UI thread.
     */
    public void onEventMainThread(final TextHolder container)
    {
        final String str = container.getText();
        LogUtil.logDebug("DialogMsg", str);

        final AgreementDialog dialog = new AgreementDialog(BaseActivity.this, str);
        dialog.show();
    }

    /**
     * Empty by default; subclasses override it to react to notifications.
     */
    public void communicateNotify(int type, Object obj)
    {
    }

    /**
     * mobClick统计事件
     */
    protected void mobclickOnEvent()
    {
        // Reports a Umeng event for this screen only when ClickEventUtil maps the activity to a
        // non-empty event id; an empty id means the screen sends nothing.
        final String eventID = ClickEventUtil.forActivity(BaseActivity.this);
        if (!eventID.equals(""))
        {
            MobclickAgent.onEvent(BaseActivity.this, eventID);
        }

    }

    /**
     * 统计自定义事件的发生次数
     * 
     * @param eventId 事件id
     */
    protected void doMobClick(final String eventId)
    {
        MobclickAgent.onEvent(BaseActivity.this, eventId);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Resets the shared idle counter and makes sure the shared timer exists, since another
        // instance's onDestroy may have cancelled it.
        clearAddTime();
        startTimeTask();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Unregistered before the rest of teardown so no event can reach this instance while its
        // fields are being cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        appContext = null;
        if (toast != null)
        {
            toast.cancel();
        }
        toast = null;
        active = false;
        if (logoWaitDialog != null)
        {
            logoWaitDialog.release();
            logoWaitDialog = null;
        }
        if (noShowBetRecordLotteries != null)
        {
            noShowBetRecordLotteries.clear();
            noShowBetRecordLotteries = null;
        }
        if (numberLotteries != null)
        {
            numberLotteries.clear();
            numberLotteries = null;
        }
        if (footballLotteries != null)
        {
            footballLotteries.clear();
            footballLotteries = null;
        }

        // Drops the request beans stored under this class name; another live instance of the same
        // class shares that key and loses its beans too.
        CaiboApp.clearBeans(getClassName());
        // Cancels the shared static timer for all instances; a cancelled Timer cannot schedule
        // again, so it is set to null for startTimeTask to build a new one.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null)
        {
            timerTask.cancel();
        }
    }

    public void gotoHome()
    {
        startActivity(new Intent(BaseActivity.this, HomeActivity.class));
    }

    // Every caller passes the user's name, nickname and id, in that order (getAtTADialog's too).
    public void gotoOtherCaipiao(String userId, String userName, String nickName, boolean otherTab)
    {
        // otherTab chooses the tabbed record screen, opened with a tab code that differs between
        // this method and gotoOtherHemai; otherwise the plain record screen opens.
        startActivity(otherTab ? OtherBetRecordTabActivity.newIntent(appContext, userId, userName, nickName, (byte) 17)
                               : BetRecordActivity.newIntent(appContext, userId, userName, false, nickName, false));
    }

    public void gotoOtherHemai(String userId, String userName, String nickName, boolean otherTab)
    {
        startActivity(otherTab ? OtherBetRecordTabActivity.newIntent(appContext, userId, userName, nickName, (byte) 18)
                               : MyHeMaiActivity.createIntent(appContext, userId, userName, false, nickName));
    }

    /**
     * The fully qualified class name serves as the key for sent requests, stored request beans,
     * the channel set in onResume and log tags.
     */
    public String getClassName()
    {
        return getClass().getName();
    }

    /**
     * Every concrete subclass must implement these three hooks, which receive a request id and a
     * Message.
     */
    public abstract void NeedResend( int requestId, Message message );

    public abstract void ResponseSuccess( int requestId, Message message );

    public abstract void ResponseError( int requestId, Message message, boolean flag );

    /**
     * Reuses one Toast so a new message replaces the text on screen instead of queuing another
     * toast; after onDestroy the toast is null and this does nothing.
     */
    public void showToast(String string)
    {
        if (toast != null)
        {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(string);
            toast.show();
        }
    }

    protected void showNotEnoughMoneyDialog(final MessageHandler handler, final Context context)
    {
        // The dialog's choice is handled by PayChoiceCallback, which is given this activity.
        MessageDialog dialog = new MessageDialog(BaseActivity.this,
                                                        new PayChoiceCallback(BaseActivity.this));
        dialog.setTitleText("提示");
        dialog.setMessageText("余额不足，是否充值？");
        dialog.show();
    }

    public void WakeUpTimeLock()
    {
        // Clears the shared lock flag and idle counter, affecting every instance because both are
        // static.
        timeLocked = false;
        clearAddTime();
    }

    private void clearAddTime()
    {
        addTime = 0;
    }

    /**
     * Creates the timer only when none exists, so repeated calls from onStart, onResume and key
     * presses never stack timers; a new TickerTask is made each time because a TimerTask can be
     * scheduled only once. The task first runs after one second, then every second.
     */
    private void startTimeTask()
    {
        if (timer == null)
        {
            timer = new Timer();
            if (timerTask != null)
            {
                timerTask.cancel();
            }
            timerTask = null;
            timerTask = new TickerTask(BaseActivity.this);
            timer.schedule(timerTask, 1000L, 1000L);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Exceptions from the timer code are swallowed so key handling still reaches the
        // superclass.
        try
        {
            clearAddTime();
            startTimeTask();
        }
        catch (Exception e)
        {
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLongToast(String string)
    {
        if (toast != null)
        {
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(string);
            toast.show();
        }
    }

    public void showNotLoginToast(final Context context)
    {
        showToast(getString(R.string.nologintoast));
    }

    /**
     * Shows the logo wait animation, creating it on first use.
     */
    public void showDialog(Context context, String msg)
    {
        initLogoWaitDialog(true);
    }

    protected void titleImageVisible()
    {
        baseLayout.titleImage.setVisibility(View.VISIBLE);
    }

    protected void titleBefortImageVisible()
    {
        baseLayout.titleBeforeImage.setVisibility(View.VISIBLE);
    }

    /**
     * Routes to the two-argument showjingcaiHead.
     */
    public void setClickHead(String str, final android.view.View.OnClickListener l)
    {
        showjingcaiHead(str, l);
    }

    public void showjingcaiHead(String str)
    {
        baseLayout.titleCenterText.setVisibility(View.VISIBLE);
        baseLayout.titleCenterText.setText(str);
    }

    /**
     * The listener goes on the whole centre layout, not just the text, and the title image is
     * shown beside the text.
     */
    public void showjingcaiHead(String str, final android.view.View.OnClickListener l)
    {

        baseLayout.titleCenterText.setVisibility(View.VISIBLE);
        baseLayout.titleCenterText.setText(str);
        baseLayout.titleCenterLayout.setOnClickListener(l);
        baseLayout.titleImage.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses at most one of the two dialogs per call, the progress dialog first; the logo wait
     * animation is hidden in every case. A dismissed dialog is set to null so showManyPostDialog
     * builds a fresh one next time.
     */
    public void closeDialog()
    {
        if ((progressDialog != null) && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        else if ((dialog != null) && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
        closeLogoWaitDialog();
    }

    /**
     * 这里隐藏标题栏
     */
    protected void setTitleGone()
    {
        baseLayout.titleBar.setVisibility(View.GONE);
    }

    /**
     * The menu dialog is built once with dialogCallback and then reused; a model is built on every
     * call, but only the first call's model is used.
     */
    public void getAtTADialog(String userId, String userName, String content)
    {
        atUserId = userId;
        atUserName = userName;
        atContent = content;
        MessageBoxModel model = new MessageBoxModel();
        model.addString("他的彩票");
        model.addString("他的合买");
        model.addString("他的资料");
        model.addString("@TA");
        model.addString("他的微博");
        if (atDialog == null)
        {
            atDialog = new MessageBoxDialog(appContext, model, dialogCallback);
        }
        atDialog.show();
    }

    MessageBoxDialog atDialog;

    /**
     * Sends the request under this activity's class name with the activity handler and client
     * info; the numeric arguments are passed as they stand.
     */
    public void getYhmList()
    {
        int seconds =0;
        int  userId =  1;
        requestSender.send(getClassName(), PacketFactory.buildPacket1635(getHandler(), getClientInfo(), seconds+"", (short)userId, (short)20));
    }

    /**
     * Showing the image button hides the text left button, so only one occupies the left slot.
     */
    public void setTitleLeftImageButton(int resId, OnClickListener l)
    {
        baseLayout.leftImageButton.setVisibility(View.VISIBLE);
        baseLayout.leftImageButton.setImageResource(resId);
        baseLayout.leftImageButton.setOnClickListener(l);
        baseLayout.leftButton.setVisibility(View.GONE);
    }

    public ImageButton getTitleRightImageButton()
    {
        return baseLayout.rightImageButton;
    }

    public ImageButton getLeftImgButton()
    {
        return baseLayout.leftImageButton;
    }

    public ImageButton getTitleBesideRightBtn()
    {
        return baseLayout.besideRightButton;
    }

    public ImageButton getBesideRightImageButton()
    {
        return baseLayout.besideRightImageButton;
    }

    public Button getLeftButton()
    {
        return baseLayout.leftButton;
    }

    public Button getRightButton()
    {
        return baseLayout.rightButton;
    }

    public ImageButton getRightImgButton()
    {
        return baseLayout.rightImageButton;
    }

    public void setTitleLeftImageButtonVisiable(boolean visiable)
    {
        baseLayout.leftImageButton.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public TextView getTitleCenterButton()
    {
        return baseLayout.titleCenterText;
    }

    /**
     * As on the left side, the image button and the text right button are kept mutually exclusive.
     */
    public void setTitleRightImageButton(int resId, OnClickListener l)
    {
        baseLayout.rightImageButton.setVisibility(View.VISIBLE);
        baseLayout.rightImageButton.setImageResource(resId);
        baseLayout.rightImageButton.setOnClickListener(l);
        baseLayout.rightButton.setVisibility(View.GONE);

    }

    public void setTitleBesideRightImageButton(int resId, OnClickListener l)
    {
        baseLayout.besideRightImageButton.setVisibility(View.VISIBLE);
        baseLayout.besideRightImageButton.setImageResource(resId);
        baseLayout.besideRightImageButton.setOnClickListener(l);
    }

    /**
     * The button is hidden unless both a positive resource id and a listener are given; for
     * example resId 0 with any listener hides it.
     */
    public void setTitleBesideRightBtn(int resId, OnClickListener l)
    {
        if (!(resId > 0 && l != null))
        {
            baseLayout.besideRightButton.setVisibility(View.GONE);
        }
        else
        {
            baseLayout.besideRightButton.setVisibility(View.VISIBLE);
            baseLayout.besideRightButton.setBackgroundResource(resId);
            baseLayout.besideRightButton.setOnClickListener(l);
        }
    }

    public void setTitleBesideRightBtnVisible(int visible)
    {
        baseLayout.besideRightButton.setVisibility(visible);
    }

    /**
     * Null or empty text hides the button and returns without touching its listener.
     */
    public void setTitleLeftButton(String s, OnClickListener l)
    {
        if (s == null || s.length() == 0)
        {
            baseLayout.leftButton.setVisibility(View.GONE);
            return;
        }
        baseLayout.leftButton.setVisibility(View.VISIBLE);
        baseLayout.leftButton.setText(s);
        baseLayout.leftButton.setOnClickListener(l);
    }

    public void setLeftButtonEnable(boolean pressflag)
    {
        baseLayout.leftButton.setEnabled(pressflag);
    }

    public void setLeftButtonVisiable(boolean visiable)
    {
        if (visiable)
        {
            baseLayout.leftButton.setVisibility(View.VISIBLE);
        }
        else
        {
            baseLayout.leftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the two-argument version, this never makes the button visible, so a button hidden
     * earlier stays hidden after new text is set.
     */
    public void setTitleLeftButton(String s, int drawable, OnClickListener l)
    {
        if (s == null || s.length() == 0)
        {
            baseLayout.leftButton.setVisibility(View.GONE);
            return;
        }
        baseLayout.leftButton.setBackgroundResource(drawable);
        baseLayout.leftButton.setText(s);
        baseLayout.leftButton.setOnClickListener(l);
    }

    /**
     * The type byte is handled by the private setTitle; the listener is set even when type hides
     * the button.
     */
    public void setTitleLeftButton(byte type, int resId, OnClickListener l)
    {
        setTitle(type, resId, baseLayout.leftButton);
        baseLayout.leftButton.setOnClickListener(l);
    }

    public void setRightButtonEnable(boolean pressflag)
    {
        baseLayout.rightButton.setEnabled(pressflag);
    }

    public void setRighttButtonVisiable(boolean visiable)
    {
        if (visiable)
        {
            baseLayout.rightButton.setVisibility(View.VISIBLE);
        }
        else
        {
            baseLayout.rightButton.setVisibility(View.GONE);
        }
    }

    public void setTitleRightButton(String s, OnClickListener l)
    {
        if (s == null || s.length() == 0)
        {
            baseLayout.rightButton.setVisibility(View.GONE);
            return;
        }
        baseLayout.rightButton.setVisibility(View.VISIBLE);
        baseLayout.rightButton.setText(s);
        baseLayout.rightButton.setOnClickListener(l);
    }

    public void setTitleRightButton(String s, OnClickListener l, int drawable)
    {
        if (s == null || s.length() == 0)
        {
            baseLayout.rightButton.setVisibility(View.GONE);
            return;
        }
        baseLayout.rightButton.setVisibility(View.VISIBLE);
        baseLayout.rightButton.setBackgroundResource(drawable);
        baseLayout.rightButton.setText(s);
        baseLayout.rightButton.setOnClickListener(l);
    }

    public void setTitleRightButton(byte type, int resId, OnClickListener l)
    {
        setTitle(type, resId, baseLayout.rightButton);
        baseLayout.rightButton.setOnClickListener(l);
    }

    public void setTitleRightButton(byte type, int resId, int bg, OnClickListener l)
    {
        setTitle(type, resId, baseLayout.rightButton);
        baseLayout.rightButton.setBackgroundResource(bg);
        baseLayout.rightButton.setOnClickListener(l);
    }

    // type: 0 显示文字, 1 显示图标, 2 隐藏
    private void setTitle(byte type, int resId, WithIconButton button)
    {
        switch (type)
        {
            case 0:
                button.setVisibility(View.VISIBLE);
                button.setText(resId);
                button.setIcon(null);
                break;
            case 1:
                button.setVisibility(View.VISIBLE);
                button.setIconDrawable(resId);
                button.setText(null);
                break;
            case 2:
                button.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Because the resource string has static type String, this resolves to the String overload
     * below, which writes into baseLayout's title text rather than the window title.
     */
    @Override
    public void setTitle(int id)
    {

        setTitle(getResources().getString(id));
    }

    public void setTitle(String title)
    {
        baseLayout.titleText.setText(title);
    }

    /**
     * Builds two white runs, s1 at 20sp and s2 at 16sp with a leading space, and parses them into
     * one styled title.
     */
    public void setTitle(String s1, String s2)
    {
        StyledText text = new StyledText();

        baseLayout.titleText.setText(text.parse(text.buildMarkup("#FFFFFF", getDensityBySP(20), s1)
                                     + text.buildMarkup("#FFFFFF", getDensityBySP(16), " " + s2)));
    }

    /**
     * Converts sp to pixels and truncates; with scaledDensity 1.5, 13sp gives 19.5, stored as 19,
     * and with scaledDensity 3.0, 20sp gives 60.
     */
    protected int getDensityBySP(int sp)
    {
        return (int) (sp * displayMetrics.scaledDensity);
    }

    public void setTitleBackground(int resId)
    {
        baseLayout.titleBar.setBackgroundResource(resId);
    }

    /**
     * Null or empty input returns null, not an empty array; otherwise each entry is rebuilt as
     * black text at the given sp size in the same order.
     */
    public CharSequence[] getHtmlFontArray(CharSequence[] array, int size)
    {
        CharSequence[] result = null;
        if (array != null && array.length != 0)
        {
            result = new CharSequence[array.length];
            for (int i = 0; i < array.length; i++)
            {
                result[i] = htmlHelper.parse( htmlHelper.buildMarkup("#000000", getDensityBySP(size), array[i]) );
            }
        }
        return result;
    }

    public void setLotteryConfirmTitle(String value)
    {
        baseLayout.titleText.setText(value);
    }

    public void setLotteryConfirmTitle(String value, String subValue)
    {
        // The suffix is added only to a non-empty subValue; for example "123" becomes "123期",
        // while an empty value gets no suffix.
        if(!StringUtils.isEmpty(subValue)){
            subValue=subValue+"期";
        }

        baseLayout.titleText.setText(htmlHelper.parse(
            htmlHelper.buildMarkup("#ffffff", getDensityBySP(19), value + " ")
                + htmlHelper.buildMarkup("#ffffff", getDensityBySP(13), subValue)));
    }

    /**
     * Inflated with a null parent, so the root's XML layout params are dropped and replaced by the
     * match-parent params set in setContentView(View).
     */
    @Override
    public void setContentView(int resId)
    {
        if (layoutInflater == null)
        {
            layoutInflater = LayoutInflater.from(BaseActivity.this);
        }
        setContentView(layoutInflater.inflate(resId, null));
    }

    /**
     * 分别加载头部布局和内容布局
     * 
     * @param resId 头部布局
     * @param layoutId2 内容布局
     */
    public void setContentView(int resId, int layoutId2)
    {
        if (layoutInflater == null)
        {
            layoutInflater = LayoutInflater.from(BaseActivity.this);
        }
        // Both layouts are inflated with a null parent and passed to the two-view setContentView,
        // which gives the first wrap-content height.
        setContentView(layoutInflater.inflate(resId, null), layoutInflater.inflate(layoutId2, null));
    }

    @Override
    public void setContentView(View view)
    {
        // The previous content view is only hidden, not removed, so switching back keeps its
        // state.
        if (currentContentView != null)
        {
            currentContentView.setVisibility(View.GONE);
        }

        if (view != null)
        {
            if (contentViews.contains(view))
            {
                view.setVisibility(View.VISIBLE);
            }
            else
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                 LinearLayout.LayoutParams.MATCH_PARENT);
                // New views fill baseLayout in both directions and are recorded so a later call
                // reuses them.
                baseLayout.addView(view, params);
                contentViews.add(view);
            }
            currentContentView = view;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        // Only touches that no view consumed reach the activity's onTouchEvent, so touches on
        // buttons or lists do not reset the idle counter here.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            clearAddTime();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 第一个参数是自适应高度的头部view，第二个参数是填满剩余空间的内容view
     * 
     * @param myGroup
     * @param myChildView
     */
    public void setContentView(View myGroup, View myChildView)
    {
        // The header view is not recorded in contentViews, so unlike the content view it is
        // neither reused by membership nor hidden by later calls.
        if (currentContentView != null)
        {
            currentContentView.setVisibility(View.GONE);
        }
        if (myGroup != null)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                             LinearLayout.LayoutParams.WRAP_CONTENT);
            baseLayout.addView(myGroup, params);
        }
        if (myChildView != null)
        {
            if (contentViews.contains(myChildView))
            {
                myChildView.setVisibility(View.VISIBLE);
            }
            else
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                 LinearLayout.LayoutParams.MATCH_PARENT);
                baseLayout.addView(myChildView, params);
                contentViews.add(myChildView);
            }
            currentContentView = myChildView;
        }
    }

    /**
     * Installs a PullToRefreshHeader as both header view and UI handler; a refresh starts once the
     * pull reaches 0.6 times the header height.
     */
    public void setPtrFrame(PtrFrameLayout layout)
    {
        PullToRefreshHeader header = new PullToRefreshHeader(BaseActivity.this);
        layout.setHeaderView(header);
        layout.addPtrUIHandler(header);
        layout.setRatioOfHeaderHeightToRefresh(0.6F);
    }

    /**
     * The wait animation is created once and kept until onDestroy releases it; flag false only
     * prepares it without showing.
     */
    public void initLogoWaitDialog(boolean flag)
    {
        getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        if (logoWaitDialog == null)
        {
            logoWaitDialog = new AnimationHost( BaseActivity.this, BaseActivity.this, 0 );
        }
        if (flag)
        {
            startLogoWaitDialog();
        }
    }

    public void startLogoWaitDialog()
    {
        if (logoWaitDialog != null)
        {
            logoWaitDialog.show();
        }
    }

    /**
     * Only hides the animation so it can be shown again; releasing it is left to onDestroy.
     */
    public void closeLogoWaitDialog()
    {
        Logger.debug("BaseActivity", "closeLogoWaitDialog");
        if (logoWaitDialog != null)
        {
            logoWaitDialog.hide();
        }
    }

    /**
     * Empty by default; subclasses override it to receive command results.
     */
    protected void onTransactionMessage(int cmdId, int retcode, int openRetcode, Object obj)
    {
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, which Umeng needs on every screen to
        // measure sessions.
        MobclickAgent.onPause(BaseActivity.this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Records this class name as the current channel in CaiboApp each time the screen returns
        // to the front.
        CaiboApp.setChannel(getClassName());
        BaseTask.resetLoginUserName();

        // Resets the idle counter and recreates the shared timer if another instance's onDestroy
        // cancelled it.
        clearAddTime();
        startTimeTask();

        MobclickAgent.onResume(BaseActivity.this);

    }

    /**
     * The launching intent must carry extras: getExtras() returns null when it has none, and this
     * call would throw.
     */
    public String getBundlStr(String name)
    {
        return getIntent().getExtras().getString(name);
    }

    public int getBundlInt(String name)
    {
        // A missing key returns 0 rather than failing.
        return getIntent().getExtras().getInt(name);
    }

    public void printLogD(final String log)
    {
        Logger.debug(getClass().getName(), log);
    }

    public void printLogv(final String log)
    {
        Logger.verbose(getClass().getName(), log);
    }

    public void printLogE(final String log)
    {
        Logger.error(getClass().getName(), log);
    }

    protected void doGetSessiondIdSuccessed()
    {
    }

    protected void doGetSessionIdFailed(final String failed)
    {

    }

    /**
     * 获取用户账号
     */
    public String getMyUserName()
    {
        return getUserName();
    }

    /**
     * Each of these app-id checks compares the id from CaiboApp with fixed values; isAnzhi accepts
     * any of three, the others exactly one.
     */
    public boolean is91()
    {
        String currfaceId = CaiboApp.getInstance().getAppId();
        if (currfaceId.equals("27003330001"))
            return true;
        return false;
    }

    public boolean isSanxing()
    {
        return CaiboApp.getInstance().getAppId().equals("27001100017");
    }

    public boolean isAnzhi()
    {
        String currfaceId = CaiboApp.getInstance().getAppId();
        if (currfaceId.equals("27002220001")
            || currfaceId.equals("27001600000")
            || currfaceId.equals("27001100064"))
            return true;
        return false;
    }

    public boolean isAnzhuo()
    {
        String currfaceId = CaiboApp.getInstance().getAppId();
        if (currfaceId.equals("27001110001"))
            return true;

        return false;
    }

    /**
     * Compares the installed package name, not the app id.
     */
    public boolean isCaipiao365()
    {
        String packageName = BaseActivity.this.getPackageName();
        if (packageName.equals("com.sylevo.caibo"))
        {
            return true;
        }

        return false;
    }
    public boolean isCaipiaoDaoJia()
    {
        String packageName = BaseActivity.this.getPackageName();
        if (packageName.equals("com.sylevo.o2o.customer"))
        {
            return true;
        }

        return false;
    }
    public String getLoginType()
    {
        // Returns an empty string when no login type has been stored.
        String logintype = AppSettings.getString(
            appContext,
            "logintype",
            "");
        return logintype;
    }

    public int getUserGestureStatues()
    {
        int currLockStatues = 3;
        String gesturePasswordString = getUserGesturePassword();
        // For example a stored value of "-" gives 1, any other non-empty value gives 2, and no
        // value for the current user gives 3.
        if (!StringUtils.isEmpty(gesturePasswordString))
        {
            if (gesturePasswordString.equals("-"))
            {
                currLockStatues = 1; //关闭
            }
            else if (!gesturePasswordString.equals("-"))
            {
                currLockStatues = 2; //开启
            }
        }
        return currLockStatues; //3表示没有设置手势密码
    }

    public boolean getTitleVisiableStatues()
    {
        return titleVisible;
    }

    protected void setRightTvBeforeHeadButton(String name)
    {
        baseLayout.rightTextBeforeHead.setVisibility(View.VISIBLE);
        baseLayout.rightTextBeforeHead.setText(name);
    }

    /**
     * The setting holds entries "name,value;" joined together; entries with fewer than two comma
     * fields are skipped and extra fields are ignored. For "u1,123;u2,-;" and current user u2 this
     * returns "-".
     */
    protected String getUserGesturePassword()
    {
        String gesturePasswordString = AppSettings.getOptionalString(appContext, "key_gesturelockpassword");

        if (StringUtils.isEmpty(gesturePasswordString))
        {
            gesturePasswordString = "";
        }

        Map<String, String> map = new HashMap<String, String>();
        String[] allUserGestureLocks = gesturePasswordString.split(";");
        for (int i = 0; i < allUserGestureLocks.length; i++)
        {
            String[] rs = allUserGestureLocks[i].split(",");
            if (rs.length >= 2)
            {
                map.put(rs[0], rs[1]);
            }
        }

        String currUserName = getUserName();
        // A user with no entry, and a user who is not logged in with no entry under the empty
        // name, both get "".
        String currPassword = map.get(currUserName);
        if (StringUtils.isEmpty(currPassword))
        {
            currPassword = "";
        }

        return currPassword;
    }

    /**
     * Reads the whole setting, replaces or adds the current user's entry and writes every entry
     * back, so other users' values are kept. HashMap iteration order is unspecified, so the order
     * of entries in the stored string can change between writes.
     */
    protected void settingUserGesturePassword(String gesturePasswordString)
    {
        String gesturePasswordString2 = AppSettings.getOptionalString(appContext, "key_gesturelockpassword");
        if (StringUtils.isEmpty(gesturePasswordString2))
        {
            gesturePasswordString2 = "";
        }
        Map<String, String> map = new HashMap<String, String>();
        String currUserName = getUserName();
        String[] allUserGestureLocks = gesturePasswordString2.split(";");
        for (int i = 0; i < allUserGestureLocks.length; i++)
        {
            String[] rs = allUserGestureLocks[i].split(",");
            if (rs.length >= 2)
            {
                map.put(rs[0], rs[1]);
            }
        }

        map.put(currUserName, gesturePasswordString);

        String newGesturePasswordString = "";
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, String> entry = it.next();
            String userName = entry.getKey();
            String gesturePasswordString3 = entry.getValue();

            newGesturePasswordString += userName;
            newGesturePasswordString += ",";
            newGesturePasswordString += gesturePasswordString3;
            newGesturePasswordString += ";";
        }
        AppSettings.setSettingString(appContext, "key_gesturelockpassword", newGesturePasswordString);

    }

    public boolean isFirstShowGestureLockDialog()
    {
        // Defaults to true when the key has never been stored.
        return AppSettings.getBoolean(appContext, "key_firstshowgesturelockdialog", true);
    }

    public float getDimen( int resId )
    {
        return resources.getDimension(resId);
    }

    public int getColorFromRes( int id )
    {
        return resources.getColor(id);
    }

    public ClientInfo getClientInfo()
    {
        return ClientInfo.getInstance();
    }

    public void keepScreenOn()
    {
        final Window window = getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public boolean isOppo()
    {
        String currfaceId = CaiboApp.getInstance().getAppId();
        if (currfaceId.equals("27001100085"))
        {
            return true;
        }
        return false;
    }

    /**
     * The progress bar and the right text button swap places; passing false always makes the right
     * button visible, even if it was hidden before.
     */
    public void setProgressBar(boolean flag)
    {
        if (flag)
        {
            baseLayout.progressBar.setVisibility(View.VISIBLE);
            baseLayout.rightButton.setVisibility(View.GONE);

        }
        else
        {
            baseLayout.progressBar.setVisibility(View.GONE);
            baseLayout.rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setCacheLock(true) sets cacheUnlocked, so after updateBuyLotteryCache stores a response this
     * returns false.
     */
    public boolean isCacheLock()
    {
        return !cacheUnlocked;
    }

    /**
     * This method and loadJcTypeFace load the same font asset; each call builds a new Typeface
     * from the asset.
     */
    public void loadBDFontTypeFace( final TextView textView )
    {
        AssetManager mgr = getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/jcfount.ttf");//根据路径得到Typeface
        textView.setTypeface(tf);
    }

    public void loadJcTypeFace( final TextView textView )
    {
        AssetManager mgr = getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/jcfount.ttf");//根据路径得到Typeface
        textView.setTypeface(tf);
    }

    public void loadNumTypeFace( final TextView textView )
    {
        AssetManager mgr = getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/num.ttf");//根据路径得到Typeface
        textView.setTypeface(tf);
    }

    /**
     * density is stored from the same metrics whose scaledDensity getDensityBySP uses.
     */
    private void initDensity()
    {
        displayMetrics = getResources().getDisplayMetrics();
        htmlHelper = new StyledText();
        density = displayMetrics.density;
    }

    public int getInt( final String str )
    {
        // Throws NumberFormatException for null or non-numeric input.
        return Integer.parseInt(str);
    }

    public MessageHandler getHandler()
    {
        return handler;
    }

    /**
     * Logged in means CaiboApp currently holds an account; the getters below all return "" when it
     * does not.
     */
    public boolean isLogin()
    {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public RequestBean getRequestBean( final int requestId )
    {
        return CaiboApp.getBean(getClassName(), requestId);

    }

    public String getNickName()
    {
        // Null fields on the account are turned into "" so callers can compare without a null
        // check; the same pattern applies to the following getters.
        String nickName = "";
        if (isLogin())
        {
            nickName = CaiboApp.getInstance().getCurrentAccount().nickName;
        }
        nickName = nickName == null ? "" : nickName;
        return nickName;
    }

    public String getUserName()
    {
        String userName = "";
        if (isLogin())
        {
            userName = CaiboApp.getInstance().getCurrentAccount().userName;
        }
        userName = userName == null ? "" : userName;
        return userName;
    }

    public String getUserID()
    {
        // Unlike the neighbouring getters, a logged-in account whose userId is null makes this
        // return null.
        String userId = "";
        if (isLogin())
        {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        }

        return userId;
    }

    public String getUserTruename()
    {
        String trueName = "";
        if (isLogin())
        {
            trueName = CaiboApp.getInstance().getCurrentAccount().trueName;
        }
        trueName = trueName == null ? "" : trueName;
        return trueName;
    }

    public String getUserIDCard()
    {
        String identitynumber = "";
        if (isLogin())
        {
            identitynumber =  CaiboApp.getInstance().getCurrentAccount().identitynumber;
        }
        identitynumber = identitynumber == null ? "" : identitynumber;
        return identitynumber;
    }

    public String getUserMobile()
    {
        String mobile = "";
        if (isLogin())
        {
            mobile =  CaiboApp.getInstance().getCurrentAccount().mobile;
        }
        mobile = mobile == null ? "" : mobile;
        return mobile;
    }

    public boolean isUnionBranch()
    {
        return CaiboApp.getInstance().getAppId().equals("27001100019");
    }

    public boolean isUnionyidong()
    {
        return CaiboApp.getInstance().getAppId().equals("27001100033");
    }

    public boolean isUnionyidong18()
    {
        return CaiboApp.getInstance().getAppId().equals("27001100018");
    }
    
    public boolean isDixintongRegister()
    {
        boolean isDixintongRegister = false;
        // True only for a logged-in account whose register_source equals one fixed id.
        if (isLogin())
        {
            String register_source = CaiboApp.getInstance().getCurrentAccount().register_source;
            if (!TextUtils.isEmpty(register_source) && register_source.equals("27001100082"))
            {
                isDixintongRegister = true;
            }
        }
        return isDixintongRegister;
    }

    public void clearCache(String userName, byte method)
    {
        // Uses "" as the lottery id, the same default the short updateBuyLotteryCache overload
        // uses, so both build the same cache key.
        clearCache(userName, "", method);
    }

    public void clearCache(String userName, String lotteryId, byte method)
    {
        CaiboApp.getInstance().removeCache(CacheBean.buildKey(userName, lotteryId, method));
    }

    CacheBean cacheBean=null;
    public void updateBuyLotteryCache( String userName, byte method, Object beanRequestId, boolean flag )
    {
        updateBuyLotteryCache( userName,
                               "", method, beanRequestId, flag);
    }

    public void updateBuyLotteryCache( String userName, String lotteryId, byte method,
                                       Object beanRequestId, boolean flag )
    {

        // A null beanRequestId stores nothing and leaves the lock flag untouched.
        if( beanRequestId !=null){
            // The first call builds the bean through CaiboApp; later calls overwrite that same
            // instance's fields before caching it again, so one CacheBean object is reused per
            // activity.
            if( cacheBean ==null){
                cacheBean = CaiboApp.getInstance().buildRequest(userName, lotteryId, method, beanRequestId);
            }else{
                cacheBean.setLotteryId(lotteryId);
                cacheBean.setUserName(userName);
                cacheBean.setMethod(method);
                cacheBean.setContent(beanRequestId);
            }
            CaiboApp.getInstance().cacheResponse(cacheBean, flag);
            setCacheLock(true);
        }
    }

    public void reNewCachebean(String userName, String lotteryId, byte method){
        // Replaces the reused bean with whatever CaiboApp has cached under the key built from the
        // same three values.
        cacheBean = CaiboApp.getInstance().loadCachedRequest(CacheBean.buildKey(userName, lotteryId, method));
    }

    boolean cacheUnlocked = false;
    public void setCacheLock( boolean unlock )
    {
        cacheUnlocked = unlock;
    }

    float density;

    public void startVisiableTitleAnimation()
    {
        // The guard on titleVisible stops a second call from restarting an animation already
        // heading to the same state; fillAfter keeps the bar at the animation's last frame.
        if (!titleVisible)
        {
            baseLayout.titleBar.clearAnimation();
            titleVisible = true;
            baseLayout.titleBar.setVisibility(View.VISIBLE);
            titleAnimation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.titlevisiable);
            titleAnimation.setFillAfter(true);
            titleAnimation.setAnimationListener(new BaseActivityShowAnimationListener(BaseActivity.this));
            baseLayout.titleBar.startAnimation(titleAnimation);
        }
    }

    public void startGoneTitleAnimation()
    {
        // The bar's visibility is not changed here; fillAfter holds the end frame of the hide
        // animation on screen.
        if (titleVisible)
        {
            baseLayout.titleBar.clearAnimation();
            titleVisible = false;
            titleAnimation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.titlegone);
            titleAnimation.setFillAfter(true);
            titleAnimation.setAnimationListener(new BaseActivityHideAnimationListener(BaseActivity.this));
            baseLayout.titleBar.startAnimation(titleAnimation);
        }
    }

    public void showMessageDialog( int resId )
    {
        showMessageDialog(getString(resId));
    }

    /**
     * 显示提示信息
     */
    public void showMessageDialog( String msg )
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setMessage(msg);
        // A null listener still dismisses the dialog when OK is pressed, as AlertDialog does for
        // any button.
        builder.setPositiveButton(R.string.ok,
                                  null);
        builder.show();
    }

    public void showManyPostDialog(Context context, String msg){
        // The dialog is built once with a default message when msg is null; a later call only
        // re-shows it and keeps the first message until closeDialog clears it. Back cancels it, a
        // touch outside does not.
        if (progressDialog == null)
        {
            progressDialog = ProgressDialog.show(context,
                                                 null,
                                                 msg == null ? "正在联网，请稍候..." : msg);
            progressDialog.setCancelable(true);
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        else
        {
            if (!progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }

    }

    public boolean showYhmWay(int wayid){
        boolean show = false;
        String way = AppSettings.getOptionalString(appContext, "goucaichongzhiarray");
        // The setting lists ids separated by "_"; with "1_3_5", wayid 3 gives true and wayid 35
        // gives false, because each part must match the decimal id exactly. A missing or empty
        // setting gives false.
        if (!StringUtils.isEmpty(way))
        {
            for(int i =0;i<way.split("_").length;i++){
                if(way.split("_")[i].equals(""+wayid)){
                    show = true;
                    break;
                }
            }
        }else{
            show =false;
        }
        return show;
    }
}
