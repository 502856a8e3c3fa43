/*
 * Provides a base activity that sets up shared services in a fixed order and tears them down
 * again. onCreate hides the title bar, inflates the layout id from setContentView(), fills the
 * context, resource and application fields, creates the Volley request queue, loading indicator
 * and disk cache, and registers with ActivityTracker. Only then does it call the subclass hooks
 * initView, initData and setListener, so those hooks can use every field. onDestroy reverses this
 * setup. The footer helpers switch a FooterHolder's three views on a ListView.
 */
package com.pridavio.expert.recommend.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.PopupTip;
import com.pridavio.expert.recommend.app.view.LoadingIndicator;
import com.pridavio.expert.recommend.app.view.PullToRefreshHeader;

import cache.disk.store.DataCache;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public abstract class BaseActivity
        extends FragmentActivity
{
    protected static final boolean D = true;


    protected int height = 0;


    public Activity mActivity;
    public Context mContext;
    public Resources res;
    protected Application mApplication;
    /**
     * Created in onCreate and stopped in onDestroy, so it is null before onCreate runs.
     */
    private RequestQueue mRequestQueue;
    public DataCache mACache;
    /**
     * Built once per activity by initLogoWaitDialog and released and nulled in onDestroy.
     */
    private LoadingIndicator loadingWaitDialog;

    protected abstract void initData();

    protected abstract void initView();

    /**
     * Subclasses return the layout resource id that onCreate passes to the framework's
     * setContentView(int).
     */
    protected abstract int setContentView();
    protected abstract void setListener();
    public abstract void onClick(View v);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        super.onCreate(savedInstanceState);

        setContentView(setContentView());

        mActivity = this;
        mContext = this.getApplicationContext();
        mApplication = this.getApplication();
        res = getResources();

        // The queue is bound to this activity, so each activity instance owns a separate queue.
        mRequestQueue = Volley.newRequestQueue(mActivity);
        initLogoWaitDialog();
        mACache = DataCache.get(this);
        // Registered here and unregistered in onDestroy, so the tracker holds this activity only
        // while it is alive.
        ActivityTracker.getInstance().register(mActivity);

        // The hooks run last and in this order, so initData can rely on views found in initView,
        // and listeners are attached only after both have run.
        initView();
        initData();
        setListener();
    }



    protected RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * 取消队列中所有请求
     */
    @SuppressWarnings("rawtypes")
    protected void cancelRequest() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Teardown order is: requests and queue, the shared popup (only if it was made for this
        // activity), the tracker entry, then the loading indicator.
        cancelRequest();
        mRequestQueue.stop();
        PopupTip.release(this);
        ActivityTracker.getInstance().unregister(mActivity);

        if (loadingWaitDialog != null) {
            loadingWaitDialog.release();
            loadingWaitDialog = null;
        }
    }


    /**
     * 加载logo等待框
     */
    public void initLogoWaitDialog() {
        // The null check makes repeated calls reuse one indicator, and show and hide do nothing
        // once onDestroy has released it.
        if (loadingWaitDialog == null) {
            loadingWaitDialog = new LoadingIndicator(this, this, 0);
        }
    }

    /**
     * logo等待框start
     */
    public void startLogoWaitDialog() {
        if (loadingWaitDialog != null) {
            loadingWaitDialog.show();
        }
    }

    /**
     * 关闭logo等待框
     */
    public void closeLogoWaitDialog() {
        if (loadingWaitDialog != null) {
            loadingWaitDialog.hide();
        }
    }



    /**
     * 初始化下拉刷新的动画
     *
     * @param ptrFrame
     */
    public void setPtrFrame(PtrFrameLayout ptrFrame) {
        // header
        PullToRefreshHeader header = new PullToRefreshHeader(mContext);
        ptrFrame.setHeaderView(header);
        // The header is both the drawn view and the UI handler that gets pull-state callbacks.
        // With a 100 px header, a refresh starts after a pull of 60 px.
        ptrFrame.addPtrUIHandler((PtrUIHandler) header);
        // 当下拉距离达到 header 的 60% 时, 启动刷新
        ptrFrame.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    /**
     * Attaches the footer if the list has none, then shows it with the inner layout visible and
     * the text hidden, or hides the whole footer.
     */
    public void setFootVisible(final ListView specialistList, final FooterHolder footer, final boolean visible) {
        // Checks whether the list has any footer at all, not this one in particular. Repeated
        // calls add nothing more, but a different footer already on the list stops this one from
        // being added.
        if (specialistList.getFooterViewsCount() <= 0) {
            specialistList.addFooterView(footer.root);
        }

        if (visible) {
            if (footer.footerLayout.getVisibility() == View.GONE) {
                footer.footerLayout.setVisibility(View.VISIBLE);
            }
            footer.loadFooterLayout.setVisibility(View.VISIBLE);
            footer.footerText.setVisibility(View.GONE);
        }else {
            // Only the outer layout is hidden, so the inner views keep their state until the next
            // visible call resets them.
            footer.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all three footer views but leaves the footer attached. Does nothing when the list has
     * no footer.
     */
    public void removeFooter(ListView specialistList, FooterHolder footer) {
        if (specialistList.getFooterViewsCount() > 0) {
            footer.footerLayout.setVisibility(View.GONE);
            footer.loadFooterLayout.setVisibility(View.GONE);
            footer.footerText.setVisibility(View.GONE);
        }
    }
}
