package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

/**
 * Applies countdown state on the looper of the thread that created it. Message codes: 1 time text,
 * 4 countdown label, 5 closed, 6 awaiting draw, 7 start roll, 8 stop roll, 9 result area, 10
 * slide-in.
 */
final class CountdownUiHandler extends Handler {
	final KuaiSanActivity activity;

	CountdownUiHandler(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (paramMessage.what == 1) {
			long paramInt = ((Long) paramMessage.obj).longValue();
			// Formats as mm:ss, so 125 seconds gives 02:05.
			int i = (int) paramInt / 60;
			int j = (int) paramInt % 60;
			activity.countdownText = StringUtils.formatTwoDigits(i) + ":" + StringUtils.formatTwoDigits(j);
			activity.countdownTv.setText(activity.countdownText);
			return;
		}

		if (paramMessage.what == 5) {
			activity.stopped = true;
			activity.checkStopped();
		} else if (paramMessage.what == 6) {
			String tmpStr = (String) paramMessage.obj;
			if (activity.appContext != null) {
				Animation inFromBottom = AnimationUtils.loadAnimation(activity.appContext, R.anim.slide_in_from_bottom);
				Animation outToTop = AnimationUtils.loadAnimation(activity.appContext, R.anim.slide_out_to_top);
				// The swap animation plays only when the countdown layout is currently gone.
				if (activity.kaijiangTitleLayout.getVisibility() == View.GONE) {
					activity.kaijiangBallsAllLayout.startAnimation(outToTop);
					activity.kaijiangTitleLayout.startAnimation(inFromBottom);
				}
				// When the slide-in finishes, the listener hides the result layout again.
				inFromBottom.setAnimationListener(new ResultSwitchAnimationListener(this));
			}

			// tmpStr must have at least two characters; only its last two are shown as the issue.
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

		} else if (paramMessage.what == 7) {
			activity.kaijiangBallsLayout.setVisibility(View.GONE);
			activity.kaijiangTitleLayout.setVisibility(View.GONE);
			activity.kaijiangAnimBallsLayout.setVisibility(View.VISIBLE);

			activity.kaijiangRunning = true;
			// When ballAnim1 exists, ballAnim2 and ballAnim3 are assumed to exist too.
			if(activity.lightAnimOne != null){
				activity.lightAnimOne.start();
				activity.lightAnimTwo.start();
				activity.lightAnimThree.start();
			}

			// Rolling always stops 3000 ms later via message 8.
			activity.delayHandler.sendEmptyMessageDelayed(8, 3000); // last 3seconds

		} else if (paramMessage.what == 8) {

			if(activity.lightAnimOne != null){
				activity.lightAnimOne.stop();
				activity.lightAnimTwo.stop();
				activity.lightAnimThree.stop();
			}

			activity.kaijiangRunning = false;
			// rollFinished stays true after the roll; nothing in this handler resets it.
			activity.flashPending = true;
		} else if (paramMessage.what == 9) {
			activity.kaijiangBallsLayout.setVisibility(View.VISIBLE);
			activity.kaijiangTitleLayout.setVisibility(View.GONE);
			activity.kaijiangBallsAllLayout.setVisibility(View.VISIBLE);
		} else if (paramMessage.what == 10 && activity.appContext != null) {
			Animation inFromRight = AnimationUtils.loadAnimation(activity.appContext, R.anim.right_in);
			activity.kaijiangTitleLayout.startAnimation(inFromRight);
		}

		// Messages 5 to 10 fall through to here, but only message 4 goes on to update the
		// countdown label.
		if (paramMessage.what != 4)
			return;
		activity.countdownTv.setVisibility(View.VISIBLE);
		// The asset typeface is loaded again on every message 4.
		activity.countdownTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/QuartzType.ttf"));
		activity.countdownTv.setTextSize(20.0F);

		long paramInt = ((Long) paramMessage.obj).longValue();
		int i = (int) paramInt / 60;
		int j = (int) paramInt % 60;

		String str2 = activity.issueNo.substring(-2 + activity.issueNo.length());
		String countdownTxt = StringUtils.formatTwoDigits(i) + ":" + StringUtils.formatTwoDigits(j);
		String deadlineTxt = "距 " + str2 + " 期截止";

		// Ten minutes or more shows the presale label with the full issue number. For example, 650
		// seconds gives i = 10.
		if (i >= 10) {
			countdownTxt = "预售中";
			deadlineTxt = activity.issueNo + " 期";
		}

		activity.lastResultTv.setText(deadlineTxt);
		activity.countdownTv.setText(countdownTxt);

		// Under one minute, the countdown switches to the highlight colour.
		if (i < 1) {
			activity.countdownTv.setTextColor(activity.getResources().getColor(R.color.kuaisan_kaijiangtime));
		} else {
			activity.countdownTv.setTextColor(activity.getResources().getColor(R.color.kuaisan_kaijiangqici));
		}
	}

}
