/*
 * Base fragment that gives its subclasses injected API access, optional loading, refresh and list
 * views, login lookups, a reused toast and EventBus registration. Dependencies are injected in
 * onCreate, but only when the host activity is a ComponentBuilder. Views are bound in
 * onViewCreated and unbound in onDestroyView. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, which ties its event delivery to the fragment's full lifetime. A
 * successful result for request 1000 is turned into an onAuthenticated call that subclasses can
 * override.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.customview.PullToRefreshHeader;
import com.sylevo.cp365.di.component.ComponentBuilder;
import com.sylevo.cp365.model.PlaceholderEvent;
import com.sylevo.cp365.util.LogUtil;
import com.zentarex.common.util.StyledText;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class BaseFragment extends Fragment {

    @Inject
    CaiboApiClient dataService;
    public StyledText progressDialog;
    public byte pageType = -1;
    private Toast toast;
    private static final String TAG = LogUtil.getTag(BaseFragment.class);
    /**
     * The three views are optional: a layout without one of these ids leaves its field null, and
     * only showLoading and hideLoading check for that.
     */
    @Nullable
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    @Nullable
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @Bind(R.id.include_ll_loading)
    LinearLayout ll_loading;

    protected void showLoading() {
        if (ll_loading != null)
            ll_loading.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        if (ll_loading != null)
            ll_loading.setVisibility(View.GONE);
    }

    /**
     * With a ratio of 0.6, a header 100 px tall triggers a refresh once it has been pulled 60 px.
     */
    public void initRefreshHeader(PtrFrameLayout ptrFrameLayout) {
        final PullToRefreshHeader header = new PullToRefreshHeader(getActivity());
        // The header is registered twice, once as the header view and once as its PtrUIHandler, so
        // it both draws and follows pull state.
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    public void showToast(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // A single Toast is created once and then reused: each later call replaces its text
            // and shows it again, so messages don't queue up. Null or empty messages are ignored.
            if (toast == null)
                toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        }
    }

    public boolean isLogin() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    /**
     * When nobody is logged in this returns an empty string rather than null, and the two name
     * getters below do the same.
     */
    public String getUserId() {
        return isLogin() ? CaiboApp.getInstance().getCurrentAccount().userId : "";
    }

    public String getNickName() {
        return isLogin() ? CaiboApp.getInstance().getCurrentAccount().nickName : "";
    }

    public String getUserName() {
        return isLogin() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1000 becomes a synthesized GetAuthenticationData with
        // code 0. Any other request or result code only reaches the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                GetAuthenticationData getAuthenticationData = new GetAuthenticationData();
                getAuthenticationData.code = 0;
                onAuthenticated(getAuthenticationData);
            }
        }
    }

    /**
     * Empty hook for subclasses that react to the authentication result.
     */
    protected void onAuthenticated(GetAuthenticationData data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts that are not a ComponentBuilder skip injection, which leaves dataService null.
        if (getActivity() instanceof ComponentBuilder) {
            final ComponentBuilder builder = (ComponentBuilder) getActivity();
            // The component built by the host must implement FragmentInjector, or this cast throws
            // ClassCastException.
            final FragmentInjector injector = (FragmentInjector) builder.build();
            injector.inject(this);
        }
        progressDialog = new StyledText();
        // This registration is paired with unregister in onDestroy, not in onDestroyView, so
        // events can still arrive while the view is unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views through the generated binder's unbind, so they are null
        // between onDestroyView and the next onViewCreated.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens before super, so the views are already assigned when a subclass's
        // onViewCreated runs its own code after calling super.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Empty handler; greenrobot EventBus looks up public onEvent methods when it registers a
     * subscriber, so this gives every subclass at least one.
     */
    public void onEvent(PlaceholderEvent event) {
    }

}
