/*
 * Applies application-list results to the activity's list, page counter and adapter. postResult
 * fills or extends appList and forwards its size to the base handler. handleMessage refreshes the
 * adapter, first resetting the page when arg2 is 1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.db.App;
import com.sylevo.caibowin.R;

class ApplicationListResultHandler extends MessageHandler {

	final ApplicationListActivity activity;

	ApplicationListResultHandler(ApplicationListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The loading dialog is dismissed on every result, success or failure. The list size is then
	 * passed on as arg.
	 */
	@Override
	public void postResult(int status, int serviceCode, int arg, Object obj) {
		activity.loadingDialog.dismiss();
		if (status == 0) {
			// On the first page the page counter resets to 1 even when the array is null, but only
			// a non-null array replaces the list.
			if (serviceCode == 355) { // 应用列表第一页
				activity.page = 1;
				App[] list = (App[]) obj;
				if (list != null) {
					activity.appList.removeAllElements();
					for (int i = 0; i < list.length; i++) {
						activity.appList.add(list[i]);
					}
				}
			} else if (serviceCode == 360) { // 应用列表下一页
				App[] list = (App[]) obj;
				// A null or empty next page changes nothing. Otherwise the page advances and the
				// list's last entry is removed before the new ones are appended.
				if (list != null && list.length > 0) {
					activity.page++;
					activity.appList.remove(activity.appList.size() - 1);

					for (int i = 0; list != null && i < list.length; i++) {
						activity.appList.add(list[i]);
					}
				}
			}

			activity.itemCount = activity.appList.size();
		} else {
			Toast.makeText(activity,
					activity.getResources().getText(R.string.netnotconnection),
					Toast.LENGTH_LONG).show();
		}

		super.postResult(status, serviceCode, activity.itemCount, null);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.arg2 == 1) {
			activity.page = 0;
			activity.showToast(""
					+ activity.getResources().getText(
							R.string.has_no_application));
		}
		activity.adapter.notifyDataSetChanged();
	}

}
