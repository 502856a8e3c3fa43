/*
 * Header view for a PtrFrameLayout pull-to-refresh container. It inflates its layout once, binds
 * its views through ButterKnife and prepares two arrow rotations. The frame drives it through the
 * PtrUIHandler callbacks. During a drag, position changes swap the tip text and flip the arrow
 * when the pull crosses the refresh offset. When refresh begins, the arrow gives way to the
 * progress bar and the running image slides right; prepare and complete put the arrow back.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.CreditActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {

    @Bind(R.id.ptr_tv_tip)
    TextView tv_tips;

    @Bind(R.id.ptr_progress)
    ProgressBar mProgressBar;

    @Bind(R.id.ptr_image_arrow)
    ImageView img_arrow;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    private int animDuration = 150;

    @Bind(R.id.img_run_to_station)
    ImageView img_run;
    private MediaPlayer mediaPlayer;

    public PullToRefreshHeader(Context context) {
        this(context, null);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation, binding and animation setup happen only when the frame has no children yet;
        // the inflated group is bound before addView.
        if (getChildCount() == 0) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pullretofreshheader_layout, this, false);
            ButterKnife.bind(this, viewGroup);
            addView(viewGroup);
            initAnimations();
        }
    }

    /**
     * Both rotations pivot on the arrow's centre over 150 ms; fillAfter keeps the end angle, so
     * the arrow stays turned until rotateDown or clearAnimation.
     */
    private void initAnimations() {
        rotateUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(animDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(animDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        Log.i("WQQ", "onUIReset");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Reacts only to the move that crosses the refresh offset. With an offset of 100, going
        // from 105 to 95 shows the pull hint and turns the arrow back, and 95 to 105 flips it up;
        // a move landing exactly on 100 matches neither branch.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Only while the finger is down and the frame is still preparing.
            if (isUnderTouch && status == frame.PTR_STATUS_PREPARE) {
                tv_tips.setText("下拉即可刷新");
                tv_tips.setVisibility(View.VISIBLE);
                if (img_arrow != null) {
                    img_arrow.clearAnimation();
                    img_arrow.startAnimation(rotateDownAnimation);
                }

                }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == frame.PTR_STATUS_PREPARE) {
                tv_tips.setVisibility(View.VISIBLE);
                tv_tips.setText("松开即可刷新");
                if (img_arrow != null) {
                    img_arrow.clearAnimation();
                    img_arrow.startAnimation(rotateUpAnimation);
                }


            }
        }
        Log.i("WQQ", "onUIPositionChange");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Resets the tip, stops any rotation, and shows the arrow in place of the progress bar.
        tv_tips.setText("下拉即可刷新");
        img_arrow.clearAnimation();
        img_arrow.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        Log.i("WQQ", "onUIRefreshPrepare");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Swaps the arrow for the progress bar; the slide below has no fillAfter, so img_run
        // returns to its start once the 500 ms end.
        tv_tips.setText("正在刷新");
        img_arrow.setVisibility(GONE);
        img_arrow.clearAnimation();
        mProgressBar.setVisibility(VISIBLE);
        Log.i("WQQ", "onUIRefreshBegin");
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);


        // The distance comes from CreditActivity.dpToPx with 100 and is used as the end X offset.
        int width = CreditActivity.dpToPx(getContext(), 100f);


        Animation translateAnimation = new TranslateAnimation(0, width, 0, 0); //第一个参数fromXDelta：动画开始的点离当前View X坐标上的差值；第二个参数toXDelta：动画结束的点离当前View X坐标上的差值；第三个参数fromYDelta：动画开始的点离当前View Y坐标上的差值；第四个参数toYDelta：动画开始的点离当前View Y坐标上的差值
        translateAnimation.setDuration(500);//设置动画时间
        img_run.startAnimation(translateAnimation);

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Restores the same state as onUIRefreshPrepare.
        tv_tips.setText("下拉即可刷新");
        img_arrow.clearAnimation();
        img_arrow.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        Log.i("WQQ", "onUIRefreshComplete");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and releases the media player when one is set.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        Log.i("WQQ", "onDetachedFromWindow");
    }

}
