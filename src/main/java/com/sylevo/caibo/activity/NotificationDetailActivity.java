package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibowin.R;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;
import com.zentarex.widget.RichTextView;

/**
 * One system notification of the message center, read from the local copy: its time and its text
 * (whose @names, #topics# and links can be tapped). The title button deletes it on the server and
 * then locally.
 */
public class NotificationDetailActivity extends BaseActivity implements View.OnClickListener {
	String messageId;
	int messageType;
	final MessageHandler requestCallback = new NotificationMessageHandler(this);

	public static Intent newIntent(Context context, String messageId, int messageType) {
		Intent intent = new Intent(context, NotificationDetailActivity.class);
		intent.putExtra("messageId", messageId);
		intent.putExtra("messageType", messageType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notificationdetail);
		messageId = getIntent().getStringExtra("messageId");
		messageType = getIntent().getIntExtra("messageType", 21);
		setTitle("通知详情");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("删除", this);

		RichTextView contentView = (RichTextView) findViewById(R.id.notification_content_tv);
		contentView.setClickListener(new NotificationLinkClickListener(this));
		Mail mail = loadMail();
		if (mail != null) {
			((TextView) findViewById(R.id.notification_time_tv)).setText(mail.mTimeformate);
			contentView.setText(mail.mContent);
		}
	}

	/** The local copy of this notification, or null when it is no longer kept. */
	Mail loadMail() {
		String userId = CaiboApp.getInstance().getCurrentAccount().userId;
		Cursor cursor = CaiboDatabase.getInstance().queryMails(this, userId, messageType, null, messageId);
		Mail found = null;
		if (cursor != null) {
			while (found == null && cursor.moveToNext()) {
				Mail mail = CaiboDatabase.getInstance().parseMail(cursor, null, false);
				if (mail != null && messageId.equals(mail.mMailId)) {
					found = mail;
				}
			}
			cursor.close();
		}
		return found;
	}

	/** The bet records of the user named in the text. */
	void openUserSpace(String userId, String nickName) {
		gotoOtherCaipiao("", nickName, userId, true);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			MessageBoxModel model = new MessageBoxModel();
			model.addString("删除通知");
			atDialog = new MessageBoxDialog(appContext, model, new NotificationEventListener(this));
			atDialog.show();
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
