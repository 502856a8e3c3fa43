/*
 * Shows a server-chosen order page in a WebView, a server message, or a no-network fragment, all
 * swapped inside one fragment container. onCreate builds the views and then adds either the main
 * fragment or the no-network fragment, depending on connectivity. requestOrderPage sends the
 * order-page request and arms a 10-second timeout. RechargeOrderCallback, RechargeTimeoutHandler
 * and RechargeWebViewClient then read and write the package-visible fields timedOut,
 * showingNetworkPage, destroyed, orderInfo and webView to decide which view ends up shown.
 * initViews and initFragments must run before checkNetworkAndLoad, since it uses the web view and
 * the fragment manager they set up.
 */
package net.weldara.sdk.flow.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.weldara.log.Logger;
import net.weldara.android.util.NetworkUtils;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import net.weldara.sdk.flow.entity.OrderPageInfo;
import net.weldara.sdk.flow.view.fragment.FlowRechargeFragment;
import net.weldara.sdk.flow.view.fragment.MainFragment;
import net.weldara.sdk.flow.view.layout.FlowRechargeLayout;
import net.weldara.sdk.request.ServerRequester;
import net.weldara.sdk.request.callback.RequestCallback;
import net.weldara.sdk.request.entity.BaseEntity;

public class FlowRechargeActivity extends FragmentActivity implements
        View.OnClickListener {
    private TextView messageView;
    WebView webView;
    private ImageView closeButton;
    private RelativeLayout container;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private FlowRechargeLayout contentView;
    private ServerRequester requestClient;
    /**
     * Set in onDestroy before the timeout is cancelled; RechargeWebViewClient checks it so it does
     * not touch the fragments of a destroyed screen.
     */
    boolean destroyed = false;
    /**
     * Starts true and is reset to true by each requestOrderPage call; only a successful response
     * with a non-null body clears it, so the timeout treats anything else as no answer.
     */
    boolean timedOut = true;
    /**
     * Set by the timeout handler when it swaps in the no-network fragment; while it is true, a
     * late successful response is ignored.
     */
    boolean showingNetworkPage = false;
    /**
     * Its message with what == 1 is the request timeout; it is created on the thread that
     * constructs the activity, so it runs on that thread's looper.
     */
    private Handler timeoutHandler = new RechargeTimeoutHandler(this);
    private RequestCallback orderCallback = new RechargeOrderCallback(this);
    private WebViewClient webClient = new RechargeWebViewClient(this);
    private MainFragment mainFragment;
    private FlowRechargeFragment rechargeFragment;
    OrderPageInfo orderInfo;

    /**
     * Hides the web view and shows the message container. It first turns each two-character
     * backslash-n into a real newline, then strips every remaining backslash (replaceAll takes a
     * regex, and "\\\\" matches one backslash). Example: a\nb\c becomes a, newline, bc. Expects a
     * non-null message.
     */
    final void showMessage(String message) {
        webView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        String newMess = message.replace("\\n", "\n").replaceAll("\\\\", "");
        messageView.setText(newMess);
    }

    /**
     * Settings are applied before loadUrl so the page already runs with JavaScript, DOM storage
     * and no cache. webClient sends page-finished events and link clicks back to this activity,
     * and the activity is exposed to page scripts under the name network. Any exception is only
     * printed, which leaves the web view as it was.
     */
    final void loadWebPage(String url) {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setCacheMode(
                    WebSettings.LOAD_NO_CACHE); // 不读取缓存
            webView.setWebViewClient(webClient);
            webView.loadUrl(url);
            webView.addJavascriptInterface(FlowRechargeActivity.this, "network");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the URI to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    final void openBrowser(String uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * Builds the layout in code and looks up its views by numeric id. closeButton is the only view
     * given this activity as click listener, so onClick always means close.
     */
    private void initViews() {
        contentView = new FlowRechargeLayout(this);
        View view = contentView.getView();
        setContentView(view);
        messageView = (TextView) view.findViewById(524802);
        webView = (WebView) view.findViewById(524803);
        closeButton = (ImageView) view.findViewById(524805);
        container = (RelativeLayout) view.findViewById(524546);
        requestClient = ServerRequester.getInstance(this);
        closeButton.setOnClickListener(this);
    }

    private void initFragments() {
        mainFragment = new MainFragment();
        rechargeFragment = new FlowRechargeFragment();
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * With a connection, the main fragment goes into the container. Without one, the web view is
     * hidden and the no-network fragment is added instead; its retry button later calls
     * replaceMainFragment.
     */
    private void checkNetworkAndLoad() {
        boolean available = NetworkUtils.isNetworkAvailable(this);
        if (available) {
            addMainFragment();
        } else {
            webView.setVisibility(View.INVISIBLE);
            addNetworkFragment();
        }
    }

    /**
     * Removes mainFragment from the container so the web view or message beneath it becomes
     * visible. commitAllowingStateLoss lets this run from network and web callbacks even after the
     * activity state was saved, where commit would throw.
     */
    final void showMainFragment() {
        transaction = fragmentManager.beginTransaction();
        transaction.remove(mainFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * add is used only for the first fragment onCreate places in the container; the replace
     * methods later swap whichever fragment is there.
     */
    private void addMainFragment() {
        transaction = fragmentManager.beginTransaction();
        transaction.add(524560, mainFragment);
        transaction.commit();
    }

    private void addNetworkFragment() {
        transaction = fragmentManager.beginTransaction();
        transaction.add(524560, rechargeFragment);
        transaction.commit();
    }

    /**
     * Removes any pending timeout message and drops the handler reference, so a second call does
     * nothing.
     */
    private void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1);
            timeoutHandler = null;
        }
    }

    /**
     * Clears both flags, arms the timeout and sends the request; whichever of the callback or the
     * timeout runs first decides what is shown.
     */
    public void requestOrderPage() {
        BaseEntity fr = new BaseEntity();
        Logger.getInstance().log("FlowRechargeActivity获取当前渠道订购是否停止！");
        timedOut = true;
        showingNetworkPage = false;
        // 10秒内未返回则显示无网络界面
        timeoutHandler.sendEmptyMessageDelayed(1, 1000 * 10);
        // The empty BaseEntity is the request body, and RechargeOrderCallback checks this tag
        // before acting.
        requestClient.sendWithoutToken("Get_FlowOrderPage", fr, orderCallback, "TAG_REQUEST_ORDERPAGE");
    }

    public void replaceMainFragment() {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(524560, mainFragment);
        transaction.commit();
    }

    public void replaceNetworkFragment() {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(524560, rechargeFragment);
        transaction.commit();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it cannot close the screen; closing goes through the close
        // button. Other keys return false, marking them as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initFragments();
        checkNetworkAndLoad();
    }

    @Override
    protected void onDestroy() {
        // destroyed is set first so callbacks arriving during teardown already see it.
        destroyed = true;
        cancelTimeout();
        super.onDestroy();
    }

}
