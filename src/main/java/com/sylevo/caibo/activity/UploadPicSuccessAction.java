/*
 * Success handler for a picture upload from SendLetterActivity. It clears imagePath, marks
 * picUploaded, and sends the letter with the returned URL to the current target; the emitted
 * object must be UploadPicData.
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.caibodata.UploadPicData;

import rx.functions.Action1;

class UploadPicSuccessAction implements Action1 {

		final SendLetterActivity activity;

		UploadPicSuccessAction(SendLetterActivity activity) {
			this.activity = activity;
		}

		public void onUploadPic(UploadPicData uploadPicData) {
			activity.imagePath = "";
			activity.picUploaded = true;
			activity.sendLetter(uploadPicData.getUrl(), this.activity.getSendTarget());
		}

		@Override
		public void call(Object o) {
			onUploadPic((UploadPicData) o);
		}
		
	}
