/*
 * Handler bound to the looper of the thread that creates it, doing the activity's UI updates by
 * message code. Code 1 formats `endTime` as a minute and second countdown. Code 2 blanks the three
 * draw cards with a slide-in animation and shows which issue awaits its draw. Code 3 plays the
 * activity's animation. Code 4 flips the arrow as the menu scrolls.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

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
			// The cast binds to `endTime` before the division. With a value of 125, minute is 2
			// and second is 5. With 605, minute is 10, so the countdown text is replaced by the
			// presale label "预售中".
			int minute = (int) activity.endTime / 60;
			int second = (int) activity.endTime % 60;
			activity.countdownValue = StringUtils.twoDigits(minute)
					+ ":" + StringUtils.twoDigits(second);
			if (minute >= 10) {
				activity.countdownValue = "预售中";
			}
			activity.updateCountdown();
		}else if(msg.what == 2){
			// The reset runs only while the first card still has text, so a repeated message does
			// not restart the animation.
			if(activity.kjOneText.getText().length() != 0){
				activity.kjOneText.setText("");
				activity.kjOneText.setBackgroundResource(R.drawable.pocker_kj_ask);
				activity.kjTwoText.setText("");
				activity.kjTwoText.setBackgroundResource(R.drawable.pocker_kj_ask);
				activity.kjThreeText.setText("");
				activity.kjThreeText.setBackgroundResource(R.drawable.pocker_kj_ask);
				// One `Animation` object is set on all three cards, so a single start moves them
				// together.
				Animation inAnim = AnimationUtils.loadAnimation(activity.appContext, R.anim.bottom_in);
				activity.kjOneText.setAnimation(inAnim);
				activity.kjTwoText.setAnimation(inAnim);
				activity.kjThreeText.setAnimation(inAnim);
				inAnim.start();
				// `msg.obj` must be a String issue number, and only its last two characters are
				// shown. For example, "12345" gives "45期等待开奖". Two characters or fewer clears the
				// label.
				String batch = (String)msg.obj;
				if(batch.length() > 2){
					activity.kjIssueText.setText(batch.substring(batch.length()-2)+"期等待开奖");
				}else{
					activity.kjIssueText.setText("");
				}
			}
		}else if(msg.what == 3){
			activity.playAnimation();
		}else if(msg.what == 4){
			// msg.obj must be an Integer, the scroll position. Values below pendingCount (the menu
			// height) point the arrow up. The image changes only when the direction flips.
			if((Integer)msg.obj < activity.pendingCount){
				if(!activity._isSlideOpen){
					activity._isSlideOpen = !activity._isSlideOpen;
					activity.downArrowImage.setImageResource(R.drawable.pocker_uparrow);
				}
			}else{
				if(activity._isSlideOpen){
					activity._isSlideOpen = !activity._isSlideOpen;
					activity.downArrowImage.setImageResource(R.drawable.pocker_downarrow);
				}
			}
		}
	}

}
