/*
 * Handles request results for SelfService_EditInfo and chains two identity-photo uploads before
 * submitting them for verification. uploadCount tracks completed 788 results, frontPhotoUrl and
 * backPhotoUrl hold the returned addresses, and extraRequestId keeps the second upload's id. Both
 * the finish path and the error path restore the progress display, image views and submit button.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.util.ImageUtils;

class ServiceCallback extends MessageHandler {
	final SelfService_EditInfo editInfo;

	ServiceCallback(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public void postResult(int type, int requestId, int windowId,
			Object windowObject) {
		super.postResult(type, requestId, windowId, windowObject);
	}
	
	@SuppressLint("NewApi") @Override
	public void handleMessage(Message msg) {
		// Results that arrive after the activity becomes inactive are discarded before the wait
		// dialog or any view is touched.
		if (!editInfo.active) {
			return;
		}
		int what = msg.what;
		int windowId = msg.arg1;
		if(what == 0){
			this.editInfo.closeLogoWaitDialog();
			switch(windowId){
				case 788: {
					// 第一张照片上传完成后继续上传第二张，两张都完成后提交
					this.editInfo.uploadCount ++;
					if(editInfo.uploadCount==1){
						this.editInfo.frontPhotoUrl = msg.obj.toString();
						// The second file, identity_card2.jpg in the disk cache dir, is sent
						// through editInfo.requestCallback, and its request id is stored in
						// extraRequestId.
						this.editInfo.extraRequestId = RequestSender.getInstance().uploadImage((RequestCallback) this.editInfo.requestCallback, ImageUtils.getDiskCacheDir(this.editInfo.appContext)+"/identity_card2.jpg");
					}else if(editInfo.uploadCount==2){
						this.editInfo.backPhotoUrl = msg.obj.toString(); 
						this.editInfo.submitVerification(this.editInfo.frontPhotoUrl,this.editInfo.backPhotoUrl);
					}
					
					// Runs right after submitVerification is called for the second URL. It ends
					// the progress display, shows the success dialog, and re-enables the image
					// views and submit.
					if(editInfo.uploadCount==2){
						this.editInfo.completeProgress();
						this.editInfo.showSuccessDialog();
						this.editInfo.hideProgress();	
						editInfo.enableImageViews();
						editInfo.enableSubmit();
					}
					
					break;
				}
				default:;
			}
		}else{
			// A non-zero what is an error. The UI is restored only when the mapper returns a
			// resource; with 0 it is left disabled.
			int errorMessageRes = ErrorMessageMapper.getErrorMessageRes(what);
			if(errorMessageRes!=0){
				Toast.makeText(this.editInfo, errorMessageRes, Toast.LENGTH_LONG).show();
				this.editInfo.hideProgress();
				this.editInfo.enableImageViews();
				this.editInfo.enableSubmit();
			}
		}
	}
}
