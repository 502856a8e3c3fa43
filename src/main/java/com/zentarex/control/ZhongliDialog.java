package com.zentarex.control;

import android.content.Context;

/**
 * Notice shown before the forecast of a match played on neutral ground: the lottery and match in
 * the title, the match detail as message; confirm reports action 0 (open the forecast).
 */
public class ZhongliDialog extends MessageDialog {

	public ZhongliDialog(Context context, String label, String detail, String playType, String code,
			String lotteryName, String zhongli, DialogCallback callback) {
		super(context, 2, callback, lotteryName + " " + label, detail);
		setSubMessage("本场比赛在中立场进行");
	}
}
