/*
 * Full-screen image preview. onCreate reads the URL and flags from the extras built by the two
 * factory methods. loadImage then fetches the file on an io thread through PreviewFileLoader and
 * passes the result to PreviewImageLoadAction on the main thread, or to PreviewErrorAction on
 * failure. A long press copies the loaded imageFile into the external cache directory and asks the
 * media scanner to index it. onDestroy removes loadCallback from ListenerRegistry.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.util.progress.ListenerRegistry;
import com.sylevo.cp365.util.progress.ResultListener;
import com.zentarex.common.util.ImageUtils;

import uk.co.senab.photoview.PhotoView;

public class PreviewActivity extends BaseActivity implements View.OnLongClickListener {
	private PhotoView photoView;
	ProgressBar loadingProgress;
	private String imageUrl;
	LayoutInflater layoutInflater2;
	boolean isGif = false;
	boolean zoomEnabled = false;
	public static Intent createIntent(Context context, String imageurl,
			boolean needSave) {
		Intent intent = new Intent(context, PreviewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("imageurl", imageurl);
		bundle.putBoolean(
				"com.sylevo.caibo.activity.PreviewActivity" + ".needsave",
				needSave);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * Puts the same extras as createIntent plus "key_zoom". Intents from createIntent lack that
	 * key, so zoomEnabled reads false for them.
	 */
	public static Intent createZoomIntent(Context context, String imageurl,
			boolean needSave,boolean enableZoom) {
		Intent intent = new Intent(context, PreviewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("imageurl", imageurl);
		bundle.putBoolean(
				"com.sylevo.caibo.activity.PreviewActivity" + ".needsave",
				needSave);
		bundle.putBoolean("key_zoom",enableZoom);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void ResponseSuccess(int aRequestTypeId, Message aMessage) {

	}

	@Override
	public void ResponseError(int aRequestTypeId, Message aMessage,
			boolean isException) {

	}

	@Override
	public void NeedResend(int aRequestTypeId, Message aMessage) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image_layout);
		setTitleGone();
		photoView = (PhotoView) findViewById(R.id.imagezoomview_img);
		loadingProgress = (ProgressBar) findViewById(R.id.loadingphoto);
		loadingProgress.setPadding(0, 0, 15, 0);
		photoView.setOnViewTapListener(new PreviewTapListener(this));
		photoView.setOnLongClickListener(this);

		Intent intent = getIntent();
		if (intent != null) {
			imageUrl = intent.getExtras().getString("imageurl");
		}
		boolean isSave = this.getIntent().getExtras()
				.getBoolean("com.sylevo.caibo.activity.PreviewActivity" + ".needsave");
		
		zoomEnabled = this.getIntent().getExtras().getBoolean("key_zoom");
		
		// The save flag only controls whether the right title button is visible; long-press saving
		// works either way.
		setRighttButtonVisiable(isSave);
		// The check ignores case and spaces at either end, so "photo.GIF " counts as a GIF. Other
		// images first clear any bitmap.
		if (imageUrl.toLowerCase().trim().endsWith("gif")) {
			isGif = true;
		} else {
			isGif = false;
			photoView.setImageBitmap(null);
		}
		layoutInflater2 = LayoutInflater.from(appContext);
		loadImage(imageUrl, photoView);
	}
	
	ResultListener loadCallback = new PreviewProgressListener(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ListenerRegistry.unregister(loadCallback);
	}

	File imageFile = null;

	private void saveImage() {
		// 图片尚未加载完成时无法保存
		if (imageFile == null) {
			return;
		}
		// The copy keeps the cached file's name and appends the URL's extension from its last dot.
		// For example, cached "a1b2" and a URL ending "p.jpg" give "a1b2.jpg".
		File targetFile = new File(ImageUtils.getExternalCacheDir(this),
				imageFile.getName() + imageUrl.substring(imageUrl.lastIndexOf(".")));
		try {
			org.apache.commons.io.FileUtils.copyFile(imageFile, targetFile);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(targetFile));
		sendBroadcast(intent);
		showToast("图片保存成功！");
	}

	@Override
	public boolean onLongClick(View v) {
		if (v.equals(photoView))
			saveImage();
		// Returning false leaves the long press unconsumed.
		return false;
	}
	
	private void loadImage(String url ,ImageView target) {
		// The progress bar is reset and shown before subscribing, so each load starts from zero.
		loadingProgress.setProgress(0);
		loadingProgress.setVisibility(View.VISIBLE);
		
		// The fetch and the mapping both run on io. Only the success and error actions run on the
		// main thread, where views may be touched.
		Observable.just(url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new PreviewFileLoader(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new PreviewImageLoadAction(this,url,target),new PreviewErrorAction(this));
		
	}
}
