/*
 * Handles request results for SelfService_JieBangNum and chains two identity-photo uploads. Each
 * successful 788 result raises progressCount: the first stores the returned path as frontPhotoPath
 * and starts uploading identity_card2.jpg from the disk cache; the second stores backPhotoPath,
 * submits both, and restores the UI. An error shows a toast and restores the UI only when
 * ErrorMessageMapper finds a resource for its code.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.util.ImageUtils;

class ResponseListenerImpl extends MessageHandler {
	final SelfService_JieBangNum activity;

	ResponseListenerImpl(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void postResult(int type, int requestId, int windowId,
			Object windowObject) {
		super.postResult(type, requestId, windowId, windowObject);
	}
	
	@SuppressLint("NewApi") @Override
	public void handleMessage(Message msg) {
		// Results that arrive after the activity becomes inactive are dropped, so no UI is touched
		// once it has gone.
		if (!activity.active) {
			return;
		}
		int what = msg.what;
		int windowId = msg.arg1;
		if(what == 0){
			this.activity.closeLogoWaitDialog();
			switch(windowId){
				case 788: {
					
					// progressCount must be 0 before the first upload, because its value decides
					// which photo a returned path belongs to. Counts beyond 2 neither store nor
					// submit anything.
					this.activity.progressCount ++;
					if(activity.progressCount==1){
						this.activity.frontPhotoPath = msg.obj.toString();
						// Starts the second upload; its request id is kept in backUploadId, and
						// its result is expected as another 788 success that brings the count to
						// 2.
						this.activity.backUploadId = RequestSender.getInstance().uploadImage((RequestCallback) this.activity.responseListener, ImageUtils.getDiskCacheDir(this.activity.appContext)+"/identity_card2.jpg");
					}else if(activity.progressCount==2){
						this.activity.backPhotoPath = msg.obj.toString();  
						this.activity.submitIdentityPhotos(this.activity.frontPhotoPath,this.activity.backPhotoPath);
					}
					
					// Runs only after the second path has been submitted. It ends the progress
					// display, shows the success dialog, and re-enables the photo views and
					// commit.
					if(activity.progressCount==2){
						this.activity.finishProgress();
						this.activity.showSuccessDialog();
						this.activity.hideProgress();		
						activity.showPhotoViews();
						activity.enableCommit();
					}
					
					break;
				}
				default:;
			}
		}else{
			// A non-zero what is an error code. When the mapper returns 0, no toast appears and
			// the progress and disabled controls are left as they are.
			int errorMessageRes = ErrorMessageMapper.getErrorMessageRes(what);
			if(errorMessageRes!=0){
				Toast.makeText(this.activity, errorMessageRes, Toast.LENGTH_LONG).show();
				this.activity.hideProgress();
				activity.showPhotoViews();
				activity.enableCommit();
			}
		}
	}
}
