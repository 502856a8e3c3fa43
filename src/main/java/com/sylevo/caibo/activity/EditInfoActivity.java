/*
 * Lets the signed-in user replace the profile head image with a camera shot or an album photo.
 * onCreate asks the server for the current user info and shows a wait dialog; reply 114 closes it,
 * saves the head URL under "headUrl" and displays it. Picking an image runs the camera or album
 * (requests 100 and 101), then the crop screen (103), whose result sets imageChanged and stores
 * the cropped path. The title's right button then either just finishes, when nothing changed, or
 * uploads that path through responseHandler.
 */
package com.sylevo.caibo.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.clipimg.util.ClipImageUtil;
import com.clipimg.util.ImagePickerUtil;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.util.ImageUtils;

import java.io.File;
import java.util.Hashtable;

public class EditInfoActivity extends BaseActivity implements
		View.OnClickListener {
	String userId;
	short requestId;
	Button uploadCameraButton;
	Button uploadPhotoButton;
	private ImageView headImageView;
	boolean imageChanged;
	final int cameraRequestCode = 1;
	final int albumRequestCode = 2;
	final int cropRequestCode = 3;
	private String clippedImagePath;
	private String headUrl;

	public static Intent createIntent(Context context, String userId) {
		Intent intent = new Intent(context, EditInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("userid", userId);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editinfo);
		// getExtras() must be non-null; createIntent always supplies the "userid" key.
		userId = getIntent().getExtras().getString("userid");
		initViews();
		initTitleBar();
		initLogoWaitDialog(false);
		loadUserInfo();
	}

	private void loadUserInfo() {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		// The request uses the current account's id and nick name, not the userId extra read in
		// onCreate, and resultData is sent empty.
		String userId = account.userId;
		String resultData = "";
		String expertData = account.nickName;
		RequestSender.getInstance().sendTextTripleTableI(resultData, userId,
				expertData, getHandler());
		startLogoWaitDialog();
	}

	public void initViews() {
		headImageView = (ImageView) findViewById(R.id.userHead);
		uploadCameraButton = (Button) findViewById(R.id.uploadingCarema);
		uploadPhotoButton = (Button) findViewById(R.id.Uploadingphotos);
		uploadCameraButton.setOnClickListener(this);
		uploadPhotoButton.setOnClickListener(this);
	}

	public void initTitleBar() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("完成", this);
		baseLayout.titleRightButton.setBackgroundDrawable(null);
		setTitle("修改头像");
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getLeftButton())) {
			finish();
		} else if (v.equals(getRightButton())) {
			// Without a completed crop there is nothing to upload, so the screen closes with no
			// request.
			if(!imageChanged){
				finish();
			} else {
				Hashtable<String, Object> request = new Hashtable<String, Object>();
				// "sma_image" is always present in the request, as an empty string when no cropped
				// path is held.
				if (clippedImagePath != null) {
					request.put("sma_image", clippedImagePath);
				} else {
					request.put("sma_image", "");
				}
				// The id is kept in requestId, and the reply goes to responseHandler rather than
				// to getHandler().
				requestId = RequestSender.getInstance().sendTableAccount(
						request, responseHandler);
				startLogoWaitDialog();
			}
		} else if (v.equals(uploadCameraButton)) {
			startActivityForResult(ImagePickerUtil.createCameraIntent(), 100);
		} else if (v.equals(uploadPhotoButton)) {
			startActivityForResult(ImagePickerUtil.createAlbumIntent(), 101);
		}
	}
	@Override
	public void NeedResend(int serviceId, Message msg) {
	}

	/**
	 * Built at construction with this activity, before onCreate runs; it receives the upload
	 * reply.
	 */
	public MessageHandler responseHandler = new EditInfoResponseHandler(this);

	@Override
	public void ResponseError(int nWhat, Message msg, boolean bIsNetError) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored, which leaves the shown image and imageChanged as
		// they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:// 相机
				// The camera writes to a path kept by ImagePickerUtil instead of returning data,
				// so the file's existence is the success test. The uncropped photo is shown at
				// once as a preview.
				String filePath = ImagePickerUtil.getCameraImagePath();
				if (new File(filePath).exists()) {
					com.bumptech.glide.Glide.with(this)
							.load(new File(filePath))
							.placeholder(R.drawable.xbp_mylottery_userimg_default)
							.into(headImageView);
					Intent intent = new Intent(this, ClipHeadImgActivity.class);
					intent.putExtra("PATH", filePath);
					startActivityForResult(intent, 103);
				}
				break;
			case 101:// 相册
				if (data != null) {
					Uri uri = data.getData();
					String imagePath = null;
					ContentResolver cr = this.getContentResolver();
					Cursor cursor = cr.query(uri, null, null, null, null);
					int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// Keeps the DATA column of the last row. With no rows or no DATA column,
					// imagePath stays null and is still passed to the crop screen.
					if (dataIndex >= 0 && cursor.moveToFirst()) {
						do {
							imagePath = cursor.getString(dataIndex);
						} while (cursor.moveToNext());
					}
					cursor.close();
					Intent intent = new Intent(this, ClipHeadImgActivity.class);
					intent.putExtra("PATH", imagePath);
					startActivityForResult(intent, 103);
				}
				break;
			case 103:
				// Set before the file check, so a crop with no file on disk still counts as a
				// change and the right button will upload its path.
				imageChanged = true;
				String clipedFilePath = ClipImageUtil.getClipImagePath();
				clippedImagePath = clipedFilePath;
				if (new File(clipedFilePath).exists()) {
					com.bumptech.glide.Glide.with(this)
							.load(new File(clipedFilePath))
							.placeholder(R.drawable.xbp_mylottery_userimg_default)
							.into(headImageView);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void ResponseSuccess(int nWhat, Message msg) {
		closeLogoWaitDialog();
		// The wait dialog closes for every reply; only 114 carries the UserInfo with the head URL.
		if (nWhat == 114) {
			UserInfo userInfo = (UserInfo) msg.obj;
			headUrl = userInfo.mUser.mHeadURL;
			AppSettings.setSettingString(appContext, "headUrl", headUrl);
			ImageUtils.loadImage(this, headUrl, headImageView,
					R.drawable.xbp_mylottery_userimg_default, -1);
		}
	}
}
