package com.sylevo.horse;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.a.a.q;
import com.sylevo.caibowin.R;

import java.util.List;

public class HorseAnimations {
	/**
	 * Returns the set for v2 without calling its a(); SwapViewsAnimatorListener calls set.a() only
	 * after anim1 ends, so callers can attach listeners to the returned set first.
	 */
	public static com.a.a.d_2 createPageSwitchSet(View v1,
			View v2) {
		q anim1 = q.a(v1, "translationX",
				new float[] { 700, 0 });
		anim1.a(new AccelerateInterpolator());
		q anim2 = q.a(v2,
				"translationX", new float[] { 0, -700 });
		anim2.a(new AccelerateInterpolator());
		// v2 grows from half size to full scale on both axes, in the same set as its translationX
		// change from 0 to -700.
		q anim3 = q.a(v2, "scaleX",
				new float[] { 0.5f, 1.0f });
		q anim4 = q.a(v2, "scaleY",
				new float[] { 0.5f, 1.0f });

		com.a.a.d_2 animSet = new com.a.a.d_2();
		animSet.a(anim3).a(anim4).b(anim2);
		anim1.a(new SwapViewsAnimatorListener(v1, v2,
				animSet));
		anim1.a();
		return animSet;
	}

	public static com.a.a.d_2 createVerticalShiftSet(
			View v1, View v2, float dist) {
		q anim1 = q.a(v1, "translationY",
				new float[] { dist });
		q anim2 = q.a(v2, "translationY",
				new float[] { dist });
		anim1.b(1000);
		anim2.b(1000);
		com.a.a.d_2 animSet = new com.a.a.d_2();
		animSet.a(anim1, anim2);
		return animSet;
	}

	public static q createTranslateX(Object target,
			float from) {
		q anim1 = q.a(target, "translationX",
				new float[] { from });
		return anim1;
	}

	public static q createTranslateY(Object target,
			float from, float to) {
		q anim1 = q.a(target, "translationY",
				new float[] { from, to });
		return anim1;
	}

	public static void slideViews(Context context,
			View v1, View v2) {
		Animation inAnimation = AnimationUtils
				.loadAnimation(context,
						R.anim.slide_in_from_bottom);
		// Fill-after keeps each view at its end position once its slide finishes.
		inAnimation.setFillAfter(true);

		Animation outAnimation = AnimationUtils
				.loadAnimation(context,
						R.anim.slide_out_to_top);
		outAnimation.setFillAfter(true);

		v1.startAnimation(outAnimation);
		v2.startAnimation(inAnimation);
	}

	public static com.a.a.d_2 createFadeSlideSet(View v1,
			int index) {
		q anim1 = q.a(v1, "translationX",
				new float[] { 200, 0 });
		q anim2 = q.a(v1, "translationY",
				new float[] { -10, 0 });
		q anim3 = q.a(v1, "alpha",
				new float[] { 0, 1 });
		com.a.a.d_2 animSet = new com.a.a.d_2();
		animSet.a(anim1, anim2, anim3);
		// Index 1 passes 0 and each further index adds 200, e.g. index 5 passes 800, staggering
		// the rank rows.
		animSet.b((index - 1) * 200);
		animSet.c(500);
		animSet.a();
		return animSet;
	}

	public static void startFadeInAll(
			List<ImageView> drawables) {
		for (int i = 0; i < drawables.size(); i++) {
			ImageView iv = drawables.get(i);
			q m1 = q.a(iv, "translationX",
					new float[] { 0 });
			m1.a();
		}
	}

	public static void clearAnimations(
			List<ImageView> drawables) {
		// stop all drawable animations
		stopDrawables(drawables);

		for (ImageView iv : drawables) {
			iv.clearAnimation();
		}
	}

	public static void startAnimators(
			List<q> animList) {
		for (q m : animList) {
			m.b();
		}
	}

	/**
	 * Every ImageView background must be an AnimationDrawable; any other background fails the
	 * cast, and a null background fails on stop().
	 */
	public static void stopDrawables(
			List<ImageView> drawables) {
		for (ImageView iv : drawables) {
			AnimationDrawable ad2 = (AnimationDrawable) iv
					.getBackground();
			ad2.stop();
		}
	}
}
