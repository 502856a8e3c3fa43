/*
 * Runs countdown and draw-result view changes on the handler's thread, keyed by msg.what. Code 1
 * writes a plain minutes:seconds text. Codes 5 to 10 move the result area between its waiting,
 * animating and shown states. Code 4 refreshes the countdown label, the deadline line and the
 * color. These states share the activity's kaijiangRunning and flashPending flags, and code 7
 * posts code 8 itself so the light animations stop three seconds later.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

final class CountdownUiHandler extends Handler {
	final KuaiSanActivity activity;

	CountdownUiHandler(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			long totalSeconds = ((Long) msg.obj).longValue();
			// Seconds split into minutes and seconds; for example, 125 gives 2 and 5.
			int minutes = (int) totalSeconds / 60;
			int seconds = (int) totalSeconds % 60;
			activity.countdownText = StringUtils.formatTwoDigits(minutes) + ":" + StringUtils.formatTwoDigits(seconds);
			activity.countdownTv.setText(activity.countdownText);
			return;
		}

		if (msg.what == 5) {
			activity.stopped = true;
			activity.checkStopped();
		} else if (msg.what == 6) {
			String tmpStr = (String) msg.obj;
			// Loading the animations needs appContext. Without it, the panel below still switches
			// state, just without the slide.
			if (activity.appContext != null) {
				Animation inFromBottom = AnimationUtils.loadAnimation(activity.appContext, R.anim.slide_in_from_bottom);
				Animation outToTop = AnimationUtils.loadAnimation(activity.appContext, R.anim.slide_out_to_top);
				if (activity.kaijiangTitleLayout.getVisibility() == View.GONE) {
					activity.kaijiangBallsAllLayout.startAnimation(outToTop);
					activity.kaijiangTitleLayout.startAnimation(inFromBottom);
				}
				inFromBottom.setAnimationListener(new ResultSwitchAnimationListener(this));
			}

			// Only the last two characters of the issue string are shown, so it must hold at least
			// two.
			String ballNo = tmpStr
					.substring(tmpStr.length() - 2);

			activity.lastResultTipTv.setText(ballNo + "期等待开奖");
			activity.kaijiangTv.setText("");
			activity.kaijiangBallsLayout.setVisibility(View.VISIBLE);
			activity.kaijiangTitleLayout.setVisibility(View.VISIBLE);
			activity.kaijiangAnimBallsLayout.setVisibility(View.GONE);

			activity.kaijiangOne.setImageResource(R.drawable.kuaisan_icon_ask);
			activity.kaijiangTwo.setImageResource(R.drawable.kuaisan_icon_ask);
			activity.kaijiangThree.setImageResource(R.drawable.kuaisan_icon_ask);

		} else if (msg.what == 7) {
			activity.kaijiangBallsLayout.setVisibility(View.GONE);
			activity.kaijiangTitleLayout.setVisibility(View.GONE);
			activity.kaijiangAnimBallsLayout.setVisibility(View.VISIBLE);

			activity.kaijiangRunning = true;
			// Only lightAnimOne is checked for null; the other two are used whenever it exists.
			if(activity.lightAnimOne != null){
				activity.lightAnimOne.start();
				activity.lightAnimTwo.start();
				activity.lightAnimThree.start();
			}

			activity.delayHandler.sendEmptyMessageDelayed(8, 3000); // last 3seconds

		} else if (msg.what == 8) {

			if(activity.lightAnimOne != null){
				activity.lightAnimOne.stop();
				activity.lightAnimTwo.stop();
				activity.lightAnimThree.stop();
			}

			// Clears the kaijiangRunning flag that code 7 and CountdownTask set, and raises
			// flashPending for whoever reads it next.
			activity.kaijiangRunning = false;
			activity.flashPending = true;
		} else if (msg.what == 9) {
			activity.kaijiangBallsLayout.setVisibility(View.VISIBLE);
			activity.kaijiangTitleLayout.setVisibility(View.GONE);
			activity.kaijiangBallsAllLayout.setVisibility(View.VISIBLE);
		} else if (msg.what == 10 && activity.appContext != null) {
			Animation inFromRight = AnimationUtils.loadAnimation(activity.appContext, R.anim.right_in);
			activity.kaijiangTitleLayout.startAnimation(inFromRight);
		}

		// Codes 5 to 10 and any unknown code end here; only code 4 goes on.
		if (msg.what != 4)
			return;
		activity.countdownTv.setVisibility(View.VISIBLE);
		// The font is read from assets again on every code 4 message.
		activity.countdownTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/QuartzType.ttf"));
		activity.countdownTv.setTextSize(20.0F);

		long totalSeconds = ((Long) msg.obj).longValue();
		int minutes = (int) totalSeconds / 60;
		int seconds = (int) totalSeconds % 60;

		// Like code 6, this needs issueNo to hold at least two characters.
		String shortIssue = activity.issueNo.substring(-2 + activity.issueNo.length());
		String countdownTxt = StringUtils.formatTwoDigits(minutes) + ":" + StringUtils.formatTwoDigits(seconds);
		String deadlineTxt = "距 " + shortIssue + " 期截止";

		// Ten minutes or more shows the presale label with the full issue number. For example, 650
		// seconds gives minutes = 10.
		if (minutes >= 10) {
			countdownTxt = "预售中";
			deadlineTxt = activity.issueNo + " 期";
		}

		activity.lastResultTv.setText(deadlineTxt);
		activity.countdownTv.setText(countdownTxt);

		// Under one minute the digits switch color; for example, 45 seconds gives minutes 0.
		if (minutes < 1) {
			activity.countdownTv.setTextColor(activity.getResources().getColor(R.color.kuaisan_kaijiangtime));
		} else {
			activity.countdownTv.setTextColor(activity.getResources().getColor(R.color.kuaisan_kaijiangqici));
		}
	}

}
