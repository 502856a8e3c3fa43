/*
 * Lets the user send an invitation text message to one or more comma-separated numbers. initViews
 * sets up the title bar and fills the message box with a default text. Tapping send builds one
 * broadcast PendingIntent for the sent status, splits the contact field and sends to each
 * non-empty address. Text longer than 70 characters is sent as a multipart message. The activity
 * then shows a toast, closes itself and logs a click event.
 */
package com.sylevo.caibo.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;

import java.util.ArrayList;

public class SMSInviteActivity extends BaseActivity implements View.OnClickListener{
	
	EditText linkmanEdit;
	EditText contentEdit;
	ImageButton sendButton;
	SmsManager smsManager;//获取默认的短信接口
	ArrayList<Object> selectedItems = new ArrayList<Object>();
	ArrayList<String> recipients = new ArrayList<String>();
	StringBuffer textBuffer = new StringBuffer();
	public MessageHandler callback = new SmsInviteHandler(this);
	/**
	 * Shared by all instances and incremented on each send, so each PendingIntent gets its own
	 * request code and is not merged with an earlier one under FLAG_UPDATE_CURRENT.
	 */
	public static int requestCode = 0;
	
	public void ResponseSuccess(int queueId, Message msg) {
		
	}

	public void ResponseError(int queueId, Message msg, boolean opt) {
		
	}

	public void NeedResend(int queueId, Message msg) {
		
	}

	/**
	 * Returns the segment after the first colon, so "name:123" gives "123" and "a:b:c" gives "b".
	 * Text with no colon is returned unchanged.
	 */
	public String extractAddress(String fullAddress) {
		if( fullAddress.indexOf(":") != -1) {
			return fullAddress.split(":", -1)[1];
		} else {
			return fullAddress;
		}
	}
	
	public void initViews() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setRighttButtonVisiable(false);
		setTitle("短信邀请");
		linkmanEdit = (EditText)findViewById(R.id.invite_edit_linkman);
		contentEdit = (EditText)findViewById(R.id.invite_edit_neirong);
		sendButton = (ImageButton) findViewById(R.id.invite_btn_fasong);
		sendButton.setOnClickListener(this);
		contentEdit.setText(R.string.invite_neirong);
	}

	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View v) {
		if( v.equals(sendButton) ) {
			// The flag is raised before the input is checked, so it is set even when nothing is
			// sent.
			MyBroadcastReceiver.sendPending = 1;
			if( linkmanEdit.getText() == null || 
					contentEdit.getText() == null || linkmanEdit.getText().toString().equals("")) {
				showToast("无法发送");
			} else {
				// This spaceless text only goes into the broadcast extra; the recipient list below
				// is split from the field's raw text.
				String userPhoneText = linkmanEdit.getText().toString().replace(" ","");
				
				requestCode ++;
				
				Bundle broadcastParamBundle = new Bundle();
				broadcastParamBundle.putString("msg", userPhoneText);
				
				Intent broadcastIntent = new Intent("NEW_BROADCAST_FILTER").putExtras(broadcastParamBundle);
				PendingIntent sentPI = PendingIntent.getBroadcast(this.getApplicationContext(), requestCode, broadcastIntent,PendingIntent.FLAG_UPDATE_CURRENT);
				ArrayList<PendingIntent> intentList = new ArrayList<PendingIntent>();
				intentList.add(sentPI);
				
				//发送SMS
				smsManager = SmsManager.getDefault();
				String[] linkmans = linkmanEdit.getText().toString().split(",");
				recipients.clear();
				for(int i =0 ;i< linkmans.length;i++) {
					recipients.add(linkmans[i]);
				}
				for(String dest :  recipients) {
					// Empty entries, as in "a,,b" or "name:", are skipped here.
					if(! extractAddress(dest).equals("")) {
						// Above 70 characters the text is split by divideMessage, and all parts
						// are sent with the one-element sent-intent list.
						if( contentEdit.getText().toString().length() > 70 ) {
							ArrayList<String> texts = smsManager.divideMessage(contentEdit.getText().toString());
							smsManager.sendMultipartTextMessage(extractAddress(dest), null, texts, intentList, null);
						} else {
							smsManager.sendTextMessage(extractAddress(dest), null, contentEdit.getText().toString(), sentPI, null);
						}
					}
				}
				showToast("正在发送短信...");
				// The screen closes after every message has been handed to SmsManager and before
				// the click event is logged.
				finish();
				doMobClick(ClickEventUtil.buildEvent(150,""));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsinvite);
		initViews();
	}

	@Override  
    protected void onStop(){  
        super.onStop();
    }

}
