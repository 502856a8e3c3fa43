/*
 * Routes taps on a banner image by the GuangchangBean stored in the view's tag. typeId 1 opens a
 * topic detail built from flag, 2 opens a bet record page, 3 opens an in-app web page, 4 opens a
 * lottery page and 5 opens an H5 page through the image adapter. Type 6 opens TransparentActivity
 * for a logged-in user and the login screen otherwise. Every matched type logs the same banner
 * event with its type as the value; any other typeId does nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.GuangchangBean;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;

class ImageBannerClickListener implements View.OnClickListener{
    final TimeLineAdapter$ImageAdapter imageAdapter;

    ImageBannerClickListener(TimeLineAdapter$ImageAdapter imageAdapter) {
		this.imageAdapter = imageAdapter;
	}

	@Override
	public void onClick(View view) {
		// The tag must be a GuangchangBean with a non-null typeId, because equals is called on
		// typeId.
		GuangchangBean bean = (GuangchangBean) view.getTag();
		Account account = CaiboApp.getInstance().getCurrentAccount();

		if (bean.typeId.equals("1")) {
			Intent intent = BlogDetailsActivity.newTopicIntent(imageAdapter.context,
					bean.flag.toString().trim(), 2, -1);

			imageAdapter.context.startActivity(intent);
			MobclickAgent.onEvent(imageAdapter.adapter.activity, "event_weibohuodong_guangchang_banner",
					"1");

		} else if (bean.typeId.equals("2")) {
			Intent intent = MyBetRecordInfoActivity.createIntent(imageAdapter.adapter.activity,
					bean.flag.toString().trim(), 0);
			imageAdapter.context.startActivity(intent);
			MobclickAgent.onEvent(imageAdapter.adapter.activity, "event_weibohuodong_guangchang_banner",
					"2");
		} else if (bean.typeId.equals("3")) {
			Intent intent = CustomWebActivity.createIntent(imageAdapter.adapter.activity, bean.flag.trim());
			imageAdapter.adapter.activity.startActivity(intent);
			MobclickAgent.onEvent(imageAdapter.adapter.activity, "event_weibohuodong_guangchang_banner",
					"3");
		} else if (bean.typeId.equals("4")) {
			imageAdapter.openLotteryPage(bean.lotteryId, false, bean.play);
			MobclickAgent.onEvent(imageAdapter.adapter.activity, "event_weibohuodong_guangchang_banner",
                    "4");
		} else if (bean.typeId.equals("5")) {
			imageAdapter.openWebPage(bean.h5_url, bean.lotteryId, bean.play, bean.bet);
			MobclickAgent.onEvent(imageAdapter.adapter.activity, "event_weibohuodong_guangchang_banner",
					"5");
		} else if (bean.typeId.equals("6")) {
			// The account is read on every tap, but only type 6 checks it. The event is logged
			// whether login or TransparentActivity opens.
			if (account != null) {
				Intent intent = new Intent(imageAdapter.context, TransparentActivity.class);
				imageAdapter.context.startActivity(intent);
			} else {
				Intent intent = new Intent(imageAdapter.context, LoginActivity.class);
				imageAdapter.context.startActivity(intent);
			}
			MobclickAgent.onEvent(imageAdapter.adapter.activity, "event_weibohuodong_guangchang_banner",
					"6");
		}

	}
}
