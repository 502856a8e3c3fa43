/*
 * Handles the reply to an issue check. On success with a result of "1", it starts the copy intent
 * it was built with; otherwise it shows a toast saying that a plan from a past issue cannot be
 * copied.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.lib.bean.IssueCheckResult;

class CopyBetMessageHandler extends MessageHandler {
	Intent intent;
	final BetInfoDialog dialog;
	
	public CopyBetMessageHandler(BetInfoDialog betInfoDialog, Intent intent) {
		this.dialog = betInfoDialog;
		this.intent = intent;
	}

	@Override
	public void handleMessage(Message msg) {
		int code = msg.what;
		int status = msg.arg1;

		if (code == 0) {
			// 请求成功
			IssueCheckResult checkResult = (IssueCheckResult) msg.obj;
			if (checkResult.result.equals("1")) {
				// ok 开始转跳
				dialog.context.startActivity(intent);
			} else {
				Toast.makeText(dialog.getContext(),
						"对不起，非当前期预测方案不能抄单！", Toast.LENGTH_SHORT).show();
			}

		} else {
			// pop out some error message
			int res = ErrorMessageMapper.getErrorMessageRes(code);
			if (res != 0) {
				Toast.makeText(dialog.context, res, Toast.LENGTH_LONG).show();
			}
		}
	}
}
