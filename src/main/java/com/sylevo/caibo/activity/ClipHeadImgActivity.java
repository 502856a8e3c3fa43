/*
 * Lets the user crop a head picture. The file named by the "PATH" extra is loaded on an io thread
 * by BitmapLoader and handed to ClipBitmapAction on the main thread. ClipView draws the picture
 * centred and moved by dragging, under a square frame two thirds of the shorter side. OK renders
 * that frame into a bitmap, writes it as JPEG to ClipImageUtil.getClipImagePath() and returns
 * RESULT_OK; Cancel returns RESULT_CANCELED.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.clipimg.util.ClipImageUtil;
import com.sylevo.caibowin.R;

import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Crops a head picture (extra "PATH"): the picture can be dragged under a square frame; OK saves
 * the framed square as ClipImageUtil.getClipImagePath() and returns RESULT_OK.
 */
public class ClipHeadImgActivity extends BaseActivity implements View.OnClickListener {

	/** Shows a drawable at a given size, movable by drag, under a centred square frame. */
	public static class ClipView extends View {
		Drawable drawable;
		int drawableWidth, drawableHeight;
		/**
		 * offsetX/offsetY add up every drag since the last setDrawable; lastX/lastY hold the
		 * previous touch point.
		 */
		float offsetX, offsetY, lastX, lastY;
		final Paint framePaint = new Paint();

		public ClipView(Context context, AttributeSet attrs) {
			super(context, attrs);
			framePaint.setStyle(Paint.Style.STROKE);
			framePaint.setColor(Color.WHITE);
			framePaint.setStrokeWidth(3);
		}

		public void setDrawable(Drawable d, int width, int height) {
			drawable = d;
			drawableWidth = width;
			drawableHeight = height;
			offsetX = 0;
			offsetY = 0;
			invalidate();
		}

		int frameSize() {
			// Example: a 1080 x 1920 view gives min 1080, so the frame is 720 pixels square.
			return Math.min(getWidth(), getHeight()) * 2 / 3;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (drawable != null) {
				// The picture is centred in the view and then shifted by the drag offset.
				int left = (int) ((getWidth() - drawableWidth) / 2 + offsetX);
				int top = (int) ((getHeight() - drawableHeight) / 2 + offsetY);
				drawable.setBounds(left, top, left + drawableWidth, top + drawableHeight);
				drawable.draw(canvas);
			}
			int size = frameSize();
			canvas.drawRect((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2,
					(getHeight() + size) / 2, framePaint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only moves shift the picture, but every event records its point, so the first move
			// after a touch-down does not jump.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				offsetX += event.getX() - lastX;
				offsetY += event.getY() - lastY;
				invalidate();
			}
			lastX = event.getX();
			lastY = event.getY();
			// Returning true keeps the view receiving the rest of the gesture.
			return true;
		}

		/** The framed square of the picture, or null before a picture is set. */
		public Bitmap clip() {
			int size = frameSize();
			// Returns null before a picture is set or before the view has a size.
			if (drawable == null || size <= 0) {
				return null;
			}
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Example: a 1080 x 1920 view with a 720 frame translates by (-180, -600), putting the
			// frame's top-left at bitmap (0, 0).
			canvas.translate(-(getWidth() - size) / 2, -(getHeight() - size) / 2);
			// Same bounds as onDraw, so the saved square matches exactly what was framed on
			// screen.
			int left = (int) ((getWidth() - drawableWidth) / 2 + offsetX);
			int top = (int) ((getHeight() - drawableHeight) / 2 + offsetY);
			drawable.setBounds(left, top, left + drawableWidth, top + drawableHeight);
			drawable.draw(canvas);
			return bitmap;
		}
	}

	ClipView clipView;
	Button okButton, cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clipheadimg);
		setTitle("裁剪头像");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		clipView = (ClipView) findViewById(R.id.clip_view);
		okButton = (Button) findViewById(R.id.clip_btn_ok);
		cancelButton = (Button) findViewById(R.id.clip_btn_cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		String path = getIntent().getStringExtra("PATH");
		if (path != null) {
			Observable.just(path).map(new BitmapLoader(this)).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new ClipBitmapAction(this));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			Bitmap bitmap = clipView.clip();
			if (bitmap == null) {
				showToast("图片加载失败");
				return;
			}
			try {
				FileOutputStream out = new FileOutputStream(ClipImageUtil.getClipImagePath());
				// Quality 90; a false result is turned into an IOException so it takes the same
				// 保存失败 path as a write error.
				boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				if (!saved) {
					throw new IOException();
				}
			} catch (Exception e) {
				showToast("保存失败");
				return;
			}
			// RESULT_OK is set only after the file was written.
			setResult(RESULT_OK);
			finish();
		} else if (v.equals(cancelButton)) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	/**
	 * This screen sends no requests, so the three request callbacks do nothing.
	 */
	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
