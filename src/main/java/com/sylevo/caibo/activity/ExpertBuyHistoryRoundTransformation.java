package com.sylevo.caibo.activity;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.zentarex.common.util.ImageUtils;

class ExpertBuyHistoryRoundTransformation implements Transformation{
	final ExpertBuyHistoryAdapter adapter;
	
	ExpertBuyHistoryRoundTransformation(ExpertBuyHistoryAdapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public Bitmap transform(Bitmap source) {
		// The source is recycled only when a different bitmap came back; recycling the returned
		// bitmap would break the image shown.
		Bitmap output = ImageUtils.roundCorners(source, 5);
		if (output != source) {
			source.recycle();
		}
		return output;
	}
	
	@Override
	public String key() {
		// Picasso refuses a null key; it names the result in the memory cache.
		return "expert-buy-history-round";
	}
}
