/*
 * On its own thread, loads the source image through getScalBitmap with a width and height each
 * computed by dip2px from 400 and the view's context, then saves the result to the target path as
 * JPEG.
 */
package com.zentarex.control;

import android.graphics.Bitmap;

import com.sylevo.caibo.db.ImageUtilities;

class SaveScaledImageThread extends Thread {
	final MyEditImageView view;
	final String sourcePath;
	final String targetPath;

	SaveScaledImageThread(MyEditImageView view,String sourcePath,String targetPath) {
		this.view = view;
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
	}
	
	@Override
	public void run() {
		super.run();
          int reqWidth = ImageUtilities.dip2px(view.context, 400);
          int reqHeight = ImageUtilities.dip2px(view.context, 400);

          ImageUtilities.saveBitMaptoFile(ImageUtilities.getScalBitmap(sourcePath, reqWidth, reqHeight), targetPath,
                  Bitmap.CompressFormat.JPEG);
		
	}
	


}
