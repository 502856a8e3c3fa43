/*
 * Processes request results for SendLetterActivity in two stages. postResult receives raw results:
 * window 295 stores targetId, and window 789 rebuilds and saves the mail list, then posts another
 * user's nickname to uiHandler. It passes resultCount to the base class. handleMessage then reacts
 * to each outcome (delete, send, picture upload, list refresh) and turns errors into toasts. Both
 * stages share activity fields such as mailArray, hasMore, isLoading and sendType.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.database.CaiboDatabase;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.db.Mail;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;

import java.util.Arrays;

class SendLetterMessageHandler extends MessageHandler {
	final SendLetterActivity activity;
	SendLetterMessageHandler(SendLetterActivity activity) {
			this.activity=activity;
	}

		@Override
		public void postResult(int type, int windowId, int count,
				Object windowObject) {
			// 获取到短信时，向上层传递本次短信条数
			int resultCount = 0;
			// When windowObject is null, both cases are skipped and resultCount stays 0 in the
			// call to the base class.
			if (windowObject != null) {
				switch (windowId) {
				case 295:
					if (windowObject != null) {
						activity.targetId = (String) windowObject;
					}
					break;
				case 789: {
					// 获取其下的所有短信对象。

					com.sylevo.caibo.database.CaiboDatabase.getInstance().deleteRecords(activity, activity.targetId, 23, null, null);

					Mail[] mails = (Mail[]) windowObject;
					int length = mails.length;
					activity.messageCount = mails.length;
					// hasMore follows whether this page had any mail; only an empty page stops
					// SendLetterScrollListener from requesting the next page.
					if (length > 0) {
						activity.hasMore = true;
					} else {
						activity.hasMore = false;
					}
					
					// 将其反转
					Mail temp = new Mail();
					// Reverses the page in place by swapping the two ends. For example, length 5
					// swaps 0 with 4 and 1 with 3 and leaves 2 alone; length 0 or 1 makes no
					// swaps.
					for (int i = 0; i < length / 2; i++) {
						temp = mails[i];
						mails[i] = mails[length - 1 - i];
						mails[length - 1 - i] = temp;

						Logger.e("DEBUG", temp.toString());
					}
					resultCount = mails.length;

					// With mergeMode 1, StringUtils.mergeArrays receives the reversed page first
					// and the current mailArray second, and the merged array is saved. Any other
					// mode replaces mailArray with this page alone.
					if (activity.mergeMode == 1) {// 如果合并结果集后再放到数据库中

						activity.mailArray = StringUtils.mergeArrays(mails, activity.mailArray);

						com.sylevo.caibo.database.CaiboDatabase.getInstance().saveMails(activity, activity.targetId, (byte) 23, activity.mailArray);
					} else {
						activity.mailArray = mails;
						activity.mailList = Arrays.asList(activity.mailArray);
						com.sylevo.caibo.database.CaiboDatabase.getInstance().saveMails(activity, activity.targetId, (byte) 23, activity.mailList.toArray(new Mail[0]));
					}

					// 确定个人信息的对象的位置
					for (int i = 0; i < length; i++) {
						// Sends the nickname of the first mail whose sender differs from the
						// current user, then stops. If every mail is the user's own, nothing is
						// sent. Each mNickname must be non-null.
						if (!mails[i].mNickname.equals(activity.getNickName())) {
							Message msg = new Message();
							msg.obj = mails[i].mNickname;
							activity.uiHandler.sendMessage(msg);
							break;
						}
					}
					// Clearing isLoading lets the scroll listener request another page; it stays
					// true on the window 295 path.
					activity.isLoading = false;

					break;
				}
				}
			}
			// The base class is called for every result; resultCount holds the page size for 789
			// and 0 for any other window.
			super.postResult(type, windowId, resultCount, windowObject);
		}

		@Override
		public void handleMessage(Message msg) {
			if (!activity.active) {
				return;
			}
			int what = msg.what;
			int windowId = msg.arg1;
			// Once the activity is active, the wait dialog closes for every message, whether
			// success or error.
			activity.closeLogoWaitDialog();

			if (what == 0) {
				// With sendType 2, every success re-queries the adapter's cursor before the
				// per-window handling, so a send triggers two re-queries.
				if (2 == activity.sendType) {
					activity.mailAdapter.getCursor().requery();
				}
				switch (windowId) {
				case 65:
					activity.showToast("以全部删除与该好友的短信");
					activity.finish();
					break;
				case 99: {
					String obj = (String) msg.obj;
					// A reply containing "error" is treated as a blocked send. When splitting on
					// ":" gives exactly two parts and the second is non-empty, as in
					// "error:blocked", that part replaces the default prompt text.
					if (obj.contains("error")) {

						String msgText = "您已屏蔽该店主,无法私信沟通,是否立即取消屏蔽";
						if (obj.contains(":")) {
							String[] msgs = obj.split(":");
							if (msgs.length == 2 && !TextUtils.isEmpty(msgs[1])) {
								msgText = msgs[1];
							}
						}

						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle(R.string.common_tips).setMessage(msgText);
						builder.setNegativeButton("再想想", new CancelBlockDialogListener(this));
						builder.setPositiveButton(R.string.common_confirm, new ShieldMerchantClickListener(this));
						builder.show();
						// Returns before the send controls are reset. The send button is
						// re-enabled by the dialog's cancel button or by either outcome of the
						// block request.
						return;
					}
					
					// sendType 1 clears the input and finishes the screen. sendType 2 clears the
					// input and stays, re-querying the conversation cursor. Other types skip the
					// toast.
					if(activity.sendType==1){
						activity.inputEdit.setText(null);
						activity.showToast("私信已成功发送！");
						activity.finish();
					}else if(activity.sendType==2){
						activity.inputEdit.setText(null);
						activity.showToast("私信已成功发送！");
						activity.mailAdapter.getCursor().requery();
					}
					// These steps run for every successful send whatever sendType is: page 1 is
					// reloaded with mode 0 and the attach panel and send button are reset.
					activity.loadPage(1, 0);
					activity.sendProgress.setVisibility(View.GONE);
					activity.attachPanel.reset();
					activity.sendButton.setEnabled(true);
					break;
				}
				case 788: {							
					// A 788 result is an uploaded picture. Its returned value, or "" when obj is
					// null, goes to sendLetter for the current target, and picUploaded marks the
					// image as handled.
					String wonQuan = "";
					if(msg.obj != null){
						wonQuan = msg.obj.toString();
					}
					activity.imagePath = "";
					activity.picUploaded = true;
					activity.sendLetter(wonQuan, this.activity.getSendTarget());							
					break;
				}
				case 789: {
					
					// 通知该页面，刷新列表
					activity.mailAdapter.notifyDataSetChanged();

				    // uiHandler receives what 2 only after the adapter has been told the data
				    // changed, so the list already holds the new rows.
				    activity.uiHandler.sendEmptyMessage(2);

					break;
				}
				default:
					;
				}
			} else {
				// Error codes for which the mapper returns 0 produce no toast at all.
				int errorMessageRes = ErrorMessageMapper
						.getErrorMessageRes(what);
				if (errorMessageRes != 0) {
					Toast.makeText(activity, errorMessageRes,
							Toast.LENGTH_LONG).show();
				}
			}

		}
	}
