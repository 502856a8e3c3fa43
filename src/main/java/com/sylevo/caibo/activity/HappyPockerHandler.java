package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

/**
 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
 * creates it. msg.what 1 updates the countdown, 2 resets the cards, 3 refreshes the result and 4
 * sets the arrow.
 */
class HappyPockerHandler extends Handler{
	final HappyPockerActivity activity;
	HappyPockerHandler(HappyPockerActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1){
			// Example: 125 seconds gives minute 2 and second 5. From 600 seconds on (minute >=
			// 10), the text becomes "预售中" instead.
			int minute = (int) activity.remainSeconds / 60;
			int second = (int) activity.remainSeconds % 60;
			activity.countdownText = StringUtils.twoDigits(minute)
					+ ":" + StringUtils.twoDigits(second);
			if (minute >= 10) {
				activity.countdownText = "预售中";
			}
			activity.updateCountdown();
		}else if(msg.what == 2){
			// Cards are reset only while the first card still shows text, so a repeated message 2
			// does not replay the animation.
			if(activity.pokerCard1.getText().length() != 0){
				activity.pokerCard1.setText("");
				activity.pokerCard1.setBackgroundResource(R.drawable.pocker_kj_ask);
				activity.pokerCard2.setText("");
				activity.pokerCard2.setBackgroundResource(R.drawable.pocker_kj_ask);
				activity.pokerCard3.setText("");
				activity.pokerCard3.setBackgroundResource(R.drawable.pocker_kj_ask);
				Animation inAnim = AnimationUtils.loadAnimation(activity.appContext, R.anim.bottom_in);
				activity.pokerCard1.setAnimation(inAnim);
				activity.pokerCard2.setAnimation(inAnim);
				activity.pokerCard3.setAnimation(inAnim);
				inAnim.start();
				// msg.obj must be a String. Only its last two characters are kept: "123456" gives
				// "56期等待开奖". A batch of two characters or fewer clears the label.
				String batch = (String)msg.obj;
				if(batch.length() > 2){
					activity.issueStatusText.setText(batch.substring(batch.length()-2)+"期等待开奖");
				}else{
					activity.issueStatusText.setText("");
				}
			}
		}else if(msg.what == 3){
			activity.refreshResult();
		}else if(msg.what == 4){
			// msg.obj must be an Integer. Values below arrowThreshold point the arrow up. The
			// image changes only when the direction flips.
			if((Integer)msg.obj < activity.arrowThreshold){
				if(!activity.isArrowUp){
					activity.isArrowUp = !activity.isArrowUp;
					activity.arrowImage.setImageResource(R.drawable.pocker_uparrow);
				}
			}else{
				if(activity.isArrowUp){
					activity.isArrowUp = !activity.isArrowUp;
					activity.arrowImage.setImageResource(R.drawable.pocker_downarrow);
				}
			}
		}
	}

}
