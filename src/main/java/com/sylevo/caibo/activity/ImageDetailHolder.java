/*
 * Holder that adds a title text and an icon image to the base fields, built with no activity or
 * callback.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ImageDetailHolder extends BaseDetailHolder {
	TextView titleText;
	
	ImageView iconImage;
	
	protected ImageDetailHolder() {
		super(null, null);
	}
}
