/*
 * Fills a grid of small icons from the SpanProcessor singleton, which supplies the count, the item
 * and the tag by position on every query. Each cell is an ImageView whose bitmap is loaded from
 * the entry's resource id and scaled to 40×40 pixels. The entry's key is set as the view's tag, so
 * any code holding the view can read it back.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentarex.common.DateFormatter;
import com.zentarex.widget.SpanProcessor;

public class ImageGridAdapter extends BaseAdapter {
	private Context context;

	public ImageGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		
		return SpanProcessor.getInstance(context).size();
	}

	@Override
	public Object getItem(int position) {
		
		return SpanProcessor.getInstance(context).getKey(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled view already has its padding, scale type and layout params, so only a newly
		// created view is configured.
		if (convertView == null) {
			// 新建一个只有按钮的视图
			imageView = new ImageView(context);
			imageView.setPadding(10, 10, 10, 10);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			imageView = (ImageView) convertView;
		}
		int resId = SpanProcessor.getInstance(context).getResId(position);
		Bitmap bmp = DateFormatter.loadBitmap(context, resId);
		// A new scaled, filtered copy is made on every bind, including binds into recycled cells.
		imageView.setImageBitmap(Bitmap.createScaledBitmap(bmp, 40, 40, true));
		imageView.setTag(SpanProcessor.getInstance(context).getKey(position));
		return imageView;
	}

}
