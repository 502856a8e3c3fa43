/*
 * Writes and sends posts. onCreate reads the send type and ids from an intent built by one of the
 * static factories, sets up views and title, then fills in the given text and picture. A send tap
 * (after a confirm dialog for reports) leads to doSendBlog. It checks login, emptiness and
 * unitCount, then either uploads the picture and calls justSendBlog through caiboDataManager's rx
 * calls, or sends a Tweet through RequestSender. It keeps that request's id so onDestroy can
 * cancel it. previewFile is the picture state read by canClick, the picture button and doSendBlog.
 * The popup and menu dialogs are created once and reused.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.SpanProcessor;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Writes a post: a new blog (type 1, optionally with a picture), a comment on a blog (2), a reply to
 * a comment (3), a forward (4), a report (6), a share of a blog (10) or of a screenshot (13). New
 * blogs and screenshot shares go through the JSON API (picture upload first); the others through
 * the tweet request of RequestSender. The text may hold at most 300 units (two GB2312 bytes each).
 */
public class SendblogActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Compared with unitCount. For example, 300 Chinese characters are 600 GB2312 bytes, or 300
	 * units, and pass; 301 are refused. 600 ASCII letters also make 300 units.
	 */
	static final int MAX_UNITS = 300;
	static final int TYPE_BLOG = 1;
	static final int TYPE_COMMENT = 2;
	static final int TYPE_REPLY = 3;
	static final int TYPE_FORWARD = 4;
	static final int TYPE_REPORT = 6;
	static final int TYPE_SHARE = 10;
	static final int TYPE_SHARE_IMAGE = 13;

	/**
	 * The action a confirm dialog stands for. currentMode stays 0 until confirm sets one of these.
	 */
	final int modeExit = 1;
	final int modeClear = 2;
	final int modePreview = 3;
	int currentMode = 0;

	int sendType = TYPE_BLOG;
	String tweetId;
	String rootTweetId;
	String targetUserId;
	/**
	 * Sent as the blog type by both send paths. The blogtype extra or setDefaultblogType can
	 * replace the "0".
	 */
	String defaultBlogType = "0";
	/** Path of the attached picture, null when none. */
	String previewFile;

	EditText contentEdit;
	TextView charCountView;
	Button clearButton;
	ImageView previewImage;
	LinearLayout toolbarLayout;
	boolean toolbarVisible = true;
	GridView emojiGrid;
	Button pictureButton, atButton, topicButton, emojiButton;
	CheckBox sinaBox, qqBox;

	Dialog popupDialog;
	EditText topicEdit;
	EditText inputEdit;
	Button popupOkButton;
	Dialog menuDialog;

	InputMethodManager inputMethodManager;
	ToolbarVisibilityHandler uiHandler = new ToolbarVisibilityHandler(this);
	SendButtonStateHandler sendStateHandler = new SendButtonStateHandler(this);
	MessageHandler resultHandler = new SendResultHandler(this);
	ActionCallback shareTypeListener = new ShareTypeSelectListener(this);
	/**
	 * -1 while no tweet request is pending; onDestroy cancels any other value.
	 */
	short sendRequestId = -1;

	/**
	 * Every factory builds on this one, so each intent carries the type and content extras.
	 */
	static Intent intentOf(Context context, int type, String content) {
		Intent intent = new Intent(context, SendblogActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("content", content);
		return intent;
	}

	public static Intent getNewBlog(Context context, String content) {
		return intentOf(context, TYPE_BLOG, content);
	}

	/**
	 * Builds the same intent as getNewBlog.
	 */
	public static Intent getAtPersonalIntent(Context context, String content) {
		return intentOf(context, TYPE_BLOG, content);
	}

	public static Intent getAtPersonalAndCommentIntent(Context context, String content, String tweetId) {
		return intentOf(context, TYPE_COMMENT, content).putExtra("tweetid", tweetId);
	}

	/**
	 * The content is null, so the reply starts with an empty field.
	 */
	public static Intent getReplyComment(Context context, String commentId) {
		return intentOf(context, TYPE_REPLY, null).putExtra("tweetid", commentId);
	}

	/** content is the text of the forwarded chain ("//@nick:text"), or null for an original post. */
	public static Intent getForwarding(Context context, String content, String authorNickname,
			String rootNickname, String tweetId, String rootTweetId) {
		return intentOf(context, TYPE_FORWARD, content).putExtra("tweetid", tweetId)
				.putExtra("roottweetid", rootTweetId).putExtra("nickname", authorNickname);
	}

	/**
	 * userId is not put in the intent. The author id travels as targetid and reaches sendTweet as
	 * targetUserId.
	 */
	public static Intent getReportBlog(Context context, String userId, String authorId, String tweetId) {
		return intentOf(context, TYPE_REPORT, null).putExtra("tweetid", tweetId).putExtra("targetid", authorId);
	}

	public static Intent getShareIntent(Context context, String content, String tweetId, String blogType) {
		return intentOf(context, TYPE_SHARE, content).putExtra("tweetid", tweetId).putExtra("blogtype", blogType);
	}

	public static Intent getShareIntentImg(Context context, String content, String imagePath, String blogType) {
		return intentOf(context, TYPE_SHARE_IMAGE, content).putExtra("image", imagePath).putExtra("blogtype", blogType);
	}

	public static Intent getMyBetRecordInfoShare(Context context, String shareType, String imagePath, String text,
			String link, String projectNumber) {
		// The link is appended straight to the text, and the project number rides in the tweetid
		// extra; for example, text "A" with a null link gives "A".
		return getShareIntentImg(context, text + (link == null ? "" : link), imagePath, shareType)
				.putExtra("tweetid", projectNumber);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.writeblog);
		Intent intent = getIntent();
		// A missing type means a new blog.
		sendType = intent.getIntExtra("type", TYPE_BLOG);
		tweetId = intent.getStringExtra("tweetid");
		rootTweetId = intent.getStringExtra("roottweetid");
		targetUserId = intent.getStringExtra("targetid");
		// The blog type is only replaced when the extra is present; otherwise it stays "0".
		if (intent.getStringExtra("blogtype") != null) {
			defaultBlogType = intent.getStringExtra("blogtype");
		}
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initViews();
		initTitle();
		// This must follow initViews, since it writes to contentEdit and, through preViewControl,
		// to previewImage.
		String content = intent.getStringExtra("content");
		if (content != null) {
			contentEdit.setText(content);
			// A forward puts the caret before the quoted chain, so new text goes in front of it;
			// every other type puts it at the end.
			contentEdit.setSelection(sendType == TYPE_FORWARD ? 0 : content.length());
		}
		// A null image hides the preview; screenshot shares pass their picture path here.
		preViewControl(intent.getStringExtra("image"));
		canClick();
	}

	private void initTitle() {
		int title;
		switch (sendType) {
		case TYPE_COMMENT:
		case TYPE_REPLY:
			title = R.string.comment;
			break;
		case TYPE_FORWARD:
			title = R.string.forwarding;
			break;
		case TYPE_REPORT:
			title = R.string.report;
			break;
		case TYPE_SHARE:
		case TYPE_SHARE_IMAGE:
			title = R.string.share;
			break;
		default:
			title = R.string.writeblog;
			break;
		}
		setTitle(title);
		setTitleLeftImageButton(R.drawable.title_btn_back, this);
		// The send button lives in the base title bar; its tap is told apart from the others in
		// onClick.
		baseLayout.sendButton.setVisibility(View.VISIBLE);
		baseLayout.sendButton.setOnClickListener(this);
	}

	private void initViews() {
		ScrollView scrollView = (ScrollView) findViewById(R.id.writeblog_scroll);
		final KeyboardVisibilityListener scrollListener = new KeyboardVisibilityListener(this);
		// Scroll changes are passed on to KeyboardVisibilityListener, which keeps this activity.
		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int l, int t, int oldl, int oldt) {
				scrollListener.onScrollChanged(l, t, oldl, oldt);
			}
		});
		contentEdit = (EditText) findViewById(R.id.writeblog_et_content);
		charCountView = (TextView) findViewById(R.id.writeblog_tv_count);
		clearButton = (Button) findViewById(R.id.writeblog_btn_clear);
		previewImage = (ImageView) findViewById(R.id.writeblog_iv_preview);
		toolbarLayout = (LinearLayout) findViewById(R.id.writeblog_ll_toolbar);
		emojiGrid = (GridView) findViewById(R.id.writeblog_gv_emoji);
		pictureButton = (Button) findViewById(R.id.writeblog_btn_pic);
		atButton = (Button) findViewById(R.id.writeblog_btn_at);
		topicButton = (Button) findViewById(R.id.writeblog_btn_topic);
		emojiButton = (Button) findViewById(R.id.writeblog_btn_emoji);
		sinaBox = (CheckBox) findViewById(R.id.share_sina);
		qqBox = (CheckBox) findViewById(R.id.share_qq_weibo);

		contentEdit.addTextChangedListener(new CharCountWatcher(this));
		// All of these share the one onClick, which tells them apart with equals.
		for (View v : new View[] { clearButton, previewImage, pictureButton, atButton, topicButton, emojiButton, sinaBox, qqBox }) {
			v.setOnClickListener(this);
		}
		emojiGrid.setAdapter(new ImageGridAdapter(this));
		emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));
		// Only new blogs carry a picture.
		pictureButton.setVisibility(sendType == TYPE_BLOG ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The keyboard task runs 300 ms after resume rather than at once.
		contentEdit.postDelayed(new ImmControlTask(this), 300);
	}

	/** Shows (true) or hides the soft keyboard of the content field. */
	final void immControl(boolean show) {
		if (show) {
			// Focus comes first, so the keyboard opens for the content field.
			contentEdit.requestFocus();
			inputMethodManager.showSoftInput(contentEdit, 0);
		} else {
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		}
	}

	/** Text in the GB2312 units the counter shows: two bytes make one, rounded up. */
	static int unitCount(String text) {
		int length;
		try {
			// Bytes are halved and rounded up. For example, "ab中" is 1+1+2 = 4 bytes, or 2 units,
			// and "abc" is 3 bytes, or 2 units. If the charset can't encode the text, the
			// character count is used.
			length = text.getBytes("gb2312").length;
			length = length % 2 == 0 ? length / 2 : length / 2 + 1;
		} catch (Exception e) {
			length = text.length();
		}
		return length;
	}

	/** Send is allowed with text, or with a picture on a picture post. */
	final void canClick() {
		// Any non-blank text or any preview file enables sending. Message 100 enables the send
		// button and 101 disables it, both through sendStateHandler.
		boolean enabled = contentEdit.getText().toString().trim().length() > 0 || previewFile != null;
		sendStateHandler.sendEmptyMessage(enabled ? 100 : 101);
	}

	final void setDefaultblogType(String type) {
		defaultBlogType = type;
	}

	final void preViewControl(String path) {
		// Whatever the path, the method ends in canClick, so the send button follows the picture.
		previewFile = path;
		if (path == null) {
			previewImage.setImageDrawable(null);
			previewImage.setVisibility(View.GONE);
		} else {
			previewImage.setImageBitmap(decodePreview(path));
			previewImage.setVisibility(View.VISIBLE);
		}
		canClick();
	}

	/** Decodes the picture scaled down by powers of two to about the screen width. */
	private Bitmap decodePreview(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the size. A file that can't be decoded leaves the size at -1,
		// so the loop below doesn't run.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		// Kept at least 1, so the loop below always ends.
		int target = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
		opts.inSampleSize = 1;
		// Doubles the sample size while half of the longer side is still at least the screen
		// width. For example, 4000 px on a 1080 px screen: 4000/2 = 2000 ≥ 1080 gives 2; 4000/4 =
		// 1000 < 1080 stops, so the picture decodes at 2000 px.
		while (Math.max(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= target) {
			opts.inSampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}

	private Dialog getPopupDialog() {
		// Built once and reused by both popups. topicEdit holds the "@" or "#" prefix; inputEdit
		// holds the text typed after it.
		if (popupDialog == null) {
			popupDialog = new Dialog(this, R.style.dialog);
			popupDialog.setContentView(R.layout.blog_insert_popup);
			topicEdit = (EditText) popupDialog.findViewById(R.id.popup_et_topic);
			inputEdit = (EditText) popupDialog.findViewById(R.id.popup_et_input);
			popupOkButton = (Button) popupDialog.findViewById(R.id.popup_btn_ok);
			popupDialog.findViewById(R.id.popup_btn_cancel).setOnClickListener(new DismissPopupListener(this));
			popupDialog.findViewById(R.id.popup_iv_close).setOnClickListener(new ClosePopupListener(this));
		}
		return popupDialog;
	}

	/** Asks for a nickname to mention; OK appends "@nickname". */
	final void showInvitePop() {
		getPopupDialog();
		// Unlike showTopicPop, this keeps inputEdit as it is, so a nickname filled in by
		// onActivityResult survives.
		topicEdit.setText("@");
		popupOkButton.setOnClickListener(new InsertTextClickListener(this));
		popupDialog.show();
		inputEdit.post(new FocusInputTask(this));
	}

	/** Asks for a topic; OK appends "#topic". */
	final void showTopicPop() {
		getPopupDialog();
		topicEdit.setText("#");
		inputEdit.setText("");
		popupOkButton.setOnClickListener(new InsertTopicClickListener(this));
		popupDialog.show();
		inputEdit.post(new ShowInputKeyboardTask(this));
	}

	private void showMenuDialog() {
		// Built on first use and shown again each later time.
		if (menuDialog == null) {
			menuDialog = new Dialog(this, R.style.dialog);
			menuDialog.setContentView(R.layout.blog_pic_menu);
			menuDialog.findViewById(R.id.photodialog_btn_delete).setOnClickListener(new ClearPreviewListener(this));
			menuDialog.findViewById(R.id.photodialog_btn_cancel).setOnClickListener(new DismissMenuListener(this));
		}
		menuDialog.show();
	}

	private void confirm(int mode, String message) {
		// currentMode is set before the dialog opens, so its listener knows which action was
		// confirmed.
		currentMode = mode;
		new MessageDialog(this, 1, new TitleBarActionListener(this), "", message).show();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(baseLayout.sendButton)) {
			// Only a report needs a confirm dialog before sending.
			if (sendType == TYPE_REPORT) {
				new AlertDialog.Builder(this).setMessage("确定举报此微博？")
						.setPositiveButton(R.string.common_confirm, new SendBlogConfirmListener(this))
						.setNegativeButton(R.string.cancel, new SendblogDismissListener(this)).show();
			} else {
				doSendBlog();
			}
		} else if (v.equals(baseLayout.leftImageButton)) {
			onBackPressed();
		} else if (v.equals(clearButton)) {
			confirm(modeClear, "清空内容？");
		} else if (v.equals(previewImage)) {
			confirm(modePreview, "删除图片？");
		} else if (v.equals(pictureButton)) {
			// With a picture attached, the menu lets the user drop it; without one, the gallery
			// opens with request code 2.
			if (previewFile != null) {
				showMenuDialog();
			} else {
				startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2);
			}
		} else if (v.equals(atButton)) {
			// A mention needs a login; the account's user id goes to the contact search with
			// request code 1.
			Account account = CaiboApp.getInstance().getCurrentAccount();
			if (account == null) {
				new AlertDialog.Builder(this).setMessage(R.string.nologintoast)
						.setPositiveButton(R.string.common_confirm, new FinishActivityListener(this))
						.setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
				return;
			}
			startActivityForResult(SearchContactActivity.createIntent(this, account.userId, 1), 1);
		} else if (v.equals(topicButton)) {
			showTopicPop();
		} else if (v.equals(emojiButton)) {
			emojiGrid.setVisibility(emojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			// The keyboard hides while the emoji grid is shown and returns when the grid is
			// hidden.
			immControl(emojiGrid.getVisibility() != View.VISIBLE);
		} else if (v.equals(sinaBox) || v.equals(qqBox)) {
			// The checkbox id and its new state go to shareTypeListener.
			shareTypeListener.onAction(v.getId(), ((CheckBox) v).isChecked());
		}
	}

	@Override
	public void onBackPressed() {
		// Only non-blank text asks before leaving; a picture alone doesn't.
		if (contentEdit.getText().toString().trim().length() > 0) {
			confirm(modeExit, "退出此次编辑？");
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling the contact search still opens the mention popup.
		if (requestCode == 1 && resultCode != RESULT_OK) {
			// No friend picked: the nickname can still be typed in.
			contentEdit.post(new InvitePopTask(this));
			return;
		}
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 1) {
			// A friend picked in the contact search: confirm the mention in the invite popup, whose
			// prefix field holds the "@" that the picked "@nickname" starts with.
			getPopupDialog();
			// Drops a leading "@"; for example, "@abc" becomes "abc", since the popup prefix
			// already holds the "@". A missing extra would throw here.
			inputEdit.setText(data.getStringExtra("friend_nickname_key").replaceFirst("^@", ""));
			contentEdit.post(new ShowInvitePopTask(this));
		} else if (requestCode == 2 && data.getData() != null) {
			preViewControl(pathOf(data.getData()));
		}
	}

	private String pathOf(Uri uri) {
		// File uris give their path directly. Other uris use the _data column, falling back to the
		// uri's path when it can't be read.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		android.database.Cursor c = getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
		try {
			return c != null && c.moveToFirst() ? c.getString(0) : uri.getPath();
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/** Checks the text, then sends it the way the send type needs. */
	final void doSendBlog() {
		String content = contentEdit.getText().toString().trim();
		Account account = CaiboApp.getInstance().getCurrentAccount();
		// Login is checked first, then empty content, then length; each failed check stops the
		// send before any dialog or request.
		if (account == null) {
			new AlertDialog.Builder(this).setMessage(R.string.nologintoast)
					.setPositiveButton(R.string.common_confirm, new FinishActivityListener(this))
					.setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
			return;
		}
		if (content.length() == 0 && previewFile == null) {
			showToast("请输入内容");
			return;
		}
		if (unitCount(content) > MAX_UNITS) {
			showToast("内容不能超过" + MAX_UNITS + "字");
			return;
		}
		// The keyboard is hidden and the wait dialog shown before either path starts a request.
		immControl(false);
		initLogoWaitDialog(true);
		// New blogs and screenshot shares go through caiboDataManager, with the picture uploaded
		// first when there is one.
		if (sendType == TYPE_BLOG || sendType == TYPE_SHARE_IMAGE) {
			if (previewFile != null) {
				caiboDataManager.newUpLoadPic(previewFile, account.userId).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new UploadPicCallback(this, content), new UploadErrorCallback(this, appContext));
			} else {
				justSendBlog(content, "");
			}
		} else {
			// Every other type builds a Tweet from the intent's ids. The returned request id is
			// kept so onDestroy can cancel it.
			Tweet tweet = new Tweet();
			tweet.mTweetID = tweetId;
			tweet.mOrignalId = rootTweetId;
			tweet.blogType = defaultBlogType;
			sendRequestId = RequestSender.getInstance().sendTweet(tweet, content, sendType, resultHandler,
					targetUserId, account.userId);
		}
	}

	/** Posts the blog with the uploaded picture's address ("" for none). */
	final void justSendBlog(String content, String imageUrl) {
		// The account is read again; doSendBlog has already checked that it was there.
		Account account = CaiboApp.getInstance().getCurrentAccount();
		caiboDataManager.sendBlog(account.userId, content, imageUrl, defaultBlogType).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SendBlogResultCallback(this), new SendBlogErrorCallback(this, appContext));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a tweet request still in flight, so its reply isn't delivered after the screen
		// is gone.
		if (sendRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(sendRequestId);
			sendRequestId = -1;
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
		// Any failed request closes the wait dialog that doSendBlog opened.
		closeLogoWaitDialog();
	}
}
