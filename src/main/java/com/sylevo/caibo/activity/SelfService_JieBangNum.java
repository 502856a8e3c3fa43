/*
 * Collects front and back identity-card photos from the camera or the gallery, saves each as a
 * JPEG in the disk cache under a fixed name, and then sends text requests plus both image uploads
 * through the shared RequestSender. Clicking a photo button sets photoType (1 front, 2 back) and
 * opens the source dialog. onActivityResult chooses the cache file name from photoType, then
 * either shows the photo at once or posts a message to imageHandler. showPhoto displays the saved
 * file and re-checks whether commit may be enabled, which needs both views to hold an image.
 * Request ids are kept in short fields so onDestroy can cancel outstanding ones.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MyEditImageView;
import com.zentarex.control.PhotoSourceDialog;
import com.zentarex.control.SelfServiceSuccessDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

public class SelfService_JieBangNum extends NeedIdentityActivity implements
		View.OnClickListener {
	private TextView usernameText;
	private TextView phoneText;
	private PhotoSourceDialog photoDialog;

	private MyEditImageView frontPhotoView;
	private MyEditImageView backPhotoView;

	ImageButton frontPhotoButton;
	ImageButton backPhotoButton;
	private Button commitButton;
	private TextView scoreText1;
	private TextView scoreText2;
	private ProgressBar progressBar1;
	private ProgressBar progressBar2;
	private TextView progressText1;
	private TextView progressText2;

	private Intent resultIntent;
	private Intent pickIntent;
	private String photoPath = "";// 图片地址
	String photoFullPath = "";// 全路径
	private String photoFileName = "";
	/**
	 * Set by onClick before the source dialog opens; still 0 until a photo button is pressed.
	 */
	private int photoType = 0;// 1:正面，2:背面

	private String nickName5 = "";
	private String mobile3 = "";
	Activity activity;
	public static int closeMessageWhat = 1;
	SelfServiceSuccessDialog successDialog;
	Timer closeTimer;

	Bitmap photoBitmap = null;

	/**
	 * Returns null when bytes is null, so a failed read in savePhotoFromGallery becomes a null
	 * bitmap rather than an exception; opts is optional.
	 */
	public static Bitmap decodeBytes(byte[] bytes, BitmapFactory.Options opts) {
		if (null != bytes) {
			if (null != opts) {
				return BitmapFactory
						.decodeByteArray(bytes, 0, bytes.length, opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		} else {
			return null;
		}
	}

	/**
	 * Does nothing when path is empty; otherwise it shows the photoPath field, not the argument,
	 * in the view chosen by photoType, and passes type through. Any exception is logged and
	 * swallowed.
	 */
	private void showPhoto(String path, int type) {// 选择图片

		boolean photoInalid = StringUtils.isEmpty(path);
		try {

			if (!photoInalid) {
				// Cache directory plus the name chosen in onActivityResult, e.g. the cache dir
				// followed by "/identity_card1.jpg" for the front side.
				photoFullPath = ImageUtils
						.getDiskCacheDir(appContext) + photoFileName;
				switch (photoType) {
				case 1:// 识别正面
					frontPhotoView.setImage(photoPath, 241.0F, 151.0F,
							photoFullPath, type);

					frontPhotoButton.setVisibility(View.GONE);
					
					break;
				case 2:// 识别反面
					backPhotoView.setImage(photoPath, 241.0F, 151.0F,
							photoFullPath, type);
					backPhotoButton.setVisibility(View.GONE);

					break;
				default:
					break;
				}

				// Commit state is re-evaluated after every shown photo, so the button turns on
				// only once the second side arrives.
				dismissPhotoDialog();// 关闭提示对话框
				updateCommitState();

			}

		} catch (Exception e) {
			Log.d("imgtag", "图片显示错误");
		}
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	ActionCallback imageCallback = new ImageCallbackImpl(this);

	final void submitIdentityPhotos(String cardFront, String cardRear) {
		// The three returned ids are stored so cancelPendingRequests can cancel them.
		frontUploadId = RequestSender.getInstance().sendTextPairFourTexts("965912",
				"身份证正面照片", responseListener, cardFront, "", "", "");
		backUploadId = RequestSender.getInstance().sendTextPairFourTexts("965912",
				"身份证背面照片", responseListener, cardRear, "", "", "");
		String nameText = "用户  ".concat(nickName5).concat(" 申请解绑")
				.concat(mobile3).concat("的手机号码");
		mobileNoticeRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912",
				nameText, responseListener, "", "", "", "");
	}

	private void showPhotoDialog() {
		photoDialog = new PhotoSourceDialog(this, R.style.selfservice_dialog,
				this, photoType);
		Window window = photoDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
		// A 1920x1080 display gives a dialog 576 pixels high and 1058 wide.
		layoutParams.height = (int) (d.getHeight() * 0.3); // 设置dialog高度为屏幕的
															// 0.3
		layoutParams.width = (int) (d.getWidth() * 0.98); // 设置dialog宽度为屏幕的
															// 0.98
		window.setAttributes(layoutParams);
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.show();
	}

	/**
	 * Expects photoBitmap and photoFileName to be set already; the bitmap is written to the cache
	 * file, recycled and cleared before the file is shown.
	 */
	final void savePhotoFromCamera() {// 保存拍照图片

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 5;

		String filePathName = ImageUtils.getDiskCacheDir(appContext)
				+ photoFileName;
		ImageUtilities.saveBitMaptoFile(photoBitmap, filePathName,
				Bitmap.CompressFormat.JPEG);
		photoBitmap.recycle();
		photoBitmap = null;
		photoPath = filePathName;
		pickIntent = null;
		// Type 2 marks a photo that came through the image handler; the direct camera path in
		// onActivityResult uses 1.
		showPhoto(photoPath, 2);

	}

	final void savePhotoFromGallery() {// 保存选择图片

		Uri originalUri = pickIntent.getData();

		ContentResolver resolver = this.getContentResolver();
		byte[] bs = null;
		try {
			// On any read failure bs stays null, and the null check after decoding ends the
			// method.
			bs = readStream(resolver.openInputStream(Uri.parse(originalUri
					.toString())));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Subsamples the decode; Android rounds this to a power of two, so each side is reduced to
		// a quarter.
		options.inSampleSize = 5;

		photoBitmap = decodeBytes(bs, options);
		if (photoBitmap == null) {
			// Clears the pending pick so a later message does not reuse a stale intent.
			pickIntent = null;
			return;
		}
		String filePathName = ImageUtils.getDiskCacheDir(appContext) + photoFileName;
		ImageUtilities.saveBitMaptoFile(photoBitmap, filePathName,
				Bitmap.CompressFormat.JPEG);
		photoBitmap.recycle();
		photoBitmap = null;
		photoPath = filePathName;
		pickIntent = null;
		showPhoto(photoPath, 2);

	}

	private void updateCommitState() {
		if (frontPhotoView.getImageView().getDrawable() != null
				&& backPhotoView.getImageView().getDrawable() != null) {
			enableCommit();
		} else {
			disableCommit();
		}
	}

	Handler imageHandler = new JieBangNumImageHandler(this);

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message erroMessage,
			boolean isTimeOut) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message resultMessage) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The file name must be chosen before any save path runs, because saving and showing both
		// append it to the cache directory; any other photoType keeps the previous name.
		switch (photoType) {

		case 1:
			photoFileName = "/identity_card1.jpg";
			break;
		case 2:
			photoFileName = "/identity_card2.jpg";
			break;
		default:
			break;

		}

		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, leaving earlier photos in place.
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoSourceDialog.requestCapture) {
				photoPath = "";
				if (data != null && data.getExtras() != null) {
					// 有data值，从相机返回
					photoBitmap = (Bitmap) data.getExtras().get("data");

					// Drops any queued message with what 0 before posting the camera message (what
					// 2).
					imageHandler.removeMessages(0);
					Message msg = imageHandler.obtainMessage();
					msg.what = 2;// 从相机拍摄照片
					imageHandler.sendMessage(msg);
				} else {
					// 无data值，从保存的Intent中读取
					photoBitmap = (Bitmap) getResultIntent().getExtras().get(
							"data");
					photoPath = ((Uri) getResultIntent().getExtras().get(
							"output")).getPath();
					showPhoto(photoPath, 1);
				}
			} else if (requestCode == PhotoSourceDialog.requestPick) {// 图片选择
				// The intent is kept for savePhotoFromGallery, which reads its Uri and then clears
				// it.
				pickIntent = data;
				Message msg = imageHandler.obtainMessage();
				msg.what = 1;// 从相册选择照片
				imageHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void setResultIntent(Intent data) {
		resultIntent = data;
	}

	public Intent getResultIntent() {
		return resultIntent;
	}

	private void dismissPhotoDialog() {
		photoDialog.dismiss();
	}

	final void enableCommit() {

		commitButton.setEnabled(true);

	}

	final void disableCommit() {

		commitButton.setEnabled(false);
	}

	/**
	 * Every id uses -1 to mean no request is outstanding; cancelPendingRequests relies on this.
	 */
	short unbindRequestId = -1;
	short nameRequestId = -1;
	short frontUploadId = -1;
	short backUploadId = -1;
	short frontPhotoRequestId = -1;
	short backPhotoRequestId = -1;
	short mobileNoticeRequestId = -1;
	String frontPhotoPath = "";
	String backPhotoPath = "";

	private void submitUnbind() {

		// Locks the screen against a second submit and further photo edits while requests are in
		// flight.
		disableCommit();
		hidePhotoViews();
		progressBar1.setVisibility(View.VISIBLE);
		progressBar2.setVisibility(View.VISIBLE);
		// Both bars start at 60; finishProgress later sets them to 100.
		progressBar1.setProgress(60);
		progressBar2.setProgress(60);
		scoreText1.setVisibility(View.VISIBLE);
		scoreText2.setVisibility(View.VISIBLE);
		progressText1.setVisibility(View.VISIBLE);
		progressText2.setVisibility(View.VISIBLE);
		progressCount = 0;
		frontPhotoPath = "";
		backPhotoPath = "";
		// Takes the unmasked number from getUserMobile, unlike onResume, which masks it for
		// display.
		mobile3 = getUserMobile();
		String nameText = "用户名  ".concat(nickName5);
		unbindRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912",
				"解绑手机号", responseListener, "", "", "", "");
		nameRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912",
				nameText, responseListener, "", "", "", "");
		// The upload paths match the names chosen in onActivityResult, so the front photo is
		// "/identity_card1.jpg" and the back is "/identity_card2.jpg".
		frontPhotoRequestId = RequestSender
				.getInstance()
				.uploadImage(
						(RequestCallback) responseListener,
						ImageUtils.getDiskCacheDir(appContext)
								+ "/identity_card1.jpg");
		backPhotoRequestId = RequestSender
				.getInstance()
				.uploadImage(
						(RequestCallback) responseListener,
						ImageUtils.getDiskCacheDir(appContext)
								+ "/identity_card2.jpg");
	}

	Handler closeHandler = new CloseHandlerCallback(this);

	final void showSuccessDialog() {
		successDialog = new SelfServiceSuccessDialog(this,
				R.style.selfservice_sucessdialog);
		successDialog.setCanceledOnTouchOutside(true);
		successDialog.setOnCancelListener(new SuccessDialogCancelListener(this));
		CloseTimerTask closeTask = new CloseTimerTask(this);
		successDialog.show();

		closeTimer = new Timer();
		// The timer task and the delayed handler message both fire after 3000 ms, and both are
		// created on each call.
		closeTimer.schedule(closeTask, 3000);

		Message msg = closeHandler.obtainMessage();
		msg.what = closeMessageWhat;
		closeHandler.sendMessageDelayed(msg, 3000);
	}

	/**
	 * Cancels each request whose id is not -1 and resets it to -1, so repeated calls do nothing
	 * more.
	 */
	private void cancelPendingRequests() {
		RequestManager manager = RequestSender.getInstance().getDispatcher();
		if (unbindRequestId != -1) {
			manager.cancelRequest(unbindRequestId);
			unbindRequestId = -1;
		}
		if (nameRequestId != -1) {
			manager.cancelRequest(nameRequestId);
			nameRequestId = -1;
		}
		if (frontUploadId != -1) {
			manager.cancelRequest(frontUploadId);
			frontUploadId = -1;
		}
		if (backUploadId != -1) {
			manager.cancelRequest(backUploadId);
			backUploadId = -1;
		}

		if (frontPhotoRequestId != -1) {
			manager.cancelRequest(frontPhotoRequestId);
			frontPhotoRequestId = -1;
		}

		if (backPhotoRequestId != -1) {
			manager.cancelRequest(backPhotoRequestId);
			backPhotoRequestId = -1;
		}
		if (mobileNoticeRequestId != -1) {
			manager.cancelRequest(mobileNoticeRequestId);
			mobileNoticeRequestId = -1;
		}
	}

	final void hideProgress() {
		scoreText1.setVisibility(View.GONE);
		scoreText2.setVisibility(View.GONE);
		progressText1.setVisibility(View.GONE);
		progressText2.setVisibility(View.GONE);
		progressBar1.setVisibility(View.GONE);
		progressBar2.setVisibility(View.GONE);
	}

	int progressCount = 0;

	final void finishProgress() {
		progressBar1.setProgress(100);
		progressBar2.setProgress(100);
	}

	private void hidePhotoViews() {
		frontPhotoView.getEditButton().setEnabled(false);
		backPhotoView.getEditButton().setEnabled(false);
		frontPhotoView.getEditButton().setVisibility(View.GONE);
		backPhotoView.getEditButton().setVisibility(View.GONE);
	}

	final void showPhotoViews() {
		// Re-enables both edit buttons; visibility is left unchanged.
		frontPhotoView.getEditButton().setEnabled(true);
		backPhotoView.getEditButton().setEnabled(true);
	}

	public MessageHandler responseListener = new ResponseListenerImpl(this);// 请求回调

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Extras are optional, and each value is turned into a String only when present.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.get("nick_name") != null) {
				nickName5 = String.valueOf(bundle.get("nick_name"));
			}
			if (bundle.get("mobile") != null) {
				mobile3 = String.valueOf(bundle.get("mobile"));
			}

		}

		// The layout must be set before initViews, whose findViewById calls would otherwise return
		// null.
		setContentView(R.layout.selfservice_phonenum);
		showGestureLockTipDialog();
		initViews();

	}

	protected void showGestureLockTipDialog() {
		setTitle("解绑手机号");

		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}

	protected void initViews() {
		usernameText = (TextView) findViewById(R.id.selfservice_username);
		phoneText = (TextView) findViewById(R.id.selfservice_phonenum);

		frontPhotoView = (MyEditImageView) findViewById(R.id.shenfenzheng01);
		backPhotoView = (MyEditImageView) findViewById(R.id.shenfenzheng03);

		frontPhotoButton = (ImageButton) findViewById(R.id.shenfenzheng02);
		backPhotoButton = (ImageButton) findViewById(R.id.shenfenzheng04);

		commitButton = (Button) findViewById(R.id.shenfenzhengcommit);

		scoreText1 = (TextView) findViewById(R.id.selfservice_sc01);
		scoreText2 = (TextView) findViewById(R.id.selfservice_sc02);

		progressBar1 = (ProgressBar) findViewById(R.id.selfservice_bar1);
		progressBar2 = (ProgressBar) findViewById(R.id.selfservice_bar2);

		progressText1 = (TextView) findViewById(R.id.selfservice_jd01);
		progressText2 = (TextView) findViewById(R.id.selfservice_jd02);

		frontPhotoButton.setOnClickListener(this);
		backPhotoButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);

		frontPhotoView.setActionCallback(imageCallback);
		backPhotoView.setActionCallback(imageCallback);

		// Commit starts disabled until both photos are present.
		disableCommit();

	}

	@Override
	public void onClick(View v) {
		if (v.equals(frontPhotoButton)) {
			photoType = 1;
			showPhotoDialog();
		} else if (v.equals(backPhotoButton)) {
			photoType = 2;
			showPhotoDialog();
		} else if (v.equals(commitButton)) {

			submitUnbind();

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any request still pending when the screen closes is cancelled here.
		cancelPendingRequests();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		mobile3 = getUserMobile();
		// Masks the middle digits, e.g. "13812345678" becomes "138****5678"; numbers shorter than
		// 11 characters are shown unmasked.
		if (mobile3.length() >= 11) {
			mobile3 = mobile3.substring(0, 3).concat("****")
					.concat(mobile3.substring(7, 11));
		}
		usernameText.setText("用户名   " + nickName5);

		phoneText.setText("解除" + mobile3 + "手机号码的绑定，请按以下步骤操作");
		activity = this;

	}

}
