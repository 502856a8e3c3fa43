/*
 * Adapter for a number-picking grid: one cell per BetItemTag, followed by trailing footer cells.
 * getView sends games 28, 29 and 30 to a three-text option cell and every other game to a checkbox
 * ball cell, which shows the item's number, selection, status colour and mission value. Item views
 * are tagged with their BetItemTag before the shared itemClickListener is attached. The ball path
 * records the view of its clear row as the footer. BallAnimTouchListener and its animation
 * listeners animate that footer and set animState, which buildBallView reads when deciding whether
 * to hide the row.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;
import com.zentarex.widget.PressItemView;

import java.util.ArrayList;

class BallGridAdapter extends BaseAdapter {

	LayoutInflater inflater;
	Context context;
	ArrayList<BetItemTag> items;
	View.OnClickListener itemClickListener, secondaryClickListener;
	/**
	 * Stays -1 unless the third constructor sets it; values 5, 6 and 7 hide the mission text in
	 * ball cells.
	 */
	int playType = -1;
	int gameId;

	/**
	 * Value 1 lets position 0 of a ball cell show its ssq_yilou info label when mission display is
	 * on.
	 */
	int layoutMode = 2;
	/**
	 * 0 until ZoomAnimationListener sets it to 1 when the gai animation starts; while nonzero,
	 * rebinding a cell with nothing selected no longer hides its clear row.
	 */
	int animState = 0;
	/**
	 * 8 adds a second trailing cell: getCount becomes items + 2, position items becomes the
	 * rightText cell and position items + 1 the clear row; any other value gives a single clear
	 * row at position items.
	 */
	int layoutType = 0;
	/**
	 * Last view bound at the clear-row position; it is null until such a cell has been bound, and
	 * BallAnimTouchListener animates its children.
	 */
	View footerView = null;
	PressItemView touchHelper;
	/**
	 * Item bound by the latest buildBallView call; trailing positions have no item of their own
	 * and reuse it.
	 */
	BetItemTag currentItem = null;

	/**
	 * This constructor and the gameid one leave playType at -1, so only the mission setting
	 * decides mission visibility.
	 */
	public BallGridAdapter(Context context, ArrayList<BetItemTag> items,
			int layoutMode, View.OnClickListener itemClickListener,
			View.OnClickListener secondaryClickListener) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.layoutMode = layoutMode;
		this.secondaryClickListener = secondaryClickListener;
		this.touchHelper = new PressItemView();

		setItems(items);

	}

	/**
	 * This constructor and the next set gameId. The others leave it 0, which selects the ball cell.
	 */
	public BallGridAdapter(Context context, ArrayList<BetItemTag> items,
			int layoutMode, View.OnClickListener itemClickListener,
			View.OnClickListener secondaryClickListener, int gameid) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.layoutMode = layoutMode;
		this.secondaryClickListener = secondaryClickListener;
		this.touchHelper = new PressItemView();
		this.gameId = gameid;
		setItems(items);

	}

	/**
	 * Only constructor that sets playType, which can switch mission text off for play types 5, 6
	 * and 7.
	 */
	public BallGridAdapter(Context context, ArrayList<BetItemTag> items,
			int layoutMode, View.OnClickListener itemClickListener,
			View.OnClickListener secondaryClickListener, int gameId,
			int playTypeId) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.layoutMode = layoutMode;
		this.secondaryClickListener = secondaryClickListener;
		this.touchHelper = new PressItemView();
		this.gameId = gameId;
		this.playType = playTypeId;

		setItems(items);

	}

	/**
	 * Binds the three-text option cell, reusing the holder kept in the convert view's tag. Title
	 * and subtitle always show the item's number. The third text is made visible for games 29 and
	 * 30 and shows "*" for game 30. Selected items get the pressed background and yellow text, and
	 * the others get white text.
	 */
	private View buildKuai3View(int position, View convertView, ViewGroup parent) {

		OptionHolder holder;
		if (convertView == null) {
			holder = new OptionHolder(this);
			convertView = inflater.inflate(R.layout.kuai3two_griditem_layout,
					parent, false);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.kuai3twothree_ll_parent);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.kuai3two_tv_mission);
			holder.titleView = (TextView) holder.container.getChildAt(0);
			holder.subtitleView = (TextView) holder.container.getChildAt(1);

			holder.valueView = (TextView) holder.container.getChildAt(2);

			if (gameId == 29 || gameId == 30) {
				holder.valueView.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}
		holder.extraView.setVisibility(View.GONE);
		BetItemTag currentTag = (BetItemTag) getItems().get(position);

		if (gameId == 29 || gameId == 30) {
			holder.container
					.setBackgroundResource(currentTag.isSelected() ? R.drawable.kuaisan_touzhu_bg_pressed
							: R.drawable.kuaisan_touzhu_bg);
		} else {
			holder.container
					.setBackgroundResource(currentTag.isSelected() ? R.drawable.kuaisan_touzhu_bg_pressed
							: R.drawable.kuaisan_touzhu_bg);
		}

		holder.titleView.setText(currentTag.getNumber());

		holder.subtitleView.setText(currentTag.getNumber());

		if (gameId == 30) {
			holder.valueView.setText("*");
		} else {
			holder.valueView.setText(currentTag.getNumber());
		}
		holder.titleView.setTextColor(currentTag.isSelected() ? 0xffffff00 : 0xffffffff);
		holder.subtitleView
				.setTextColor(currentTag.isSelected() ? 0xffffff00 : 0xffffffff);
		holder.valueView
				.setTextColor(currentTag.isSelected() ? 0xffffff00 : 0xffffffff);
		// The tag carries the item to itemClickListener, which is set on the whole container.
		holder.container.setTag(currentTag);
		holder.container.setOnClickListener(itemClickListener);

		// The key_is_showmission setting, read with true as the default argument, decides whether
		// extraView is shown.
		boolean show = AppSettings.getSettingBooleanWithDefault(context,
				"key_is_showmission", true);

		holder.extraView.setVisibility(show ? View.VISIBLE : View.GONE);

		return convertView;
	}

	/**
	 * Binds one ball cell or trailing cell, reusing the holder from the convert view's tag when
	 * there is one. A new view's layout depends on the current item's ball type and the game.
	 * Types 0, 2 and 3 inflate the shishicai cell for game 106 and the red cell otherwise. Other
	 * types inflate the blue cell, whose holder has no infoView.
	 */
	private View buildBallView(int position, View convertView, ViewGroup parent) {

		// For positions at or past the list size, currentItem keeps the item from the previous
		// call, so the trailing view is inflated and bound with that item's data; if nothing has
		// been bound yet it is still null.
		if (position < getItems().size()) {
			currentItem = (BetItemTag) getItems().get(position);
		}

		BallGridViewHolder holder;
		View currentView;

		if (convertView == null) {
			holder = new BallGridViewHolder(this);
			if (currentItem.getBallType() == 0 || currentItem.getBallType() == 2
					|| currentItem.getBallType() == 3) {
				if (gameId == 106) { // 时时彩
					currentView = inflater.inflate(R.layout.shishicaiitem,
							parent, false);
					holder.titleView = ((TextView) currentView
							.findViewById(R.id.tv_mission_item));
					holder.rightText = ((TextView) currentView
							.findViewById(R.id.quan));

					if (position == 0) {
						holder.infoView = ((TextView) currentView
								.findViewById(R.id.ssq_yilou));
						holder.infoView.setVisibility(View.VISIBLE);
					} else {
						holder.infoView = ((TextView) currentView
								.findViewById(R.id.ssq_yilou));
						holder.infoView.setVisibility(View.GONE);
					}

				} else {
					currentView = inflater.inflate(R.layout.gcssqredgriditem,
							parent, false);
					holder.titleView = ((TextView) currentView
							.findViewById(R.id.tv_mission_item));
					holder.rightText = ((TextView) currentView
							.findViewById(R.id.quan));
					if (position == 0 && layoutMode == 1) {

						holder.infoView = ((TextView) currentView
								.findViewById(R.id.ssq_yilou));
						holder.infoView.setVisibility(View.VISIBLE);
					} else {
						holder.infoView = ((TextView) currentView
								.findViewById(R.id.ssq_yilou));
						holder.infoView.setVisibility(View.GONE);
					}
				}
				holder.checkBox = ((CheckBox) currentView
						.findViewById(R.id.tb_ssq_item));
				if (currentItem.getBallType() != 2 && currentItem.getBallType() != 3) {
					holder.checkBox.setTextColor(context.getResources()
							.getColor(R.color.titletextcolor));
				} else {
					holder.checkBox.setTextColor(context.getResources()
							.getColor(R.color.titletextcolor));

				}
				if (currentItem.getBallType() == 3) {

					holder.checkBox
							.setBackgroundResource(R.drawable.kuaisanredballsel);
				}
			} else {
				currentView = inflater.inflate(R.layout.gcssqbluegriditem,
						parent, false);
				holder.checkBox = ((CheckBox) currentView
						.findViewById(R.id.tb_ssq_blue_item));

				holder.titleView = ((TextView) currentView
						.findViewById(R.id.tv_mission_item));
				holder.checkBox.setTextColor(context.getResources().getColor(
						R.color.titletextcolor));
				holder.rightText = ((TextView) currentView
						.findViewById(R.id.quan));
			}

			holder.rowLayout = ((LinearLayout) currentView
					.findViewById(R.id.lajitong));

			holder.iconView = ((ImageView) currentView
					.findViewById(R.id.tong));

			holder.arrowView = ((ImageView) currentView
					.findViewById(R.id.gai));

			holder.iconFrame = ((FrameLayout) currentView
					.findViewById(R.id.ssq_frame));

			currentView.setTag(holder);

		} else {
			
			holder = (BallGridViewHolder) convertView.getTag();
			currentView = convertView;
		}

		

		holder.checkBox.setChecked(currentItem.isSelected());
		
		if (holder.checkBox.isChecked()) {
			currentItem.setSelected(true);
			holder.checkBox.setTextColor(0xffffffff);
			
		} else {
			currentItem.setSelected(false);
			holder.checkBox.setTextColor(context.getResources().getColor(
					R.color.titletextcolor));
			
		}

		// Status 0 gives the grey disabled look; otherwise play types 11, 14 and 16 get the blue
		// ball background and all others the red one, with white text when selected.
		if (currentItem.getStatus() == 0) {
			holder.checkBox.setBackgroundResource(R.drawable.bp_ssq_hui);
			holder.checkBox.setTextColor(context.getResources().getColor(
					R.color.hui));
		} else {

			if (currentItem.getPlayType() == 11 || currentItem.getPlayType() == 14
					|| currentItem.getPlayType() == 16)
			{
				holder.checkBox.setBackgroundResource(R.drawable.blueballsel);
			} else {
				holder.checkBox.setBackgroundResource(R.drawable.redballsel);
			}

			holder.checkBox.setChecked(currentItem.isSelected());
			if (holder.checkBox.isChecked()) {
				currentItem.setSelected(true);
				holder.checkBox.setTextColor(0xffffffff);
			} else {
				currentItem.setSelected(false);
				holder.checkBox.setTextColor(context.getResources().getColor(
						R.color.titletextcolor));
			}
		}
		String number = currentItem.getNumber();

		// For game 106 the first four cells are labelled big, small, odd and even (大, 小, 单, 双)
		// instead of the item number; position 4 onward keeps the number.
		if (gameId == 106) { // 时时彩
			switch (position) {
			case 0:
				number = "大";
				break;
			case 1:
				number = "小";
				break;
			case 2:
				number = "单";
				break;
			case 3:
				number = "双";
				break;
			default:
				break;
			}

		}

		holder.checkBox.setText(number);

		// Game 106 cells get no press listener, while the others share touchHelper's touch
		// listener; a mission value of -1 is written as "-".
		if (gameId == 106) { // 时时彩
			holder.titleView
					.setText(currentItem.getMissionValue() == -1 ? "-" : "" + currentItem.getMissionValue());
			holder.titleView
					.setVisibility(currentItem.getMissionValue() == -1 ? View.GONE
							: View.VISIBLE);
			holder.titleView.setTextColor(context.getResources().getColor(
					currentItem.getMissionColorRes()));
		} else {
			holder.checkBox.setOnTouchListener(touchHelper.touchListener);

			holder.titleView
					.setText(currentItem.getMissionValue() == -1 ? "-" : "" + currentItem.getMissionValue());
			holder.titleView
					.setVisibility(currentItem.getMissionValue() == -1 ? View.GONE
							: View.VISIBLE);
			holder.titleView.setTextColor(context.getResources().getColor(
					currentItem.getMissionColorRes()));
		}

		

		holder.checkBox.setTag(currentItem);

		holder.checkBox.setOnClickListener(itemClickListener);

		boolean show = AppSettings.getSettingBooleanWithDefault(context,
				"key_is_showmission", true);

		// Play types 5, 6 and 7 hide mission text regardless of the setting.
		if (this.playType == 5 || this.playType == 7 || this.playType == 6) {
			show = false;
		}
		// This replaces the visibility set from the mission value above, so with display on, a
		// value of -1 appears as "-".
		holder.titleView.setVisibility(show ? View.VISIBLE : View.GONE);

		// Blue cells have no info label, hence the null check in the other branch.
		if (position == 0 && layoutMode == 1 && show) {

			holder.infoView.setVisibility(View.VISIBLE);
		} else {
			if (holder.infoView != null) {

				holder.infoView.setVisibility(View.GONE);
			}
		}

		// Example with 10 items: normally getCount is 11 and position 10 is the clear row; with
		// layoutType 8 getCount is 12, position 10 is the rightText cell and position 11 the clear
		// row.
		if (getLayoutType() == 8)
		{
			if (position < getItems().size()) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.iconFrame.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.GONE);

			}
			if (position == getItems().size() + 1) {
				holder.checkBox.setVisibility(View.GONE);
				holder.iconFrame.setVisibility(View.GONE);
				holder.rowLayout.setVisibility(View.VISIBLE);
				setFooterView(currentView);
			}
		} else {
			if (position < getItems().size()) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.iconFrame.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.GONE);

			}
			if (position == getItems().size()) {
				holder.checkBox.setVisibility(View.GONE);
				holder.iconFrame.setVisibility(View.GONE);
				holder.rowLayout.setVisibility(View.VISIBLE);
				setFooterView(currentView);
			}
		}
		// --------------------------清空布局-----------------------------
		holder.rowLayout
				.setOnClickListener(new DelayedClickListener(
						this));
		// Both listeners are re-created on every bind; the touch listener returns false, so
		// DelayedClickListener still receives the click after the animations start.
		holder.rowLayout
				.setOnTouchListener(new BallAnimTouchListener(this));

		// In layoutType 8 the cell at position items shows only rightText, wired to
		// itemClickListener; every other cell hides rightText.
		if (getLayoutType() == 8) {
			if (position == getItems().size()) {
				holder.rowLayout.setVisibility(View.GONE);
				holder.checkBox.setVisibility(View.GONE);
				holder.iconFrame.setVisibility(View.GONE);
				holder.rightText.setVisibility(View.VISIBLE);

				holder.rightText.setOnClickListener(this.itemClickListener);
			} else {
				holder.rightText.setVisibility(View.GONE);
			}
		} else {
			holder.rightText.setVisibility(View.GONE);
		}

		// The clear row shows only at the footer position and only while at least one item is
		// selected; otherwise it is hidden unless animState is nonzero, in which case the
		// visibility set above stays.
		if (getLayoutType() == 8) {
			if (countChecked() >= 1 && position == getItems().size() + 1) {
				currentView.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.VISIBLE);
			} else if (animState == 0) {
				holder.rowLayout.setVisibility(View.GONE);
			}
		} else {
			if (countChecked() >= 1 && position == getItems().size()) {
				currentView.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.VISIBLE);
			} else if (animState == 0) {
				holder.rowLayout.setVisibility(View.GONE);
			}
		}

		return currentView;

	}

	public int getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;

	}

	public void setFooterView(View footerView) {
		this.footerView = footerView;
	}

	/**
	 * Stores the list reference as given; a null list is replaced lazily by getItems.
	 */
	public void setItems(ArrayList<BetItemTag> items) {
		this.items = items;

	}

	/**
	 * Replacing null with an empty list keeps the trailing cells countable: an adapter built
	 * without items reports 1, or 2 in layoutType 8.
	 */
	public ArrayList<BetItemTag> getItems() {
		if (items == null) {
			items = new ArrayList<BetItemTag>();
		}
		return items;
	}

	/**
	 * Scans the whole list for selected items; buildBallView uses the count to decide whether the
	 * clear row shows.
	 */
	public int countChecked() {
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()) {
				count++;
			}
		}
		return count;
	}

	public View getFooterView() {
		return footerView;
	}

	@Override
	public int getCount() {

		return getLayoutType() == 8 ? getItems().size() + 2 : getItems()
				.size() + 1;

	}

	/**
	 * Cells carry their items in view tags; this returns null for every position.
	 */
	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	/**
	 * Games 28, 29 and 30 use the option cell; every other id, including the default 0, uses the
	 * ball cell.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (gameId == 28 || gameId == 30 || gameId == 29) {
			return buildKuai3View(position, convertView, parent);
		} else {
			return buildBallView(position, convertView, parent);
		}

	}
}
