/*
 * Maps four radio buttons to ViewPager pages: event to 0, europ to 1, asia to 2 and bigsmall to 3.
 * Any other checked id leaves the pager unchanged.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

class BasketBallTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final BasketBallMatchDetailsActivity activity;

	BasketBallTabChangeListener(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity) {
		activity = basketBallMatchDetailsActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.basketballdetail_rbtn_event:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.basketballdetail_rbtn_europ:
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.basketballdetail_rbtn_asia:
			activity.viewPager.setCurrentItem(2);
			break;
		case R.id.basketballdetail_rbtn_bigsmall:
			activity.viewPager.setCurrentItem(3);
			break;
		}
	}
}
