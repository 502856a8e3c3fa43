/*
 * Downloads the url into Glide's cache and returns the file. The get() call blocks, so this has to
 * run off the main thread. The activity's loadCallback is registered for progress only while the
 * download runs. If the download fails, the stack trace is printed and whatever imageFile held
 * before is returned.
 */
package com.sylevo.caibo.activity;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.util.progress.ListenerRegistry;

import java.io.File;
import java.util.concurrent.ExecutionException;

class PreviewFileLoader implements rx.functions.Func1<String, File> {

	final PreviewActivity activity;

	PreviewFileLoader(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public File call(String url) {
		ListenerRegistry.register(activity.loadCallback);
		try {
			// Passing Integer.MIN_VALUE for both sizes asks Glide for the original dimensions.
			activity.imageFile = Glide.with(activity).load(url).downloadOnly(
					Integer.MIN_VALUE, Integer.MIN_VALUE).get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		ListenerRegistry.unregister(activity.loadCallback);
		return activity.imageFile;
	}
	
}
