/*
 * Binds HallScheme entries to rows of the group-buy hall list. getView inflates a row once, caches
 * its views in a TweetNewsItemHolder kept in the row's tag, and on every call rewrites the row
 * from the item. It sets the guarantee label, pin icon, progress, remaining copies, initiator
 * name, total amount and up to six streak badges. Amounts and copies get a gray suffix sized
 * through spToPx and rendered by the shared StyledText.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.model.scheme.HallScheme;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;
import com.zentarex.widget.CircleProgressBar;

import java.util.ArrayList;

public class BuyTogetherHallAdapter extends BaseAdapter {
	/** 要显示的数据，数组或者集合类型. */
	ArrayList<HallScheme> items;

	/** 上下文. */
	Context context;

	/** 显示设备的宽和高对象. */
	DisplayMetrics displayMetrics;

	/** 高级文本解析器. */
	StyledText textFormatter = new StyledText();

	float unitSize;
	
	float offsetX = 0.0f;
	float offsetY = 0.0f;
	
	//布局加载管理对象
	LayoutInflater inflater;
	
	/**
	 * Converts sp to pixels with scaledDensity and truncates toward zero. For example, 12 sp at
	 * scaledDensity 2.0 gives 24 px, and at 1.5 gives 18 px.
	 */
	protected int spToPx(final int spValue) {
		return (int) (spValue * this.displayMetrics.scaledDensity);
	}
	/** 构造函数. */
	public BuyTogetherHallAdapter(final Context context,
			final ArrayList<HallScheme> items, final float unit) {
		// 获取显示设备的宽和高对象
		this.displayMetrics = context.getResources().getDisplayMetrics();
		// 初始化高级文本解析器
		this.textFormatter = new StyledText();

		this.items = items; // 数据
		this.context = context; // 上下文对象
		this.unitSize = unit;
		this.inflater = LayoutInflater.from(context);
	}

	//隐藏全部等级
	protected void hideAllLevels(TweetNewsItemHolder holder) {
		holder.levelFrame1.setVisibility(View.GONE);
		holder.levelFrame2.setVisibility(View.GONE);
		holder.levelFrame3.setVisibility(View.GONE);
		holder.levelFrame4.setVisibility(View.GONE);
		holder.levelFrame5.setVisibility(View.GONE);
		holder.levelFrame6.setVisibility(View.GONE);
	}
	
	/**
	 * 更新adapter
	 */
	public void setItems(final ArrayList<HallScheme> items) {
		// Only replaces the reference; the list shows the new data after notifyDataSetChanged is
		// called on this adapter.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they do not follow an item when the list is replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// 初始化缓存数据
		final HallScheme currentinfo = items.get(position);
		TweetNewsItemHolder holder = null;
		// View-holder pattern: findViewById runs only for a newly inflated row, and a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {

			// 为要实例化的view做准备
			if (holder == null) {
				// holder is always null at this point, so each inflated row gets a new holder.
				holder = new TweetNewsItemHolder();
			}

			// 得到与这个类绑定的xml文件
			convertView = inflater.inflate(R.layout.buytogetherhall_item_layout, null); // 取得资源文件
			// 开始将控件和资源进行绑定
			holder.leftText = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_left);
			holder.topImage = (ImageView) convertView
					.findViewById(R.id.buytogetherhall_img_ding);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_money);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_name);
			
			holder.levelFrame1 = (FrameLayout) convertView
					.findViewById(R.id.buytogetherhall_frameLayoutlevel1);
			holder.levelFrame2 = (FrameLayout) convertView
					.findViewById(R.id.buytogetherhall_frameLayoutlevel2);
			holder.levelFrame3 = (FrameLayout) convertView
					.findViewById(R.id.buytogetherhall_frameLayoutlevel3);
			holder.levelFrame4 = (FrameLayout) convertView
					.findViewById(R.id.buytogetherhall_frameLayoutlevel4);
			holder.levelFrame5 = (FrameLayout) convertView
					.findViewById(R.id.buytogetherhall_frameLayoutlevel5);
			holder.levelFrame6 = (FrameLayout) convertView
					.findViewById(R.id.buytogetherhall_frameLayoutlevel6);
			
			holder.levelText1 = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_level1);
			holder.levelText2 = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_level2);
			holder.levelText3 = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_level3);
			holder.levelText4 = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_level4);
			holder.levelText5 = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_level5);
			holder.levelText6 = (TextView) convertView
					.findViewById(R.id.buytogetherhall_item_tv_level6);
			holder.baodiText = (TextView) convertView
					.findViewById(R.id.buytogetherhall_tv_baodi);

			holder.progressBar = (CircleProgressBar) convertView
					.findViewById(R.id.buytogetherhall_progress);

			convertView.setTag(holder);// 得到了tag，下次就不必再新创建，只要修改即可
		} else {
			holder = (TweetNewsItemHolder) convertView.getTag();
		}

		// guaranteeFlag must not be null. Only "1" shows the label; guaranteePercent 20 gives
		// "保底20%". INVISIBLE keeps the label's space in the layout, while GONE for the pin image
		// removes it.
		if (currentinfo.guaranteeFlag.equals("1")) {
			holder.baodiText.setVisibility(View.VISIBLE);
			holder.baodiText.setText("保底" + currentinfo.guaranteePercent + "%");
		} else {

			holder.baodiText.setVisibility(View.INVISIBLE);
		}

		// Any tag containing "zhiding" shows the pin image; tag must not be null.
		if (currentinfo.tag.contains("zhiding")) {
			holder.topImage.setVisibility(View.VISIBLE);
		} else {

			holder.topImage.setVisibility(View.GONE);
		}

		// 进度条
		int progress = (int) Math.floor(Double.parseDouble(currentinfo.progress));
		holder.progressBar.setProgress(progress);

		// Remaining copies followed by a gray 12 sp " 份" suffix; the amount below uses the same
		// markup with "元".
		holder.leftText.setText(textFormatter.parse(currentinfo.leftCopies
				+ textFormatter.buildMarkup("#848484", spToPx(12), " 份"))); // 剩余份数

		holder.nameText.setText(StringUtils.ellipsize(currentinfo.initiatorName, true, 10));

		holder.moneyText.setText(textFormatter.parse(currentinfo.totalAmount
				+ textFormatter.buildMarkup("#848484", spToPx(12), "元"))); // 金额

		// 最大连红计算
		String max_sets = currentinfo.streakRecord; // 22#26#22#26#22#26# 例
		// Example record "22#26#22#26#22#26#": split drops the trailing empty string and yields
		// six parts, one per badge.
		String[] sets = max_sets.split("#"); // 分割
		// Fewer than six parts hides every badge. With six or more, each of the first six parts
		// sets its own badge, and parts past the sixth reach the default branch. The sets.length >
		// 2 test always holds in this branch.
		if(sets.length < 6){
			hideAllLevels(holder);
		} else {
			for (int i = 0; sets.length > 2 && i < sets.length; i++) { // 做连红处理，最多有6个
				String tmp = sets[i];
				switch (i) {
				case 0: // 第一个
					// Each part must parse as an integer or Integer.valueOf throws. A value of
					// zero or less hides its badge, and a positive value shows it with that text.
					// Every badge is set on each pass because recycled rows keep their earlier
					// visibility.
					if (Integer.valueOf(tmp).intValue() > 0) {
						holder.levelFrame1.setVisibility(View.VISIBLE); // 可视
						holder.levelText1.setText(tmp);
					} else {
						holder.levelFrame1.setVisibility(View.GONE); // 不可视
					}

					break;
				case 1:

					if (Integer.valueOf(tmp).intValue() > 0) {
						holder.levelFrame2.setVisibility(View.VISIBLE);
						holder.levelText2.setText(tmp);
					} else {
						holder.levelFrame2.setVisibility(View.GONE);
					}
					break;
				case 2:

					if (Integer.valueOf(tmp).intValue() > 0) {
						holder.levelFrame3.setVisibility(View.VISIBLE);
						holder.levelText3.setText(tmp);
					} else {
						holder.levelFrame3.setVisibility(View.GONE);
					}
					break;
				case 3:

					if (Integer.valueOf(tmp).intValue() > 0) {
						holder.levelFrame4.setVisibility(View.VISIBLE);
						holder.levelText4.setText(tmp);
					} else {
						holder.levelFrame4.setVisibility(View.GONE);
					}

					break;
				case 4:
					if (Integer.valueOf(tmp).intValue() > 0) {
						holder.levelFrame5.setVisibility(View.VISIBLE);
						holder.levelText5.setText(tmp);
					} else {
						holder.levelFrame5.setVisibility(View.GONE);
					}

					break;
				case 5:
					if (Integer.valueOf(tmp).intValue() > 0) {
						holder.levelFrame6.setVisibility(View.VISIBLE);
						holder.levelText6.setText(tmp);
					} else {
						holder.levelFrame6.setVisibility(View.GONE);
					}

					break;
				default:

					break;
				}
			}
		}
		

		return convertView;
	}
}
