/*
 * Runs the customer service screen, where the user writes a text message or attaches a photo.
 * onCreate builds the views and requests the FAQ list once. It then starts a timer that runs a
 * refresh task at once and again every refreshIntervalSeconds, and fades the main layout in. A
 * camera or gallery result is turned into a file path in onActivityResult, and showPhoto previews
 * it and writes a cached copy. Sending posts the text, or uploads the cached image behind a wait
 * dialog. Each request id returned by RequestSender is kept in a short field, with -1 meaning
 * none, so that onDestroy can cancel the ones still pending.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MyEditImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ServerFAQActivity extends BaseActivity implements View.OnClickListener {
	private InputMethodManager inputMethodManager;
	Button dialButton;
	Button faqButton;
	Context context;
	Button takePhotoButton, getPhotoButton, galleryButton;
	boolean inputShown, fadingOut;
	Timer refreshTimer;
	String serviceId;
	String userId;
	TextView showText;
	LinearLayout resizeLayout;
	ListView helpList;
	TimerTask refreshTask;
	// 内容容器
	LinearLayout mainLayout, photoButtonLayout;
	ListView mailList;
	EditText contentEdit;
	String pendingText = "";
	ImageView backView, clearTextView;
	Button sendButton;
	ServerFaqAdapter mailAdapter;
	ArrayList<Mail> mails = new ArrayList<Mail>();
	int sdkVersion;
	/**
	 * Every id starts at -1, the value onDestroy reads as nothing to cancel; each request method
	 * overwrites its own id with the newest one.
	 */
	short faqRequestId = -1, userInfoRequestId = -1, sendRequestId = -1, uploadRequestId = -1;// 上传照片时的ID

	// 刷新间隔（秒）

	public int refreshIntervalSeconds = 40;
	boolean inputVisible = false;
	/**
	 * photoShown always matches the preview's visibility because setPhotoShown is the only place
	 * it changes; hasPhotoReady needs it together with a non-empty cachePhotoPath.
	 */
	boolean photoShown = false, photoPending = false;
	/**
	 * Set in onActivityResult just before showPhoto is called with it, so the argument and this
	 * field hold the same path there.
	 */
	String photoPath = "";

	// 发送时使用的缓存图片路径
	String cachePhotoPath = "";
	MyEditImageView contentPhotoView;

	/**
	 * Does nothing for an empty path; if loading throws, the exception is dropped and the photo
	 * state and send button keep their previous values.
	 */
	private void showPhoto(String filePath) {

		/* 显示 */
		if (!StringUtils.isEmpty(filePath)) {
			try {
				// The cache file name is fixed, so each new photo overwrites the cached copy of
				// the previous one.
				cachePhotoPath = ImageUtils.getDiskCacheDir(context) + "/middlecache.jpg";
				contentPhotoView.loadImage(photoPath, cachePhotoPath);
				setPhotoShown(true);
				// initViews starts the send button disabled, so an attached photo is enough to
				// make sending possible.
				sendButton.setEnabled(true);
			} catch (Exception ee) {

			}

		}
	}

	// 发送
	final void sendMessage(String from, String content) {
		// Without a ready photo, the content goes out in one text request with three empty
		// trailing fields; with a photo, only the image at cachePhotoPath is uploaded in this
		// call, and content is not passed.
		if (!hasPhotoReady()) {
			sendRequestId = RequestSender.getInstance().sendTextPairFourTexts(serviceId, content, responseListener, from, "", "",
					"");
		} else {
			startLogoWaitDialog();
			uploadRequestId = RequestSender.getInstance().uploadImage((RequestCallback) responseListener, this.cachePhotoPath);
		}
	}

	/**
	 * Example: photoShown true but cachePhotoPath "" gives false, so sendMessage takes the plain
	 * text path.
	 */
	public boolean hasPhotoReady() {
		return photoShown && !StringUtils.isEmpty(cachePhotoPath);
	}

	final void setKeyboardVisible(boolean visible) {
		// inputMethodManager is assigned in onCreate after initViews, so any earlier call is a
		// silent no-op.
		if (inputMethodManager != null) {
			if (visible)
				inputMethodManager.showSoftInput(contentEdit, 0);
			else
				inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		}

	}

	/**
	 * The panel's visibility is stored in inputVisible, which is why the get-photo button toggles
	 * on isInputVisible.
	 */
	private void setPhotoPanelVisible(boolean visible) {
		setInputVisible(visible);
		if (visible)
			photoButtonLayout.setVisibility(View.VISIBLE);
		else
			photoButtonLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows either the photo preview or the two picker buttons, never both, so a second photo
	 * can't be picked while one is attached.
	 */
	final void setPhotoShown(boolean photoShown) {
		this.photoShown = photoShown;
		if (photoShown) {
			this.contentPhotoView.setVisibility(View.VISIBLE);
			takePhotoButton.setVisibility(View.GONE);
			galleryButton.setVisibility(View.GONE);
		} else {
			this.contentPhotoView.setVisibility(View.GONE);
			takePhotoButton.setVisibility(View.VISIBLE);
			galleryButton.setVisibility(View.VISIBLE);

		}
	}

	// 定时刷新消息列表
	final void startRefreshTimer() {
		// A new task is built on each call because a TimerTask can be scheduled only once; delay 0
		// refreshes at once, and the period is 40 * 1000 = 40000 ms at the default interval.
		refreshTask = new RefreshFaqTask(this);
		// Once onDestroy has nulled the timer, a call here schedules nothing.
		if (refreshTimer != null) {
			refreshTimer.schedule(refreshTask, 0, refreshIntervalSeconds * 1000);
		}
	}

	// 请求状态
	final void requestUserInfo() {
		userInfoRequestId = RequestSender.getInstance().sendTextR(responseListener, this.userId);
	}

	// 请求常见问题列表
	final void requestFaqList() {
		faqRequestId = RequestSender.getInstance().sendTextIntPairAccountTexts(serviceId, 50, 1, responseListener, 1, 0, "", "",
				"");

	}

	// 发送消息，并添加到列表末尾。
	@SuppressLint("NewApi")
	final void sendMail() {
		Mail mail = new Mail();
		mail.mSenderId = CaiboApp.getInstance().getCurrentAccount().userId;
		mail.mContent = contentEdit.getText().toString();
		contentEdit.setText("");
		Date now = new Date();
		// The pattern holds no pattern letters, so format always yields that literal text whatever
		// the current time is.
		SimpleDateFormat sdf = new SimpleDateFormat("1秒前");
		String addTime = sdf.format(now);
		mail.mTimeformate = addTime;
		mails.add(mail);
		mailAdapter.notifyDataSetChanged();
		// With 5 mails this smooth-scrolls to index 4, the last item; below SDK 8 it falls back to
		// setSelection.
		if (supportsSmoothScroll())
			mailList.smoothScrollToPosition(mails.size() - 1);
		else
			mailList.setSelection(mailList.getBottom());

	}

	/**
	 * Must run after setContentView; every clickable view is wired to this activity's onClick,
	 * which picks the action by comparing the clicked view.
	 */
	private void initViews() {

		showText = (TextView) findViewById(R.id.text_show);
		showText.setVisibility(View.VISIBLE);
		dialButton = (Button) findViewById(R.id.serverdialog_btn_dail);
		mailList = (ListView) findViewById(R.id.serverdialog_lv_maillist);
		helpList = (ListView) findViewById(R.id.serverdialog_lv_helplist);
		faqButton = (Button) findViewById(R.id.serverdialog_btn_changjianwenti);
		contentEdit = (EditText) findViewById(R.id.serverdialog_et_content);
		contentEdit.setOnClickListener(this);
		clearTextView = (ImageView) findViewById(R.id.serverdialog_img_cleartext);
		sendButton = (Button) findViewById(R.id.serverdialog_btn_send);
		sendButton.setEnabled(false);
		mainLayout = (LinearLayout) findViewById(R.id.serverdialog_ll_main);
		photoButtonLayout = (LinearLayout) findViewById(R.id.serverdialog_ll_photobtn);
		getPhotoButton = (Button) findViewById(R.id.serverdialog_btn_getphoto);
		takePhotoButton = (Button) findViewById(R.id.serverdialog_takephoto);
		galleryButton = (Button) findViewById(R.id.serverdialog_gallery);
		contentPhotoView = (MyEditImageView) findViewById(R.id.serverdialog_img_contentphoto);
		contentPhotoView.setActionCallback(imageCallback);
		mainLayout.setOnClickListener(this);
		getPhotoButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);

		resizeLayout = (LinearLayout) findViewById(R.id.resizelayout);
		clearTextView.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		dialButton.setOnClickListener(this);
		faqButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new FeedbackLengthWatcher(this));
		mailAdapter = new ServerFaqAdapter(this);
		mailList.setAdapter(mailAdapter);
		// Keeps the list anchored to its bottom, so the newest mails stay in view.
		mailList.setStackFromBottom(true);
		mailList.setOnTouchListener(new HideKeyboardOnTouchListener(this));

	}

	boolean autoScroll = true;

	// 淡出动画
	final void fadeOutLayout() {
		// The fadingOut flag lets repeated back presses start the fade-out animation only once.
		if (!fadingOut) {
			fadingOut = true;
			Animation amin = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out);
			mainLayout.startAnimation(amin);
			amin.setAnimationListener(new ServerFaqAnimationListener(this));
		}

	}

	// 显示废弃对话框
	private void showDiscardDialog() {
		// A null negative listener just dismisses the dialog; the positive choice goes to
		// ServerFaqDialogClickListener.
		new AlertDialog.Builder(context).setTitle("提示").setMessage("您确定放弃编辑的内容吗？").setNegativeButton("取消", null)
				.setPositiveButton("确定", new ServerFaqDialogClickListener(this)).create().show();
	}

	final String getInputText() {
		return contentEdit.getText().toString();
	}

	// 打开摄像机
	private void takePhoto() {
		/* 拍照 */
		Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File cameraDir = ImageUtils.getDiskCacheDir(context);
		// With a cache directory, the camera writes the full image to image_tmpPhoto.jpg; without
		// one, no EXTRA_OUTPUT is set and the camera returns a small bitmap in the "data" extra
		// instead.
		if (cameraDir != null) {
			String picFile = cameraDir + "/image_tmpPhoto.jpg";
			cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picFile)));
		}
		startActivityForResult(cameraintent, cameraRequestCode);
	}

	// 打开图库
	private void pickPhoto() {
		/* 从图库选择图片 */
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		// Returns a content URI, which onActivityResult resolves to a file path through the DATA
		// column.
		Intent intent = new Intent(Intent.ACTION_PICK, uri);
		startActivityForResult(intent, galleryRequestCode);
	}

	// 显示拨打电话对话框
	private void showCallDialog() {
		String arr[] = { "400-555-0100", "取消" };
		AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(context);
		dialog.setTitle("是否要拨打示例客服电话：");
		dialog.setItems(arr, new CallServiceDialogListener(this));
		dialog.show();
	}

	// 图片控件的回调
	ActionCallback imageCallback = new ServerFaqEventListener(this);

	public int sendState = 0;
	/**
	 * Passed as the callback to every RequestSender call made in this activity.
	 */
	public MessageHandler responseListener = new ServerFaqHandler(this);
	// 隐藏提示
	Handler hintHandler = new HideLoadingHandler(this);
	Handler responseHandler = new ServerFaqMessageHandler(this);
	/**
	 * Matched against requestCode in onActivityResult to tell gallery results from camera results.
	 */
	final int cameraRequestCode = 3, galleryRequestCode = 4;
	String servicePhone = "4005550100";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled, so cancelling the camera or gallery leaves the
		// current photo state unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == galleryRequestCode) {
				// Cleared first so that a failed query can't reuse the path of an earlier pick.
				photoPath = "";
				Uri uri = data.getData();
				String[] filePathColumns = { MediaColumns.DATA };
				Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
				if (c != null && c.moveToFirst()) {
					photoPath = c.getString(0);
				}

				// Closed even when moveToFirst finds no row.
				if (c != null) {
					c.close();
				}
				// If the DATA column gave nothing, for example with a file URI, the URI's own path
				// is used.
				if (StringUtils.isEmpty(photoPath))
					photoPath = uri.getPath();
				showPhoto(photoPath);
			} else if (requestCode == cameraRequestCode) {
				/* 取得来自相机的相片 */
				File cameraDir = ImageUtils.getDiskCacheDir(context);
				// Repeats the check from takePhoto, so both agree on whether the image was already
				// written to the cache directory.
				if (cameraDir != null) {
					String picFile = cameraDir + "/image_tmpPhoto.jpg";
					photoPath = picFile;
				} else {
					// No output file was given to the camera, so the returned bitmap is saved to
					// the app cache directory and then recycled.
					Bitmap bm = (Bitmap) data.getExtras().get("data");
					String picFile = getCacheDir() + "/image_tmpPhoto.jpg";
					ImageUtilities.saveBitMaptoFile(bm, picFile, Bitmap.CompressFormat.JPEG);
					bm.recycle();
					photoPath = picFile;
				}
				showPhoto(photoPath);

			}
		}
	}

	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			handleBack();
		}
		// Returns true for every key, so no key reaches the default Activity handling; back closes
		// the screen only through handleBack.
		return true;
	};

	/**
	 * 回退处理：有输入内容时提示是否放弃，否则淡出关闭。
	 */
	public void handleBack() {
		// Trimmed, so text made only of spaces counts as empty and the screen fades out without
		// the dialog.
		if (contentEdit.getText().toString().trim().length() > 0) {
			showDiscardDialog();
		} else {
			fadeOutLayout();
		}
	}

	public void setInputVisible(boolean visible) {
		this.inputVisible = visible;
	}

	public boolean supportsSmoothScroll() {
		// API level 8 is where ListView gained smoothScrollToPosition.
		return sdkVersion >= 8;
	}

	public boolean isInputVisible() {
		return this.inputVisible;
	}

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK is a string, so it is parsed into an int here.
		sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		setContentView(R.layout.servercustomer_layout_mbpnew);
		this.setTitle(R.string.kefutitle);
		setTitleLeftImageButton(R.drawable.title_btn_back, this.imageClickListener);
		context = this;
		serviceId = "965912";
		userId = CaiboApp.getInstance().getCurrentAccount().userId;
		sendState = -1;
		// Must run after setContentView has inflated the layout that findViewById searches.
		initViews();
		// 调整布局大小并隐藏输入法
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		Animation amin = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in);
		mainLayout.startAnimation(amin);
		// 请求常见问题列表
		requestFaqList();

		// Created before startRefreshTimer, which schedules nothing when the timer is null.
		refreshTimer = new Timer();
		startRefreshTimer();
		initLogoWaitDialog(false);
		// inputVisible starts false, so the photo panel starts hidden; setPhotoShown(false) shows
		// the picker buttons and hides the preview.
		setPhotoPanelVisible(isInputVisible());
		setPhotoShown(false);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager manager = RequestSender.getInstance().getDispatcher();
		if (faqRequestId != -1) {
			manager.cancelRequest(faqRequestId);
			faqRequestId = -1;
		}
		if (sendRequestId != -1) {
			manager.cancelRequest(sendRequestId);
			sendRequestId = -1;
		}
		if (userInfoRequestId != -1) {
			manager.cancelRequest(userInfoRequestId);
			userInfoRequestId = -1;
		}
		// Cancelling stops the periodic refresh; nulling it makes any later startRefreshTimer call
		// schedule nothing.
		refreshTimer.cancel();
		refreshTimer = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void NeedResend(int requestId, Message resMsg) {
	}

	@Override
	public void ResponseError(int requestId, Message resMsg, boolean isTimeout) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message resMsg) {
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backView)) {
			if (inputShown)
				setKeyboardVisible(false);
			else
				handleBack();
		} else if (v.equals(clearTextView)) {
			contentEdit.setText("");
		} else if (v.equals(dialButton)) {
			showCallDialog();
		} else if (v.equals(sendButton)) {
			String input = getInputText();
			sendMessage("", input);
		} else if (v.equals(mainLayout)) {
			if (inputShown)
				setKeyboardVisible(false);

		} else if (v.equals(faqButton)) {
			startActivity(FAQHelpActivity.createIntent(context, 0));
		} else if (v.equals(contentEdit)) {

			// Clearing the hint, dropping pending message 22 from hintHandler and hiding showText
			// all happen on the first tap in the input box.
			contentEdit.setHint("");
			hintHandler.removeMessages(22);
			showText.setVisibility(View.GONE);
		} else if (v.equals(getPhotoButton)) {
			// Toggles the photo panel, using inputVisible as its current state.
			setPhotoPanelVisible(!isInputVisible());
		} else if (v.equals(galleryButton))
			pickPhoto();
		else if (v.equals(takePhotoButton))
			takePhoto();
	}
}
