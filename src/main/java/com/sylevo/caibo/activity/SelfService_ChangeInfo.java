/*
 * Collects four identity-card photos, one per numbered slot, then submits them with text requests
 * to change the account's real-name details. A photo button records its slot in selectedPhotoIndex
 * and opens a PhotoSourceDialog. onActivityResult then picks the slot's cache file name and either
 * posts a message to photoHandler or shows the image directly. Saving writes the bitmap under the
 * disk cache dir, and showPhoto loads it into the slot's MyEditImageView. Submit is enabled only
 * once all four views hold a drawable; it sends two text requests and uploads the four cached
 * files, keeping each request id so onDestroy can cancel it.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.util.StringUtils;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.caibowin.R;
import com.zentarex.control.MyEditImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

/**
 * 更换真实信息
 *
 */
public class SelfService_ChangeInfo extends NeedIdentityActivity implements
		OnClickListener
{
	/**
	 * Add buttons for slots 1 to 3 (slot 4 is photoButton4); showPhoto hides a slot's button once
	 * that slot shows an image.
	 */
	ImageButton photoButton1;
	ImageButton photoButton2;
	ImageButton photoButton3;

	/**
	 * Image views for slots 1 to 4; updateSubmitButton reads their drawables to decide whether
	 * submit is allowed.
	 */
	private MyEditImageView photoView1;
	private MyEditImageView photoView2;
	private MyEditImageView photoView3;
	private MyEditImageView photoView4;

	/**
	 * Path of the image last written or taken, handed to setImage by showPhoto; it is reset to ""
	 * at the start of each camera result.
	 */
	private String currentImagePath = "";
	String photoPath = "";
	/**
	 * Set in onActivityResult from the slot, e.g. slot 3 gives "/identity_card3.jpg", and appended
	 * to the disk cache dir; submitChangeInfo uploads these same four names, so the two must stay
	 * in step.
	 */
	private String photoFileName = "";

	/**
	 * Stays 0 until a photo button is clicked; with 0, onActivityResult keeps the old file name
	 * and showPhoto's switch updates no view.
	 */
	private int selectedPhotoIndex = 0;
	private com.zentarex.control.PhotoSourceDialog imageDialog;

	private Button submitButton;

	/**
	 * Holds the gallery result until loadPickedImage reads its uri; that method clears it on every
	 * path past the read.
	 */
	private Intent pickedIntent;
	/**
	 * Stored through setPendingIntent and read only when a camera result arrives with no intent or
	 * no extras.
	 */
	private Intent pendingIntent;

	/**
	 * Both handlers are built with this activity; photoHandler receives what=2 for camera results
	 * and what=1 for gallery results.
	 */
	Handler dismissHandler = new ChangeInfoFinishHandler(this);
	Handler photoHandler = new ChangeInfoHandler(this);
	/**
	 * Bitmap waiting to be saved; saveCapturedBitmap and loadPickedImage recycle it and set it
	 * back to null after writing it out.
	 */
	Bitmap pendingBitmap = null;

	private TextView progressLabel1;
	private TextView progressText1;
	private ProgressBar progressBar1;
	
	private TextView progressLabel2;
	private TextView progressText2;
	private ProgressBar progressBar2;
	
	
	private TextView progressLabel3;
	private TextView progressText3;
	private ProgressBar progressBar3;
	
	private TextView progressLabel4;
	private TextView progressText4;
	private ProgressBar progressBar4;
	
	
	private TextView usernameView;
	private TextView oldNameView;
	private TextView oldIdNumberView;

	/**
	 * 短时间显示信息的提示框
	 */
	com.zentarex.control.SelfServiceSuccessDialog successDialog;

	Timer dismissTimer;
	/**
	 * The what code on the delayed message showSuccessDialog sends to dismissHandler.
	 */
	public static int dismissMsgWhat = 1;
	ImageButton photoButton4;

	com.zentarex.common.callback.ActionCallback imageCallback = new ChangeInfoEventListener(
			this);

	/**
	 * Ids of requests sent by this screen; -1 means none is outstanding, and onDestroy cancels
	 * each id that is not -1.
	 */
	short infoRequestId = -1;
	short nameRequestId = -1;
	short card1RequestId = -1;
	short card2RequestId = -1;
	short frontUploadId = -1;
	short backUploadId = -1;

	short card3RequestId = -1;
	short card4RequestId = -1;
	short newFrontUploadId = -1;
	short newBackUploadId = -1;
	short applyUserRequestId = -1;
	short applyNameRequestId = -1;

	/**
	 * Filled from the launching intent's extras in onCreate; they stay "" when an extra is
	 * missing, and are used in request texts and onResume labels.
	 */
	private String nickName3 = "";
	private String idCardNumber = "";
	private String trueName3 = "";

	/**
	 * Reset to 0 at each submit.
	 */
	int pendingCount = 0;
	Boolean active = true;

	/**
	 * Returns null for null data; with null options it decodes at full size. BitmapFactory also
	 * returns null when the bytes are not a decodable image, which callers treat as failure.
	 */
	static public Bitmap decodeBitmap(byte[] pictureData, Options options)
	{
		return (pictureData != null) ? (options != null) ? BitmapFactory
				.decodeByteArray(pictureData, 0, pictureData.length, options)
				: BitmapFactory.decodeByteArray(pictureData, 0,
						pictureData.length) : null;
	}

	/**
	 * Only the emptiness of string is tested; the image actually loaded is currentImagePath, so
	 * callers set that first. Any exception is logged and swallowed, leaving the dialog open and
	 * the submit state unchanged.
	 */
	private void showPhoto(String string, int resultType)
	{
		boolean isEmpty = com.zentarex.common.util.StringUtils.isEmpty(string);
		try
		{
			if (!isEmpty)
			{
				photoPath = com.zentarex.common.util.ImageUtils
						.getDiskCacheDir(appContext) + photoFileName;

				// The slot picks which view gets the image and which add button is hidden; every
				// slot uses the same 241 by 151 size arguments.
				switch (selectedPhotoIndex)
				{
					case 1:
					{
						photoView1.setImage(currentImagePath, 241f, 151f,
								photoPath, resultType);
						photoButton1.setVisibility(View.GONE);
						break;
					}
					case 2:
					{
						photoView2.setImage(currentImagePath, 241f, 151f,
								photoPath, resultType);
						photoButton2.setVisibility(View.GONE);
						break;
					}
					case 3:
					{
						photoView3.setImage(currentImagePath, 241f, 151f,
								photoPath, resultType);
						photoButton3.setVisibility(View.GONE);
						break;
					}
					case 4:
					{
						photoView4.setImage(currentImagePath, 241f, 151f,
								photoPath, resultType);
						photoButton4.setVisibility(View.GONE);
						break;
					}
					default:
						break;
				}

				// Relies on imageDialog having been created by showImageDialog for this slot.
				dismissImageDialog();
				updateSubmitButton();
			}

		}
		catch (Exception e)
		{
			Log.d("imgtag", "图片显示错误");

		}
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams; a
	 * 2500-byte input takes reads of 1024, 1024 and 452. Exceptions from read propagate to the
	 * caller.
	 */
	public static byte[] readAllBytes(InputStream input) throws Exception
	{
		final byte[] buff = new byte[1024];

		InputStream in = input;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int readedCount = 0;
		while ((readedCount = in.read(buff)) != -1)
		{
			output.write(buff, 0, readedCount);
		}
		byte[] result = output.toByteArray();
		output.close();
		in.close();
		return result;
	}

	/**
	 * The slot index chooses the label text and the id field that records the request, and all
	 * four slots send the same key. Slot 4 also sends two text requests built from the nick name,
	 * ID number and true name.
	 */
	final void uploadPhoto(String photoPath, int index)
	{
		switch (index)
		{
			case 1:
			{
				
				com.sylevo.caibo.service.RequestSender sender = com.sylevo.caibo.service.RequestSender
						.getInstance();
				String key = "965912";
				String value = "绑定的身份证正面照片";
				com.zentarex.common.net.RequestCallback callback = requestCallback;
				String uploadFilePath = photoPath;
				String param3 = "";
				String param4 = "";
				String fileType = "";

				frontUploadId = sender.sendTextPairFourTexts(key, value, callback, uploadFilePath,
						fileType, param3, param4);
				break;
			}
			case 2:
			{
				
				com.sylevo.caibo.service.RequestSender sender = com.sylevo.caibo.service.RequestSender
						.getInstance();
				String key = "965912";
				String value = "绑定的身份证背面照片";
				com.zentarex.common.net.RequestCallback callback = requestCallback;
				String uploadFilePath = photoPath;
				String param3 = "";
				String param4 = "";
				String fileType = "";

				backUploadId = sender.sendTextPairFourTexts(key, value, callback, uploadFilePath,
						fileType, param3, param4);
				break;
			}
			case 3:
			{
				
				com.sylevo.caibo.service.RequestSender sender = com.sylevo.caibo.service.RequestSender
						.getInstance();
				String key = "965912";
				String value = "要更换的身份证正面照片";
				com.zentarex.common.net.RequestCallback callback = requestCallback;
				String uploadFilePath = photoPath;
				String param3 = "";
				String param4 = "";
				String fileType = "";

				newFrontUploadId = sender.sendTextPairFourTexts(key, value, callback, uploadFilePath,
						fileType, param3, param4);
				break;
			}
			case 4:
			{
				
				com.sylevo.caibo.service.RequestSender sender = com.sylevo.caibo.service.RequestSender
						.getInstance();
				String key = "965912";
				String value = "要更换的身份证背面照片";
				com.zentarex.common.net.RequestCallback callback = requestCallback;
				String uploadFilePath = photoPath;
				String param3 = "";
				String param4 = "";
				String fileType = "";

				newBackUploadId = sender.sendTextPairFourTexts(key, value, callback, uploadFilePath,
						fileType, param3, param4);

				// Built from the onCreate extras; missing extras leave blanks inside the text.
				String result = "用户  " + nickName3 +" 申请更换身份证号" + idCardNumber;
				String result1 = "姓名  "+ trueName3+"账户的真实信息";

				
				com.sylevo.caibo.service.RequestSender sender2 = com.sylevo.caibo.service.RequestSender
						.getInstance();
				String key2 = "965912";
				String value2 = result;
				com.zentarex.common.net.RequestCallback callback2 = requestCallback;

				applyUserRequestId = sender2.sendTextPairFourTexts(key2, value2, callback2, "",
						"", "", "");
				
				com.sylevo.caibo.service.RequestSender sender3 = com.sylevo.caibo.service.RequestSender
						.getInstance();
				String key3 = "965912";
				String value3 = result1;
				com.zentarex.common.net.RequestCallback callback3 = requestCallback;

				applyNameRequestId = sender3.sendTextPairFourTexts(key3, value3, callback3, "",
						"", "", "");
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Opens the photo-source dialog for the current slot, anchored at the bottom. The cast
	 * truncates, so a 1920 by 1080 display gives a height of (int)576.0 = 576 and a width of
	 * (int)1058.4 = 1058.
	 */
	private void showImageDialog()
	{

		imageDialog = new com.zentarex.control.PhotoSourceDialog(
				SelfService_ChangeInfo.this,
				R.style.selfservice_dialog, SelfService_ChangeInfo.this,
				selectedPhotoIndex);
		Window window = imageDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);// 设置显示位置

		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layout = imageDialog.getWindow()
				.getAttributes();
		layout.height = (int) (display.getHeight() * 0.3);// 设置高度百分比
		layout.width = (int) (display.getWidth() * 0.98);// 设置宽度百分比
		window.setAttributes(layout);
		imageDialog.setCanceledOnTouchOutside(true);
		imageDialog.show();

	}

	/**
	 * Writes pendingBitmap as a JPEG to the cache path for the current slot and shows it with
	 * result type 2. pendingBitmap must be non-null and photoFileName already chosen by
	 * onActivityResult.
	 */
	final void saveCapturedBitmap()
	{
		Options option = new BitmapFactory.Options();
		option.inSampleSize = 5;

		String imagePath = com.zentarex.common.util.ImageUtils
				.getDiskCacheDir(appContext)
				+ photoFileName;
		ImageUtilities.saveBitMaptoFile(pendingBitmap, imagePath,
				Bitmap.CompressFormat.JPEG);

		// Once saved, the bitmap's memory is released; nulling the field keeps the recycled bitmap
		// from being drawn or saved again.
		pendingBitmap.recycle();
		pendingBitmap = null;
		pickedIntent = null;

		currentImagePath = imagePath;
		showPhoto(currentImagePath, 2);
	}

	/**
	 * Reads the picked content uri into bytes, subsample-decodes them, saves the result as a JPEG
	 * under the slot's cache name, then shows it. A read failure is only printed, leaving
	 * pictureData null.
	 */
	final void loadPickedImage()
	{
		Uri imageUri = pickedIntent.getData();
		byte[] pictureData = null;

		ContentResolver resolver = getContentResolver();
		try
		{
			InputStream input = resolver
					.openInputStream(Uri.parse(imageUri.toString()));
			pictureData = readAllBytes(input);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Options option = new BitmapFactory.Options();
		option.inSampleSize = 5;
		pendingBitmap = decodeBitmap(pictureData, option);
		// A failed read or an undecodable image ends here with nothing saved or shown and the
		// picked intent cleared.
		if (pendingBitmap == null)
		{
			pickedIntent = null;
			return;
		}
		String imagePath = com.zentarex.common.util.ImageUtils
				.getDiskCacheDir(appContext)
				+ photoFileName;
		ImageUtilities.saveBitMaptoFile(pendingBitmap, imagePath,
				Bitmap.CompressFormat.JPEG);
		pendingBitmap.recycle();
		pendingBitmap = null;
		pickedIntent = null;

		currentImagePath = imagePath;
		showPhoto(currentImagePath, 2);

	}

	/**
	 * Enables submit only when each of the four views has a drawable; one empty slot keeps it
	 * disabled.
	 */
	private void updateSubmitButton()
	{
		if ((photoView1.getImageView().getDrawable() != null)
				&& (photoView2.getImageView().getDrawable() != null)
				&& (photoView3.getImageView().getDrawable() != null)
				&& (photoView4.getImageView().getDrawable() != null))
		{
			enableSubmit();
		}
		else
		{
			disableSubmit();
		}
	}

	private void dismissImageDialog()
	{
		imageDialog.dismiss();
	}

	final void enableSubmit()
	{
		submitButton.setEnabled(true);
	}

	final void disableSubmit()
	{

		submitButton.setEnabled(false);
	}

	/**
	 * 提交更改的资料
	 */
	private void submitChangeInfo()
	{
		disableSubmit();
		hideImageViews();

		progressBar1.setVisibility(View.VISIBLE);
		progressBar2.setVisibility(View.VISIBLE);
		progressBar3.setVisibility(View.VISIBLE);
		progressBar4.setVisibility(View.VISIBLE);

		progressBar1.setProgress(60);
		progressBar2.setProgress(60);
		progressBar3.setProgress(60);
		progressBar4.setProgress(60);

		progressLabel1.setVisibility(View.VISIBLE);
		progressLabel2.setVisibility(View.VISIBLE);
		progressLabel3.setVisibility(View.VISIBLE);
		progressLabel4.setVisibility(View.VISIBLE);

		progressText1.setVisibility(View.VISIBLE);
		progressText2.setVisibility(View.VISIBLE);
		progressText3.setVisibility(View.VISIBLE);
		progressText4.setVisibility(View.VISIBLE);

		// Counter restarts for this submission.
		pendingCount = 0;

		String param1 = "更换账户真实信息";
		String param2 = "";
		String param3 = "";
		String param4 = "";
		String param5 = "";

		infoRequestId = com.sylevo.caibo.service.RequestSender.getInstance()
				.sendTextPairFourTexts("965912", param1, requestCallback, param2,
						param3, param4, param5);

		String nameParamString = "用户名  " + nickName3;
		String nameParamString2 = "";

		nameRequestId = com.sylevo.caibo.service.RequestSender.getInstance()
				.sendTextPairFourTexts("965912", nameParamString, requestCallback,
						nameParamString2, nameParamString2, nameParamString2,
						nameParamString2);

		card1RequestId = com.sylevo.caibo.service.RequestSender.getInstance()
				.uploadImage(
						(com.zentarex.common.net.RequestCallback) requestCallback,
						com.zentarex.common.util.ImageUtils
								.getDiskCacheDir(appContext)
								+ "/identity_card1.jpg");

		card2RequestId = com.sylevo.caibo.service.RequestSender.getInstance()
				.uploadImage(
						(com.zentarex.common.net.RequestCallback) requestCallback,
						com.zentarex.common.util.ImageUtils
								.getDiskCacheDir(appContext)
								+ "/identity_card2.jpg");

		card3RequestId = com.sylevo.caibo.service.RequestSender.getInstance()
				.uploadImage(
						(com.zentarex.common.net.RequestCallback) requestCallback,
						com.zentarex.common.util.ImageUtils
								.getDiskCacheDir(appContext)
								+ "/identity_card3.jpg");

		card4RequestId = com.sylevo.caibo.service.RequestSender.getInstance()
				.uploadImage(
						(com.zentarex.common.net.RequestCallback) requestCallback,
						com.zentarex.common.util.ImageUtils
								.getDiskCacheDir(appContext)
								+ "/identity_card4.jpg");
	}

	/**
	 * Shows the success dialog and arms two 3000 ms actions: a Timer task and a delayed
	 * dismissHandler message with what set to dismissMsgWhat. Cancelling the dialog goes to
	 * ChangeInfoCancelListener.
	 */
	final void showSuccessDialog()
	{
		successDialog = new com.zentarex.control.SelfServiceSuccessDialog(
				SelfService_ChangeInfo.this,
				R.style.selfservice_sucessdialog);
		successDialog.setCanceledOnTouchOutside(true);
		successDialog
				.setOnCancelListener(new ChangeInfoCancelListener(this));
		ChangeInfoDismissTask dismissTask = new ChangeInfoDismissTask(this);

		successDialog.show();
		dismissTimer = new Timer();
		dismissTimer.schedule(dismissTask, 3000);
		Message message = dismissHandler.obtainMessage();
		message.what = dismissMsgWhat;

		dismissHandler.sendMessageDelayed(message, 3000);
	}

	/**
	 * Hides the labels, texts and bars that submitChangeInfo made visible.
	 */
	final void hideProgressViews()
	{
		progressLabel1.setVisibility(View.GONE);
		progressLabel2.setVisibility(View.GONE);
		progressLabel3.setVisibility(View.GONE);
		progressLabel4.setVisibility(View.GONE);

		progressText1.setVisibility(View.GONE);
		progressText2.setVisibility(View.GONE);
		progressText3.setVisibility(View.GONE);
		progressText4.setVisibility(View.GONE);

		progressBar1.setVisibility(View.GONE);
		progressBar2.setVisibility(View.GONE);
		progressBar3.setVisibility(View.GONE);
		progressBar4.setVisibility(View.GONE);
	}

	/**
	 * Moves all four bars from the 60 set at submit to 100.
	 */
	final void setProgressComplete()
	{
		progressBar1.setProgress(100);
		progressBar2.setProgress(100);
		progressBar3.setProgress(100);
		progressBar4.setProgress(100);
	}

	/**
	 * Disables and hides every edit button; enableImageViews only re-enables them, so they stay
	 * hidden afterwards.
	 */
	private void hideImageViews()
	{
		photoView1.getEditButton().setEnabled(false);
		photoView2.getEditButton().setEnabled(false);
		photoView3.getEditButton().setEnabled(false);
		photoView4.getEditButton().setEnabled(false);

		photoView1.getEditButton().setVisibility(View.GONE);
		photoView2.getEditButton().setVisibility(View.GONE);
		photoView3.getEditButton().setVisibility(View.GONE);
		photoView4.getEditButton().setVisibility(View.GONE);
	}

	final void enableImageViews()
	{
		photoView1.getEditButton().setEnabled(true);
		photoView2.getEditButton().setEnabled(true);
		photoView3.getEditButton().setEnabled(true);
		photoView4.getEditButton().setEnabled(true);
	}

	/**
	 * Left empty; requests from this screen report through requestCallback.
	 */
	@Override
	public void NeedResend(int what, Message msg)
	{

	}

	@Override
	public void ResponseError(int what, Message msg, boolean IsShowToast)
	{

	}

	@Override
	public void ResponseSuccess(int what, Message msg)
	{

	}

	/**
	 * A ChangeInfoUploadHandler built with this activity and passed as the callback for every
	 * request sent here.
	 */
	public MessageHandler requestCallback = new ChangeInfoUploadHandler(this);

	public void setPendingIntent(Intent intent)
	{
		pendingIntent = intent;
	}

	/**
	 * Sets the title bar text, a back button wired to imageClickListener, and the right button;
	 * onCreate calls it after setContentView.
	 */
	protected void showGestureLockTipDialog()
	{
		setTitle("更换账户真实信息");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);

	}

	/**
	 * Must run after setContentView, because every lookup here reads the inflated layout. Submit
	 * starts disabled until updateSubmitButton sees four images, and edits in any photo view
	 * report to imageCallback.
	 */
	protected void initViews()
	{
		usernameView = (TextView) findViewById(R.id.selfservice_username1);
		
		
		photoView1 = (MyEditImageView) findViewById(R.id.shenfenzheng001);
		photoView2 = (MyEditImageView) findViewById(R.id.shenfenzheng003);
		photoButton1 = (ImageButton) findViewById(R.id.shenfenzheng002);
		photoButton2 = (ImageButton) findViewById(R.id.shenfenzheng004);

		photoView3 = (MyEditImageView) findViewById(R.id.shenfenzheng05);
		photoView4 = (MyEditImageView) findViewById(R.id.shenfenzheng07);
		photoButton3 = (ImageButton) findViewById(R.id.shenfenzheng06);
		photoButton4 = (ImageButton) findViewById(R.id.shenfenzheng08);

		submitButton = (Button) findViewById(R.id.shenfenzhengcommit01);

		progressLabel1 = (TextView) findViewById(R.id.selfservice_ci01);
		progressLabel2 = (TextView) findViewById(R.id.selfservice_ci02);
		progressLabel3 = (TextView) findViewById(R.id.selfservice_ci03);
		progressLabel4 = (TextView) findViewById(R.id.selfservice_ci04);

		progressBar1 = (ProgressBar) findViewById(R.id.changeinfo_bar1);
		progressBar2 = (ProgressBar) findViewById(R.id.changeinfo_bar2);
		progressBar3 = (ProgressBar) findViewById(R.id.changeinfo_bar3);
		progressBar4 = (ProgressBar) findViewById(R.id.changeinfo_bar4);

		progressText1 = (TextView) findViewById(R.id.selfservice_changejd01);
		progressText2 = (TextView) findViewById(R.id.selfservice_changejd02);
		progressText3 = (TextView) findViewById(R.id.selfservice_changejd03);
		progressText4 = (TextView) findViewById(R.id.selfservice_changejd04);

		this.photoButton1.setOnClickListener(this);
		this.photoButton2.setOnClickListener(this);
		this.photoButton3.setOnClickListener(this);
		this.photoButton4.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);

		this.submitButton.setEnabled(false);
		this.photoView1.setActionCallback(imageCallback);
		this.photoView2.setActionCallback(imageCallback);
		this.photoView3.setActionCallback(imageCallback);
		this.photoView4.setActionCallback(imageCallback);

		oldNameView = (TextView) findViewById(R.id.selfservicemodify_oldname);
		oldIdNumberView = (TextView) findViewById(R.id.selfservicemodify_oldidentiynum);
	}

	public Intent getPendingIntent()
	{
		return this.pendingIntent;
	}

	/**
	 * The file name is chosen before the result code is checked, so even a cancelled result
	 * updates it. Only RESULT_OK results for the capture or pick request codes go on to load an
	 * image.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent)
	{
		switch (selectedPhotoIndex)
		{
			case 1:
			{
				photoFileName = "/identity_card1.jpg";
				break;
			}
			case 2:
			{
				photoFileName = "/identity_card2.jpg";
				break;
			}
			case 3:
			{
				photoFileName = "/identity_card3.jpg";
				break;
			}
			case 4:
			{
				photoFileName = "/identity_card4.jpg";
				break;
			}
			default:
				break;
		}

		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK)
		{
			{
				if (requestCode == com.zentarex.control.PhotoSourceDialog.requestCapture)
				{
					// 正在拍摄的图片
					currentImagePath = "";
					// With extras present, the camera's "data" bitmap is kept in pendingBitmap.
					// Pending what=0 messages are removed before what=2 is posted, so the bitmap
					// is handled on a later pass of the handler.
					if (intent != null && intent.getExtras() != null)
					{

						this.pendingBitmap = (Bitmap) intent.getExtras().get(
								"data");
						photoHandler.removeMessages(0);
						Message msg = photoHandler.obtainMessage();
						msg.what = 2;
						photoHandler.sendMessage(msg);
					}
					else
					{
						// With no result intent or no extras in it, the extras come from the intent stored through
						// setPendingIntent. The image path is read from its EXTRA_OUTPUT uri and
						// shown directly with result type 1.
						this.pendingBitmap = (Bitmap) getPendingIntent()
								.getExtras().get("data");

						currentImagePath = ((Uri) getPendingIntent()
								.getExtras().get(MediaStore.EXTRA_OUTPUT))
								.getPath();
						showPhoto(currentImagePath, 1);
					}

				}
				else
				// 打开已有的图片
				if (requestCode == com.zentarex.control.PhotoSourceDialog.requestPick)
				{

					// The gallery result is kept for loadPickedImage and handed on through a
					// what=1 message.
					this.pickedIntent = intent;
					Message msg = photoHandler.obtainMessage();
					msg.what = 1;
					photoHandler.sendMessage(msg);
				}
			}
		}
		else
		{
			return;
		}

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * Each add button records its slot before opening the dialog, because the dialog and the later
	 * result both read selectedPhotoIndex; the submit button starts the submission.
	 */
	@Override
	public void onClick(View view)
	{
		if (view.equals(photoButton1))
		{
			selectedPhotoIndex = 1;
			showImageDialog();
			return;
		}

		if (view.equals(photoButton2))
		{
			selectedPhotoIndex = 2;
			showImageDialog();
			return;
		}

		if (view.equals(photoButton3))
		{
			selectedPhotoIndex = 3;
			showImageDialog();
			return;
		}

		if (view.equals(photoButton4))
		{
			selectedPhotoIndex = 4;
			showImageDialog();
			return;
		}

		if (view.equals(submitButton))
		{
			submitChangeInfo();
			return;
		}
	}

	/**
	 * Reads nick_name, truename and user_id_card through String.valueOf, so non-string extras
	 * become their text form. This runs before setContentView and initViews, whose order the view
	 * lookups need.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			if (bundle.get("nick_name") != null)
			{
				nickName3 = String.valueOf(bundle.get("nick_name"));
			}

			if (bundle.get("truename") != null)
			{
				trueName3 = String.valueOf(bundle.get("truename"));
			}

			if (bundle.get("user_id_card") != null)
			{
				idCardNumber = String.valueOf(bundle.get("user_id_card"));
			}

		}
		
		setContentView(R.layout.selfservice_changeinfo);
		showGestureLockTipDialog();
		initViews();

	}

	
	/**
	 * Cancels each outstanding request through the dispatcher, covering all twelve id fields, and
	 * resets each id to -1.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		com.zentarex.common.net.RequestManager manager  = com.sylevo.caibo.service.RequestSender.getInstance().getDispatcher();
		if(infoRequestId != -1){
			manager.cancelRequest(infoRequestId);

			infoRequestId = -1;
		}
		
		if(nameRequestId != -1){
			manager.cancelRequest(nameRequestId);

			nameRequestId = -1;
		}
		
		if(card1RequestId != -1){
			manager.cancelRequest(card1RequestId);

			card1RequestId = -1;
		}
		
		if(card2RequestId != -1){
			manager.cancelRequest(card2RequestId);

			card2RequestId = -1;
		}
		
		if(frontUploadId != -1){
			manager.cancelRequest(frontUploadId);

			frontUploadId = -1;
		}
		
		if(backUploadId != -1){
			manager.cancelRequest(backUploadId);

			backUploadId = -1;
		}
		
		if(card3RequestId != -1){
			manager.cancelRequest(card3RequestId);

			card3RequestId = -1;
		}
		
		if(card4RequestId != -1){
			manager.cancelRequest(card4RequestId);

			card4RequestId = -1;
		}
		
		if(newFrontUploadId != -1){
			manager.cancelRequest(newFrontUploadId);

			newFrontUploadId = -1;
		}
		
		if(newBackUploadId != -1){
			manager.cancelRequest(newBackUploadId);

			newBackUploadId = -1;
		}
		
		if(applyUserRequestId != -1){
			manager.cancelRequest(applyUserRequestId);

			applyUserRequestId = -1;
		}
		
		if(applyNameRequestId != -1){
			manager.cancelRequest(applyNameRequestId);

			applyNameRequestId = -1;
		}
		
	}
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	/**
	 * Refreshes the user name and the masked old name and ID number on each resume from the values
	 * read in onCreate, passing different mask arguments for the name and the number.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		usernameView.setText("用户名   "+nickName3);
		oldNameView.setText(com.zentarex.common.util.StringUtils
				.mask(trueName3, 0, 0));
		oldIdNumberView.setText(com.zentarex.common.util.StringUtils.mask(
				idCardNumber, 1, 4));
	}

}
