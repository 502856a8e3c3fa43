/*
 * Runs the match screen's main-thread steps by message code. Code 1 drops kaijiangTwoUp in from
 * 1800 px above, and its end listener sends 5. Code 5 chains three view animations across
 * kaijiangOne and kaijiangTwo, and the chain ends by sending 2. Code 2 resets and starts the
 * animators. Code 3, posted by MatchTimerTask, samples the animators and advances horseView and
 * kaijiangThree.
 */
package com.sylevo.horse;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sylevo.caibowin.R;

class MatchHandler extends Handler {
	final MatchActivity activity;

	MatchHandler(MatchActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			activity.kaijiangTwoUp
					.setVisibility(View.VISIBLE);
			ObjectAnimator slideAnim = HorseAnimations
					.createTranslateY(
							activity.kaijiangTwoUp,
							-1800f, 0);
			slideAnim.start();
			slideAnim
					.addListener(new MatchSlideEndListener(
							this));
		} else if (msg.what == 2) {
			activity.resetAnimations();
			// Starts as many entries of animatorList as kaijianganimOne holds, so animatorList
			// must be at least that long.
			for (int i = 0; i < activity.kaijianganimOne
					.size(); i++) {
				ValueAnimator m = (ValueAnimator) activity.animatorList
						.get(i);
				m.start();
			}
		} else if (msg.what == 3) {
			// Reads the current value of the first 11 animators, so animatorList must hold at
			// least 11 ValueAnimators with Float values.
			for (int i = 0; i < 11; i++) {
				Float tempx = (Float) ((ValueAnimator) activity.animatorList
						.get(i)).getAnimatedValue();
				activity.xPositions
						.add(tempx.floatValue());
			}

			activity.curX = activity
					.computeX(activity.xPositions);

			Log.i("DEBUG",
					"curX=" + activity.curX);
			// A curX below 1 skips the step. Otherwise horseView moves 10 px to the right over 100
			// ms, and fillAfter holds it there.
			if (activity.curX < 1) {
				return;
			}
			activity.nextX = activity.curX + 10;
			TranslateAnimation animation = new TranslateAnimation(
					activity.curX,
					activity.nextX, 0, 0);
			animation.setFillAfter(true);
			animation.setDuration(100);
			activity.horseView.startAnimation(animation);
			activity.curX = activity.nextX;

			activity.kaijiangThree.scrollBy(40,
					0);
			// Past 1080 px, kaijianganimThree is cancelled and nulled, so the null check lets this
			// run only once.
			if (activity.curX > 1080
					&& activity.kaijianganimThree != null) {
				activity.kaijianganimThree
						.cancel();
				activity.kaijianganimThree = null;
			}

		} else if (msg.what == 5) {
			activity.kaijiangOne
					.setVisibility(View.VISIBLE);
			Animation nextAnim = null;
			Animation lastAnim = null;
			nextAnim = AnimationUtils
					.loadAnimation(
							activity,
							R.anim.translate_righttoleft);
			lastAnim = AnimationUtils
					.loadAnimation(
							activity,
							R.anim.translate_lefttoright);
			Animation lastAnim2 = AnimationUtils
					.loadAnimation(activity,
							R.anim.scale);
			activity.kaijiangOne
					.startAnimation(nextAnim);
			// Chain order: nextAnim runs on kaijiangOne, then the scale and lastAnim run on
			// kaijiangTwo, each started from the end listener of the one before.
			nextAnim
					.setAnimationListener(new MatchFirstAnimListener(
							this, lastAnim2));
			lastAnim2
					.setAnimationListener(new MatchNextAnimListener(
							this, lastAnim));
			lastAnim
					.setAnimationListener(new MatchLastAnimListener(
							this));
		}
	}
}
