/*
 * When type is 1, decodes the source image at reduced resolution on its own thread and saves it to
 * the target path as JPEG; any other type does nothing.
 */
package com.zentarex.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylevo.caibo.db.ImageUtilities;

class SaveSampledImageThread extends Thread {
	final MyEditImageView view;
	final int type;
	final String sourcePath;
	final String targetPath;

	SaveSampledImageThread(MyEditImageView view,int type,String sourcePath,String targetPath) {
		this.view = view;
		this.type = type;
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
	}
	
	@Override
	public void run() {
		super.run();
      if ( type == 1 ) {
          BitmapFactory.Options opts = new BitmapFactory.Options();
          // An inSampleSize of 5 asks the decoder for about one pixel in five along each side,
          // roughly a twenty-fifth of the pixels.
          opts.inSampleSize = 5;
          ImageUtilities.saveBitMaptoFile(BitmapFactory.decodeFile(sourcePath, opts), targetPath, Bitmap.CompressFormat.JPEG);
      }
	}
	


}
