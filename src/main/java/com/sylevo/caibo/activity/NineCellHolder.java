/*
 * Holder for a grid in a BeiDan row. It has lazily created lists of cell layouts, number texts,
 * two sets of images and status texts, plus an extra title view. It also converts between a cell
 * index from 0 to 4 and the game value for that index. toGameValue and toCodeIndex undo each other
 * over the five pairs.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

class NineCellHolder extends BeiDanDetailHolder {

	final BeiDanActivity beiDanActivity7;

	ArrayList<RelativeLayout> cellLayouts;

	ArrayList<TextView> cellNumbers;

	ArrayList<ImageView> cellImagesA, cellImagesB;

	ArrayList<TextView> cellStatusTexts;

	TextView titleText2;

	public NineCellHolder(BeiDanActivity instance, ActionCallback callback) {
		super(instance, callback);
		this.beiDanActivity7 = instance;
	}

	/**
	 * Maps the game values 0, 10, 15, 2 and 11 to indexes 0 to 4 in that order, so 15 gives 2. Any
	 * other value gives -1.
	 */
	public int toCodeIndex(int value) {
		int code = -1;
		if (value == 0)
			code = 0;
		else if (value == 10)
			code = 1;
		else if (value == 15)
			code = 2;
		else if (value == 2)
			code = 3;
		else if (value == 11)
			code = 4;
		return code;
	}

	public ArrayList<RelativeLayout> getCellLayouts() {
		if (this.cellLayouts == null)
			this.cellLayouts = new ArrayList<RelativeLayout>();
		return this.cellLayouts;
	}

	public void setCellClickListener(
			View.OnClickListener listener) {
		// Reads indexes up to getOptionCount(9) - 1, so the layout list must already hold that
		// many entries. Null entries are skipped.
		int count = BallSelectionManager.getOptionCount(9);
		for (int i = 0; i < count; i++)
			if (getCellLayouts().get(i) != null)
				((RelativeLayout) getCellLayouts().get(i))
						.setOnClickListener(listener);
	}

	/**
	 * Reverse of toCodeIndex: index 3 gives 2, and any index outside 0 to 4 gives -1.
	 */
	public int toGameValue(int index) {
		int value = -1;
		if (index == 0)
			value = 0;
		else if (index == 1)
			value = 10;
		else if (index == 2)
			value = 15;
		else if (index == 3)
			value = 2;
		else if (index == 4)
			value = 11;
		return value;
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
