/*
 * Holder for a grid of cells in a BeiDan row. It keeps parallel lists of cell layouts, number
 * texts, two sets of images and status texts, and each list is created empty on first access.
 * Callers fill the lists by index, and setCellClickListener then attaches one listener to every
 * layout. The click listener matches a clicked view to its cell by position in these lists.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

class EightCellHolder extends BeiDanDetailHolder {

	final BeiDanActivity beiDanActivity5;

	ArrayList<RelativeLayout> cellLayouts;

	ArrayList<TextView> cellNumbers;

	ArrayList<ImageView> cellImagesA, cellImagesB;

	ArrayList<TextView> cellStatusTexts;

	public EightCellHolder(BeiDanActivity instance, ActionCallback callback) {
		super(instance, callback);
		this.beiDanActivity5 = instance;
	}

	public ArrayList<RelativeLayout> getCellLayouts() {
		if (cellLayouts == null)
			cellLayouts = new ArrayList<RelativeLayout>();
		return cellLayouts;
	}

	public void setCellClickListener(View.OnClickListener listener) {
		// The loop reads indexes up to getOptionCount(8) - 1. The layout list must hold at least
		// that many entries first, or get(i) throws IndexOutOfBoundsException. Null entries get no
		// listener.
		int cellCount = BallSelectionManager.getOptionCount(8);
		for (int i = 0; i < cellCount; i++)
			if (getCellLayouts().get(i) != null)
				((RelativeLayout) getCellLayouts().get(i))
						.setOnClickListener(listener);
	}

	public ArrayList<TextView> getCellNumbers() {
		if (cellNumbers == null)
			cellNumbers = new ArrayList<TextView>();
		return cellNumbers;
	}

	public ArrayList<ImageView> getCellImagesA() {
		if (cellImagesA == null)
			cellImagesA = new ArrayList<ImageView>();
		return cellImagesA;
	}

	public ArrayList<ImageView> getCellImagesB() {
		if (cellImagesB == null)
			cellImagesB = new ArrayList<ImageView>();
		return cellImagesB;
	}

	public ArrayList<TextView> getCellStatusTexts() {
		if (cellStatusTexts == null)
			cellStatusTexts = new ArrayList<TextView>();
		return cellStatusTexts;
	}

}
