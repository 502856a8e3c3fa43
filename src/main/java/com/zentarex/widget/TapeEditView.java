/*
 * Drives a voice-note editor that switches between a hold-to-record button, a play area for the
 * finished clip and a text box. The state field picks which of the three is shown. Touch and click
 * listeners change it and call updateButtons, while RecordStateCallback reacts to the recorder's
 * -100 and -101 events. The lazily created VoiceRecorder owns the cached clip file.
 * uploadRecording sends the file with its length, and UploadHandler passes the reply data to the
 * listener as action 105.
 */
package com.zentarex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibowin.R;
import com.sylevo.app.protocol.RequestSender;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.callback.ActionCallback;

import java.io.File;

public class TapeEditView {
	int state = 1;// 1 init;2 record;3 done;4 playing;5 edit;
	EditText editText;
	Context context;
	LayoutInflater inflater;
	AlertDialog.Builder dialogBuilder;
	ImageButton typeButton;
	Button recordButton;
	View rootView;
	RelativeLayout playLayout;
	VoiceRecorder recorder;
	/**
	 * Set when a recording finishes and cleared when it is deleted; it decides whether leaving
	 * text mode returns to the play area (3) or to the record button (1).
	 */
	boolean pendingPlay = false;
	TextView secondsText;
	/**
	 * Filled from the recorder's -100 event, which caps it at 60 and raises 0 to 1; it is shown as
	 * N'' and sent with the upload.
	 */
	int seconds = 0;
	/**
	 * True between the press that started recording and its release, so a repeated press or
	 * release is ignored.
	 */
	boolean touching = false;
	void showSeconds(int sec) {
		secondsText.setText(sec + "''");
	}

	/**
	 * Hides all three views first, so each call shows at most one; a state outside 1 to 5 leaves
	 * all of them hidden.
	 */
	final void updateButtons() {
		hideView(playLayout);
		hideView(recordButton);
		hideView(editText);
		if (getState() == 1 || getState() == 2) {
			typeButton.setImageResource(R.drawable.goodvoice_textedit);
			showView(recordButton);
		} else if (getState() == 3 || getState() == 4) {
			typeButton.setImageResource(R.drawable.goodvoice_delete);
			showView(playLayout);
		} else if (getState() == 5) {
			typeButton.setImageResource(R.drawable.goodvoice_record);
			showView(editText);
		}
	}

	ActionCallback listener;

	/**
	 * Created on first use, so the recorder always carries stateListener and this context.
	 */
	final VoiceRecorder getRecorder() {
		if (recorder == null) {
			recorder = new VoiceRecorder(stateListener, context);
		}
		return recorder;
	}

	public TapeEditView(Context context, ActionCallback listener) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		dialogBuilder = new AlertDialog.Builder(this.context);
		this.listener = listener;
	}

	final String getClassName() {
		return getClass().getName();
	}

	/**
	 * Field initializers run before the constructor body, so these listeners exist before
	 * createView wires them.
	 */
	ActionCallback stateListener = new RecordStateCallback(this);
	private View.OnTouchListener touchListener = new RecordTouchListener(this);

	/**
	 * Must run before updateButtons, showSeconds, getText or setEditText, which use the views
	 * assigned here.
	 */
	public View createView() {
		rootView = inflater.inflate(R.layout.tapeeditview, null);
		recordButton = (Button) rootView
				.findViewById(R.id.tapeedit_btn_startrecord);

		playLayout = (RelativeLayout) rootView
				.findViewById(R.id.tapeedit_rela_play);
		typeButton = (ImageButton) rootView.findViewById(R.id.tapeedit_btn_type);
		editText = (EditText) rootView.findViewById(R.id.tapeedit_edit_text);
		secondsText = (TextView) rootView.findViewById(R.id.tapeedit_tv_second);
		recordButton.setOnTouchListener(touchListener);

		playLayout.setOnClickListener(new PlayClickListener(this));

		typeButton.setOnClickListener(new TypeClickListener(this));

		showSeconds(getSeconds());
		updateButtons();
		return rootView;
	}

	public void stopPlaybackIfPlaying() {
		// isPlaying creates a player if none exists yet.
		if (getRecorder().isPlaying()) {
			getRecorder().stopPlayback();
		}
	}

	/**
	 * Returns false with a toast when there is no file. A true result only means the request was
	 * sent; the reply reaches UploadHandler later, tagged with this class name.
	 */
	public boolean uploadRecording(RequestSender requestSender, String itemId,
			byte category, String title, String body) {
		File f = getFile();
		if (f == null) {
			Toast.makeText(context, "您所上传的文件不存在", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The length is sent as a byte; the recorder caps it at 60, which fits.
		requestSender.send(getClassName(), PacketFactory.buildPacket1572(
				uploadHandler, ClientInfo.getInstance(), itemId, category, f,
				(byte) getSeconds(), title, body));
		return true;
	}

	private MessageHandler uploadHandler = new UploadHandler(this);

	public void setFileName(String name) {
		getRecorder().setFileName(name);
	}

	/**
	 * The recorder switches to the new name only if the rename succeeds; that result is not
	 * returned here.
	 */
	public void renameRecording(String toFile) {
		getRecorder().renameFile(toFile);
	}

	public File getFile() {
		return getRecorder().getFile();
	}

	public String getFileName() {
		return getRecorder().getFileName();
	}

	public void showView(View v) {
		v.setVisibility(View.VISIBLE);
	}

	public void hideView(View v) {
		v.setVisibility(View.GONE);
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setPendingPlay(boolean pendingPlay) {
		this.pendingPlay = pendingPlay;
	}

	public boolean isPendingPlay() {
		return pendingPlay;
	}

	/**
	 * Returns the trimmed text, or a fixed default message when the box is blank.
	 */
	public String getText() {
		String content = editText.getText().toString().trim();
		if (content.equals("")) {
			content = "我出方案你收益,跟的多赚得多";
		}
		return content;
	}

	public void setEditText(String text) {
		this.editText.setText(text);
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public int getState() {
		return state;
	}
}
