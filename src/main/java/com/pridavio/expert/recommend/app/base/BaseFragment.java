/*
 * Provides a base fragment that builds its view through subclass hooks and offers the same
 * loading-indicator, pull-to-refresh and list-footer helpers as BaseActivity. onAttach keeps the
 * host only when it is a BaseActivity. onCreateView then gets the disk cache and indicator for
 * that host, asks the subclass for its view, and runs initView, initData and setListener in that
 * order. The indicator lives until the fragment itself is destroyed, not just its view.
 */
package com.pridavio.expert.recommend.app.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.view.LoadingIndicator;
import com.pridavio.expert.recommend.app.view.PullToRefreshHeader;

import cache.disk.store.DataCache;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public abstract class BaseFragment extends Fragment {
    protected static final boolean D = true;

    protected Resources res;
    /**
     * Set only when the host is a BaseActivity. Otherwise it stays null and is still passed to
     * DataCache.get, the indicator and the pull header.
     */
    public BaseActivity activity;
    public DataCache mACache;

    protected abstract void setListener();
    protected abstract void initView(View view);
    protected abstract void initData();
    /**
     * May return null, in which case onCreateView falls back to the superclass view.
     */
    protected abstract View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    private LoadingIndicator loadingWaitDialog;

    @Override
    public void onAttach(Activity activity) {
        // Resources are read here only for a BaseActivity host, so res also stays null for other
        // hosts.
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
            this.res = getResources();
        }
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This sequence runs on every onCreateView, so when the view is recreated (for example on
        // returning from the back stack) initView, initData and setListener all run again against
        // the new view.
        mACache = DataCache.get(activity);
        initLogoWaitDialog();
        View view = setContentView(inflater, container, savedInstanceState);
        initView(view);
        initData();
        setListener();
        // Returns the subclass view when there is one, otherwise whatever the superclass creates.
        return  view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, so one indicator serves every view this
        // fragment creates, and the null check in initLogoWaitDialog keeps it from being rebuilt.
        if (loadingWaitDialog != null) {
            loadingWaitDialog.release();
            loadingWaitDialog = null;
        }
    }

    /**
     * 加载logo等待框
     */
    public void initLogoWaitDialog() {
        if (loadingWaitDialog == null) {
            // The host activity is passed as both arguments, so this must run after onAttach has
            // set it.
            loadingWaitDialog = new LoadingIndicator(activity, activity, 0);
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
        PullToRefreshHeader header = new PullToRefreshHeader(activity);
        // The header is built with the host activity, whereas BaseActivity builds it with the
        // application context. As there, a 100 px header starts a refresh after a 60 px pull.
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler((PtrUIHandler) header);
        // 当下拉距离达到 header 的 60% 时, 启动刷新
        ptrFrame.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    /**
     * 紧加载进度
     * @param visible
     * @param specialistList
     * @param footer
     */
    public void setFootProgressVisible(boolean visible, ListView specialistList, FooterHolder footer) {
        // Adds the footer only when the list has no footer views yet, so repeated calls do not add
        // duplicates.
        if (specialistList.getFooterViewsCount() <= 0) {
            specialistList.addFooterView(footer.root);
        }
        // In both branches the outer layout stays visible. true shows the inner load layout and
        // hides the text, and false swaps them so the text shows instead.
        if (visible) {
            footer.footerLayout.setVisibility(View.VISIBLE);
            footer.loadFooterLayout.setVisibility(View.VISIBLE);
            footer.footerText.setVisibility(View.GONE);
        }else {
            footer.footerLayout.setVisibility(View.VISIBLE);
            footer.loadFooterLayout.setVisibility(View.GONE);
            footer.footerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setFootProgressVisible, false here hides the whole outer layout and leaves the inner
     * views as they were.
     */
    public void setFootVisible(final ListView specialistList, final FooterHolder footer, final boolean visible) {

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
            footer.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all three views without detaching the footer, and only when the list has at least one
     * footer.
     */
    public void removeFooter(ListView specialistList, FooterHolder footer) {
        if (specialistList.getFooterViewsCount() > 0) {
            footer.footerLayout.setVisibility(View.GONE);
            footer.loadFooterLayout.setVisibility(View.GONE);
            footer.footerText.setVisibility(View.GONE);
        }
    }

}
