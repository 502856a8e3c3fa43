/*
 * Shows six topic labels with shuffled sizes and colours plus six prediction buttons, and opens a
 * topic timeline for whichever one is tapped. onCreate builds the title bar and views, then sends
 * one request and keeps its id in requestChatRoom so onDestroy can cancel it. A 384 reply writes
 * "#name#" into each label and posts a TopicRefreshRunnable on topicSix. startTopicAnimations
 * slides each label in from alternating sides through a chain of translate stages, each one
 * started from the previous stage's end callback.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sylevo.caibo.db.Theme;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;

import java.util.ArrayList;
import java.util.Random;

public class StrategyTopicActivity extends BaseActivity implements
		OnClickListener {

	TextView topicOne;
	TextView topicTwo;
	TextView topicThree;
	TextView topicFour;
	TextView topicFive;
	TextView topicSix;

	TextView zcYcButton;
	TextView jcYcButton;
	TextView dltYcButton;
	TextView threeDYcButton;
	TextView ssqYcButton;
	TextView psYcButton;

	int[] textColors;
	float[] textSizes;
	/**
	 * Holds the six labels in order one to six; index i here matches textSizes[i], textColors[i]
	 * and list.get(i) in ResponseSuccess.
	 */
	ArrayList<TextView> topicViews;

	ArrayList<Theme> list;

	/**
	 * Id of the pending topic request, or -1 when none is outstanding; both reply handlers reset
	 * it and onDestroy cancels it.
	 */
	short requestChatRoom = -1;

	private void initViews() {
		zcYcButton = (TextView) findViewById(R.id.jn_zcycbtn);
		jcYcButton = (TextView) findViewById(R.id.jn_jcycbtn);
		dltYcButton = (TextView) findViewById(R.id.jn_dltycbtn);
		threeDYcButton = (TextView) findViewById(R.id.jn_3dycbtn);
		ssqYcButton = (TextView) findViewById(R.id.jn_ssqycbtn);
		psYcButton = (TextView) findViewById(R.id.jn_psycbtn);

		topicOne = (TextView) findViewById(R.id.topicone);
		topicTwo = (TextView) findViewById(R.id.topictwo);
		topicThree = (TextView) findViewById(R.id.topicthree);
		topicFour = (TextView) findViewById(R.id.topicfour);
		topicFive = (TextView) findViewById(R.id.topicfive);
		topicSix = (TextView) findViewById(R.id.topicsix);

		topicViews = new ArrayList<TextView>();
		topicViews.add(topicOne);
		topicViews.add(topicTwo);
		topicViews.add(topicThree);
		topicViews.add(topicFour);
		topicViews.add(topicFive);
		topicViews.add(topicSix);

		// Sizes and colours are shuffled separately, so each label's size and colour are paired at
		// random.
		textColors = randomTextColors();
		textSizes = randomTextSizes();

		list = new ArrayList<Theme>();

		for (int i = 0; i < topicViews.size(); i++) {
			TextView tv = topicViews.get(i);
			tv.setTextSize(textSizes[i]);
			tv.setTextColor(textColors[i]);

		}

		topicFive.setOnClickListener(this);
		topicFour.setOnClickListener(this);
		topicOne.setOnClickListener(this);
		topicSix.setOnClickListener(this);
		topicThree.setOnClickListener(this);
		topicTwo.setOnClickListener(this);

		zcYcButton.setOnClickListener(this);
		jcYcButton.setOnClickListener(this);
		dltYcButton.setOnClickListener(this);
		threeDYcButton.setOnClickListener(this);
		ssqYcButton.setOnClickListener(this);
		psYcButton.setOnClickListener(this);

	}

	private void initTitleBar() {
		setTitle("话题");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}

	@Override
	public void NeedResend(int eventId, Message msg) {

	}

	@Override
	public void ResponseError(int eventId, Message msg, boolean bFormatErr) {
		closeLogoWaitDialog();
		requestChatRoom = -1;
	}

	@Override
	public void ResponseSuccess(int eventId, Message msg) {
		closeLogoWaitDialog();
		switch (eventId) {

		case 384:

			// The reply must hold at least six themes, because the loop reads list.get(i) for
			// every label index from 0 to 5.
			list = (ArrayList<Theme>) msg.obj;
			for (int i = 0; i < topicViews.size(); i++) {
				topicViews.get(i).setText("#" + list.get(i).name + "#");
			}

			// The runnable is queued on topicSix's message queue, so it runs after this callback
			// returns rather than inline.
			topicSix.post(new TopicRefreshRunnable(this));

			requestChatRoom = -1;
			break;
		}

	}

	/**
	 * 随机生成6个字体大小
	 */
	public float[] randomTextSizes() {
		float[] sz;
		// The screen width in pixels picks one of three size sets: above 500, below 400, or 400 to
		// 500 inclusive.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		if (width > 500) {
			// setTextSize takes sp, so each pixel figure is divided by scaledDensity to be drawn
			// at that many pixels; with scaledDensity 1.5, 36 becomes 24 sp, which is drawn at 36
			// px.
			sz = new float[] { 36 / displayMetrics.scaledDensity, 60 / displayMetrics.scaledDensity,
					96 / displayMetrics.scaledDensity, 36 / displayMetrics.scaledDensity,
					60 / displayMetrics.scaledDensity, 96 / displayMetrics.scaledDensity };
		} else if (width < 400) {
			sz = new float[] { 9 / displayMetrics.scaledDensity, 15 / displayMetrics.scaledDensity,
					24 / displayMetrics.scaledDensity, 9 / displayMetrics.scaledDensity,
					15 / displayMetrics.scaledDensity, 24 / displayMetrics.scaledDensity };
		} else {
			sz = new float[] { 18 / displayMetrics.scaledDensity, 30 / displayMetrics.scaledDensity,
					48 / displayMetrics.scaledDensity, 18 / displayMetrics.scaledDensity,
					30 / displayMetrics.scaledDensity, 48 / displayMetrics.scaledDensity };
		}
		// Each pass draws two indices in 0..5 and swaps those entries when they differ.
		Random ran = new Random();
		// Swapping only reorders entries, so the result still holds each of the three sizes twice,
		// now in random positions.
		for (float i = 0; i < sz.length; i++) {

			int first = Math.abs(ran.nextInt()) % sz.length;
			int second = Math.abs(ran.nextInt()) % sz.length;
			if (first != second) {
				float temp = sz[first];
				sz[first] = sz[second];
				sz[second] = temp;
			}
		}

		return sz;
	}

	/**
	 * 生成颜色搭配
	 */
	public int[] randomTextColors() {
		int[] colors;
		// The colours are fetched on every call and shuffled with the same random pair swaps as
		// the sizes, so no colour is lost or repeated.
		colors = new int[] { getResources().getColor(R.color.maroon),
				getResources().getColor(R.color.jinnang_color1),
				getResources().getColor(R.color.jinnang_color2),
				getResources().getColor(R.color.strategy_topic_color),
				getResources().getColor(R.color.titletextcolor),
				getResources().getColor(R.color.dk_gray) };

		Random ran = new Random();
		for (int i = 0; i < colors.length; i++) {

			int first = Math.abs(ran.nextInt()) % colors.length;
			int second = Math.abs(ran.nextInt()) % colors.length;
			if (first != second) {
				int temp = colors[first];
				colors[first] = colors[second];
				colors[second] = temp;
			}
		}

		return colors;
	}

	public void startTopicAnimations() {

		// Offsets are in pixels, measured against the full display width.
		int w = displayMetrics.widthPixels;

		for (int i = 0; i < topicViews.size(); i++) {

			final TextView tv = topicViews.get(i);
			// The width is 0 until the view has been laid out, and then the offsets are computed
			// as if the label had no width.
			int tvw = tv.getWidth();

			// For example, with w 720 and tvw 120 the free half-width is 300, so suiji1 lies in
			// [0, 200), suiji2 is 100, and the offset is between 100 and 299 px.
			int suiji1 = (int) (Math.random() * ((w / 2 - tvw / 2) * 2 / 3));
			int suiji2 = (w / 2 - tvw / 2) / 3;
			// Because suiji1 + suiji2 stays below the free half-width, this clamp takes effect
			// only, up to integer rounding, for a label at least as wide as the display, and then
			// it yields w - tvw.
			int widest1 = 0 + suiji1 + suiji2 + tvw >= w ? w - tvw : 0
					+ suiji1 + suiji2;
			// Odd labels use the same distance, mirrored to the left.
			int widest2 = 0 - (suiji1 + suiji2);

			TranslateAnimation ta = null;
			// Even indices (labels one, three and five) move right; odd indices (two, four and
			// six) move left.
			if (i % 2 == 0) {
				// Animation.ABSOLUTE fills the fromXDelta slot, and its value 0 makes this first
				// 1000 ms stage run from the laid-out position out to the offset.
				ta = new TranslateAnimation(Animation.ABSOLUTE, widest1, 0, 0);

			} else {
				ta = new TranslateAnimation(Animation.ABSOLUTE, widest2, 0, 0);

			}
			// fillAfter holds the view at the stage's end offset, and the next stage starts from
			// that same value, so it takes over without a jump.
			ta.setFillAfter(true);
			ta.setDuration(1000);

			// These final copies let the nested end callbacks rebuild each later stage for this
			// label.
			final int currIndex = i;
			final int widest1final = widest1;
			final int widest2final = widest2;
			ta.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					TranslateAnimation ta = null;
					if (currIndex % 2 == 0) {
						// Stage two overshoots by 20 * scaledDensity px past the offset over 800
						// ms; stages three and four come back to +5 and then go out to +15,
						// mirrored for odd labels.
						ta = new TranslateAnimation(
								widest1final,
								widest1final + 20 * displayMetrics.scaledDensity, 0, 0);
					} else {

						ta = new TranslateAnimation(
								widest2final,
								widest2final - 20 * displayMetrics.scaledDensity, 0, 0);

					}
					ta.setDuration(800);
					ta.setFillAfter(true);

					ta.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							TranslateAnimation ta = null;
							if (currIndex % 2 == 0) {

								ta = new TranslateAnimation(
										widest1final + 20 * displayMetrics.scaledDensity,
										widest1final
												+ 5 * displayMetrics.scaledDensity, 0, 0);
							} else {

								ta = new TranslateAnimation(
										widest2final - 20 * displayMetrics.scaledDensity,
										widest2final
												- 5 * displayMetrics.scaledDensity, 0, 0);

							}
							ta.setDuration(800);
							ta.setFillAfter(true);
							ta.setAnimationListener(new AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									TranslateAnimation ta = null;
									if (currIndex % 2 == 0) {

										ta = new TranslateAnimation(
												widest1final + 5
														* displayMetrics.scaledDensity,
												widest1final + 15
														* displayMetrics.scaledDensity, 0, 0);
									} else {

										ta = new TranslateAnimation(
												widest2final - 5
														* displayMetrics.scaledDensity,
												widest2final - 15
														* displayMetrics.scaledDensity, 0, 0);

									}
									ta.setDuration(800);
									ta.setFillAfter(true);
									ta.setAnimationListener(new AnimationListener() {

										@Override
										public void onAnimationStart(
												Animation animation) {

										}

										@Override
										public void onAnimationRepeat(
												Animation animation) {

										}

										@Override
										public void onAnimationEnd(
												Animation animation) {

											TranslateAnimation ta = null;
											if (currIndex % 2 == 0) {

												// From stage five on, the deltas are based on
												// tv.getLeft(), the label's left coordinate in its
												// parent, read at the moment each stage is built.
												ta = new TranslateAnimation(
														widest1final + 15
																* displayMetrics.scaledDensity,
														tv.getLeft() + 5
																* displayMetrics.scaledDensity, 0, 0);
											} else {

												ta = new TranslateAnimation(
														widest2final - 15
																* displayMetrics.scaledDensity,
														tv.getLeft() - 5
																* displayMetrics.scaledDensity, 0, 0);

											}
											ta.setDuration(800);
											ta.setFillAfter(true);
											ta.setAnimationListener(new AnimationListener() {

												@Override
												public void onAnimationStart(
														Animation animation) {

												}

												@Override
												public void onAnimationRepeat(
														Animation animation) {

												}

												@Override
												public void onAnimationEnd(
														Animation animation) {

													TranslateAnimation ta = null;
													if (currIndex % 2 == 0) {

														ta = new TranslateAnimation(
																tv.getLeft()
																		+ 5
																		* displayMetrics.scaledDensity,
																tv.getLeft()
																		+ 3
																		* displayMetrics.scaledDensity, 0, 0);
													} else {

														ta = new TranslateAnimation(
																tv.getLeft()
																		- 5
																		* displayMetrics.scaledDensity,
																tv.getLeft()
																		- 3
																		* displayMetrics.scaledDensity, 0, 0);

													}
													// The last two stages are short, 200 ms and then 100
													// ms: a small bounce from +5 to +3 and then to +4
													// scaled units.
													ta.setDuration(200);
													ta.setFillAfter(true);
													ta.setAnimationListener(new AnimationListener() {

														@Override
														public void onAnimationStart(
																Animation animation) {

														}

														@Override
														public void onAnimationRepeat(
																Animation animation) {

														}

														@Override
														public void onAnimationEnd(
																Animation animation) {
															TranslateAnimation ta = null;
															if (currIndex % 2 == 0) {

																ta = new TranslateAnimation(
																		tv.getLeft()
																				+ 3
																				* displayMetrics.scaledDensity,
																		tv.getLeft()
																				+ 4
																				* displayMetrics.scaledDensity, 0, 0);
															} else {

																ta = new TranslateAnimation(
																		tv.getLeft()
																				- 3
																				* displayMetrics.scaledDensity,
																		tv.getLeft()
																				- 4
																				* displayMetrics.scaledDensity, 0, 0);

															}
															// This final stage sets no fillAfter, so after its
															// 100 ms the transform is dropped and the label is
															// drawn at its laid-out position again; no further
															// stage is chained.
															ta.setDuration(100);

															tv.startAnimation(ta);

														}
													});

												}
											});

											tv.startAnimation(ta);

										}
									});

								}
							});

							tv.startAnimation(ta);

						}
					});

				}
			});

			// Only the first stage is started here; every later stage is started from the previous
			// stage's onAnimationEnd.
			tv.startAnimation(ta);
		}

	}

	@Override
	public void onClick(View v) {
		// Labels and prediction buttons both open TimeLineTopicActivity with the view's text after
		// one leading and one trailing '#' are removed: "#abc#" gives "abc", and a lone "#" gives
		// an empty string.
		if (v.equals(topicOne) || v.equals(topicTwo) || v.equals(topicThree)
				|| v.equals(topicFour) || v.equals(topicFive)
				|| v.equals(topicSix)) {
			String text = ((TextView) v).getText().toString();
			if (text.startsWith("#")) {
				text = text.substring(1);
			}
			if (text.endsWith("#")) {
				text = text.substring(0, text.length() - 1);
			}

			// Topic taps are logged with event code 70 and the topic text, while button taps below
			// are logged by view id, before their text is read.
			doMobClick(ClickEventUtil.buildEvent((byte) 70, text));

			startActivity(TimeLineTopicActivity.createIntent(appContext, text));

		} else

		if (v.equals(zcYcButton) || v.equals(jcYcButton)
				|| v.equals(dltYcButton) || v.equals(threeDYcButton)
				|| v.equals(ssqYcButton) || v.equals(psYcButton)) {

			doMobClick(ClickEventUtil.forView(v.getId()));
			String s = ((TextView) v).getText().toString();
			if (s.startsWith("#")) {
				s = s.substring(1);
			}
			if (s.endsWith("#")) {
				s = s.substring(0, s.length() - 1);
			}

			startActivity(TimeLineTopicActivity.createIntent(appContext, s));

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategytopic_layout);
		initTitleBar();
		initViews();
		// The id is stored so onDestroy can cancel the request if the screen closes before a reply
		// comes; initViews must run first, because the reply handler writes into topicViews.
		requestChatRoom = RequestSender.getInstance().sendEmptyListenerG(
				getHandler());
		initLogoWaitDialog(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// -1 means nothing is pending, since both reply handlers reset the id.
		if (requestChatRoom != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(requestChatRoom);
			requestChatRoom = -1;
		}
	}

}
