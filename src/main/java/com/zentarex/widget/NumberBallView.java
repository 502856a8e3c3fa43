/*
 * Styles a grid of number cells for a bet from two lists of entries. The constructor first builds
 * the rows and collects their cells into one flat array, with red entries first and blue entries
 * after them. It then fills each cell. A "|" entry becomes a separator line, and an entry tagged
 * "red" or "blue" gets a coloured ball with the tag stripped. Other entries get a grey ball, and
 * empty entries are hidden.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylevo.data.model.SelectionLists;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

/**
 * Shows the red and blue numbers of a bet, eight to a table row.
 */
public class NumberBallView {
	ArrayList<String> redBalls;
	ArrayList<String> blueBalls;
	LayoutInflater inflater;
	TableLayout tableLayout;
	View rootView;
	/**
	 * Cell i belongs to red entry i, and cell reds+i to blue entry i; a slot is filled only when
	 * its row has a child at that position.
	 */
	TextView[] numberViews;

	public View getView() {
		return rootView;
	}

	public NumberBallView(Context context, SelectionLists balls) {
		inflater = LayoutInflater.from(context);
		redBalls = balls.reds;
		blueBalls = balls.blues;
		// buildLayout must run first, because fillBalls writes into the cells it collects.
		buildLayout();
		fillBalls();
	}

	private void fillBalls() {
		for (int i = 0; i < redBalls.size(); i++) {
			String num = redBalls.get(i);
			// A separator keeps its layout text and only gets the red line background.
			if (num.trim().equals("|")) {
				numberViews[i].setVisibility(View.VISIBLE);
				numberViews[i]
						.setBackgroundResource(R.drawable.xbp_mybet_ballline_red);
			} else if (!StringUtils.isEmpty(num)) {
				if (num.contains("red")) {
					num = num.replace("red", "");
					numberViews[i]
							.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
					numberViews[i]
							.setText(Html.fromHtml("<font color='white'>" + num
									+ "</font>"));
				} else if (num.contains("blue")) {
					num = num.replace("blue", "");
					numberViews[i]
							.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
					numberViews[i]
							.setText(Html.fromHtml("<font color='white'>" + num
									+ "</font>"));
				} else {
					numberViews[i]
							.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
					// Untagged red entries use red text only when the bet also has blue entries;
					// otherwise their text is plain.
					if (blueBalls.size() > 0) {
						numberViews[i]
								.setText(Html
										.fromHtml("<font color='#ff3d2f'>"
												+ num + "</font>"));
					} else {
						numberViews[i].setText(num);
					}
				}
				numberViews[i].setVisibility(View.VISIBLE);
			} else {
				// Empty entries stay in the grid as invisible cells, so the cells after them keep
				// their positions.
				numberViews[i]
						.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
				numberViews[i].setVisibility(View.INVISIBLE);
			}
		}

		for (int i = 0; i < blueBalls.size(); i++) {
			String num = blueBalls.get(i);
			if (num.trim().equals("|")) {
				// Blue cells are offset by the red count: with 6 reds, blue entry 0 goes to cell
				// 6.
				numberViews[redBalls.size() + i].setVisibility(View.VISIBLE);
				numberViews[redBalls.size() + i]
						.setBackgroundResource(R.drawable.xbp_mybet_ballline_blue);
			} else if (!StringUtils.isEmpty(num)) {
				if (num.contains("blue")) {
					num = num.replace("blue", "");
					numberViews[redBalls.size() + i]
							.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
					numberViews[redBalls.size() + i].setText(Html
							.fromHtml("<font color='white'>" + num + "</font>"));
				} else {
					numberViews[redBalls.size() + i]
							.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
					numberViews[redBalls.size() + i].setText(Html
							.fromHtml("<font color='#13a3ff'>" + num
									+ "</font>"));
				}
				numberViews[redBalls.size() + i].setVisibility(View.VISIBLE);
			} else {
				numberViews[redBalls.size() + i]
						.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
				numberViews[redBalls.size() + i].setVisibility(View.INVISIBLE);
			}
		}
	}

	private void buildLayout() {
		rootView = inflater.inflate(
				R.layout.mybetrecordinfo_shuzicai_item_layout, null);
		tableLayout = (TableLayout) rootView
				.findViewById(R.id.mybetrecordinfo_shuzicai_item_tablelayout);
		int ballNum = redBalls.size() + blueBalls.size();

		numberViews = new TextView[ballNum];

		// Rounds up, so 13 entries give 13/8 = 1 plus 1 for the remainder of 5, which makes 2
		// rows.
		int rowNum = ballNum / 8 + (ballNum % 8 > 0 ? 1 : 0);

		for (int i = 0; i < rowNum; i++) {
			TableRow row = (TableRow) inflater.inflate(
					R.layout.mybetrecordinfo_shuzicai_item_tablerow,
					tableLayout, false);
			tableLayout.addView(row);
			for (int j = 0; j < row.getChildCount(); j++) {
				// Row i covers entries 8i to 8i+7; in the last row, children beyond the entry
				// count are not collected and keep the row layout's default look.
				int index = i * 8 + j;
				if (index < ballNum) {
					numberViews[index] = (TextView) row.getChildAt(j);
				}
			}
		}
	}
}
