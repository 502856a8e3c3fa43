/*
 * Static helpers that build and start the animations for the horse and match screens, using
 * NineOldAndroids ObjectAnimator and AnimatorSet for property animation and view Animations for
 * the slide transitions. Some helpers start their own animation: createPageSwitchSet starts its
 * first slide and createFadeSlideSet starts its set. The rest return an animator that the caller
 * must start. createPageSwitchSet gives its follow-up set to SwapViewsAnimatorListener, which runs
 * that set when the first slide ends.
 */
package com.sylevo.horse;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sylevo.caibowin.R;

import java.util.List;

public class HorseAnimations {
	/**
	 * Returns the set for v2 without calling its start(); SwapViewsAnimatorListener calls set.start() only
	 * after anim1 ends, so callers can attach listeners to the returned set first.
	 */
	public static AnimatorSet createPageSwitchSet(View v1,
			View v2) {
		// v1 slides in from 700 px to the right of its resting position, starting slowly and
		// speeding up.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(v1, "translationX",
				new float[] { 700, 0 });
		anim1.setInterpolator(new AccelerateInterpolator());
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(v2,
				"translationX", new float[] { 0, -700 });
		anim2.setInterpolator(new AccelerateInterpolator());
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(v2, "scaleX",
				new float[] { 0.5f, 1.0f });
		ObjectAnimator anim4 = ObjectAnimator.ofFloat(v2, "scaleY",
				new float[] { 0.5f, 1.0f });

		AnimatorSet animSet = new AnimatorSet();
		// The two scale animators on v2 run together, growing it from half to full size, and only
		// then does v2 slide 700 px to the left.
		animSet.play(anim3).with(anim4).before(anim2);
		anim1.addListener(new SwapViewsAnimatorListener(v1, v2,
				animSet));
		anim1.start();
		return animSet;
	}

	public static AnimatorSet createVerticalShiftSet(
			View v1, View v2, float dist) {
		// With a single value, each view animates from its current translationY to dist, so both
		// end at the same offset after one second; a dist of 0 returns them to their layout
		// position.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(v1, "translationY",
				new float[] { dist });
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(v2, "translationY",
				new float[] { dist });
		anim1.setDuration(1000);
		anim2.setDuration(1000);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(anim1, anim2);
		return animSet;
	}

	public static ObjectAnimator createTranslateX(Object target,
			float from) {
		// With a single value, from is the end value: the animator starts at the target's current
		// translationX. The animator is returned unstarted.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "translationX",
				new float[] { from });
		return anim1;
	}

	public static ObjectAnimator createTranslateY(Object target,
			float from, float to) {
		// Returned unstarted. For example, from -1800 and to 0 drops a view in from 1800 px above
		// its place.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "translationY",
				new float[] { from, to });
		return anim1;
	}

	public static void slideViews(Context context,
			View v1, View v2) {
		Animation inAnimation = AnimationUtils
				.loadAnimation(context,
						R.anim.slide_in_from_bottom);
		// fillAfter on both animations keeps each view at its final animated position when the
		// animation ends, instead of snapping back.
		inAnimation.setFillAfter(true);

		Animation outAnimation = AnimationUtils
				.loadAnimation(context,
						R.anim.slide_out_to_top);
		outAnimation.setFillAfter(true);

		// v1 leaves upward while v2 enters from below, and both start at the same time.
		v1.startAnimation(outAnimation);
		v2.startAnimation(inAnimation);
	}

	public static AnimatorSet createFadeSlideSet(View v1,
			int index) {
		// The view drifts in from 200 px to the right and 10 px above its place while fading from
		// transparent to opaque.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(v1, "translationX",
				new float[] { 200, 0 });
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(v1, "translationY",
				new float[] { -10, 0 });
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(v1, "alpha",
				new float[] { 0, 1 });
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(anim1, anim2, anim3);
		// Staggered by index: index 1 starts at once and index 3 starts after 400 ms. Each set
		// lasts 500 ms and is started here.
		animSet.setStartDelay((index - 1) * 200);
		animSet.setDuration(500);
		animSet.start();
		return animSet;
	}

	public static void startFadeInAll(
			List<ImageView> drawables) {
		for (int i = 0; i < drawables.size(); i++) {
			ImageView iv = drawables.get(i);
			// A single value animates each image's translationX from wherever it is back to 0,
			// which undoes any horizontal shift.
			ObjectAnimator m1 = ObjectAnimator.ofFloat(iv, "translationX",
					new float[] { 0 });
			m1.start();
		}
	}

	public static void clearAnimations(
			List<ImageView> drawables) {
		// stop all drawable animations
		stopDrawables(drawables);

		// Once the frame animations are stopped, clearAnimation cancels any view Animation on each
		// image.
		for (ImageView iv : drawables) {
			iv.clearAnimation();
		}
	}

	public static void startAnimators(
			List<ObjectAnimator> animList) {
		for (ObjectAnimator m : animList) {
			m.start();
		}
	}

	public static void stopDrawables(
			List<ImageView> drawables) {
		for (ImageView iv : drawables) {
			// Each background is cast to AnimationDrawable, so every image in the list must have a
			// frame-animation background, or this throws.
			AnimationDrawable ad2 = (AnimationDrawable) iv
					.getBackground();
			ad2.stop();
		}
	}
}
