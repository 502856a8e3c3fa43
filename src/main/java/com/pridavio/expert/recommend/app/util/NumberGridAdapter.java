/*
 * Backs a grid of number checkboxes plus one trailing footer cell, and reads and resets the
 * selection state kept on the shared picker object. getView binds each number to a checkbox and
 * restores its checked state through the picker. The cell at index numbers.size() becomes the
 * footer, and updateVisibility shows or hides its trash layout by comparing the current column's
 * map size with a baseline. A click on that layout starts the ItemClickAnimator chain, which ends
 * by calling clearSelections and notifyDataSetChanged here. Every branch keys on the picker's
 * currentType and currentColumn, so those two values pick which map is read or reset.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridavio.expert.recommend.app.R;

import java.util.ArrayList;
import java.util.HashMap;

class NumberGridAdapter extends BaseAdapter {

	/**
	 * Labels of the number cells; the grid always shows one cell more than this list holds, for
	 * the footer.
	 */
	protected ArrayList<String> numbers;

	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * Shared state: current type, current column and the per-column maps read by updateVisibility
	 * and rebuilt by clearSelections.
	 */
	final NumberPickPopup picker;
	/**
	 * Last view bound as the footer cell; it stays null until getView binds position
	 * numbers.size(), and the animation listeners read it after a footer click.
	 */
	View footerView = null;

	/**
	 * Starts with an empty list, so until setNumbers is called the grid shows only the footer
	 * cell.
	 */
	public NumberGridAdapter(NumberPickPopup picker, Context c) {
		this.picker = picker;
		context = c;
		inflater = LayoutInflater.from(context);
		numbers = new ArrayList<String>();
	}

	/**
	 * Shows the footer's trash layout when the current column's map has moved past its baseline
	 * size, and hides it when the map is exactly at the baseline. A size on the other side of the
	 * baseline, a null map or an unmatched type or column leaves the visibility as it was.
	 * Example: SSQ column 5 has baseline 3, so a map of 4 gives VISIBLE, 3 gives GONE and 2
	 * changes nothing.
	 */
	private void updateVisibility(int pos, LinearLayout thisLL) {
		if (picker.currentType == LotteryType.SSQ) {
			switch (picker.currentColumn) {
				// Column 0 uses pos, the count of shown numbers, as its baseline: with 33 numbers
				// shown, a map of 30 entries gives VISIBLE and a map of 33 gives GONE.
				case 0:
					if (picker.ssqRedAll != null) {
						if (pos > picker.ssqRedAll.size()) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (pos == picker.ssqRedAll.size()) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 1:
					if (picker.ssqRedCopy1 != null) {
						// Columns 1 and 2 use fixed baselines (25 and 20) and show the layout when
						// the map has fewer entries than that.
						if (25 > picker.ssqRedCopy1.size()) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (25 == picker.ssqRedCopy1.size()) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 2:
					if (picker.ssqRedCopy2 != null) {
						if (20 > picker.ssqRedCopy2.size()) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (20 == picker.ssqRedCopy2.size()) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 3:
					if (picker.ssqRedSelect3 != null) {
						// Columns from here on show the layout when the map is larger than the
						// baseline; for this column the baseline is 0, so any entry shows it.
						if (picker.ssqRedSelect3.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.ssqRedSelect3.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 4:
					if (picker.ssqRedSelect4 != null) {
						if (picker.ssqRedSelect4.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.ssqRedSelect4.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 5:
					if (picker.ssqRedSelect6 != null) {
						// Baseline 3 here, so three entries count as the resting state.
						if (picker.ssqRedSelect6.size() > 3) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.ssqRedSelect6.size() == 3) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 6:
					if (picker.ssqBlueSelect4 != null) {
						if (picker.ssqBlueSelect4.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.ssqBlueSelect4.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}

					break;
				case 7:
					if (picker.ssqBlueSelect2 != null) {
						if (picker.ssqBlueSelect2.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.ssqBlueSelect2.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 8:
					if (picker.ssqBlueSelect3 != null) {
						if (picker.ssqBlueSelect3.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.ssqBlueSelect3.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				default:
					break;
			}
		} else if (picker.currentType == LotteryType.DLT) {
			switch (picker.currentColumn) {
				case 0:
					if (picker.dltFrontAll != null) {
						if (pos > picker.dltFrontAll.size()) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (pos == picker.dltFrontAll.size()) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 1:
					if (picker.dltFrontCopy1 != null) {
						if (25 > picker.dltFrontCopy1.size()) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (25 == picker.dltFrontCopy1.size()) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 2:
					if (picker.dltFrontCopy2 != null) {
						if (20 > picker.dltFrontCopy2.size()) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (20 == picker.dltFrontCopy2.size()) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 3:
					if (picker.dltFrontSelect3 != null) {
						if (picker.dltFrontSelect3.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.dltFrontSelect3.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 4:
					if (picker.dltFrontSelect3b != null) {
						if (picker.dltFrontSelect3b.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.dltFrontSelect3b.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 5:
					if (picker.dltFrontSelect6 != null) {
						if (picker.dltFrontSelect6.size() > 3) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.dltFrontSelect6.size() == 3) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 6:
					if (picker.dltBackSelect6 != null) {
						if (picker.dltBackSelect6.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.dltBackSelect6.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 7:
					if (picker.dltBackSelect3 != null) {
						if (picker.dltBackSelect3.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.dltBackSelect3.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 8:
					if (picker.dltBackSelect3b != null) {
						if (picker.dltBackSelect3b.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.dltBackSelect3b.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				default:
					break;
			}
		} else if (picker.currentType == LotteryType.PL3 || picker.currentType == LotteryType.FC3D) {
			switch (picker.currentColumn) {
				case 0:
					if (picker.fcPos1 != null) {
						if (picker.fcPos1.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos1.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 1:
					if (picker.fcPos2 != null) {
						if (picker.fcPos2.size() > 1) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos2.size() == 1) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 2:
					if (picker.fcPos3 != null) {
						if (picker.fcPos3.size() > 2) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos3.size() == 2) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 3:
					if (picker.fcPos4 != null) {
						if (picker.fcPos4.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos4.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 4:
					if (picker.fcPos5 != null) {
						if (picker.fcPos5.size() > 1) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos5.size() == 1) {
							thisLL.setVisibility(View.GONE);
						}
					}

					break;
				case 5:
					if (picker.fcPos6 != null) {
						if (picker.fcPos6.size() > 3) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos6.size() == 3) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 6:
					if (picker.fcPos7 != null) {
						if (picker.fcPos7.size() > 5) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos7.size() == 5) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 7:
					if (picker.fcPos8 != null) {
						if (picker.fcPos8.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos8.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 8:
					if (picker.fcPos9 != null) {
						if (picker.fcPos9.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos9.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 9:
					if (picker.fcPos10 != null) {
						if (picker.fcPos10.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos10.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 10:
					if (picker.fcPos11 != null) {
						if (picker.fcPos11.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos11.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				case 11:
					if (picker.fcPos12 != null) {
						if (picker.fcPos12.size() > 0) {
							thisLL.setVisibility(View.VISIBLE);
						} else if (picker.fcPos12.size() == 0) {
							thisLL.setVisibility(View.GONE);
						}
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Resets only the map of the current type and column. Some columns are simply emptied; the
	 * others are rebuilt, either refilled by picker.fillNumbers or replaced by a fresh copy of an
	 * earlier column's map. A null map is skipped, so nothing is created for it.
	 */
	final void clearSelections() {
		if (picker.currentType == LotteryType.SSQ) {
			switch (picker.currentColumn) {
				case 0:
					if (picker.ssqRedAll != null) {
						// The map is emptied in place, then refilled with 33 numbers; the result
						// of fillNumbers is stored back into the field.
						picker.ssqRedAll.clear();
						picker.ssqRedAll = picker.fillNumbers(picker.ssqRedAll, 33);
					}
					break;
				case 1:
					if (picker.ssqRedCopy1 != null) {
						// The old instance is cleared before the field is pointed at a new HashMap
						// copied from ssqRedAll, so any other reference to the old instance sees
						// it empty.
						picker.ssqRedCopy1.clear();
						picker.ssqRedCopy1 = new HashMap<Integer, String>(picker.ssqRedAll);
					}
					break;
				case 2:
					if (picker.ssqRedCopy2 != null) {
						picker.ssqRedCopy2.clear();
						picker.ssqRedCopy2 = new HashMap<Integer, String>(picker.ssqRedCopy1);
					}
					break;
				case 3:
					if (picker.ssqRedSelect3 != null) {
						picker.ssqRedSelect3.clear();
					}
					break;
				case 4:
					if (picker.ssqRedSelect4 != null) {
						picker.ssqRedSelect4.clear();
					}
					break;
				case 5:
					if (picker.ssqRedSelect6 != null) {
						picker.ssqRedSelect6.clear();
						// Column 5 is rebuilt from the column 4 map, not from column 0.
						picker.ssqRedSelect6 = new HashMap<Integer, String>(picker.ssqRedSelect4);
					}
					break;
				case 6:
					if (picker.ssqBlueSelect4 != null) {
						picker.ssqBlueSelect4.clear();
					}

					break;
				case 7:
					if (picker.ssqBlueSelect2 != null) {
						picker.ssqBlueSelect2.clear();
					}
					break;
				case 8:
					if (picker.ssqBlueSelect3 != null) {
						picker.ssqBlueSelect3.clear();
					}
					break;
				default:
					break;
			}
		} else if (picker.currentType == LotteryType.DLT) {
			switch (picker.currentColumn) {
				case 0:
					if (picker.dltFrontAll != null) {
						picker.dltFrontAll.clear();
						// The DLT front pool is refilled with 35 numbers.
						picker.dltFrontAll = picker.fillNumbers(picker.dltFrontAll, 35);
					}
					break;
				case 1:
					if (picker.dltFrontCopy1 != null) {
						picker.dltFrontCopy1.clear();
						picker.dltFrontCopy1 = new HashMap<Integer, String>(picker.dltFrontAll);
					}
					break;
				case 2:
					if (picker.dltFrontCopy2 != null) {
						picker.dltFrontCopy2.clear();
						picker.dltFrontCopy2 = new HashMap<Integer, String>(picker.dltFrontCopy1);
					}
					break;
				case 3:
					if (picker.dltFrontSelect3 != null) {
						picker.dltFrontSelect3.clear();
					}
					break;
				case 4:
					if (picker.dltFrontSelect3b != null) {
						picker.dltFrontSelect3b.clear();
					}
					break;
				case 5:
					if (picker.dltFrontSelect6 != null) {
						picker.dltFrontSelect6.clear();
						picker.dltFrontSelect6 = new HashMap<Integer, String>(picker.dltFrontSelect3b);
					}
					break;
				case 6:
					if (picker.dltBackSelect6 != null) {
						picker.dltBackSelect6.clear();
					}

					break;
				case 7:
					if (picker.dltBackSelect3 != null) {
						picker.dltBackSelect3.clear();
					}
					break;
				case 8:
					if (picker.dltBackSelect3b != null) {
						picker.dltBackSelect3b.clear();
					}
					break;
				default:
					break;
			}
		} else if (picker.currentType == LotteryType.PL3 || picker.currentType == LotteryType.FC3D) {
			switch (picker.currentColumn) {
				case 0:
					if (picker.fcPos1 != null) {
						picker.fcPos1.clear();
					}
					break;
				case 1:
					if (picker.fcPos2 != null) {
						picker.fcPos2.clear();
						picker.fcPos2 = new HashMap<Integer, String>(picker.fcPos1);
					}
					break;
				case 2:
					if (picker.fcPos3 != null) {
						picker.fcPos3.clear();
						picker.fcPos3 = new HashMap<Integer, String>(picker.fcPos2);
					}
					break;
				case 3:
					if (picker.fcPos4 != null) {
						picker.fcPos4.clear();
					}
					break;
				case 4:
					if (picker.fcPos5 != null) {
						picker.fcPos5.clear();
						picker.fcPos5 = new HashMap<Integer, String>(picker.fcPos4);
					}
					break;
				case 5:
					if (picker.fcPos6 != null) {
						picker.fcPos6.clear();
						picker.fcPos6 = new HashMap<Integer, String>(picker.fcPos3);
					}
					break;
				case 6:
					if (picker.fcPos7 != null) {
						picker.fcPos7.clear();
						picker.fcPos7 = new HashMap<Integer, String>(picker.fcPos6);
					}
					break;
				case 7:
					if (picker.fcPos8 != null) {
						picker.fcPos8.clear();
					}
					break;
				case 8:
					if (picker.fcPos9 != null) {
						picker.fcPos9.clear();
					}
					break;
				case 9:
					if (picker.fcPos10 != null) {
						picker.fcPos10.clear();
					}
					break;
				case 10:
					if (picker.fcPos11 != null) {
						picker.fcPos11.clear();
					}
					break;
				case 11:
					if (picker.fcPos12 != null) {
						picker.fcPos12.clear();
					}
					break;
				default:
					break;
			}
		}
	}

	public View getFooterView() {
		return footerView;
	}

	public String getNumber(int position) {
		// The footer position, and anything past the list, gets an empty label instead of an index
		// error.
		return position < numbers.size() ? numbers.get(position) : "";
	}

	public void setFooterView(View footerView) {
		this.footerView = footerView;
	}

	/**
	 * 重新设置Adapter的数据集
	 * 
	 * @param numbers
	 *            数据集
	 */
	public void setNumbers(ArrayList<String> numbers) {
		// Keeps the caller's list itself, so later changes to that list show up on the next
		// redraw.
		this.numbers = numbers;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One extra cell for the footer, so an empty list still gives a count of 1.
		return numbers.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return getNumber(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// A new cell inflates the layout and caches its views in the tag; a recycled cell reuses
		// the cached holder.
		if (convertView == null) {
			viewHolder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.item_release_scheme_choose_num_gv, parent, false);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ckbox_choose_num);
			viewHolder.trashLayout = (LinearLayout) convertView.findViewById(R.id.lajitong);
			viewHolder.firstIcon = (ImageView) convertView.findViewById(R.id.gai);
			viewHolder.secondIcon = (ImageView) convertView.findViewById(R.id.tong);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Runs for every position, including the footer, whose checkbox is hidden just below.
		picker.restoreCheck(picker.currentType, picker.currentColumn, viewHolder.checkBox, position);

		// The last cell is the footer: it has no checkbox, only the trash layout and its two
		// icons.
		if (position == numbers.size()) {
			viewHolder.checkBox.setVisibility(View.GONE);
			// numbers.size() is passed as pos, which column 0 compares with its map size.
			updateVisibility(numbers.size(), viewHolder.trashLayout);
			// 尾视图
			setFooterView(convertView);
			// Undoes the GONE set by FooterHideListener, so the footer comes back after the redraw
			// that follows a clear.
			if (getFooterView().getVisibility() == View.GONE) {
				getFooterView().setVisibility(View.VISIBLE);
			}
			// A new listener is attached on every bind of the footer.
			viewHolder.trashLayout.setOnClickListener(new ItemClickAnimator(this));

		} else {
			// A recycled view may have been the footer before, so its trash layout is hidden and
			// its checkbox shown again.
			viewHolder.trashLayout.setVisibility(View.GONE);
			if (viewHolder.checkBox.getVisibility() == View.GONE) {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			}

		}

		// The footer receives the empty label from getNumber.
		viewHolder.checkBox.setText(getNumber(position));
		return convertView;
	}

}
