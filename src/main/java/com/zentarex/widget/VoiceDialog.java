/*
 * Shows a dialog that plays a cached voice clip with a progress bar, a play button and an upload
 * count. show either opens the dialog and starts playback or, when the clip is missing locally,
 * sends the 1573 request with the item id and file name instead. Playback starts a timer whose
 * callback moves the progress. stopPlayback, which also runs on cancel, stops both and resets the
 * flags that canUpload checks. Replies to the 1573 and 1574 requests go to one
 * PlayerMessageHandler.
 */
package com.zentarex.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibowin.R;
import com.sylevo.app.protocol.RequestSender;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.callback.ActionCallback;

public class VoiceDialog {
	LayoutInflater inflater;
	View dialogView;
	Dialog dialog;
	Button playButton;
	ImageButton uploadButton;
	ProgressBar progressBar;
	ElapsedTimer timer;
	RelativeLayout playLayout;
	VoiceRecorder recorder;
	TextView upCountText;
	RequestSender requester;
	TextView playSecondsText;
	String fileName;
	String title;
	Context context;
	View playView;
	ActionCallback listener;
	/**
	 * Clip length in seconds, as given by the caller; getDuration reports 0 as 1.
	 */
	int duration = -1;// seconds
	int progress = 0;
	int count = 0;

	boolean playing = false;
	/**
	 * Cleared when playback starts and set again by reset; canUpload refuses while it is cleared.
	 */
	boolean ready = true;
	/**
	 * Set by uploadRecording, so further calls send nothing while it is true.
	 */
	boolean uploading = false;
	boolean playable = false;
	boolean uploaded = false;
	View.OnClickListener playListener = new PlayToggleClickListener(this);
	String itemId;

	public VoiceDialog(Context context, String itemId, String fileName,
			int uploadCount, int duration, String title, ActionCallback listener) {
		this(context, itemId, fileName, uploadCount, duration, false, title,
				listener);
	}

	/**
	 * These field initializers, like timerCallback and uploadHandler further down, run before any
	 * constructor body, so setFileName and initDialog can already use them.
	 */
	View.OnClickListener layoutListener = new ResetClickListener(this);
	ActionCallback recordCallback = new NoOpCallback(this);
	boolean started = false;
	int elapsedSeconds = 0;
	int lastSeconds = 0;

	public VoiceDialog(Context context, String itemId, String fileName,
			int uploadCount, int duration, boolean uploadSelected,
			String title, ActionCallback listener) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.itemId = itemId;
		setTitle(title);
		this.fileName = fileName;
		// Falls back to the item id, so the recorder's cache file and show's fileName check use
		// the id when no name is given.
		setFileName(this.fileName == null ? this.itemId : this.fileName);
		setDuration(duration);
		requester = new RequestSender(this.context);
		count = uploadCount;
		this.listener = listener;
		initDialog(uploadSelected);
	}

	/**
	 * Passing true sets the play drawable and false the pause drawable; startPlayback passes
	 * false.
	 */
	final void updatePlayButton(boolean playing) {
		if (playing) {
			playButton.setBackgroundResource(R.drawable.goodvoicedialogplay);
		} else {
			playButton.setBackgroundResource(R.drawable.goodvoicedialogpause);
		}
	}

	final VoiceRecorder getRecorder() {
		if (recorder == null) {
			recorder = new VoiceRecorder(recordCallback, context);
		}
		return recorder;
	}

	private void initDialog(boolean uploadSelected) {
		dialog = new Dialog(this.context, R.style.noTitleDialog);
		timer = new ElapsedTimer(1000, 10, timerCallback);

		dialogView = inflater.inflate(R.layout.voicedialog, null);
		playButton = (Button) dialogView.findViewById(R.id.btnmidialog_play);
		uploadButton = (ImageButton) dialogView.findViewById(R.id.btnmidialog_up);
		progressBar = (ProgressBar) dialogView
				.findViewById(R.id.midialog_progress);
		upCountText = (TextView) dialogView
				.findViewById(R.id.midialog_tv_upcount);

		playView = inflater.inflate(R.layout.tapeplayview, null);
		playLayout = (RelativeLayout) playView.findViewById(R.id.tapeplay_rela);

		playSecondsText = (TextView) playView.findViewById(R.id.tapeplay_tv);

		playLayout.setOnClickListener(layoutListener);

		playButton.setOnClickListener(playListener);

		setUploadSelected(uploadSelected);

		upCountText.setText(count + "");
		dialog.setContentView(dialogView);
		// A touch outside cancels the dialog, which runs DialogCancelListener and stops playback.
		dialog.setCanceledOnTouchOutside(true);
		playSecondsText.setText(getDuration() + "''");
		dialog.setOnCancelListener(new DialogCancelListener(this));
		uploadButton.setOnClickListener(new StopClickListener(this));
	}

	final String getClassName() {
		return getClass().getName();
	}

	public View getView() {
		return playView;
	}

	public int getDuration() {
		// A stored 0 is reported as 1, so a very short clip never shows 0''.
		return duration == 0 ? 1 : duration;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		getRecorder().setFileName(fileName);
	}

	public boolean isPlayable() {
		return playable;
	}

	public boolean canUpload() {
		// Returns false while playing, from the start of playback until reset, or while the 1573
		// request flag is set.
		return playing || !ready || uploading ? false : true;
	}

	public void setUploadSelected(boolean selected) {
		// The null checks let this be called before initDialog, when it does nothing.
		if (upCountText != null && uploadButton != null) {
			if (selected) {
				upCountText.setTextColor(Color.RED);
				uploadButton.setBackgroundResource(R.drawable.goodvoiceupselected);
			} else {
				upCountText.setTextColor(Color.GRAY);
				uploadButton.setBackgroundResource(R.drawable.goodvoiceupnormal);
			}
		}
	}

	public void resetCount() {
		if (upCountText != null) {
			count = 0;
			upCountText.setText(count + "");
		}
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getTitle() {
		return title;
	}

	ActionCallback timerCallback = new ProgressCallback(this);

	/**
	 * Sends the 1574 request with the item id, title and current account's user name, unless the
	 * dialog is already marked uploaded.
	 */
	void upload() {
		if (!isUploaded()) {
			String nickName = CaiboApp.getInstance().getCurrentAccount().userName;
			requester.send(getClassName(),
					PacketFactory.buildPacket1574(uploadHandler,
							ClientInfo.getInstance(), itemId, getTitle(), nickName, ""));
		}
	}

	public void show() {
		// A dialog that is already showing is left alone. Without a local clip the dialog stays
		// closed and only the 1573 request is sent.
		if (!dialog.isShowing()) {
			if (!hasRecording()) {
				if (fileName != null) {
					uploadRecording();
				}
			} else {
				dialog.show();
				startPlayback();
			}
		}
	}

	public void reset() {
		progress = 0;
		progressBar.setProgress(progress);
		ready = true;
		playing = false;
	}

	private MessageHandler uploadHandler = new PlayerMessageHandler(this);

	public void startPlayback() {
		// The result of play is not checked; ready is cleared so canUpload refuses until reset.
		timer.start();
		getRecorder().play();
		ready = false;
		playing = false;
		updatePlayButton(playing);
	}

	public void stopPlayback() {
		// Stops the player, then the timer, then clears progress and flags, so canUpload is true
		// again unless a request is pending.
		getRecorder().stopPlayback();
		timer.stop();
		reset();
	}

	public void uploadRecording() {
		// The flag blocks repeated requests, and playable is cleared at the same time.
		if (!uploading) {
			uploading = true;
			setPlayable(false);
			requester.send(getClassName(), PacketFactory.buildPacket1573(
					uploadHandler, ClientInfo.getInstance(), itemId, fileName, ""));
		}
	}

	public boolean hasRecording() {
		return getRecorder().hasRecording();
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}
}
