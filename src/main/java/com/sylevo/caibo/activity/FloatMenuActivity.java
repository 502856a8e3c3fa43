/*
 * Animates the float menu buttons in when the activity is created. closeMenu, run on any key press
 * or touch, animates them out. Each button in menuButtons gets a click listener carrying its
 * index. Each also gets an entry slide that starts 400 ms in, plus 100 ms per position, and
 * closeMenu staggers the exit in reverse order. onCreate also sends message 82 to handler.
 * onDestroy unregisters the Handler stored in serverButton's tag from CaiboApp.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class FloatMenuActivity extends Activity implements View.OnClickListener {
	Context context;
	ImageButton serverButton;
	ImageButton searchButton;
	TextView searchText;
	TextView serverText;
	ImageView serverTipImage;

	/**
	 * Buttons in animation order; onCreate adds only serverButton.
	 */
	ArrayList<ImageButton> menuButtons;

	Handler handler = new FloatMenuLayoutHandler(this);

	/**
	 * The x position, in pixels within the parent, that buttons slide in from and back out to.
	 */
	private static int menuOffset = 15;

	private static int closedOffset = -13;
	boolean menuOpen;

	/**
	 * Shrinks the view from full size to nothing about its centre. The int argument is used as the
	 * duration in milliseconds, and fillAfter keeps the view at zero size afterwards.
	 */
	public Animation createShrinkAnimation(int delay, final View v) {
		Animation anim = new ScaleAnimation(1f, 0f, 1f, 0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(delay);
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * searchText is hidden in both branches; only serverText follows the flag.
	 */
	public void setServerTextVisible(boolean visible) {
		if (visible) {
			searchText.setVisibility(View.GONE);
			serverText.setVisibility(View.VISIBLE);
		} else {
			searchText.setVisibility(View.GONE);
			serverText.setVisibility(View.GONE);
		}
	}

	void closeMenu() {
		// Does nothing while menuOpen is true.
		if (menuOpen) {
			return;
		}
		setServerTextVisible(false);
		if (serverTipImage.getVisibility() == View.VISIBLE) {
		}
		serverTipImage.setVisibility(View.GONE);
		// Walks the list backwards so the last button leaves first. It waits 400 ms, and each
		// earlier button waits 100 ms more; with three buttons, indexes 2, 1 and 0 wait 400, 500
		// and 600 ms.
		for (int i = menuButtons.size() - 1; i >= 0; i--) {
			ImageButton button = menuButtons.get(i);
			animateButtonOut(button, (menuButtons.size() - 1 - i) * 100 + 400);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floatmenulayout);
		context = this;
		serverButton = (ImageButton) findViewById(R.id.floatmenu_imgbtn_server);
		searchButton = (ImageButton) findViewById(R.id.floatmenu_imgbtn_search);
		searchText = (TextView) findViewById(R.id.floatmenu_tv_search);
		serverText = (TextView) findViewById(R.id.floatmenu_tv_server);
		serverTipImage = (ImageView) findViewById(R.id.floatmenu_img_servertip);
		// Sent before menuButtons is built; handler processes it.
		handler.sendEmptyMessage(82);

		menuButtons = new ArrayList<ImageButton>();
		menuButtons.add(serverButton);

		for (int c = 0; c < menuButtons.size(); c++) {
			ImageButton button = menuButtons.get(c);
			button.setOnClickListener(new FloatMenuButtonClickListener(this, button, c));
			// Index 0 slides after 400 ms, index 1 after 500 ms, and so on.
			animateButtonIn(button, c * 100 + 400);
		}
	}

	/**
	 * Grows the view to four times its size while fading it out over the given duration. The
	 * shared interpolator applies to both parts, and the listener receives index i.
	 */
	public Animation createExpandAnimation(int delay, final View v, final int i) {
		Animation anim3 = new ScaleAnimation(1f, 4f, 1f, 4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		Animation anim2 = new AlphaAnimation(1f, 0f);
		AnimationSet anim = new AnimationSet(true);
		anim.addAnimation(anim3);
		anim.addAnimation(anim2);
		anim.setDuration(delay);
		anim.setFillAfter(true);
		anim.setAnimationListener(new FloatMenuLoginAnimationListener(this, i));

		return anim;
	}

	void animateButtonIn(ImageButton button, int startOffset) {
		button.setVisibility(View.VISIBLE);
		button.setClickable(true);
		button.setFocusable(true);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
		// The button starts shifted by menuOffset - leftMargin, so it appears at x = menuOffset
		// and slides to its laid-out place. For example, leftMargin 120 starts it at -105 px,
		// slides it 105 px right and overshoots briefly.
		Animation translate = new TranslateAnimation(menuOffset - layoutParams.leftMargin, 0, 0, 0);
		translate.setFillAfter(true);
		translate.setDuration(500);
		translate.setStartOffset(startOffset);
		translate.setInterpolator(new OvershootInterpolator(2));
		// The spin has no start offset, so it begins at once while the slide waits for
		// startOffset.
		Animation rotation = new RotateAnimation(-360, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotation.setFillAfter(true);
		rotation.setDuration(500);
		// false keeps each child's own interpolator, so only the slide overshoots.
		AnimationSet translateAndFadeOut = new AnimationSet(false);
		translateAndFadeOut.addAnimation(rotation);
		translateAndFadeOut.addAnimation(translate);
		translateAndFadeOut.setAnimationListener(new FloatMenuFadeInListener(this));	
		button.startAnimation(translateAndFadeOut);
	}

	void animateButtonOut(ImageButton button, int startOffset) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
		// Reverses animateButtonIn: slides from the laid-out place back to x = menuOffset with an
		// anticipating pull-back. The listener on this slide receives the button.
		Animation translate = new TranslateAnimation(0, menuOffset - layoutParams.leftMargin, 0, 0);
		translate.setFillAfter(true);
		translate.setDuration(500);
		translate.setStartOffset(startOffset);
		translate.setAnimationListener(new FloatMenuFadeOutListener(this, button));
		translate.setInterpolator(new AnticipateInterpolator(2));
		Animation rotation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotation.setFillAfter(true);
		rotation.setDuration(500);
		AnimationSet rotateAndFadeOut = new AnimationSet(false);
		rotateAndFadeOut.addAnimation(rotation);
		rotateAndFadeOut.addAnimation(translate);
		button.startAnimation(rotateAndFadeOut);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, Back included, closes the menu and is consumed by returning true.
		closeMenu();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch that reaches the activity closes the menu and is consumed.
		closeMenu();		
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the Handler kept as serverButton's tag, registered under id 33.
		CaiboApp
				.getInstance()
				.unregisterHandler(33, (Handler) serverButton.getTag());
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so analytics measures the time spent on this screen.
		MobclickAgent.onPause(this);		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);		
	}

}
