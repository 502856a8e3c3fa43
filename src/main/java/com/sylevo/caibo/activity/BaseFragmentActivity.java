/*
 * Base for fragment screens. It builds a vertical root layout holding a title bar (left and right
 * buttons, title text, progress spinner) and places each setContentView layout below it. One
 * ActivityResponseHandler is created per activity and returned by getHandler. Its callbacks enter
 * through onRequestSuccess, onRequestFailed and onRequestProgress and are forwarded to the three
 * abstract handlers that subclasses implement. isForeground tracks whether the screen is between
 * onResume and onPause.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StyledText;

/**
 * 使用 Fragment 的页面的基类：自带标题栏（左右按钮、标题、加载指示），网络结果经 ActivityResponseHandler
 * 按返回码交给 handleMessage（成功）、handleMessageFlagged（失败）和 handleFailure（需要重发）。
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /** 标题栏的视图 */
    static class TitleBar {
        View rootView;
        TextView titleView;
        ImageButton leftButton;
        ImageButton rightButton;
        ProgressBar progressBar;
    }

    Context context;
    LayoutInflater inflater;
    public DisplayMetrics displayMetrics;
    StyledText htmlHelper = new StyledText();
    TitleBar titleBar;
    LinearLayout rootLayout;
    boolean isForeground;
    final MessageHandler handler = new ActivityResponseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        inflater = LayoutInflater.from(this);
        displayMetrics = getResources().getDisplayMetrics();
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar();
        // Inflated against rootLayout only to get layout parameters (attach false) and then added
        // explicitly, so the title bar is always the first child.
        titleBar.rootView = inflater.inflate(R.layout.fragment_titlebar, rootLayout, false);
        titleBar.titleView = (TextView) titleBar.rootView.findViewById(R.id.fragment_title_text);
        titleBar.leftButton = (ImageButton) titleBar.rootView.findViewById(R.id.fragment_title_left);
        titleBar.rightButton = (ImageButton) titleBar.rootView.findViewById(R.id.fragment_title_right);
        titleBar.progressBar = (ProgressBar) titleBar.rootView.findViewById(R.id.fragment_title_progress);
        // Default actions for the two title buttons; setLeftButton and setRightButton replace
        // these listeners.
        titleBar.leftButton.setOnClickListener(new FinishOnClickListener(this));
        titleBar.rightButton.setOnClickListener(new BaseFragmentHomeClickListener(this));
        rootLayout.addView(titleBar.rootView);
        // Calls the framework's setContentView directly, because this class's override only
        // appends to rootLayout.
        super.setContentView(rootLayout);
    }

    /** 页面内容放在标题栏下面 */
    @Override
    public void setContentView(int layoutResID) {
        // Each call appends below what is already there, with height 0 and weight 1, so the layout
        // takes the space left under the title bar. Calling it twice stacks two layouts that share
        // that space. Calling it before onCreate fails, because inflater and rootLayout are still
        // null.
        View content = inflater.inflate(layoutResID, rootLayout, false);
        rootLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /** 请求结果的回调，结果按这个键与请求对应 */
    public MessageHandler getHandler() {
        return handler;
    }

    /**
     * Returns the class name, so every instance of one screen class reports the same owner.
     */
    String getRequestOwner() {
        return getClass().getName();
    }

    void onRequestSuccess(int requestId, Message msg) {
        handleMessage(requestId, msg);
    }

    /**
     * hasMessage is passed through unchanged to handleMessageFlagged.
     */
    void onRequestFailed(int requestId, Message msg, boolean hasMessage) {
        handleMessageFlagged(requestId, msg, hasMessage);
    }

    /**
     * Routed to handleFailure, the hook for requests that need resending.
     */
    void onRequestProgress(int requestId, Message msg) {
        handleFailure(requestId, msg);
    }

    /**
     * closeLoading only hides the title spinner and showErrorMessage only shows a short toast;
     * neither closes dialogs.
     */
    void closeLoading() {
        closeProgress();
    }

    void showErrorMessage(String message) {
        showToast(message);
    }

    public abstract void handleMessage(int requestId, Message msg);

    public abstract void handleMessageFlagged(int requestId, Message msg, boolean hasMessage);

    public abstract void handleFailure(int requestId, Message msg);

    /** 有登录的账户 */
    public boolean isLogin() {
        // True whenever the application holds a current account; no session check is made here.
        return com.sylevo.caibo.CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public void showToast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void showTitle(String title) {
        titleBar.titleView.setText(title);
    }

    public void setLeftButton(int resId, View.OnClickListener listener) {
        titleBar.leftButton.setImageResource(resId);
        titleBar.leftButton.setOnClickListener(listener);
    }

    public void setRightButton(int resId, View.OnClickListener listener) {
        titleBar.rightButton.setImageResource(resId);
        titleBar.rightButton.setOnClickListener(listener);
    }

    public ImageButton getLeftButton() {
        return titleBar.leftButton;
    }

    public ImageButton getRightButton() {
        return titleBar.rightButton;
    }

    public void setTitleBarEnabled(boolean enabled) {
        titleBar.leftButton.setEnabled(enabled);
        titleBar.rightButton.setEnabled(enabled);
    }

    public void showProgress() {
        titleBar.progressBar.setVisibility(View.VISIBLE);
    }

    public void closeProgress() {
        titleBar.progressBar.setVisibility(View.GONE);
    }

    /** sp 换算成像素 */
    public int getScaledSize(int sp) {
        // Truncates toward zero: 15 sp at a scaled density of 1.5 gives 22.5, which is returned as
        // 22.
        return (int) (sp * displayMetrics.scaledDensity);
    }

    public int getColorById(int colorId) {
        return getResources().getColor(colorId);
    }
}
