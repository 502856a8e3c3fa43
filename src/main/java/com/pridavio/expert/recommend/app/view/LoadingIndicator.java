/*
 * Full-screen loading overlay that is inflated into the given activity's content on construction
 * and stays hidden until show is called. show makes it visible and sends message 1 to
 * LoadingHandler, which posts StartAnimRunnable to start the two rotation animations, while
 * LoadingAnimListener toggles the hardware layer around them. hide stops the animations. release
 * drops the view, animations and handler, after which show and hide do nothing.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridavio.expert.recommend.app.R;

/**
 * 加载动画loading动画
 */
public class LoadingIndicator {

    Context context;
    Activity activity;
    LayoutInflater inflater;
    Animation circleAnim;
    Animation flowerAnim;

    ImageView circleView;
    ImageView flowerView;

    View rootView;

    /**
     * Top margin applied to the overlay's layout params; it must be set before addLoadingView
     * runs, which the constructor does.
     */
    int topMargin;

    Animation.AnimationListener animListener = new LoadingAnimListener(this);
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs this indicator.
     */
    private Handler handler = new LoadingHandler(this);

    public LoadingIndicator(Context c, Activity a, int margin) {
        context = c;
        inflater = LayoutInflater.from(c);
        activity = a;
        topMargin = margin;

        addLoadingView();
        circleAnim = AnimationUtils.loadAnimation(c, R.anim.rounds);
        flowerAnim = AnimationUtils.loadAnimation(c, R.anim.rounds_lan);

        LinearInterpolator circleLirp = new LinearInterpolator();
        LinearInterpolator flowerLirp = new LinearInterpolator();

        flowerAnim.setInterpolator(flowerLirp);
        circleAnim.setInterpolator(circleLirp);
        circleAnim.setAnimationListener(animListener);
        flowerAnim.setAnimationListener(animListener);

    }

    private void addLoadingView() {
        rootView = inflater.inflate(R.layout.loading_wait_layout, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.topMargin = topMargin;

        activity.addContentView(rootView, layoutParams);

        circleView = (ImageView) rootView.findViewById(R.id.loading_circle);
        flowerView = (ImageView) rootView.findViewById(R.id.loading_flower);

        rootView.setVisibility(View.GONE);
    }

    public void show() {
        // Only a hidden overlay is started, so repeated show calls do not queue more start
        // messages.
        if(rootView != null && rootView.getVisibility() == View.GONE) {
            rootView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(1);
        }
    }

    public void hide() {
        if(rootView != null) {
            rootView.setVisibility(View.GONE);
            circleView.clearAnimation();
            flowerView.clearAnimation();
        }
    }

    public void release() {
        rootView = null;

        if(circleAnim != null) {
            circleAnim.cancel();
            circleAnim = null;
        }

        if(flowerAnim != null) {
            flowerAnim.cancel();
            flowerAnim = null;
        }

        if(handler != null) {
            // Removes pending start messages so none fire after release; later show and hide calls
            // find rootView null and return.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
