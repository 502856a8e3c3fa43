/*
 * Submits the form of Recharge_UnionPayActivity on a kaijiangTv click. It gathers card, amount,
 * bank, holder, id number and area into activity fields and recovers a chosen coupon from
 * couponTv. If all fields are filled and the amount meets the coupon minimum, it sends packet
 * 1553, shows the dialog and logs an analytics event.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.StringUtils;

class UnionPaySubmitListener implements View.OnClickListener{
	UnionPaySubmitListener(Recharge_UnionPayActivity ac){
		activity = ac;
	}
	final Recharge_UnionPayActivity activity;
	@Override
	public void onClick(View v) {
		if (v.equals(activity.kaijiangTv)) {
			activity.cardNumber = activity.lastResultTv.getText().toString();
			activity.amount = activity.lastResultTipTv.getText().toString();
			// bankInfo joins code and name with @, so code 01 and name B give 01@B.
			activity.bankInfo = activity.bankCode
					+ "@" + activity.bankName;
			activity.holderName = activity.realName;
			activity.idNumber = activity.idCardNo;
			// area is the province, a comma, then the city; an empty city leaves a trailing comma.
			activity.area = activity.provinceTv.getText().toString() + ",";
			activity.area += activity.cityTv.getText().toString();
			String couponCode = "";
			// Only text set by a coupon confirm listener has this prefix; the default label leaves
			// couponCode empty.
			if (activity.couponTv.getText().toString().contains("已选择")) {
				couponCode = activity.couponTv.getText().toString()
						.replace("已选择", "");
			}
			String couponKey = activity.getCouponKey(couponCode);
			int amount = Integer
					.parseInt(activity.getCouponAmount(couponCode));
			if (!activity.bankInfo.equals("")
					&& !activity.holderName.equals("")
					&& !activity.idNumber.equals("")
					&& !activity.cardNumber.equals("")
					&& !activity.amount.equals("")
					&& !activity.area.equals("")) {
				// With no key or a zero amount, the request is sent without a coupon.
				if (StringUtils.isNullOrEmpty(couponKey) || amount == 0) {
					couponKey = "";
				} else {
					// The coupon amount acts as a minimum: with 100 there and 50 entered, a toast
					// shows and nothing is sent.
					if (Integer.parseInt(activity.amount) < amount) {
						activity.showToast("至少充值" + amount
								+ "元才能使用该优惠码！");
						return;
					}
				}
				activity.requestSender
						.send(activity.getClassName(),
								PacketFactory
										.buildPacket1553(
												activity.getHandler(),
												activity.getClientInfo(),
												activity.bankInfo
														.toString(),
												activity.holderName
														.toString(),
												activity.idNumber.toString(),
												activity.cardNumber
														.toString(),
												activity.amount
														.toString(),
												activity.area
														.toString(),
												couponKey));
				activity.showDialog(activity, null);
				MobclickAgent
						.onEvent(activity.appContext,
								"event_wodecaipiao_chongzhi_queren_fangshi",
								"银联卡语音回拨充值");
			} else {
				activity.showToast("请输入完整信息");
			}
		}
	}
}
