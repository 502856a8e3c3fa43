package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

/**
 * A picked photo (identity card, bank card, question photo) with a delete button on its top
 * right. setImage shows the photo scaled to the given dp size and saves a smaller copy to the
 * save path on a worker thread (type 1: sampled, else scaled to 400 dp). Delete removes the photo
 * and reports (1, save path) to the action callback.
 */
public class MyEditImageView extends FrameLayout implements View.OnClickListener {

	Context context;
	private final ImageView imageView;
	private final ImageButton editButton;
	private ActionCallback callback;
	private String savePath = "";

	public MyEditImageView(Context context) {
		this(context, null);
	}

	public MyEditImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		editButton = new ImageButton(context);
		editButton.setImageResource(R.drawable.xclosesbig);
		editButton.setBackgroundColor(Color.TRANSPARENT);
		editButton.setVisibility(View.GONE);
		editButton.setOnClickListener(this);
		addView(editButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT));
	}

	public void setActionCallback(ActionCallback callback) {
		this.callback = callback;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public ImageButton getEditButton() {
		return editButton;
	}

	public void setImage(String path, float widthDp, float heightDp, String savePath, int type) {
		float density = getResources().getDisplayMetrics().density;
		imageView.setImageBitmap(ImageUtilities.getScalBitmap(path, (int) (widthDp * density),
				(int) (heightDp * density)));
		editButton.setVisibility(View.VISIBLE);
		this.savePath = savePath;
		if (type == 1) {
			new SaveSampledImageThread(this, type, path, savePath).start();
		} else {
			new SaveScaledImageThread(this, path, savePath).start();
		}
	}

	/** The question photo: shown at 241 x 151 dp, copy saved to savePath. */
	public void loadImage(String path, String savePath) {
		setImage(path, 241, 151, savePath, 0);
	}

	public void clear() {
		imageView.setImageDrawable(null);
		editButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		clear();
		if (callback != null) {
			callback.onAction(1, savePath);
		}
	}
}
