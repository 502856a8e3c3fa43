/*
 * Handles request results for PKBetConfirmActivity. Each message first closes the wait dialog.
 * Only a zero what with a non-null obj goes further, and then arg1 selects the reply kind. For
 * 378, the PKMatchInfo array is appended to matchList and the list is refreshed. For 379, arg2 is
 * read as a status: on 0 the activity sets RESULT_OK, shows a toast, logs an event and finishes,
 * and on 1 obj becomes the text of a message dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Message;

import com.sylevo.caibo.db.PKMatchInfo;
import com.zentarex.control.MessageDialog;

class PKBetConfirmHandler extends MessageHandler
{
	final PKBetConfirmActivity activity;

	PKBetConfirmHandler(PKBetConfirmActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		int requestCode = msg.what;
		int reqType = msg.arg1;
		this.activity.closeLogoWaitDialog();
		if ((requestCode == 0) && (msg.obj != null))
			if (reqType == 378)
			{
				PKMatchInfo[] pkmp = (PKMatchInfo[])msg.obj;
				for (int i = 0; i < pkmp.length; i++)
					this.activity.matchList.add(pkmp[i]);
				this.activity.matchAdapter.notifyDataSetChanged();
			}
			else if (reqType == 379)
			{
				int status = msg.arg2;
				String rsptext = (String)msg.obj;
				if (status == 0)
				{
					Intent intent = new Intent(this.activity, PKBetConfirmActivity.class);
					this.activity.setResult(Activity.RESULT_OK, intent);
					this.activity.showToast("投注成功");
					MobclickAgent.onEvent(this.activity.appContext, "event_cccpksai_touzhuchenggong");
					this.activity.finish();
				}
				else if (status == 1)
				{
					new MessageDialog(this.activity, 2, new ConfirmCallback(this), "提示", rsptext).show();
				}
			}
	}

	public void postResult(int requestCode, int reqType, int status, Object result)
	{
		super.postResult(requestCode, reqType, status, result);
	}
}
