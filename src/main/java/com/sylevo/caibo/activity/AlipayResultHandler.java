/*
 * Turns a payment result message into a toast on the activity. Only messages with what 1 are acted
 * on, and the status string picks the prompt; a 9000 status also records click event 153 through
 * the activity.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.core.pay.PayResult;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;

class AlipayResultHandler extends Handler {
	final AlipayActivity activity;

	AlipayResultHandler(AlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The result is parsed from msg.obj before the switch, so every message, whatever its
		// what, must carry the result string.
		PayResult payResult = new PayResult((String) msg.obj);
		// 支付宝返回此次付款的结果，请达人将此信息更新到界面
		
		switch (msg.what) {
		case 1: {

			String prompt = "";
			String resultStatus = payResult.getResultStatus();

			// An empty status shows no toast. A status other than the five listed still shows a
			// toast, but with an empty prompt.
			if (!StringUtils.isEmpty(resultStatus)) {

				// 判断resultStatus 为9000则代表支付成功
				if (resultStatus.equals("9000")) {
					prompt = "订单支付成功";

					activity.doMobClick(ClickEventUtil.buildEvent(153, "zhifubao"));

				} else if (resultStatus.equals("8000")) {
					prompt = "正在处理中";

				} else if (resultStatus.equals("4000")) {
					prompt = "订单支付失败";

				} else if (resultStatus.equals("6001")) {
					prompt = "用户中途取消";

				} else if (resultStatus.equals("6002")) {
					prompt = "网络连接出错";

				}

				activity.showToast(prompt);
				
				
			}

			break;
		}
		default:
			break;
		}
	}
}
