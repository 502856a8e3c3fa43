/*
 * Shows a comma-separated number string as balls in two LinearLayouts. Without a "+", every number
 * goes into layout1's HorseImage children, styled by lottery id, and layout2 is hidden. With a
 * "+", the part before it fills layout1 with red balls and the part after it fills layout2's
 * Button children with blue balls. In each layout, children past the shown numbers are set GONE.
 */
package com.zentarex.common;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sylevo.caibowin.R;
import com.sylevo.horse.HorseImage;

public class BallLayoutHelper {

	/**
	 * count must not exceed the child count of the layout being filled, because getChildAt returns
	 * null past the end. In the "+" case, layout2 is used without a null check.
	 */
	public static void fillBallLayouts(String codes, String lotteryid,
			LinearLayout layout1, LinearLayout layout2, int count) {

		int index = codes.indexOf("+");
		if (index == -1) {
			String[] beis = codes.split(",");
			// Example: codes "01,05,19" with count 5 lowers count to 3, so children 0..2 are
			// filled and the rest are hidden.
			if (beis.length < count) {
				count = beis.length;
			}
			for (int i = 0; i < count; i++) {
				HorseImage label = (HorseImage) layout1.getChildAt(i);
				label.setNumber(beis[i]);

				// Under id "011", "19" and "20" fail this test. The next test checks only the id,
				// so these two numbers fall through to the horse-head style.
				if (lotteryid.equals("011")
						&& (!beis[i].equals("19") && !beis[i].equals("20"))) {
					label.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
				} else if (lotteryid.equals("012") || lotteryid.equals("013")
						|| lotteryid.equals("018") || lotteryid.equals("019")) {
					// For these ids the number text is cleared and the kuaisan drawable for
					// "01".."06" is shown. Any other number keeps kuaisan1.
					label.setNumber("");
					int res = R.drawable.kuaisan1;
					if (beis[i].equals("01")) {
						res = R.drawable.kuaisan1;
					} else if (beis[i].equals("02")) {
						res = R.drawable.kuaisan2;
					} else if (beis[i].equals("03")) {
						res = R.drawable.kuaisan3;
					} else if (beis[i].equals("04")) {
						res = R.drawable.kuaisan4;
					} else if (beis[i].equals("05")) {
						res = R.drawable.kuaisan5;
					} else if (beis[i].equals("06")) {
						res = R.drawable.kuaisan6;
					}
					label.setBackgroundResource(res);
				} else {
					label.setBackgroundResource(R.drawable.horse_head_pic);
					label.setPadding(3, 10, 5, 1);
				}
				label.setVisibility(View.VISIBLE);
			}
				for (int i = count; i < layout1.getChildCount(); i++) {
					HorseImage label = (HorseImage) layout1.getChildAt(i);
					label.setVisibility(View.GONE);
				}

			if (layout2 != null)
				layout2.setVisibility(View.GONE);

			return;
		}
		// 号码含“+”时分前后两区显示
		if (layout2 != null)
			layout2.setVisibility(View.VISIBLE);
		
		String red = codes.substring(0, index);
		String blue = codes.substring(index + 1);
		String[] reds = red.split(",");
		String[] blues = blue.split(",");

		// Each zone is capped at count on its own. For example, "01,02,03+04" with count 2 shows
		// two red balls and one blue.
		int redCount = reds.length;
		if (reds.length > count) {
			redCount = count;
		}
		int blueCount = blues.length;
		if (blues.length > count) {
			blueCount = count;
		}

		for (int i = 0; i < redCount; i++) {
			HorseImage label = (HorseImage) layout1.getChildAt(i);
			label.setNumber(reds[i]);
			label.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
			label.setVisibility(View.VISIBLE);
		}

			for (int i = redCount; i < layout1.getChildCount(); i++) {
				HorseImage label = (HorseImage) layout1.getChildAt(i);
				label.setVisibility(View.GONE);
			}

		for (int i = 0; i < blueCount; i++) {
			Button label = (Button) layout2.getChildAt(i);
			label.setText(blues[i]);
			label.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
			label.setVisibility(View.VISIBLE);
		}

			for (int i = blueCount; i < layout2.getChildCount(); i++) {
				Button label = (Button) layout2.getChildAt(i);
				label.setVisibility(View.GONE);
			}
	}
}
