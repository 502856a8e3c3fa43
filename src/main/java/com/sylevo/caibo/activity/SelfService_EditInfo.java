/*
 * Lets a signed-in user ask to change the real name and/or ID card number on their account, with
 * photos of the card's front and back attached. A pick button records which side (pickSide) and
 * opens PhotoSourceDialog. The camera or gallery result arrives in onActivityResult, which picks
 * the cache file name for that side and posts to resultHandler. saveCapturedPhoto and
 * loadGalleryPhoto read the bitmap and resultIntent fields that onActivityResult set, write a JPEG
 * to the disk cache and call showPhoto. The commit button validates the input, then startSubmit
 * and submitVerification send requests through RequestSender and keep their ids so onDestroy can
 * cancel any still pending.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import com.zentarex.common.event.EventListener;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageConfirmListener;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.MyEditImageView;
import com.zentarex.control.PhotoSourceDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class SelfService_EditInfo extends NeedIdentityActivity implements View.OnClickListener {

	/**
	 * Recreated on every showPickDialog call; dismissPickDialog relies on it already existing.
	 */
	private com.zentarex.control.PhotoSourceDialog pickDialog;

	private Button commitButton;
	private TextView usernameText;
	
	/**
	 * Path of the picture to show: the cache file after a save, or the path of the camera's
	 * "output" Uri in the non-inline camera case.
	 */
	private String imagePath = "";
	String imageFilePath = "";
	private String imageFileName = "";
	/**
	 * 1 means the front side, 2 the back, 0 before any pick button was tapped; it selects both the
	 * cache file name in onActivityResult and the target view in showPhoto.
	 */
	private int pickSide = 0;
	private Intent pickIntent;
	/**
	 * Holds the gallery result between onActivityResult and loadGalleryPhoto; it is cleared once
	 * used.
	 */
	private Intent resultIntent;
	private TextView statusText1, statusText2, progressText1, progressText2;
	private ProgressBar progressBar1,progressBar2;
	MyEditImageView frontImageView, backImageView;
	ImageButton frontPickButton, backPickButton;
	public static int SUCCESS_WHAT = 1;  
	com.zentarex.control.SelfServiceSuccessDialog successDialog;
	/**
	 * Set in showSuccessDialog; the dialog's cancel listener cancels it before finishing.
	 */
	Timer dismissTimer;
	
	/**
	 * Does nothing for an empty path. The view receives the imagePath field rather than the
	 * parameter, and every caller passes that field. For pickSide 0 no view is filled, but the
	 * dialog is still dismissed and the submit state refreshed. Any exception is logged and
	 * swallowed, so the pick button stays visible.
	 */
	private void showPhoto(String path, int mode) {
		// 选中图片，缩放，并等待提交
		
		boolean pathNull = com.zentarex.common.util.StringUtils.isEmpty(path);
		try{
			if(!pathNull) {
				// Target file for the scaled copy: the cache directory plus "/identity_card1.jpg"
				// or "/identity_card2.jpg", as chosen in onActivityResult.
				imageFilePath = com.zentarex.common.util.ImageUtils.getDiskCacheDir(appContext) + imageFileName;
				
				switch(pickSide) {
					case 1:
						// 正面照
						frontImageView.setImage(imagePath, 241, 151, imageFilePath, mode);
						frontPickButton.setVisibility(View.GONE);
						break;
					case 2:
						// 反面照
						backImageView.setImage(imagePath, 241, 151, imageFilePath, mode);
						backPickButton.setVisibility(View.GONE);
						break;
				}
				
				// Dismissing before updateSubmitState lets the commit button reflect the image
				// just set.
				dismissPickDialog();
				updateSubmitState();
	    	}
		} catch (Exception e) {
			Log.d("imgtag", "图片显示错误");
		}

	}
	
	// 启动选择图片源的对话框
	private void showPickDialog() {
		// The current pickSide goes into the dialog, so it must be set before this call, as
		// onClick does.
		pickDialog = new com.zentarex.control.PhotoSourceDialog(this, R.style.selfservice_dialog, this, pickSide);
		Window window = pickDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		
        Display d = getWindowManager().getDefaultDisplay();
        
		WindowManager.LayoutParams lp = pickDialog.getWindow().getAttributes();
        // On a 1920x1080 portrait display, for example, the height is 1920*0.3 = 576 and the width
        // 1080*0.98 = 1058.4, which the int cast truncates to 1058.
        lp.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        lp.width = (int) (d.getWidth() * 0.98); // 宽度设置为屏幕的0.98

        window.setAttributes(lp);

        pickDialog.setCanceledOnTouchOutside(true);
		
		pickDialog.show();
	}
	
	/**
	 * Assumes showPickDialog ran earlier; pickDialog is null until then.
	 */
	private void dismissPickDialog() {
		pickDialog.dismiss();
	}
	
	public void setPickIntent(Intent intent) {
		this.pickIntent = intent;
	}

	public Intent getPickIntent() {
		return pickIntent;
	}
    protected void initTitle() {
		setTitle("修改账户真实信息");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}
// onActivityResult中的流程：
// 1. 拍照或选取的照片
// 2. 保存到本地缓存
// 3. 视图上填充照片（缩放）
	
    // 把照片源保存到本地文件
	final void saveCapturedPhoto() {
    	BitmapFactory.Options bo = new BitmapFactory.Options();
    	bo.inSampleSize = 5;
    	final String fileName = com.zentarex.common.util.ImageUtils.getDiskCacheDir(appContext) + imageFileName; 
        ImageUtilities.saveBitMaptoFile(bitmap, fileName, Bitmap.CompressFormat.JPEG);
        // Recycling frees the pixel memory, and clearing the field stops a later path from using
        // the recycled bitmap.
        bitmap.recycle();
        bitmap = null;
        
        resultIntent = null;
        
        imagePath = fileName;
        showPhoto(imagePath, 2);
	}
	
	/**
	 * Copies the stream in chunks of up to 1024 bytes until read returns -1. A 2500-byte stream
	 * might arrive as 1024, 1024 and 452. Both streams are closed only when no exception is
	 * thrown.
	 */
	public static byte[] readAllBytes(InputStream in) throws Exception {
		byte[] data = new byte[1024];
		ByteArrayOutputStream sb = new ByteArrayOutputStream();
		int len;
		while ((len = in.read(data)) != -1) {
			sb.write(data, 0, len);
		}
		byte[] allBytes = sb.toByteArray();
		sb.close();
		in.close();
		return allBytes;
	}
    
    /**
     * Reads the picked content Uri fully through the ContentResolver, decodes it downsampled,
     * saves it as the side's JPEG cache file and shows it. A failed read is only printed and
     * leaves buffer null, so decodeBitmap returns null and the method clears resultIntent and
     * returns without changing the view.
     */
    final void loadGalleryPhoto() {
		Intent data = resultIntent;
		Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        byte[] buffer = null;
        try {
			buffer = readAllBytes(cr.openInputStream(Uri.parse(uri.toString())));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    	BitmapFactory.Options bo = new BitmapFactory.Options();
    	// BitmapFactory rounds the sample size down to a power of two, so 5 acts as 4: a 4000x3000
    	// photo decodes at about 1000x750.
    	bo.inSampleSize = 5;
        
        bitmap = decodeBitmap(buffer, bo);
        if (bitmap == null) {
            resultIntent = null;
            return;
        }
 
        // Same naming as saveCapturedPhoto, so a new pick for the same side overwrites that side's
        // earlier file.
        final String fileName = com.zentarex.common.util.ImageUtils.getDiskCacheDir(appContext) + imageFileName; 
        ImageUtilities.saveBitMaptoFile(bitmap, fileName, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        bitmap = null;
        resultIntent = null;
        
        imagePath = fileName;
        
        showPhoto(imagePath, 2);
	}
	
	/**
	 * Enables commit only when both image views hold a drawable and at least one trimmed new field
	 * has text. With both photos, a name of "  " and an empty ID, both fields trim to empty, so
	 * the button stays disabled.
	 */
	private void updateSubmitState() {
		boolean frontNull = (this.frontImageView.getImageView().getDrawable() == null);
		boolean backNull = (this.backImageView.getImageView().getDrawable() == null);
		boolean namenull=StringUtils.isEmpty(newNameEdit.getText().toString().trim());
		boolean idnull=StringUtils.isEmpty(newIdCardEdit.getText().toString().trim());

		if(backNull == false && frontNull == false && (!namenull||!idnull))
			enableSubmit();
		else
			disableSubmit();
	}
	
	final void enableSubmit() {
		this.commitButton.setEnabled(true);
	}
	
	final void disableSubmit() {
		this.commitButton.setEnabled(false);
	}
	
	@Override
	public void onClick(View view) {
		
		// The side is recorded before the dialog opens, because showPickDialog and later
		// onActivityResult both read pickSide.
		if (view.equals(frontPickButton)) {
			this.pickSide = 1;
			showPickDialog();
		} 
		else if (view.equals(backPickButton)) {
			this.pickSide = 2;
			showPickDialog();
		} 
		else if (view.equals(commitButton)) {
			
			// Trimmed values are stored in the public fields that the checks below compare.
			newName = newNameEdit.getText().toString().trim();
			newIdCardNumber = newIdCardEdit.getText().toString().trim();
			// 提交，启动进度条
			
			if (StringUtils.isEmpty(newName)
					&& StringUtils.isEmpty(newIdCardNumber)) {
				MessageDialog dialog = new MessageDialog(appContext,
					2, new MessageConfirmListener() {
						public void onConfirm() {
						}
					}, "提示", "新姓名、新身份证号至少选填一项");
				dialog.show();
			} else if (!StringUtils.isEmpty(newName)
					&& StringUtils.isEmpty(newIdCardNumber)
					&& newName.equals(trueName4)) {
				MessageDialog dialog = new MessageDialog(appContext,
						2, new MessageConfirmListener() {
							public void onConfirm() {
							}
						}, "提示", "原姓名与新姓名重复，请确认后再次填写");
				dialog.show();
			} else if (StringUtils.isEmpty(newName)
					&& !StringUtils.isEmpty(newIdCardNumber)) {
				if (StringUtils.isValidIdNumber(newIdCardNumber) == false) {
					MessageDialog dialog = new MessageDialog(
							appContext,
							2,
							new MessageConfirmListener() {
								public void onConfirm() {
									
								}
							}, "提示", "您输入的身份证号码不合法，请确认后重新填写");
					dialog.show();
				} else {
					if (newIdCardNumber.equals(idCardNumber)) {
						MessageDialog dialog = new MessageDialog(appContext,
									2,
									new MessageConfirmListener() {
										public void onConfirm() {
										}
									}, "提示",
									"原身份证号与新身份证号重复，请确认后再次填写");
						dialog.show();
					} else {
						startSubmit();
					}
					
				}
				
			} else if (!StringUtils.isEmpty(newName)
					&& !StringUtils.isEmpty(newIdCardNumber)) {
				if (StringUtils.isValidIdNumber(newIdCardNumber) == false) {
					MessageDialog dialog = new MessageDialog(
							appContext,
							2,
							new MessageConfirmListener() {
								public void onConfirm() {
									
								}
							}, "提示", "您输入的身份证号码不合法，请确认后重新填写");
					dialog.show();
				} else {
					if (newName.equals(trueName4)
							&& newIdCardNumber.equals(idCardNumber)) {
						MessageDialog dialog = new MessageDialog(appContext,
								2,
								new MessageConfirmListener() {
									public void onConfirm() {
									}
								}, "提示", "新姓名和身份证号与原姓名和身份证号重复请确认后再次填写");
						dialog.show();
					} else if (!newName.equals(trueName4)
							&& !newIdCardNumber.equals(idCardNumber)) {
						MessageDialog dialog = new MessageDialog(appContext,
								2,
								new MessageConfirmListener() {
									public void onConfirm() {
									}
								}, "提示", "新姓名和身份证号与原姓名和身份证号都不一致，请确认后再次填写");
						dialog.show();
					} else {
						startSubmit();
					}
					
				}
				
			} else {
				startSubmit();
			}

		}
	}

	/**
	 * Locks the form (commit disabled, image views hidden), shows both progress bars fixed at 60,
	 * then sends two text requests and uploads a cached photo. Each request id is kept for
	 * onDestroy.
	 */
	private void startSubmit() {
		disableSubmit();
		
		// 启动进度条
		disableImageViews();
		progressBar1.setVisibility(View.VISIBLE);
		progressBar2.setVisibility(View.VISIBLE);
		progressBar1.setProgress(60);
		progressBar2.setProgress(60);

		statusText1.setVisibility(View.VISIBLE);
		statusText2.setVisibility(View.VISIBLE);
		progressText1.setVisibility(View.VISIBLE);
		progressText2.setVisibility(View.VISIBLE);
		
		// Cleared at the start of every submission.
		uploadCount = 0;
		frontPhotoUrl = "";
		backPhotoUrl = "";

		// The account-name label, two spaces, then the nickname passed in by the launching intent.
		String text = "用户名"+"  ".concat(nick_name4);
		
		infoRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", "修改账户真实信息", requestCallback, "", "", "", "");
		nickRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", text, requestCallback, "", "", "", "");
		// Uploads the cache file at the path onActivityResult assigns for pickSide 1.
		photoRequestId = RequestSender.getInstance().uploadImage(requestCallback, com.zentarex.common.util.ImageUtils.getDiskCacheDir(appContext) + "/identity_card1.jpg");
	}
	
	/**
	 * Schedules two actions 3000 ms ahead: DismissTask on a Timer thread and a SUCCESS_WHAT
	 * message to successHandler. Cancelling the dialog by an outside touch or back press stops the
	 * timer and finishes the activity.
	 */
	final void showSuccessDialog() {
		successDialog = new com.zentarex.control.SelfServiceSuccessDialog(this, R.style.selfservice_sucessdialog);
		successDialog.setCanceledOnTouchOutside(true);
		successDialog.setOnCancelListener(new OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				if (dismissTimer != null) {
					dismissTimer.cancel();
				}
				finish();
			}});
		
	    TimerTask task = new DismissTask(SelfService_EditInfo.this);
		successDialog.show();
		dismissTimer = new Timer();  
	    dismissTimer.schedule(task, 3000);    //3秒后  
	    
        Message msg = successHandler.obtainMessage();
        msg.what = SUCCESS_WHAT;
        successHandler.sendMessageDelayed(msg, 3000);
	}
	
	Handler successHandler = new EditInfoFinishHandler(this);

	final void hideProgress() {
		statusText1.setVisibility(View.GONE);
		statusText2.setVisibility(View.GONE);
		progressText1.setVisibility(View.GONE);
		progressText2.setVisibility(View.GONE);
		progressBar1.setVisibility(View.GONE);
		progressBar2.setVisibility(View.GONE);
	}
	
	final void completeProgress() {
		// Moves both bars from the 60 set by startSubmit to full.
		progressBar1.setProgress(100);
		progressBar2.setProgress(100);
	}

	/**
	 * Hides the inner image views as well as disabling them; enableImageViews only re-enables
	 * them.
	 */
	private void disableImageViews() {
		frontImageView.getImageView().setEnabled(false);
		backImageView.getImageView().setEnabled(false);
		frontImageView.getImageView().setVisibility(View.GONE);
		backImageView.getImageView().setVisibility(View.GONE);
	}
	
	final void enableImageViews() {
		frontImageView.getImageView().setEnabled(true);
		backImageView.getImageView().setEnabled(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Extras are read before the layout is set. A missing key keeps the field's "" default,
		// and String.valueOf turns any non-String extra into text.
		Intent in = getIntent();
        Bundle bundle=in.getExtras();
        if (bundle!=null)
        {
       	   if (bundle.get("nick_name") != null)
              nick_name4 = String.valueOf(bundle.get("nick_name"));
       	   if (bundle.get("truename") != null)
       	      trueName4 = String.valueOf(bundle.get("truename"));
       	   if (bundle.get("user_id_card") != null)
       		  idCardNumber = String.valueOf(bundle.get("user_id_card"));

        }
		setContentView(R.layout.selfservice_identitycard);
		
		// Both run after setContentView because initViews looks up views in that layout.
		this.initTitle();
		this.initViews();
	}
	
	private String nick_name4 = "";
	private String idCardNumber = "";
	private String trueName4 = "";
	private TextView oldNameView,oldIdCardView;
	EditText newNameEdit,newIdCardEdit;
	public String newName;
	public String newIdCardNumber;
	
	/**
	 * One watcher is shared by both edit fields and built with a reference to this activity.
	 */
	TextWatcher textWatcher = new SubmitTextWatcher(this);
	   
	protected void initViews() {
		
		usernameText = (TextView)findViewById(R.id.selfservice_username);
		frontImageView = (MyEditImageView)findViewById(R.id.shenfenzheng01);
		backImageView = (MyEditImageView)findViewById(R.id.shenfenzheng03);
		frontPickButton = (ImageButton)findViewById(R.id.shenfenzheng02);
		backPickButton = (ImageButton)findViewById(R.id.shenfenzheng04);
		commitButton = (Button)findViewById(R.id.shenfenzhengcommit);
		
		statusText1 = (TextView)findViewById(R.id.selfservice_sc01);
		statusText2 = (TextView)findViewById(R.id.selfservice_sc02);
		
		progressBar1 = (ProgressBar)findViewById(R.id.selfservice_bar1);
		progressBar2 = (ProgressBar)findViewById(R.id.selfservice_bar2);
		
		progressText1 = (TextView)findViewById(R.id.selfservice_jd01);
		progressText2 = (TextView)findViewById(R.id.selfservice_jd02);
		
		oldNameView = (TextView)findViewById(R.id.selfservicemodify_oldname);
		oldIdCardView = (TextView)findViewById(R.id.selfservicemodify_oldidentiynum);
		
		newNameEdit = (EditText)findViewById(R.id.selfservicemodify_newnameedit);
		newIdCardEdit = (EditText)findViewById(R.id.selfservicemodify_newidentitynumedit);
		newNameEdit.addTextChangedListener(textWatcher);
		newIdCardEdit.addTextChangedListener(textWatcher);
		
		frontPickButton.setOnClickListener(this);
		backPickButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		
		frontImageView.setActionCallback(imageListener);
		backImageView.setActionCallback(imageListener);
		
		// Starts disabled because no photo has been chosen yet.
		disableSubmit();
	}
	
	Bitmap bitmap = null;

	/**
	 * Returns null for null data, and also when BitmapFactory cannot decode the bytes. Null
	 * options fall back to a default decode.
	 */
	public static Bitmap decodeBitmap(byte[] jpegData, BitmapFactory.Options opts) {
        Bitmap bm = null;
        if (jpegData != null) {
            if (opts != null) {
                bm  = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, opts);
            } else {
                bm  = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
            }
        }
        return bm;
    }
	
	/**
	 * onActivityResult posts what 1 for a gallery pick and what 2 for an inline camera bitmap.
	 */
	Handler resultHandler = new EditInfoHandler(this);
	
	com.zentarex.common.callback.ActionCallback imageListener = new EditInfoEventListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The file name is chosen before anything else; with pickSide 0 the previous name is kept.
		// Results other than RESULT_OK are ignored below.
		switch(pickSide) {
			case 1:
				imageFileName = "/identity_card1.jpg"; break;
			case 2:
				imageFileName = "/identity_card2.jpg"; break;
		}
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PhotoSourceDialog.requestCapture) {
				imagePath = "";
				if(data != null && data.getExtras() != null
						&& data.getExtras().get("data") != null) {	// 图片直接返回的情况
					bitmap = (Bitmap) data.getExtras().get("data");
					// Drops any pending message with what 0 before posting the camera message.
					resultHandler.removeMessages(0);
					Message msg = resultHandler.obtainMessage();
					msg.what = 2;
					resultHandler.sendMessage(msg);
				}
				else {
					// With no result intent or no inline image, the photo is read back through the "output" Uri that
					// was put on the pick intent before launch. It is shown in mode 1, not saved
					// again.
					bitmap = (Bitmap) getPickIntent().getExtras().get("data");
					imagePath = ((Uri)getPickIntent().getExtras().get("output")).getPath();
					
					showPhoto(imagePath, 1);
				}
	        } 
	        else if (requestCode == PhotoSourceDialog.requestPick) {
	        	// The Intent is stashed for loadGalleryPhoto instead of being read here.
	        	resultIntent = data;
				Message msg = resultHandler.obtainMessage();
				msg.what = 1;
				resultHandler.sendMessage(msg);
	        }
		}
	}
	
	@Override
	public void NeedResend(int requestId, Message message) {
		
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {

	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {

	}
    
	/**
	 * Passed to every RequestSender call in this class.
	 */
	public MessageHandler requestCallback = new ServiceCallback(this);
    // 进行中的请求号，-1 表示没有
    short infoRequestId = -1;
    short nickRequestId = -1;
    short photoRequestId = -1;
    short extraRequestId = -1;
    short frontPhotoRequestId = -1;
    short backPhotoRequestId = -1;
    short idCardRequestId = -1;
    short realNameRequestId = -1;
    short newNameRequestId = -1;
    short newIdCardRequestId = -1;
    short bothRequestId = -1;
    String frontPhotoUrl = "";
    String backPhotoUrl = "";
    /**
     * Reset to 0 by startSubmit together with both photo URLs.
     */
    int uploadCount = 0;
    
    
	/**
	 * Takes the uploaded photo URLs and sends each as its own text. Then it sends one text with
	 * the nickname and current ID number and one with the current real name. It rereads the edit
	 * fields rather than newName and newIdCardNumber.
	 */
	final void submitVerification(String uploadedFrontUrl, String uploadedBackUrl) {
		// 提交内容 
		frontPhotoRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", "身份证正面照片", requestCallback, uploadedFrontUrl, "", "", "");
		backPhotoRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", "身份证背面照片", requestCallback, uploadedBackUrl, "", "", "");
		
        String text0 = "用户".concat("  ".concat(nick_name4))
                .concat("申请修改身份证号")
                .concat(idCardNumber);
		String text1 = "姓名".concat("  ".concat(trueName4))
		        .concat("账户的真实信息");
		
		idCardRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", text0, requestCallback, "", "", "", "");
		realNameRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", text1, requestCallback, "", "", "", "");
		
		boolean a = StringUtils.isEmpty(newNameEdit.getText().toString().trim());
		boolean b = StringUtils.isEmpty(newIdCardEdit.getText().toString().trim());
		
		String newNameText;
		String newIdCardNumberText;
		
		// Exactly one final request is sent, chosen by which trimmed fields have text. With name
		// "X" and an empty ID only the new-name text goes out; with both filled, the name part and
		// the ID part are joined by ", " into a single request; with neither, none.
		if(!a && b) {
			// 修改姓名
			newNameText = "新姓名为：".concat(newNameEdit.getText().toString().trim());
			newNameRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", newNameText, requestCallback, "", "", "", "");
		} else if(a && !b) {
			// 修改身份证
			newIdCardNumberText = "新身份证号码为：".concat(newIdCardEdit.getText().toString().trim());
			newIdCardRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", newIdCardNumberText, requestCallback, "", "", "", "");
		} else if(!a && !b) {
			// 修改姓名，同时修改身份证号码
			newNameText = "新姓名为：".concat(newNameEdit.getText().toString().trim());
			newIdCardNumberText = "新身份证号码为：".concat(newIdCardEdit.getText().toString().trim());
			newIdCardNumberText = newNameText.concat(", ").concat(newIdCardNumberText);
			bothRequestId = RequestSender.getInstance().sendTextPairFourTexts("965912", newIdCardNumberText, requestCallback, "", "", "", "");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
    /**
     * Cancels each request whose id is not -1 and resets it, so none can report back to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        RequestManager dispatcher = RequestSender.getInstance().getDispatcher();
        if (infoRequestId != -1) {
            dispatcher.cancelRequest(infoRequestId);
            infoRequestId = -1;
        }
        if (nickRequestId != -1) {
            dispatcher.cancelRequest(nickRequestId);
            nickRequestId = -1;
        }
        if (photoRequestId != -1) {
            dispatcher.cancelRequest(photoRequestId);
            photoRequestId = -1;
        }
        if (extraRequestId != -1) {
            dispatcher.cancelRequest(extraRequestId);
            extraRequestId = -1;
        }
        if (frontPhotoRequestId != -1) {
            dispatcher.cancelRequest(frontPhotoRequestId);
            frontPhotoRequestId = -1;
        }
        if (backPhotoRequestId != -1) {
            dispatcher.cancelRequest(backPhotoRequestId);
            backPhotoRequestId = -1;
        }
        if (idCardRequestId != -1) {
            dispatcher.cancelRequest(idCardRequestId);
            idCardRequestId = -1;
        }
        if (realNameRequestId != -1) {
            dispatcher.cancelRequest(realNameRequestId);
            realNameRequestId = -1;
        }
        if (newNameRequestId != -1) {
            dispatcher.cancelRequest(newNameRequestId);
            newNameRequestId = -1;
        }
        if (newIdCardRequestId != -1) {
            dispatcher.cancelRequest(newIdCardRequestId);
            newIdCardRequestId = -1;
        }
        if (bothRequestId != -1) {
            dispatcher.cancelRequest(bothRequestId);
            bothRequestId = -1;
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
		
		// Refreshed on every resume from the values read in onCreate; the old name and ID are
		// shown only through StringUtils.maskText.
		usernameText.setText("用户名   " + nick_name4);
		
		oldNameView.setText(StringUtils.maskText(trueName4,0,0));
		oldIdCardView.setText(StringUtils.maskText(idCardNumber,1,4));
	}
}
