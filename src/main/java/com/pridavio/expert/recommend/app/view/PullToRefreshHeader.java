/*
 * Header view for a PtrFrameLayout pull-to-refresh container, with an arrow, a progress bar, a
 * hint text and a running image over a background. The constructor inflates the layout and chooses
 * the background and image visibility from the app's package name. The PtrUIHandler callbacks flip
 * the arrow as the pull crosses the refresh offset, swap the arrow for the progress bar while
 * refreshing, and restore the idle state on prepare and complete.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Color;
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

import com.pridavio.expert.recommend.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {
	/**
	 * Converts dp to pixels, rounding to the nearest whole pixel. At density 2.0, 100 dp gives
	 * (int)(200 + 0.5) = 200, and 10.3 dp gives (int)(20.6 + 0.5) = 21.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;
	private MediaPlayer mediaPlayer;
	/**
	 * Duration in milliseconds of both arrow flips.
	 */
	private int animDuration = 150;
	
	ImageView arrowImage;
	ProgressBar progressBar;
	TextView tipText;
	ImageView runImage;
	FrameLayout headerBg;
	
	public PullToRefreshHeader(Context context) {
		this(context, null);
	}

	public PullToRefreshHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The layout is inflated without attaching and added once below. The view fields and
		// animations are set up only on this path.
		if (getChildCount() == 0) {
			ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pullretofreshheader_layout_lib, this, false);
			
			String packName = context.getPackageName();
			arrowImage = (ImageView) header.findViewById(R.id.ptr_image_arrow);
			progressBar = (ProgressBar) header.findViewById(R.id.ptr_progress);
			tipText = (TextView) header.findViewById(R.id.ptr_tv_tip);
			runImage = (ImageView) header.findViewById(R.id.img_run_to_station);
			headerBg = (FrameLayout) header.findViewById(R.id.ptr_header_bg);
			// If the package name matches any of these four string resources, the header gets the
			// plain #ecedf1 background and the running image is hidden. Any other package gets the
			// background_ptr drawable and a visible image.
			if(context.getString(R.string.str_packageName_win).equals(packName) 
					|| context.getString(R.string.str_packageName_forecast).equals(packName)
					|| context.getString(R.string.str_packageName_know).equals(packName)
					|| context.getString(R.string.str_packageName_cp365).equals(packName)){
				runImage.setVisibility(View.GONE);
				headerBg.setBackgroundColor(Color.parseColor("#ecedf1"));
			}else {
				runImage.setVisibility(View.VISIBLE);
				headerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_ptr));
			}
			
			addView(header);
			
			initAnimations();
		}
	}
	
	private void initAnimations() {
		// Flips the arrow from 0 to -180 degrees about its center. fillAfter keeps the arrow
		// flipped after the 150 ms run ends.
		rotateUpAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(animDuration);
		rotateUpAnimation.setFillAfter(true);
		
		// The reverse flip, from -180 back to 0, used when the pull drops back below the refresh
		// offset.
		rotateDownAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(animDuration);
		rotateDownAnimation.setFillAfter(true);
	}


	@Override
	public void onUIReset(PtrFrameLayout frame) {
		Log.i("PullHeader","onUIReset");
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator p) {
		// Comparing the last and current Y offsets against the refresh offset makes each flip fire
		// once per crossing, not on every move. With offset 100: last 105 and current 95 flips
		// down; last 95 and current 105 flips up; last 100 and current 100 matches neither branch.
		final int mOffsetToRefresh = frame.getOffsetToRefresh();
		final int currentPos = p.getCurrentPosY();
		final int lastPos = p.getLastPosY();

		if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
			// Reacts only while the finger is down and the status byte is 2; any other status
			// leaves the hint and arrow as they are.
			if (isUnderTouch && status == 2) {
				tipText.setText("下拉即可刷新");
				tipText.setVisibility(View.VISIBLE);
				if(arrowImage != null){
					arrowImage.clearAnimation();
					arrowImage.startAnimation(rotateDownAnimation);
				}
			}
			
		} else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
			if (isUnderTouch && status == 2) {
				tipText.setVisibility(View.VISIBLE);
				tipText.setText("松开即可刷新");
				if(arrowImage != null){
					arrowImage.clearAnimation();
					arrowImage.startAnimation(rotateUpAnimation);
				}
			}
		}
		Log.i("PullHeader", "onUIPositionChange");
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		// Restores the idle look before a pull: the pull hint, an unrotated visible arrow
		// (clearAnimation drops the filled rotation), and a hidden spinner.
		tipText.setText("下拉即可刷新");
		arrowImage.clearAnimation();
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Log.i("PullHeader","onUIRefreshPrepare");
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		// While refreshing, the arrow is hidden and the spinner shown.
		tipText.setText("正在刷新");
		arrowImage.setVisibility(View.GONE);
		arrowImage.clearAnimation();
		progressBar.setVisibility(View.VISIBLE);
		Log.i("PullHeader","onUIRefreshBegin");
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);  
		int dv = dip2px(getContext(), 100f);
		// The running image slides 100 dp to the right over 500 ms. Without fillAfter, it jumps
		// back to its start when the animation ends.
		Animation translateAnim = new TranslateAnimation(0, dv, 0, 0);  
		translateAnim.setDuration(500);
		
		runImage.startAnimation(translateAnim);
	}
	
	

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		// Resets the header to the same idle state that onUIRefreshPrepare sets.
		tipText.setText("下拉即可刷新");
		arrowImage.clearAnimation();
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Log.i("PullHeader","onUIRefreshComplete");
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A media player, if one is held, is stopped and released when the header leaves the
		// window.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		Log.i("PullHeader","onDetachedFromWindow");
	}

}
