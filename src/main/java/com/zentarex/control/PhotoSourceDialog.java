/*
 * Lets the user choose the camera or the gallery for a photo, and starts the matching intent from
 * whichever of four self-service activities created the dialog. Each constructor stores its
 * activity and sets sourceType to 1 to 4, and both launch methods switch on sourceType to reach
 * that one non-null activity field. photoType picks the file the camera writes to. Results return
 * to that activity under requestCapture or requestPick, and the dialog stays open after either
 * button.
 */
package com.zentarex.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.sylevo.caibo.activity.SelfService_BankCard;
import com.sylevo.caibo.activity.SelfService_ChangeInfo;
import com.sylevo.caibo.activity.SelfService_EditInfo;
import com.sylevo.caibo.activity.SelfService_JieBangNum;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.io.File;

public class PhotoSourceDialog extends Dialog implements View.OnClickListener {

	/**
	 * Tracks visibility: set true after super.show() and false after super.dismiss().
	 */
	boolean showing;

	/**
	 * Request codes passed to startActivityForResult so the two results can be told apart: 3 for
	 * the camera, 4 for the gallery.
	 */
	public static int requestCapture = 3;
	public static int requestPick = 4;

	private LayoutInflater layoutInflater;
	private View contentView;
	private Button takePhotoButton;
	private Button galleryButton;
	private Context context;

	private SelfService_BankCard bankCardActivity;
	private SelfService_ChangeInfo changeInfoActivity;
	private SelfService_EditInfo editInfoActivity;
	private SelfService_JieBangNum jieBangNumActivity;
	private Intent pickerIntent;

	private int sourceType = 0; // 1:jiebangnum 2:editinfo 3:changeinfo 4:bankcard
	int photoType = 0; // 1-4: identity card photos; 5-8: bank card photos

	/**
	 * Each constructor sets sourceType to match its activity parameter and leaves the other three
	 * activity fields null. It then inflates the shared layout and wires the two buttons.
	 */
	public PhotoSourceDialog(Context context, int theme,
			SelfService_BankCard bankCard, int type) {
		super(context, theme);
		this.bankCardActivity = bankCard;
		this.sourceType = 4;
		this.context = context;
		photoType = type;

		layoutInflater = getLayoutInflater();
		contentView = layoutInflater.inflate(R.layout.selfservice_imgdialog,
				null);
		setContentView(contentView);
		initViews();
	}

	public PhotoSourceDialog(Context context, int theme,
			SelfService_ChangeInfo changeInfoAcitivty, int type) {
		super(context, theme);
		this.changeInfoActivity = changeInfoAcitivty;
		this.sourceType = 3;
		this.context = context;
		photoType = type;

		layoutInflater = getLayoutInflater();
		contentView = layoutInflater.inflate(R.layout.selfservice_imgdialog,
				null);
		setContentView(contentView);
		initViews();
	}

	public PhotoSourceDialog(Context context, int theme,
			SelfService_EditInfo editInfoActivity, int type) {
		super(context, theme);
		this.editInfoActivity = editInfoActivity;
		this.sourceType = 2;
		this.context = context;
		photoType = type;

		layoutInflater = getLayoutInflater();
		contentView = layoutInflater.inflate(R.layout.selfservice_imgdialog,
				null);
		setContentView(contentView);
		initViews();
	}

	public PhotoSourceDialog(Context context, int theme,
			SelfService_JieBangNum jieBangNumActivity, int type) {
		super(context, theme);
		this.jieBangNumActivity = jieBangNumActivity;
		this.sourceType = 1;
		this.context = context;
		photoType = type;

		layoutInflater = getLayoutInflater();
		contentView = layoutInflater.inflate(R.layout.selfservice_imgdialog,
				null);
		setContentView(contentView);
		initViews();
	}

	private void initViews() {
		takePhotoButton = (Button) findViewById(R.id.selfservice_takephoto);
		galleryButton = (Button) findViewById(R.id.selfservice_gallery);
		takePhotoButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);

	}

	private void setShowing(boolean showing) {
		this.showing = showing;
	}

	private void takePhoto() {
		pickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// With no external folder, the intent is sent without EXTRA_OUTPUT, so no output file is
		// chosen for the camera.
		File appFolder = ImageUtils.getExternalDir(context);
		if (appFolder != null) {

			String filePath = "";
			// photoType 1 to 4 map to identity_cardN.jpg and 5 to 8 map to bank_cardN.jpg inside
			// the app folder; for example, photoType 6 gives <folder>/bank_card6.jpg. Other values
			// leave filePath empty.
			switch (photoType) {
			case 1:
				filePath = "identity_card1.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 2:
				filePath = "identity_card2.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 3:
				filePath = "identity_card3.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 4:
				filePath = "identity_card4.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 5:
				filePath = "bank_card5.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 6:
				filePath = "bank_card6.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 7:
				filePath = "bank_card7.jpg";
				filePath = appFolder + "/" + filePath;
				break;
			case 8:
				filePath = "bank_card8.jpg";
				filePath = appFolder + "/" + filePath;
				break;

			}

			pickerIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(filePath)));
		}
		// The same intent object, output extra included, is handed to the activity through that
		// activity's own setter before it is launched with requestCapture.
		switch (sourceType) {// 1:jiebangnum 2:editinfo 3:changeinfo 4:bankcard
		case 1:
			jieBangNumActivity.setResultIntent(pickerIntent);
			jieBangNumActivity.startActivityForResult(pickerIntent,
					requestCapture);
			break;
		case 2:
			editInfoActivity.setPickIntent(pickerIntent);
			editInfoActivity.startActivityForResult(pickerIntent, requestCapture);
			break;
		case 3:
			changeInfoActivity.setPendingIntent(pickerIntent);
			changeInfoActivity
					.startActivityForResult(pickerIntent, requestCapture);
			break;
		case 4:
			bankCardActivity.setCallerIntent(pickerIntent);
			bankCardActivity.startActivityForResult(pickerIntent, requestCapture);
			break;
		default:
			break;
		}
	}

	/**
	 * Unlike takePhoto, this does not hand the pick intent to the activity first. The chosen
	 * image's Uri comes back in the result data.
	 */
	private void pickFromGallery() {
		// Picks from the external-storage image collection, where the user's photos are.
		final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Intent intent = new Intent(Intent.ACTION_PICK, uri);
		switch (sourceType) {
		case 1:
			jieBangNumActivity.startActivityForResult(intent, requestPick);
			break;
		case 2:
			editInfoActivity.startActivityForResult(intent, requestPick);
			break;
		case 3:
			changeInfoActivity.startActivityForResult(intent, requestPick);
			break;
		case 4:
			bankCardActivity.startActivityForResult(intent, requestPick);
			break;
		default:
			break;
		}

	}

	@Override
	public void dismiss() {
		super.dismiss();
		setShowing(false);
	}

	@Override
	public void onClick(View v) {
		// Neither branch dismisses the dialog; it stays open after starting the chosen activity.
		if (v.equals(takePhotoButton)) {
			takePhoto();

		} else if (v.equals(galleryButton)) {
			pickFromGallery();
		}
	}

	@Override
	public void show() {
		super.show();
		setShowing(true);
	}
}
