/*
 * Shows a dialog with a password field for the tapped voice item. Its only button hands the field
 * to TopRequestConfirmListener, which reads the password on confirm and sends the request.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.sylevo.caibo.db.VoiceItemBean;

class VoiceItemTopClickListener implements View.OnClickListener {
	final VoiceListAdapter holder;
	final VoiceItemBean voiceItem;

	VoiceItemTopClickListener(VoiceListAdapter holder,VoiceItemBean voiceItem) {
		this.holder = holder;
		this.voiceItem = voiceItem;
	}

	@Override
	public void onClick(View v) {
		EditText editText = new EditText(holder.voiceActivity);
		editText.setHint("高端玩家!请输入密码吧!");
		// The password variation masks the typed characters.
		editText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		AlertDialog.Builder b = new AlertDialog.Builder(holder.voiceActivity);
		b.setView(editText);
		b.setMessage("崛起吧如意棒!开挂把他顶起来!!!!");
		// The confirm label sits on the negative button, so that callback carries the request.
		b.setNegativeButton("确定",
				new TopRequestConfirmListener(this,editText));
		b.show();
	}

}
