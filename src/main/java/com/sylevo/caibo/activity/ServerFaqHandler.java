/*
 * Runs the customer-service chat page from request results. postResult rebuilds the activity's
 * mail list from a mail response before passing it on. handleMessage then treats what 0 as
 * success, with arg1 naming the request. Each finished request clears its id field, and every
 * success except an info result without data posts a delayed code 22 message to hintHandler.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.KfsxData;
import com.sylevo.caibo.db.Mail;

import java.util.Timer;

class ServerFaqHandler extends MessageHandler {

	final ServerFAQActivity activity;

	ServerFaqHandler(ServerFAQActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void postResult(int requestId, int action, int requestCode, Object message) {

		if (message != null) {

			switch (action) {

				case 789: {

					final Mail[] mails = (Mail[]) message;

					activity.mails.clear();

					// sendState starts at -1 and keeps the count of the first list received. The
					// greeting mail is appended whenever a list has that same count: for example,
					// 3 mails and then 3 again both get it, but a later 4 does not.
					if (activity.sendState == -1) {

						activity.sendState = mails.length;

					}

					// Mails are added in the reverse of the response order.
					for (int i = mails.length - 1; i >= 0; --i) {

						activity.mails.add(mails[i]);

					}

					if (activity.sendState == mails.length) {

						final Mail mail = new Mail();

						mail.mSenderId = "965912"; // $NON-NLS-1$

						mail.mContent = "请直接输入问题，将在1小时内回复，紧急请致电"; // $NON-NLS-1$

						mail.mTimeformate = ""; // $NON-NLS-1$

						activity.mails.add(mail);

					}

					break;

				}

			}

		}

		super.postResult(requestId, action, requestCode, message);

	}

	@SuppressLint("NewApi")
	@Override
	public void handleMessage(Message msg) {

		if (activity.active) {

			final int messageSuccess = msg.what;

			final int messageCode = msg.arg1;

			if (messageSuccess == 0) {

				activity.closeLogoWaitDialog();

				switch (messageCode) {

					case 99:

						// A send that carried a photo also reloads the list and clears the photo
						// view.
						if (activity.photoPending) {

							activity.requestFaqList();

							activity.contentPhotoView.clear();

							activity.photoPending = false;

						}

						activity.sendMail();

						activity.sendRequestId = -1;

						break;

					case 789:

						CaiboApp.getInstance().updateCounters(33, 0);

						activity.mailAdapter.notifyDataSetChanged();

						if (activity.supportsSmoothScroll()) {

							activity.mailList.smoothScrollToPosition(activity.mailList.getCount() - 1);

						} else {

							activity.mailList.setSelection(activity.mailList.getCount() - 1);

						}

						activity.faqRequestId = -1;

						break;

					case 409:

						// 获取客服信息.

						if (msg.obj != null) {

							final KfsxData kfsxData = (KfsxData) msg.obj;

							if (kfsxData.sxnum > 0) {

								activity.requestFaqList(); // 新信息 重读

							}

							// Intervals below 30 are ignored. A new value cancels the old task and
							// timer first: for example, 60 to 45 rebuilds the timer with 45, while
							// 60 to 60 or 60 to 20 keeps it.
							if (kfsxData.frequencyNum >= 30) {

								// 刷新频率有变化时重建定时器.

								if (kfsxData.frequencyNum != activity.refreshIntervalSeconds) {

									if (activity.refreshTimer == null) {

										activity.refreshTimer = new Timer();

									} else {

										activity.refreshTask.cancel();

										activity.refreshTask = null;

										activity.refreshTimer.cancel();

										activity.refreshTimer = null;

										activity.refreshTimer = new Timer();

									}

									activity.refreshIntervalSeconds = kfsxData.frequencyNum;

									activity.startRefreshTimer();

								}

							}

							activity.userInfoRequestId = -1;

							break;

						}

						// Without data this returns early, leaving userInfoRequestId set and
						// posting no hint message.
						return;

					case 788: {

						// Code 788 carries the stored photo path; photoPending makes the next send
						// result reload the list.
						final String realPath = msg.obj.toString();

						activity.cachePhotoPath = ""; // $NON-NLS-1$

						activity.photoPending = true;

						activity.sendMessage(realPath, activity.getInputText());

						break;

					}

				}

				final Message message = activity.hintHandler.obtainMessage(22, Integer.valueOf(4));

				activity.hintHandler.sendMessageDelayed(message, 4000L);

			} else {

				// On failure only the matching request id is reset, and the code in what selects
				// the toast; unmapped codes show nothing.
				switch (messageCode) {

					case 789:

						activity.faqRequestId = -1;

						break;

					case 99:

						activity.sendRequestId = -1;

						break;

					case 409:

						activity.userInfoRequestId = -1;

						break;

				}

				final int messageId = ErrorMessageMapper.getErrorMessageRes(messageSuccess);

				if (messageId != 0) {

					Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();

				}

			}

		}

	}

}
