/*
 * Runs the private-letter screen. onCreate reads the target from the intent and builds a list
 * backed by a cursor over the saved letters. It then either looks up the target's id by nickname
 * or asks for the first page of letters. A send tap checks the text, the target and the login,
 * then either uploads the picked picture through caiboDataManager or calls sendLetter at once;
 * every request reports to letterHandler. The fields pendingContent, imagePath and picUploaded
 * carry state from the click through the upload to the send, and refreshList keeps the attach
 * panel in step with imagePath.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Private letters with one user. Type 1 sends one letter and closes; type 2 is the conversation:
 * the letters saved for the other user (owner = target id, type 23) in the local database, older
 * pages loaded when the list is scrolled to its top. A letter may carry a picture, uploaded first.
 */
public class SendLetterActivity extends BaseActivity implements View.OnClickListener {
	static final int MAIL_TYPE = 23;

	int sendType;
	String targetId;
	String targetName;
	ListView listView;
	TimeLineAdapter mailAdapter;
	Mail[] mailArray = new Mail[0];
	List<Mail> mailList;
	int messageCount;
	/**
	 * Set back to 1 by loadPage(1, …); loadPage itself never moves it forward for older pages.
	 */
	int pageNum = 1;
	/**
	 * Stored before the page request goes out, so the merge mode of the last request is already in
	 * place when its reply arrives.
	 */
	int mergeMode = 0;
	boolean hasMore = false;
	boolean isLoading = false;

	EditText inputEdit;
	Button sendButton;
	Button pictureButton;
	ProgressBar sendProgress;
	AttachPanel attachPanel;
	/**
	 * The empty string means no picture; every check uses TextUtils.isEmpty, so null would read
	 * the same way.
	 */
	String imagePath = "";
	/**
	 * False after each new pick; while it is false and a picture is set, a send tap uploads the
	 * picture first.
	 */
	boolean picUploaded = false;
	/**
	 * Trimmed input taken at the send tap; sendLetter reads this copy, not the field, so later
	 * edits don't change a letter whose upload is still running.
	 */
	String pendingContent = "";

	SendLetterTitleHandler uiHandler = new SendLetterTitleHandler(this);
	MessageHandler letterHandler = new SendLetterMessageHandler(this);
	ActionCallback attachCallback = new SendLetterDialogCallback(this);

	/** The chosen picture above the input, with a button that drops it. */
	class AttachPanel {
		final View panel;
		final ImageView image;

		AttachPanel(View panel, ImageView image, View remove) {
			this.panel = panel;
			this.image = image;
			remove.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The remove button passes action 1 to attachCallback rather than clearing the
					// panel here, so the reset goes through the activity's callback.
					attachCallback.onAction(1);
				}
			});
		}

		void show(String path) {
			image.setImageBitmap(BitmapFactory.decodeFile(path));
			panel.setVisibility(View.VISIBLE);
		}

		void reset() {
			image.setImageDrawable(null);
			panel.setVisibility(View.GONE);
		}
	}

	/** targetId or targetName names the other user; sendType 1 = one letter, 2 = conversation. */
	public static Intent createIntent(Context context, String targetId, String targetName, int sendType) {
		Intent intent = new Intent(context, SendLetterActivity.class);
		intent.putExtra("targetid", targetId);
		intent.putExtra("targetname", targetName);
		intent.putExtra("sendtype", sendType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_letter);
		Intent intent = getIntent();
		targetId = intent.getStringExtra("targetid");
		targetName = intent.getStringExtra("targetname");
		// An empty targetname extra falls back to the friend_nickname_key extra.
		if (TextUtils.isEmpty(targetName)) {
			targetName = intent.getStringExtra("friend_nickname_key");
		}
		// A missing id becomes "", so getSendTarget and the isEmpty checks treat "no id" the same
		// way from here on.
		if (targetId == null) {
			targetId = "";
		}
		sendType = intent.getIntExtra("sendtype", 1);

		listView = (ListView) findViewById(R.id.letter_listview);
		inputEdit = (EditText) findViewById(R.id.letter_et_input);
		sendButton = (Button) findViewById(R.id.letter_btn_send);
		pictureButton = (Button) findViewById(R.id.letter_btn_pic);
		sendProgress = (ProgressBar) findViewById(R.id.letter_pb_send);
		attachPanel = new AttachPanel(findViewById(R.id.letter_ll_attach), (ImageView) findViewById(R.id.letter_iv_attach),
				findViewById(R.id.letter_btn_attach_remove));
		sendButton.setOnClickListener(this);
		pictureButton.setOnClickListener(this);

		setTitle(TextUtils.isEmpty(targetName) ? getString(R.string.privateletter) : targetName);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		// The adapter owns this cursor over the target's saved letters. onDestroy closes it, and
		// refreshList(true) requeries it in place.
		mailAdapter = new TimeLineAdapter(this, CaiboDatabase.getInstance().queryMails(this, targetId, MAIL_TYPE, null, null),
				(byte) 17);
		listView.setAdapter(mailAdapter);
		listView.setOnScrollListener(new SendLetterScrollListener(this));
		// Only a conversation (type 2) shows the list; a single-letter send keeps it hidden.
		listView.setVisibility(sendType == 2 ? View.VISIBLE : View.GONE);
		// imagePath is still "" here, so this only hides the attach panel.
		refreshList(false);

		if (TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(targetName)) {
			// The id of the named user comes first (295); the letters follow once it is known.
			RequestSender.getInstance().sendTextAccountC(targetName, letterHandler);
		} else if (sendType == 2) {
			// A known id with type 2 shows the wait dialog and requests page 1 at once; a type 1
			// send with a known id requests nothing on open.
			initLogoWaitDialog(true);
			loadPage(1, 0);
		}
	}

	/**
	 * Prefers the id; for example, targetId "" and targetName "abc" give "abc".
	 */
	final String getSendTarget() {
		return TextUtils.isEmpty(targetId) ? targetName : targetId;
	}

	/** Page 1 replaces the letters (merge 0); older pages are merged in front (merge 1). */
	final void loadPage(int page, int merge) {
		mergeMode = merge;
		if (page == 1) {
			pageNum = 1;
		}
		// With neither an id nor a name, no request is sent; each page asks for 20 letters.
		if (!TextUtils.isEmpty(getSendTarget())) {
			RequestSender.getInstance().sendTextIntPairAccountTexts(getSendTarget(), 20, page, letterHandler, 1, 0, "", "", "");
		}
	}

	/** Shows or hides the chosen picture; reload also requeries the saved letters. */
	final void refreshList(boolean reload) {
		if (TextUtils.isEmpty(imagePath)) {
			attachPanel.reset();
		} else {
			attachPanel.show(imagePath);
		}
		if (reload) {
			// Requerying the adapter's own cursor picks up letters stored since the last query
			// without building a new adapter.
			mailAdapter.getCursor().requery();
			mailAdapter.notifyDataSetChanged();
		}
	}

	/** A user named in a letter: opens that user's page. */
	final void showUserInfo(String nickname) {
		startActivity(PersonalInformationActivity.createIntent(this, null, nickname, 0));
	}

	/** Sends the pending text with the picture address ("" for none) from the signed-in user to target (reply 99). */
	final void sendLetter(String imageUrl, String target) {
		// A null picture address is sent as "".
		RequestSender.getInstance().sendTextQuadListenerAlt(getUserID(), target, pendingContent,
				imageUrl == null ? "" : imageUrl, letterHandler);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(sendButton)) {
			// The checks run in a fixed order: text or picture, then a target, then login. The
			// progress bar appears only after all three pass.
			pendingContent = inputEdit.getText().toString().trim();
			if (pendingContent.length() == 0 && TextUtils.isEmpty(imagePath)) {
				showToast("请输入私信内容");
				return;
			}
			if (TextUtils.isEmpty(getSendTarget())) {
				showToast("请选择收信人");
				return;
			}
			if (!isLogin()) {
				showToast(getString(R.string.nologintoast));
				return;
			}
			sendProgress.setVisibility(View.VISIBLE);
			// The upload runs on the io scheduler, and its callbacks, which get this activity, run
			// on the main thread.
			if (!TextUtils.isEmpty(imagePath) && !picUploaded) {
				caiboDataManager.newUpLoadPic(imagePath, getUserID()).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new UploadPicSuccessAction(this), new SendLetterErrorAction(this, this));
			} else {
				sendLetter("", getSendTarget());
			}
		} else if (v.equals(pictureButton)) {
			// Request code 1 is the one onActivityResult accepts.
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Uri uri = data.getData();
			// Starts as the uri's path. For a content uri it is replaced by the media DATA column
			// when that is readable; for example, a file uri keeps its own path.
			imagePath = uri.getPath();
			if ("content".equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst() && cursor.getString(0) != null) {
						imagePath = cursor.getString(0);
					}
					cursor.close();
				}
			}
			// A newly picked picture must be uploaded again before it is sent.
			picUploaded = false;
			refreshList(false);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the adapter's cursor before the activity is torn down.
		mailAdapter.getCursor().close();
		super.onDestroy();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Any failed request closes the wait dialog shown in onCreate.
		closeLogoWaitDialog();
	}
}
