package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;

class PKGameRanklistAltItemClickListener implements AdapterView.OnItemClickListener {
	final PKGameRanklistActivity activity;

	PKGameRanklistAltItemClickListener(PKGameRanklistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageBoxModel messModel = new MessageBoxModel();
		messModel.addString("TA的PK赛方案");
		messModel.addString("@TA");
		messModel.addString("TA的微博");
		messModel.addString("TA的资料");
		// The dialog is kept in activity.messageBox so the callback can close it.
		activity.messageBox = new MessageBoxDialog(activity.appContext, messModel, new PKGameRanklistAltMenuCallback(this, position));
		activity.messageBox.show();
	}
}
