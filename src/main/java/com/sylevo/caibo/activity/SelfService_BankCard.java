/*
 * An Android screen for a self-service bank card change: it collects photos of the identity card
 * and bank cards plus a new card number and branch address, then sends the request as text
 * messages and an image upload through RequestSender. Tapping a slot button records the slot in
 * selectedSlot and opens PhotoSourceDialog. onActivityResult maps that slot to a cache file name,
 * then routes the camera or gallery result through photoHandler or showImage, which fills the
 * matching MyEditImageView and rechecks whether commit may be enabled. Each outgoing request id is
 * kept in a short field so that onDestroy can cancel any request still open.
 */
package com.sylevo.caibo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.zentarex.control.BankPhoneTipDialog;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.MyEditImageView;
import com.zentarex.control.PhotoSourceDialog;
import com.zentarex.control.SelfServiceSuccessDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

/**
 * Serves as the click listener for every slot button, the commit button and the bank phone tip
 * button, and hands itself to its helper handler, watcher and callback classes so they can call
 * back into its package-visible methods.
 */
public class SelfService_BankCard extends NeedIdentityActivity
implements View.OnClickListener
{
	private TextView usernameTv;
	// 身份证正面
	MyEditImageView idFrontImg;
	MyEditImageView  idBackImg;
	ImageButton idFrontBtn;
	ImageButton idBackBtn;

	// 银行卡正反面
	private MyEditImageView bankCardOneImg;
	private MyEditImageView bankCardTwoImg;
	ImageButton bankCardOneBtn;
	ImageButton bankCardTwoBtn;
	private MyEditImageView bankCardThreeImg;
	private MyEditImageView bankCardFourImg;
	ImageButton bankCardThreeBtn;
	ImageButton bankCardFourBtn;

	// 申请换卡
	private Button commitBtn;

	// 银行卡换卡进度
	private TextView bankTv1;
	private TextView bankTv2;
	private TextView bankTv3;
	private TextView bankTv4;
	private TextView bankTv5;
	private TextView bankTv6;
	private ProgressBar bankBar1;
	private ProgressBar bankBar2;
	private ProgressBar bankBar3;
	private ProgressBar bankBar4;
	private ProgressBar bankBar5;
	private ProgressBar bankBar6;
	private TextView progressTv1;
	private TextView progressTv2;
	private TextView progressTv3;
	private TextView progressTv4;
	private TextView progressTv5;
	private TextView progressTv6;
	/**
	 * Created anew on each slot tap by showPhotoDialog. showImage dismisses it through
	 * dismissPhotoDialog, so a photo must not be shown before the dialog has been created.
	 */
	private PhotoSourceDialog photoDialog;	
	/**
	 * Supplies the camera extras "data" and "output" when a capture result comes back with no
	 * extras of its own.
	 */
	private Intent callerIntent;
	/**
	 * Holds the gallery result between onActivityResult and handlePickResult, which reads its Uri
	 * and then sets this field back to null.
	 */
	private Intent pickedIntent;
	/**
	 * Path of the most recent image to show, under the cache directory plus fileSuffix.
	 */
	String imagePath = "";
	/** Server addresses of the two uploaded identity photos. */
	String frontPhotoUrl = "";
	String backPhotoUrl = "";

	private TextView trueNameTv;
	private TextView idNumTv;
	private TextView oldBankAddressTv;
	private TextView oldBankNumTv;
	EditText newBankNumEt;
	EditText newBankAddressEt;
	private ImageButton bankPhoneTipBtn;
	SelfServiceSuccessDialog successDialog;
	/**
	 * The message code that showSuccessDialog posts to finishHandler three seconds after the
	 * success dialog appears.
	 */
	public static int finishMessageWhat = 1;
	Timer timer ;
	
	
	/**
	 * Rebuilt by showImage as cache directory plus fileSuffix and passed to setImage as the place
	 * to save.
	 */
	String savePath ="";
	/**
	 * Set by onActivityResult from selectedSlot. For example, slot 6 gives "/bank_card6.jpg". An
	 * unknown slot leaves the previous suffix in place.
	 */
	private String fileSuffix = "";
	/**
	 * The slot values in use are 1 and 2 for identity front and back, and 5 to 8 for the four bank
	 * card images. 0 means no slot has been chosen yet.
	 */
	private int selectedSlot = 0;

	// other params
	private String bankNo = "";
	private String bankName = "";
	private String bankAddress = "";
	private String nickName = "";
	private String trueName = "";
	private String idCard = "";
	/**
	 * The handlers, watcher and callback below receive this activity. They are created during
	 * field initialization, before onCreate runs.
	 */
	Handler finishHandler = new BankCardFinishHandler(this);
	TextWatcher textWatcher = new BankCardTextWatcher(this);
	Handler photoHandler = new BankCardHandler(this);
	


	/**
	 * Bitmap passed from the camera result to handleCameraResult. It is recycled and cleared after
	 * saving.
	 */
	Bitmap bitmap = null;

	/**
	 * 解码图像
	 * @param data 要解码的图像数据
	 * @param opts 解码用到的选项信息
	 * @return 成功解码返回Bitmap对象，失败返回null
	 */
	public static Bitmap decodeBitmap(byte[] data, BitmapFactory.Options opts) {
		Bitmap bmp = null;
		if (data != null) {
			// Options为空的话，直接按照原值解码
			bmp = opts == null ? BitmapFactory.decodeByteArray(data, 0, data.length) :
				// 否则按照指定的选项解码，常用的用法就是指定采样大小
				BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		}
		return bmp;
	}

	/**
	 * Does nothing when path is empty. Otherwise it targets the view for selectedSlot: it sets the
	 * image, hides the slot's add button, dismisses the photo dialog and rechecks the commit
	 * state. For a slot outside 1, 2 and 5 to 8, only the dialog dismissal and the commit check
	 * run. Any exception is logged and swallowed, so a failed display leaves the dialog open. The
	 * image drawn comes from the imagePath field, and the path argument only serves as the empty
	 * check.
	 */
	private void showImage(String path , int type)
	{
		boolean isPathEmpty = false;
		isPathEmpty = StringUtils.isEmpty(path);
		try {
			if (isPathEmpty == false) 
			{

					savePath = ImageUtils.getDiskCacheDir(appContext) + fileSuffix;
					switch(selectedSlot)
					{
					case 1:
						idFrontImg.setImage(this.imagePath, 241.0f, 151.0f, savePath , type);
						idFrontBtn.setVisibility(View.GONE);
						break;
					case 2:
						idBackImg.setImage(this.imagePath, 241.0f, 151.0f, savePath , type);
						idBackBtn.setVisibility(View.GONE);
						break;
					case 5:
						bankCardOneImg.setImage(this.imagePath, 241.0f, 151.0f, savePath , type);
						bankCardOneBtn.setVisibility(View.GONE);
						break;
					case 6:
						bankCardTwoImg.setImage(this.imagePath, 241.0f, 151.0f, savePath , type);
						bankCardTwoBtn.setVisibility(View.GONE);
						break;
					case 7:
						bankCardThreeImg.setImage(this.imagePath, 241.0f, 151.0f, savePath , type);
						bankCardThreeBtn.setVisibility(View.GONE);
						break;
					case 8:
						bankCardFourImg.setImage(this.imagePath, 241.0f, 151.0f, savePath , type);
						bankCardFourBtn.setVisibility(View.GONE);
						break;
					default:
						break;
					}
					dismissPhotoDialog();
					updateCommitState();
	
			}
		} catch (Exception e) {
			Log.d("imgtag", "图片显示错误");
		}
	}

	/**
	 * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1, then
	 * closes both streams. If read throws, the exception propagates before either close runs.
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


	

	/**
	 * Request ids from RequestSender, where -1 means no request is pending. onDestroy cancels each
	 * id that is not -1 and resets it.
	 */
	short cardRequest = -1;
	short nameRequest = -1;
	short imageRequest = -1;
	short uploadRequest = -1;
	short idFrontRequest = -1;
	short idBackRequest = -1;
	short applyRequest = -1;
	short checkRequest = -1;
	short queryRequest = -1;
	short verifyRequest = -1;
	short auditRequest = -1;
	short resultRequest = -1;
	short submitRequest = -1;
	short confirmRequest = -1;
	short infoRequest = -1;
	short bankRequest = -1;



	/**
	 * Sends four text messages under the code "965912": the front and back identity photo captions
	 * with the given paths, a line naming the user and the old card number and bank, and a line
	 * with the new number and address read from the edit fields at call time. Their ids are stored
	 * so onDestroy can cancel them.
	 */
	final void sendBankRequests(String bankCardFrontPath , String bankCardBackPath)
	{
		// 身份证正面和背面
		// 正面
		idFrontRequest = 
				RequestSender.getInstance().sendTextPairFourTexts(
						"965912", 
						"身份证正面照片",
						messageHandler,
						bankCardFrontPath,
						"",
						"",
						"");
		// 背面
		idBackRequest = 
				RequestSender.getInstance().sendTextPairFourTexts(
						"965912", 
						"身份证背面照片",
						messageHandler,
						bankCardBackPath,
						"",
						"",
						"");
		String username = "用户  "+nickName;
		String info = username +" 申请更换银行卡：" + this.bankNo +this.bankName;
		String info2 = "新银行卡号为：" + this.newBankNumEt.getText().toString() + "\n"+
		"新开户行地址为：" + this.newBankAddressEt.getText().toString()  ;
		infoRequest = RequestSender.getInstance().sendTextPairFourTexts("965912", info ,
				messageHandler, "", "", "", "");
		bankRequest = RequestSender.getInstance().sendTextPairFourTexts("965912", info2 ,
				messageHandler, "", "", "", "");
	}
	/**
	 * Builds a bottom-anchored photo source dialog for the current slot, sized from the display.
	 * For example, on a 1080x1920 screen the height is (int)(1920*0.3)=576 and the width is
	 * (int)(1080*0.98)=1058. Tapping outside cancels it.
	 */
	private void showPhotoDialog()
	{
		photoDialog = new PhotoSourceDialog(this, R.style.selfservice_dialog , this,selectedSlot);
		Window w = photoDialog.getWindow();
		w.setGravity(Gravity.BOTTOM);
		// 记录了手机的分辨率之类的属性，如：高度和宽度
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes();
		p.height = (int) (d.getHeight() * 0.3);
		p.width = (int) (d.getWidth()  * 0.98);
		w.setAttributes(p);
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.show();
	}

	/**
	 * Expects bitmap to have been set from the camera extras. It saves that bitmap as JPEG to the
	 * cache file for the current slot, recycles it, and then shows the saved file with type 2. A
	 * null bitmap here would throw.
	 */
	final void handleCameraResult()
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 5;
		String filePath =
				ImageUtils.getDiskCacheDir(appContext)
				+ fileSuffix;
		ImageUtilities.saveBitMaptoFile
		(bitmap, filePath,
				Bitmap.CompressFormat.JPEG);
		bitmap.recycle();
		bitmap = null;
		pickedIntent = null;
		imagePath = filePath;
		showImage(imagePath , 2);
	}

	/**
	 * Reads the picked Uri through the content resolver and decodes it at inSampleSize 5, which
	 * shrinks each dimension before the result is saved as JPEG to the slot's cache file. If
	 * opening or reading fails, data stays null, decoding yields null, and the method returns
	 * without showing anything or clearing pickedIntent.
	 */
	final void handlePickResult()
	{
		Uri uri = pickedIntent.getData();
		ContentResolver cr = this.getContentResolver();
		byte[] data = null;
		try {
			InputStream input =cr.openInputStream(Uri.parse(uri.toString()));
			data = readStream(input);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 5;
		bitmap = decodeBitmap(data, opts);
		if (bitmap == null) {
			return;
		}
		String filePath =
				ImageUtils.getDiskCacheDir(appContext)
				+ fileSuffix;
		ImageUtilities.saveBitMaptoFile
		(bitmap, filePath,
				Bitmap.CompressFormat.JPEG);
		bitmap.recycle();
		bitmap = null;
		pickedIntent = null;
		imagePath = filePath;
		showImage(imagePath , 2);
	}


	/**
	 * Commit is enabled only when both identity image views hold a drawable and both new card
	 * number and new address are non-blank after trimming. The four bank card images are not
	 * checked. This method runs after each shown image, and the text watcher is wired to both
	 * fields.
	 */
	private void updateCommitState()
	{
		if(this.idFrontImg.getImageView().getDrawable() != null &&
				this.idBackImg.getImageView().getDrawable() != null)
		{
			if(StringUtils.isEmpty(this.newBankNumEt.getText().toString().trim()) == false &&
					StringUtils.isEmpty(this.newBankAddressEt.getText().toString().trim()) == false)
			{
				enableCommit();
			}	
			else
			{
				disableCommit();
			}
		}
		else 
		{
			disableCommit();
		}
	}

	private void dismissPhotoDialog()
	{
		photoDialog.dismiss();
	}

	final void enableCommit()
	{
		commitBtn.setEnabled(true);
	}
	final void disableCommit()
	{
		commitBtn.setEnabled(false);
	}
	/**
	 * Locks the form, shows all six progress rows at 60, and resets the progress counters. It then
	 * sends the change request title, the user name line, and an upload of the slot 1 cache file
	 * "/identity_card1.jpg". Without a front photo saved under that name, the upload has no file
	 * to send.
	 */
	private void submitChange()
	{
		// 按下确认按钮后初始化一些组件的属性
		disableCommit();
		disableImageViews();
		bankBar1.setVisibility(View.VISIBLE);
		bankBar2.setVisibility(View.VISIBLE);
		bankBar3.setVisibility(View.VISIBLE);
		bankBar4.setVisibility(View.VISIBLE);
		bankBar5.setVisibility(View.VISIBLE);
		bankBar6.setVisibility(View.VISIBLE);
		bankBar1.setProgress(60);
		bankBar2.setProgress(60);	
		bankBar3.setProgress(60);
		bankBar4.setProgress(60);
		bankBar5.setProgress(60);
		bankBar6.setProgress(60);
		bankTv1.setVisibility(View.VISIBLE);
		bankTv2.setVisibility(View.VISIBLE);
		bankTv3.setVisibility(View.VISIBLE);
		bankTv4.setVisibility(View.VISIBLE);
		bankTv5.setVisibility(View.VISIBLE);
		bankTv6.setVisibility(View.VISIBLE);
		progressTv1.setVisibility(View.VISIBLE);
		progressTv2.setVisibility(View.VISIBLE);
		progressTv3.setVisibility(View.VISIBLE);
		progressTv4.setVisibility(View.VISIBLE);
		progressTv5.setVisibility(View.VISIBLE);
		progressTv6.setVisibility(View.VISIBLE);
		progressIndex = 0;
		responseText = "";
		errorText = "";

		//组织昵称
		String s1 = "用户名  " + this.nickName;

		cardRequest = RequestSender.getInstance().sendTextPairFourTexts(
				"965912", 
				"更换银行卡",
				messageHandler,
				"",
				"",
				"",
				"");

		nameRequest = RequestSender.getInstance().sendTextPairFourTexts("965912", s1 ,
				messageHandler, "", "", "", "");

		//上传身份证正面照
		imageRequest = RequestSender.getInstance().uploadImage
				((RequestCallback) messageHandler, ImageUtils.getDiskCacheDir(appContext)+
						"/identity_card1.jpg");
	}
	


	/**
	 * Shows the success dialog and starts two independent three-second countdowns: a Timer running
	 * BankCardDismissTask and a delayed finishHandler message with finishMessageWhat. Cancelling
	 * the dialog early hands control to BankCardCancelListener.
	 */
	final void showSuccessDialog()
	{
		// 弹出提交成功提示框
		successDialog = new SelfServiceSuccessDialog(SelfService_BankCard.this,R.style.selfservice_sucessdialog);
		successDialog.setCanceledOnTouchOutside(true);						
		successDialog.setOnCancelListener(new BankCardCancelListener(this));
		BankCardDismissTask bdm = new BankCardDismissTask(this);
		successDialog.show();
		timer = new Timer();
		timer.schedule(bdm, 3000);
		Message msg = finishHandler.obtainMessage();
		msg.what = finishMessageWhat;
		finishHandler.sendMessageDelayed(msg, 3000);
	}

	/**
	 * 隐藏换卡进度中的一些相关组件
	 */
	final void hideProgressViews()
	{
		bankTv1.setVisibility(View.GONE);
		bankTv2.setVisibility(View.GONE);
		bankTv3.setVisibility(View.GONE);
		bankTv4.setVisibility(View.GONE);
		bankTv5.setVisibility(View.GONE);
		bankTv6.setVisibility(View.GONE);
		bankBar1.setVisibility(View.GONE);
		bankBar2.setVisibility(View.GONE);
		bankBar3.setVisibility(View.GONE);
		bankBar4.setVisibility(View.GONE);
		bankBar5.setVisibility(View.GONE);
		bankBar6.setVisibility(View.GONE);
		progressTv1.setVisibility(View.GONE);
		progressTv2.setVisibility(View.GONE);
		progressTv3.setVisibility(View.GONE);
		progressTv4.setVisibility(View.GONE);
		progressTv5.setVisibility(View.GONE);
		progressTv6.setVisibility(View.GONE);
	}
	final void setProgressFull()
	{
		bankBar1.setProgress(100);
		bankBar2.setProgress(100);
		bankBar3.setProgress(100);
		bankBar4.setProgress(100);
		bankBar5.setProgress(100);
		bankBar6.setProgress(100);
	}

	// 提交期间禁止编辑图片
	private void disableImageViews()
	{
		idFrontImg.getEditButton().setEnabled(false);
		idBackImg.getEditButton().setEnabled(false);
		idFrontImg.getEditButton().setVisibility(View.GONE);
		idBackImg.getEditButton().setVisibility(View.GONE);
		bankCardOneImg.getEditButton().setEnabled(false);
		bankCardTwoImg.getEditButton().setEnabled(false);
		bankCardThreeImg.getEditButton().setEnabled(false);
		bankCardFourImg.getEditButton().setEnabled(false);
	}

	final void enableImageViews()
	{
		idFrontImg.getEditButton().setEnabled(true);
		idBackImg.getEditButton().setEnabled(true);
		bankCardOneImg.getEditButton().setEnabled(true);
		bankCardTwoImg.getEditButton().setEnabled(true);
		bankCardThreeImg.getEditButton().setEnabled(true);
		bankCardFourImg.getEditButton().setEnabled(true);
	}

	public void setCallerIntent(Intent callerIntent)
	{
		this.callerIntent = callerIntent;
	}

	protected void initTitle() {
		this.setTitle("更换银行卡");
		setTitleLeftImageButton(R.drawable.title_btn_back,
				imageClickListener);
		// The arguments passed here are (byte) 2, -1 and no listener.
		setTitleRightButton((byte) 2, -1, null);
	}

	protected void initViews() {
		// Every view must be looked up after setContentView, which onCreate does first, or
		// findViewById returns null and the listener wiring below fails.
		this.usernameTv = (TextView) findViewById
				(R.id.selfservice_username01);
		// 身份证正面
		this.idFrontImg = (MyEditImageView) findViewById(R.id.shenfenzheng0001);
		this.idBackImg = (MyEditImageView) findViewById(R.id.shenfenzheng0003);
		this.idFrontBtn = (ImageButton) findViewById
				(R.id.shenfenzheng0002);
		this.idBackBtn = (ImageButton) findViewById
				(R.id.shenfenzheng0004);
		
		this.bankCardOneImg = (MyEditImageView) findViewById
				(R.id.bankcard01);
		this.bankCardTwoImg = (MyEditImageView) findViewById
				(R.id.bankcard03);
		this.bankCardOneBtn = (ImageButton) findViewById
				(R.id.bankcard02);
		this.bankCardTwoBtn = (ImageButton) findViewById
				(R.id.bankcard04);
		this.bankCardThreeImg = (MyEditImageView) findViewById
				(R.id.bankcard05);
		this.bankCardFourImg = (MyEditImageView) findViewById
				(R.id.bankcard07);
		this.bankCardThreeBtn = (ImageButton) findViewById
				(R.id.bankcard06);
		this.bankCardFourBtn = (ImageButton) findViewById
				(R.id.bankcard08);

		// 申请换卡相关变量初始化
		commitBtn = (Button) findViewById(R.id.shenfenzhengcommit01);

		this.bankTv1 = (TextView) findViewById
				(R.id.selfservice_bk01);
		this.bankTv2 = (TextView) findViewById
				(R.id.selfservice_bk02);
		this.bankTv3 = (TextView) findViewById
				(R.id.selfservice_bk03);
		this.bankTv4 = (TextView) findViewById
				(R.id.selfservice_bk04);
		this.bankTv5 = (TextView) findViewById
				(R.id.selfservice_bk05);
		this.bankTv6 = (TextView) findViewById
				(R.id.selfservice_bk06);

		this.bankBar1 = (ProgressBar) findViewById
				(R.id.bankcard_bar1);
		this.bankBar2 = (ProgressBar) findViewById
				(R.id.bankcard_bar2);
		this.bankBar3 = (ProgressBar) findViewById
				(R.id.bankcard_bar3);
		this.bankBar4 = (ProgressBar) findViewById
				(R.id.bankcard_bar4);
		this.bankBar5 = (ProgressBar) findViewById
				(R.id.bankcard_bar5);
		this.bankBar6 = (ProgressBar) findViewById
				(R.id.bankcard_bar6);
		this.progressTv1 = (TextView) findViewById
				(R.id.selfservice_bkjd01);
		this.progressTv2 = (TextView) findViewById
				(R.id.selfservice_bkjd02);
		this.progressTv3 = (TextView) findViewById
				(R.id.selfservice_bkjd03);
		this.progressTv4 = (TextView) findViewById
				(R.id.selfservice_bkjd04);
		this.progressTv5 = (TextView) findViewById
				(R.id.selfservice_bkjd05);
		this.progressTv6 = (TextView) findViewById
				(R.id.selfservice_bkjd06);

		// 银行卡信息
		trueNameTv = (TextView) findViewById
				(R.id.selfservicemodify_truename);
		idNumTv = (TextView) findViewById
				(R.id.selfservicemodify_oldidentiynum);
		oldBankAddressTv = (TextView) findViewById
				(R.id.selfservicemodify_oldbankaddress);
		oldBankNumTv = (TextView) findViewById
				(R.id.selfservicemodify_oldbanknum);
		newBankNumEt = (EditText) findViewById
				(R.id.selfservicemodify_newbanknum);
		newBankAddressEt = (EditText) findViewById
				(R.id.selfservicemodify_newbankaddress);

		// Both edit fields share one watcher so that typing in either can re-run the commit check.
		newBankAddressEt.addTextChangedListener(textWatcher);
		newBankNumEt.addTextChangedListener(textWatcher);

		bankPhoneTipBtn = (ImageButton) findViewById
				(R.id.selfservice_bankphonetip);
		idFrontBtn.setOnClickListener(this);
		idBackBtn.setOnClickListener(this);
		bankCardOneBtn.setOnClickListener(this);
		bankCardTwoBtn.setOnClickListener(this);
		bankCardThreeBtn.setOnClickListener(this);
		bankCardFourBtn.setOnClickListener(this);
		commitBtn.setOnClickListener(this);
		// Commit starts disabled until updateCommitState finds both identity photos and both text
		// fields filled.
		commitBtn.setEnabled(false);
		bankPhoneTipBtn.setOnClickListener(this);

		// All six image views report edit actions to the same callback, which receives this
		// activity.
		idFrontImg.setActionCallback(actionCallback);
		idBackImg.setActionCallback(actionCallback);
		bankCardOneImg.setActionCallback(actionCallback);
		bankCardTwoImg.setActionCallback(actionCallback);
		bankCardThreeImg.setActionCallback(actionCallback);
		bankCardFourImg.setActionCallback(actionCallback);
	}

	public Intent getCallerIntent()
	{
		return callerIntent;
	}

	@Override
	protected void onActivityResult
	(int requestCode, int resultCode, Intent data) {
		// The file suffix is fixed from selectedSlot before the result is examined, so every later
		// save for this result writes to the file of the slot last tapped.
		switch(this.selectedSlot)
		{
		case 1:
			this.fileSuffix = "/identity_card1.jpg";
			break;
		case 2:
			this.fileSuffix = "/identity_card2.jpg";
			break;
		case 5:
			this.fileSuffix = "/bank_card5.jpg";
			break;
		case 6:
			this.fileSuffix = "/bank_card6.jpg";
			break;
		case 7:
			this.fileSuffix = "/bank_card7.jpg";
			break;
		case 8:
			this.fileSuffix = "/bank_card8.jpg";
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// A capture result with extras carries its bitmap in "data" and is handled through
			// photoHandler message 2. Without extras, the bitmap and output Uri are read from
			// callerIntent, which must have been set through setCallerIntent, and the image is
			// shown at once with type 1.
			if(requestCode == PhotoSourceDialog.requestCapture)
			{
				imagePath = "";
				if(data != null && data.getExtras() != null)
					// 说明用户选择的是相机
				{
					bitmap =
							(Bitmap) data.getExtras().get("data");
					photoHandler.removeMessages(0);
					Message msg = photoHandler.obtainMessage
							();
					msg.what = 2;
					photoHandler.sendMessage(msg);
				}
				else
				{
					bitmap = 
							(Bitmap) this.getCallerIntent
							()
							.getExtras()
							.get("data");
					imagePath = 
							((Uri) this.getCallerIntent
									().getExtras()
									.get("output"))
									.getPath();
					showImage(imagePath , 1);
				}
			}
			else if(requestCode == PhotoSourceDialog.requestPick)
			{
				// 从相册获取图像
				this.pickedIntent = data;
				
				Message msg = photoHandler.obtainMessage();
				msg.what = 1;
				photoHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}



	@Override
	public void onClick(View view) {
		// Each slot button stores its slot number before opening the dialog, because
		// onActivityResult later reads selectedSlot to pick the file and view.
		if (view.equals(this.idFrontBtn)) {
			this.selectedSlot = 1;
			this.showPhotoDialog();
		} else if (view.equals(this.idBackBtn)) {
			this.selectedSlot = 2;
			this.showPhotoDialog();
		} else if (view.equals(this.bankCardOneBtn)) {
			this.selectedSlot = 5;
			this.showPhotoDialog();
		} else if (view.equals(this.bankCardTwoBtn)) {
			this.selectedSlot = 6;
			this.showPhotoDialog();
		} else if (view.equals(this.bankCardThreeBtn)) {
			this.selectedSlot = 7;
			this.showPhotoDialog();
		} else if (view.equals(this.bankCardFourBtn)) {
			this.selectedSlot = 8;
			this.showPhotoDialog();
		} else if (view.equals(this.commitBtn)) {
			// Both fields must be non-blank after trimming. A new number equal to the stored
			// old number is rejected with a dialog instead of being submitted.
			if(StringUtils.isEmpty(this.newBankNumEt.getText().toString().trim()) == true 
					|| StringUtils.isEmpty(this.newBankAddressEt.getText().toString().trim()) == true )
			{
				new MessageDialog(appContext, 2, new BankCardCallbackZero(this) , "提示", "新银行卡号和新开户行名称号都不能为空").show();
			}
			else if(!(StringUtils.isEmpty(this.newBankNumEt.getText().toString().trim()) == true)
					&& !(StringUtils.isEmpty(this.newBankAddressEt.getText().toString().trim()) == true)
					&& this.newBankNumEt.getText().toString().trim().equals(this.bankNo))
			{
				new MessageDialog(appContext, 2, new BankCardCallbackOne(this) , "提示", "新银行卡号和原银行卡号重复，请确认后重新填写").show();
			}
			else if(!(StringUtils.isEmpty(this.newBankNumEt.getText().toString().trim()) == true)
					&& !(StringUtils.isEmpty(this.newBankAddressEt.getText().toString().trim()) == true)
					&& this.newBankNumEt.getText().toString().trim().equals(this.oldBankNumTv.getText().toString())
					&& this.newBankAddressEt.getText().toString().trim().equals(this.oldBankAddressTv.getText().toString()))
			{
				new MessageDialog(appContext, 2, new BankCardCallbackTwo(this) , "提示", "新银行卡号和原银行卡号重复，请确认后重新填写").show();
			}
			else 
			{
				submitChange();
			}
		} else if (view.equals(this.bankPhoneTipBtn)) {
			new BankPhoneTipDialog(appContext).show();
		}
	}

	ActionCallback actionCallback = new BankCardEventListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 从启动的Intent中读取用户和银行卡信息
		Bundle b = this.getIntent().getExtras();
		// Each key is read only when present and turned into text with String.valueOf, so
		// non-string extras are accepted too.
		if (b != null) {
			if (b.get("nick_name") != null) {
				this.nickName = String.valueOf(b.get("nick_name"));
			}
			if (b.get("truename") != null) {
				this.trueName = String.valueOf(b.get("truename"));
			}
			if (b.get("user_id_card") != null) {
				this.idCard = String.valueOf(b.get("user_id_card"));
			}
			if (b.get("bankNo") != null) {
				this.bankNo = String.valueOf(b.get("bankNo"));
			}
			if (b.get("bankName") != null) {
				this.bankName = String.valueOf(b.get("bankName"));
			}
			if (b.get("bank_address") != null) {
				this.bankAddress = String.valueOf(b.get("bank_address"));
			}
		}

		this.setContentView(R.layout.selfservice_bankcard);

		initTitle();
		initViews();
	}


	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Cancellation happens after super.onDestroy, and only for the request ids that are not
		// -1.
		final RequestManager requestManager = RequestSender.getInstance().getDispatcher();

		// 下面是用户申请换卡相关
		if (cardRequest != -1) {
			requestManager.cancelRequest(cardRequest);
			cardRequest = -1;
		}
		if (nameRequest != -1) {
			requestManager.cancelRequest(nameRequest);
			nameRequest = -1;
		}
		if (imageRequest != -1) {
			requestManager.cancelRequest(imageRequest);
			imageRequest = -1;
		}
		if (uploadRequest != -1) {
			requestManager.cancelRequest(uploadRequest);
			uploadRequest = -1;
		}
		if (idFrontRequest != -1) {
			requestManager.cancelRequest(idFrontRequest);
			idFrontRequest = -1;
		}
		if (idBackRequest != -1) {
			requestManager.cancelRequest(idBackRequest);
			idBackRequest = -1;
		}
		if (applyRequest != -1) {
			requestManager.cancelRequest(applyRequest);
			applyRequest = -1;
		}
		if (checkRequest != -1) {
			requestManager.cancelRequest(checkRequest);
			checkRequest = -1;
		}
		if (queryRequest != -1) {
			requestManager.cancelRequest(queryRequest);
			queryRequest = -1;
		}
		if (verifyRequest != -1) {
			requestManager.cancelRequest(verifyRequest);
			verifyRequest = -1;
		}
		if (auditRequest != -1) {
			requestManager.cancelRequest(auditRequest);
			auditRequest = -1;
		}
		if (resultRequest != -1) {
			requestManager.cancelRequest(resultRequest);
			resultRequest = -1;
		}
		if (submitRequest != -1) {
			requestManager.cancelRequest(submitRequest);
			submitRequest = -1;
		}
		if (confirmRequest != -1) {
			requestManager.cancelRequest(confirmRequest);
			confirmRequest = -1;
		}
		if (infoRequest != -1) {
			requestManager.cancelRequest(infoRequest);
			infoRequest = -1;
		}
		if (bankRequest != -1) {
			requestManager.cancelRequest(bankRequest);
			bankRequest = -1;
		}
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
		// The fields are refreshed on every resume from the values read in onCreate. The name, id
		// number and old card number go through StringUtils.mask with the counts shown.
		this.usernameTv.setText("用户名   " + this.nickName);
		oldBankAddressTv.setText(this.bankAddress);
		trueNameTv.setText(StringUtils.mask(this.trueName , 0 , 0));
		idNumTv.setText(StringUtils.mask(this.idCard , 1 ,4));
		oldBankNumTv.setText(StringUtils.mask(this.bankNo , 1 , 4));
		String card = this.bankNo;
		
	}

	/**
	 * Reset to 0 and "" by submitChange before each submission.
	 */
	int progressIndex = 0;
	String responseText = "";
	String errorText = "";

	Boolean enabledFlag = true;

	@Override
	public void NeedResend(int requestId , Message message) {

	}

	@Override
	public void ResponseSuccess(int requestId , Message message) {

	}

	@Override
	public void ResponseError(int requestId ,
			Message message,
			boolean showMessage) {

	}

	

	/**
	 * 更换银行卡上传消息
	 */
	public MessageHandler messageHandler = new BankCardUploadHandler(this);

}
