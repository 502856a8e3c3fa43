/*
 * Text watcher that enables submit in SelfService_EditInfo only when both photo image views hold a
 * drawable and at least one of the new name or new ID card fields is non-blank after trimming.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentarex.common.util.StringUtils;

class SubmitTextWatcher implements TextWatcher{

	final SelfService_EditInfo editInfo;

	SubmitTextWatcher(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// For example, with both images set, a name of "  " and an empty ID field, submit is
		// disabled; typing any non-space character in either field enables it.
		if(editInfo.frontImageView.getImageView().getDrawable()!=null && editInfo.backImageView.getImageView().getDrawable()!=null 
				&& (!StringUtils.isEmpty(editInfo.newNameEdit.getText().toString().trim()) 
				|| !StringUtils.isEmpty(editInfo.newIdCardEdit.getText().toString().trim()))) {
			editInfo.enableSubmit();
		}else{
			editInfo.disableSubmit();
		}
	}
	
}
