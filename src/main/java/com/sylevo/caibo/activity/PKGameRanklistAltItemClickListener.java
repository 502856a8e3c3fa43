/*
 * Item click listener for a ranking list. It opens a four-entry menu dialog for the tapped row.
 * The callback gets this listener and the tapped position and reads the row from the hotStars list
 * captured in the constructor.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.db.HotStar;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;

import java.util.ArrayList;

class PKGameRanklistAltItemClickListener implements AdapterView.OnItemClickListener {
	final PKGameRanklistActivity activity;

	/** The list of the response this listener was set with, which its rows show. */
	final ArrayList<HotStar> hotStars;

	PKGameRanklistAltItemClickListener(PKGameRanklistActivity activity) {
		super();
		this.activity = activity;
		this.hotStars = activity.hotStars;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageBoxModel messModel = new MessageBoxModel();
		messModel.addString("TA的PK赛方案");
		messModel.addString("@TA");
		messModel.addString("TA的微博");
		messModel.addString("TA的资料");
		// The dialog is kept on the activity so the menu callback can dismiss it.
		activity.messageBox = new MessageBoxDialog(activity.appContext, messModel, new PKGameRanklistAltMenuCallback(this, position));
		activity.messageBox.show();
	}
}
