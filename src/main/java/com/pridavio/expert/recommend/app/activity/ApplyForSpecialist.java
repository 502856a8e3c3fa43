/*
 * Collects an application to become an expert: an avatar photo, expert type, nickname,
 * description, reason and agreement consent. The photo comes from the camera (request 1) or the
 * album (request 2), is cropped square at 200 (request 3), saved as a JPEG and shown in the round
 * head image. Every input change calls `refreshSubmitState`, which copies the text fields into
 * fields and shows the live submit button only when everything is filled. `submitApply` checks the
 * description length, builds the JSON request and uploads the image with a callback. The default
 * `EventBus` event "applyForSpe" closes the screen.
 */
package com.pridavio.expert.recommend.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.ImageItem;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.BitmapUtil;
import com.pridavio.expert.recommend.app.util.StorageUtil;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.view.CircleImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyForSpecialist extends BaseActivity {

    private TextView titleTv;
    private RadioGroup radioGroup;
    CheckBox agreementCheck;
    private TextView submitBtn,submitDisabledBtn;

    private CircleImageView headImage;
    private EditText nameEdit, introduceEdit, reasonEdit;
    /**
     * One watcher instance is shared by the name, introduction and reason fields.
     */
    private TextWatcher textWatcher = new PhotoTextWatcher(this);
    private AppliedSpecialistDialog successDialog;

    LinearLayout photoPopLayout;


    PopupWindow photoPopup = null;
    

    /**
     * One of the six conditions `refreshSubmitState` checks before enabling submit, and sent as
     * "expertClassCode".
     */
    String expertClassCode;
    private String imagePath;
    private String expertNickName;
    private String expertDesc;
    private String reason;

    /**
     * Inflated in `onCreate` so the photo popup has a view to anchor at the bottom.
     */
    private View rootView;

    /**
     * Delivered on the main thread by `EventBus` after the `register` call in `onCreate`; any
     * string other than "applyForSpe" is ignored.
     */
    public void onEventMainThread(String event) {
        if ("applyForSpe".equals(event)) {
            finish();
        }
    }

    /**
     * Writes the crop result's "data" bitmap as a JPEG at quality 50 to a timestamped file under
     * Lottery. Returns null when extra is null, the bitmap is absent or the write failed. The
     * returned file may not exist if the bundle was absent; write errors are printed and not rethrown.
     */
    private File saveBitmapToFile(Intent extra) {
        File imageFile = null;
        if (extra == null) return null;
        imageFile = new File(StorageUtil.externalDir + File.separator
                + "Lottery" + File.separator +
                System.currentTimeMillis() + ".jpg");
        Bundle bundle = extra.getExtras();
        if (bundle != null) {
            Bitmap bitmap = bundle.getParcelable("data");
            if (bitmap == null) return null;
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                outputStream.close();
                // Nulling after a successful close stops the finally block from closing the stream
                // a second time.
                outputStream = null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return imageFile;
    }

    private void initViews() {
        titleTv = (TextView) findViewById(R.id.title_name_tv);
        titleTv.setText(R.string.str_apply_for_specialist_title);
        bindReturnButton();
        initPhotoPopup();

        radioGroup = (RadioGroup) findViewById(R.id.apply_for_radioGroup);

        agreementCheck = (CheckBox) findViewById(R.id.apply_for_check);
        agreementCheck.setChecked(true);
        agreementCheck.setButtonDrawable(R.drawable.apply_for_agreement_check);

        submitBtn = (TextView) findViewById(R.id.apply_for_specialist_btn);
        submitDisabledBtn = (TextView) findViewById(R.id.apply_for_specialist_btn_un);

        headImage = (CircleImageView) findViewById(R.id.apply_for_head_img);
        nameEdit = (EditText) findViewById(R.id.apply_for_name_edit);
        introduceEdit = (EditText) findViewById(R.id.apply_for_introduce_edit);
        reasonEdit = (EditText) findViewById(R.id.apply_for_reason_edit);
        successDialog  = new AppliedSpecialistDialog(this);
    }


    /**
     * Keeps exactly one image: any earlier selection is cleared before the decoded bitmap and its
     * path are stored and shown. It then re-evaluates the submit button, since the image path is
     * one of its conditions.
     */
    private void setSelectedImage(String path) {
    	Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path);
        ImageItem item = new ImageItem();
        item.setBitmap(bitmap);
        item.setImagePath(path);
        if (selectedImages.size() != 0)  {
            selectedImages.clear();
        }
        selectedImages.add(item);
        headImage.setImageBitmap(selectedImages.get(0).getBitmap());
        refreshSubmitState();
    }


    /**
     * Asks the system crop activity for a 1:1 crop of `size` by `size` pixels returned inline.
     * "return-data" is why request 3 reads the bitmap from the result's "data" extra instead of a
     * file.
     */
    private void cropImage(Uri uri, int size) {
        // 剪切图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }
  

    private void initExtra() {

    }

    private void bindListeners() {
        radioGroup.setOnCheckedChangeListener(new ApplyTypeChangeListener(this));
        nameEdit.addTextChangedListener(textWatcher);
        introduceEdit.addTextChangedListener(textWatcher);
        reasonEdit.addTextChangedListener(textWatcher);
        agreementCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }


    /**
     * 返回事件
     */
    private void bindReturnButton() {
        findViewById(R.id.title_return_iv).setOnClickListener(
                new ApplyForSpecialistBackListener(this));
    }



    private void submitApply() {
    	// `expertDesc` is the value last copied by `refreshSubmitState`; a 29-character
    	// description stops here with a toast, and 30 passes.
    	if(expertDesc.length()<30){
    		ToastUtils.show(mContext, "专家简介至少30字");
    		return;
    	}
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("expertClassCode", expertClassCode);
        // The user name is read from the session at submit time, not from any field on this form.
        parameters.put("userName", UserSession.getUserInfo(mContext).getExpertsname());
        parameters.put("expertNickName", expertNickName);
        parameters.put("expertDesc", expertDesc);
        parameters.put("reason", reason);
        parameters.put("serviceName", "zjtjIndexService");
        parameters.put("methodName", "zjtjExpertApply");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("serviceName", "zjtjIndexService");
        params.put("methodName", "zjtjExpertApply");
        params.put("parameters", parameters);

        // The inner map carries the form values. The outer envelope repeats the service and method
        // names and nests the inner map under "parameters"; this envelope is serialised by `Gson`
        // into `requestParams`.
        String requestParams = new GsonBuilder().create().toJson(params);

        Map<String, Object> fileParams = new HashMap<String, Object>();
        fileParams.put("file", imagePath);

        ApiClient client = new ApiClient(mContext);
        // Only `imagePath` is uploaded here; the callback receives both the raw map and the JSON
        // string for the follow-up step.
        client.uploadFile(imagePath, new UploadResultCallback(this, parameters, requestParams));
    }

    /**
     * Must run before `submitApply`, because it is what copies the three edit texts into the
     * fields submitted there. Submit is shown only when the type, image path and three texts are
     * non-empty and the agreement is checked; otherwise the disabled button is shown.
     */
    final void refreshSubmitState() {
        expertNickName = nameEdit.getText().toString();
        expertDesc = introduceEdit.getText().toString();
        reason = reasonEdit.getText().toString();
        if (!TextUtils.isEmpty(expertClassCode) && !TextUtils.isEmpty(imagePath) &&
                !TextUtils.isEmpty(expertNickName) && !TextUtils.isEmpty(expertDesc)
                && !TextUtils.isEmpty(reason) && agreementCheck.isChecked()) {
            submitBtn.setVisibility(View.VISIBLE);
            submitDisabledBtn.setVisibility(View.GONE);
        } else {
            submitBtn.setVisibility(View.GONE);
            submitDisabledBtn.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Built once during `initViews` and shown later from `onClick`. Tapping the surrounding layout
     * or "cancel" both use the close listener.
     */
    private void initPhotoPopup() {
        photoPopup = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.pop_applyfor_upload_photo, null);
        photoPopLayout = (LinearLayout) view.findViewById(R.id.apply_for_photo_pop);
        photoPopup.setWidth(LayoutParams.MATCH_PARENT);
        photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
        // A non-null background together with `setFocusable` and `setOutsideTouchable` lets a
        // touch outside the popup dismiss it.
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        photoPopup.setFocusable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setContentView(view);
        
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.apply_for_photo_pop_relativeLayout);
        
        TextView takePic = (TextView) view.findViewById(R.id.apply_for_photo_camera);
        TextView fromCent = (TextView) view.findViewById(R.id.apply_for_photo_album);
        TextView cancel = (TextView) view.findViewById(R.id.apply_for_photo_cancel);
        
        parent.setOnClickListener(new CloseDialogClickListener(this));
        takePic.setOnClickListener(new SubmitDialogClickListener(this));
        fromCent.setOnClickListener(new DismissDialogClickListener(this));
        cancel.setOnClickListener(new CloseDialogClickListener(this));

    }
    private String photoFileName;
    private String picturePath;
    /**
     * If the Lottery directory cannot be created, no output file is requested and photoFileName
     * is left null.
     */
    final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Cleared on each call so a name from an earlier capture cannot be reused. Request 1 in
        // `onActivityResult` ignores the result while it is null.
        photoFileName = null;
        if (StorageUtil.createDir("Lottery")) {
            photoFileName = System.currentTimeMillis() + ".jpg";
            intent.putExtra("output", Uri.fromFile(new File(StorageUtil.externalDir
                    + File.separator + "Lottery" + File.separator + photoFileName)));
        }
        startActivityForResult(intent, 1);
    }
    /** The album pick that onActivityResult reads as request 2. */
    final void openAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
    @Override
    protected void initView() {
        
    }

    /**
     * Chains the steps: camera or album result leads to a 200-pixel crop, and the crop result
     * leads to a saved JPEG and the selected image. Request 0 carries a result bundle with
     * "resultCode" and "resultDesc".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && photoFileName != null) {
            	 picturePath = StorageUtil.externalDir
                         + File.separator + "Lottery" + File.separator + photoFileName;
                Uri photoURI = Uri.fromFile(new File(picturePath));
                cropImage(photoURI, 200);
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri photoURI = data.getData();
                // Resolves the picked content URI to a file path through the media DATA column. A
                // missing column or an empty cursor yields null, and the method then returns
                // without cropping.
                Cursor cursor = getContentResolver().query(photoURI, null, null,null, null);
                if (cursor != null) {
                    try {
                        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        picturePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                    } finally {
                        cursor.close();
                    }
                } else {
                    // With no cursor, the URI's own path is used as the file path.
                    picturePath = photoURI.getPath();
                }
                if (picturePath == null) return;
                Uri uri = Uri.fromFile(new File(picturePath));
                cropImage(uri, 200);
            }
        } else if (requestCode == 3) {
            if (data != null) {
                File file = saveBitmapToFile(data);
                // A null result or a file that was never written leaves the current image
                // unchanged.
                if (file == null || !file.exists()) return;
                imagePath = file.getAbsolutePath();
                setSelectedImage(imagePath);
            }
        } else if(requestCode == 0){
        	// "0000" opens the success dialog; any other code shows the returned description as a
        	// toast.
        	Bundle bundle = data.getExtras();
        	if(bundle.getString("resultCode").equals("0000")){
        		successDialog.show();
        	}else{
        		ToastUtils.show(mContext, bundle.getString("resultDesc"));
        	}
        } 
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_apply_for_specialist;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.apply_for_head_layout) {
            // `rootView` comes from `onCreate`, so the popup slides up from the bottom of this
            // screen's own content view.
            photoPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.apply_for_specialist_btn) {
            // 提交申请
            submitApply();
        } else if (id == R.id.apply_for_specialist_btn_un) {
        } else if (id == R.id.apply_for_agreement) {
            Intent intent = new Intent(mContext, ServiceAgreement.class);
            startActivity(intent);
            
        }
    }

    /**
     * Static, so the selection outlives this activity instance; `setSelectedImage` holds it to one
     * item.
     */
    private static ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand, rather than set by resource ID, to keep the root view
        // for anchoring the popup. Views are looked up only after `setContentView`.
        rootView = getLayoutInflater().inflate(setContentView(), null);
        setContentView(rootView);
        initViews();
        initExtra();
        bindListeners();

        // Paired with the `unregister` call in `onDestroy`; without it `onEventMainThread` would
        // never be called.
        EventBus.getDefault().register(this);// 注册事件

        BitmapUtil.getLotteryDir();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 注销事件
    }
}
