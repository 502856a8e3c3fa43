/*
 * Holder for a grid of cells in a BeiDan row. It keeps parallel lists of cell layouts, number
 * texts, two sets of images and status texts, and each list is created empty on first access.
 * Callers fill the lists by index, and setCellClickListener then attaches one listener to every
 * layout. SevenCellClickListener matches a clicked view to its cell by position in these lists.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

class SevenCellHolder extends BeiDanDetailHolder {
	final BeiDanActivity beiDanActivity6;
	ArrayList<RelativeLayout> cellLayouts;
	ArrayList<TextView> cellNumbers;
	ArrayList<ImageView> cellImagesA, cellImagesB;
	ArrayList<TextView> cellStatusTexts;

	public SevenCellHolder(BeiDanActivity instance,
			ActionCallback callback) {
		super(instance, callback);
		this.beiDanActivity6 = instance;
	}

	public ArrayList<RelativeLayout> getCellLayouts() {
		if (this.cellLayouts == null)
			this.cellLayouts = new ArrayList<RelativeLayout>();
		return this.cellLayouts;
	}

	public void setCellClickListener(
			View.OnClickListener listener) {
		// The loop reads indexes up to getOptionCount(7) - 1. The layout list must hold at least
		// that many entries first, or get(i) throws IndexOutOfBoundsException. Null entries get no
		// listener.
		int count = BallSelectionManager.getOptionCount(7);
		for (int i = 0; i < count; i++)
			if (getCellLayouts().get(i) != null)
				((RelativeLayout) getCellLayouts().get(i))
						.setOnClickListener(listener);
	}

	public ArrayList<TextView> getCellNumbers() {
		if (this.cellNumbers == null)
			this.cellNumbers = new ArrayList<TextView>();
		return this.cellNumbers;
	}

	public ArrayList<ImageView> getCellImagesA() {
		if (this.cellImagesA == null)
			this.cellImagesA = new ArrayList<ImageView>();
		return this.cellImagesA;
	}

	public ArrayList<ImageView> getCellImagesB() {
		if (this.cellImagesB == null)
			this.cellImagesB = new ArrayList<ImageView>();
		return this.cellImagesB;
	}

	public ArrayList<TextView> getCellStatusTexts() {
		if (this.cellStatusTexts == null)
			this.cellStatusTexts = new ArrayList<TextView>();
		return this.cellStatusTexts;
	}
}
