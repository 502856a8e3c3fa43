/*
 * Runs the horse screen's UI steps on the main thread, one message code per step, by acting on
 * HorseActivity's fields. Timer tasks and animation listeners in this package post the codes. Code
 * 5 plays the readygo page switch, and its end listener sends 6 to start the timer and the horse
 * animators. Code 7 stops tickTimer and staggers in the rank rows; the last row's fade sends 4 and
 * 9 through HorseScrollEndListener. Code 9 shifts the race views back, 8 nudges the horizontal
 * scroll, and 10 slides raceSide and hands off to RaceStartCallback.
 */
package com.sylevo.horse;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

class HorseHandler extends Handler {
	final HorseActivity activity;

	HorseHandler(HorseActivity horseActivity) {
		super();
		activity = horseActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// A countdownSeconds of 3 or less turns the text red, so 3 shows red and 4 shows
			// white.
			if (activity.countdownSeconds <= 3) {
				activity.issueTimeView
						.setTextColor(Color.RED);
			} else {
				activity.issueTimeView
						.setTextColor(Color.WHITE);
			}
			activity.issueTimeView
					.setText(activity.saleStatus);
		} else if (msg.what == 2) {
			// The flag is set before notifyDataSetChanged so the rebound rows see it.
			activity.adapter1
					.setAnimEnabled(true);
			activity.adapter1.notifyDataSetChanged();
		} else if (msg.what == 3) {
			// Both views are made visible before the slide so the outgoing view is seen leaving;
			// isOnSale picks which waiting text to show.
			activity.waitText
					.setVisibility(View.VISIBLE);
			activity.lastNumberLayout
					.setVisibility(View.VISIBLE);
			if (activity.isOnSale) {
				activity.waitText.setText("开赛中...");
			} else {
				activity.waitText.setText("等待开赛");
			}
			HorseAnimations
					.slideViews(
							activity,
							activity.lastNumberLayout,
							activity.waitText);
		} else if (msg.what == 4) {
			// The same slide in reverse: waitText leaves upward and lastNumberLayout comes back in
			// from below.
			activity.waitText
					.setVisibility(View.VISIBLE);
			activity.lastNumberLayout
					.setVisibility(View.VISIBLE);
			HorseAnimations
					.slideViews(
							activity,
							activity.waitText,
							activity.lastNumberLayout);
		} else if (msg.what == 5) {
			// Runs only when no countdown is running or when fastCountdown is set. Setting
			// countdownRunning afterwards keeps a repeated 5 from replaying the switch, unless
			// fastCountdown is on.
			if (!activity.countdownRunning
					|| activity.fastCountdown) {
				activity.readygoLayout1
						.setVisibility(View.VISIBLE);
				AnimatorSet set = HorseAnimations
						.createPageSwitchSet(
								activity.readygoLayout1,
								activity.readygoLayout2);
				// The listener is attached before the set runs, since SwapViewsAnimatorListener
				// calls set.start() only after the first slide ends.
				set.addListener(new HorseCountdownEndListener(
						this));

				activity.countdownRunning = true;
			}
		} else if (msg.what == 6) {
			activity.startTimer();
			// Horse animators start only when at least one horse is selected. The loop indexes
			// horseAnimators by the size of horseImages, so horseAnimators must hold at least as
			// many entries.
			if (activity.selectedHorses != null &&
					activity.selectedHorses.size() > 0) {
				activity.startHorseAnimations();
				for (int i = 0; i < activity.horseImages
						.size(); i++) {
					((ObjectAnimator) activity.horseAnimators
							.get(i)).start();
				}
			}

		} else if (msg.what == 7) {
			// tickTimer is cancelled and then nulled, so a second message 7 skips this step.
			if (activity.tickTimer != null) {
				activity.tickTimer.cancel();
				activity.tickTimer = null;
			}
			if (activity.isMatchWatching) {
				activity.rankLayout
						.setVisibility(View.VISIBLE);
			} else {
				activity.rankLayout
						.setVisibility(View.GONE);
			}
			// Each call starts its own 500 ms set, delayed 200 ms more per index. set2 ends up
			// holding the fifth row's set, which finishes last, so only that set gets the end
			// listener.
			AnimatorSet set2 = HorseAnimations
					.createFadeSlideSet(
							activity.rankFirst, 1);
			set2 = HorseAnimations
					.createFadeSlideSet(
							activity.rankSecond, 2);
			set2 = HorseAnimations
					.createFadeSlideSet(
							activity.rankThird, 3);
			set2 = HorseAnimations
					.createFadeSlideSet(
							activity.rankForth, 4);
			set2 = HorseAnimations
					.createFadeSlideSet(
							activity.rankFifth, 5);
			set2.addListener(new HorseScrollEndListener(
					this));
		} else if (msg.what == 8) {
			// Each message 8 scrolls the strip 20 px to the right.
			activity.horizontalScroll.scrollBy(20,
					0);
		} else if (msg.what == 9) {
			activity.rankLayout
					.setVisibility(View.GONE);
			// Moves raceSide and belowRaceLayout back to translationY 0 over one second, after
			// which RaceEndCallback runs.
			AnimatorSet set3 = HorseAnimations
					.createVerticalShiftSet(
							activity.raceSide,
							activity.belowRaceLayout,
							0);
			set3.start();
			set3.addListener(new RaceEndCallback(this));
		} else if (msg.what == 10) {
			// Acts only while countdownSeconds is 500 or less. raceSide moves from its current
			// offset to translationY raceSideHeight.
			if (activity.countdownSeconds <= 500) {
				activity.watchMatchFrame
						.setVisibility(View.GONE);
				activity.transView
						.setVisibility(View.VISIBLE);
				Animator anim = ObjectAnimator
						.ofFloat(activity.raceSide,
								"translationY",
								new float[] { activity.raceSideHeight });
				anim.addListener(new RaceStartCallback(
						this));
				// The scroll to the selected item is posted only on the first switch into watching
				// mode, because isMatchWatching is set right afterwards.
				if (!activity.isMatchWatching) {
					activity.stickyScroll
							.post(new ScrollToSelectedRunnable(
									this));
					activity.isMatchWatching =
							true;
				}

				anim.start();
			}
		}
	}
}
