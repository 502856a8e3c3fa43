/*
 * Runs a lazily created shared popup holding a grid of numbered ball checkboxes, where the user
 * narrows a set of numbers column by column for the SSQ, DLT, FC3D and PL3 lottery types.
 * initWithActivity must run first: it inflates the views, builds the PopupWindow, loads resources
 * and attaches the adapter and listeners. Each later waitForLayout(anchor, type, column) prepares
 * that column's selection map, fills and sizes the grid and shows it under the anchor row. Clicks
 * go through clickBall to rules that bound each column by the previous column's map and a size
 * limit, and restoreCheck redraws cells from the same maps. saveMark stores each column's text
 * under a fixed key, and saving the last column sends all marks to the listener as one
 * "key=value;" string; reset clears every selection so the maps are rebuilt on the next open.
 */
package com.pridavio.expert.recommend.app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选号弹层
 */

@SuppressLint("UseSparseArrays")
public class NumberPickPopup {

	// 弹层的列表
	private GridView numberGrid;

	// 页面的ScrollView
	private ScrollView scrollView;

	// 上下文
	private Activity activity;

	// 弹层
	private PopupWindow popupWindow = null;

	// 弹层的根视图
	private View popupView;

	// 号码列表的适配器
	private NumberGridAdapter gridAdapter;

	// 标题
	private TextView titleView;

	// 提示文字
	private TextView hintView;

	// 取消按钮
	Button cancelButton;

	// 确定按钮
	private Button sureButton;

	// 选中的列
	TextView selectedColumnView = null;

	// 红球被选中时的背景
	private int checkedBgRes;

	// 灰色背景，不可选的号码
	private int unselectedBgRes;

	// 蓝球被选中
	private int blueBgRes;

	// 默认的黑色背景
	private int blackBgRes;

	// 当前列已选中的号码
	private Map<Integer, String> currentBallMap;

	// 双色球
	private ArrayList<Map<Integer, String>> ssqRecords = null;

	/**
	 * Only ever set to null, by reset.
	 */
	private ArrayList<Map<Integer, String>> ssqBackup = null;

	/**
	 * Created empty by prepareSsqMaps and read by clampIndex through resetScrollTop(LotteryType,
	 * int); while it is null, clampIndex returns 0 for SSQ.
	 */
	Map<Integer, Integer> ssqCountMap = null;

	// 红球25码
	Map<Integer, String> ssqRedAll = null;

	// 红球20码
	Map<Integer, String> ssqRedCopy1 = null;

	// 红球12码
	Map<Integer, String> ssqRedCopy2 = null;

	// 红球3胆
	Map<Integer, String> ssqRedSelect3 = null;

	// 红球杀3码
	Map<Integer, String> ssqRedSelect4 = null;

	// 红球杀6码
	Map<Integer, String> ssqRedSelect6 = null;

	// 蓝球4码
	Map<Integer, String> ssqBlueSelect4 = null;

	// 蓝球2码
	Map<Integer, String> ssqBlueSelect2 = null;

	// 蓝球杀3码
	Map<Integer, String> ssqBlueSelect3 = null;

	// 大乐透
	private ArrayList<Map<Integer, String>> dltRecords = null;

	/**
	 * Only ever set to null, by reset.
	 */
	private ArrayList<Map<Integer, String>> dltBackup = null;

	/**
	 * Created empty by prepareDltMaps and passed to clampIndex for DLT, the same way ssqCountMap
	 * is for SSQ.
	 */
	Map<Integer, Integer> dltCountMap = null;

	// 前区25码
	Map<Integer, String> dltFrontAll = null;

	// 前区20码
	Map<Integer, String> dltFrontCopy1 = null;

	// 前区10码
	Map<Integer, String> dltFrontCopy2 = null;

	// 前区3胆
	Map<Integer, String> dltFrontSelect3 = null;

	// 前区杀3码
	Map<Integer, String> dltFrontSelect3b = null;

	// 前区杀6码
	Map<Integer, String> dltFrontSelect6 = null;

	// 后区6码
	Map<Integer, String> dltBackSelect6 = null;

	// 后区3码
	Map<Integer, String> dltBackSelect3 = null;

	// 后区杀3码
	Map<Integer, String> dltBackSelect3b = null;

	// 福彩3d
	private ArrayList<Map<Integer, String>> fcRecords = null;

	/**
	 * Shared by FC3D and PL3: created empty by prepareFc3dMaps and passed to clampIndex for both
	 * types.
	 */
	Map<Integer, Integer> fcCountMap = null;

	// 独胆
	Map<Integer, String> fcPos1 = null;

	// 双胆
	Map<Integer, String> fcPos2 = null;

	// 三胆
	Map<Integer, String> fcPos3 = null;

	// 杀1码
	Map<Integer, String> fcPos4 = null;

	// 杀3码
	Map<Integer, String> fcPos5 = null;

	// 五码组选
	Map<Integer, String> fcPos6 = null;

	// 六码组选
	Map<Integer, String> fcPos7 = null;

	// 三跨度
	Map<Integer, String> fcPos9 = null;

	// 三和尾
	Map<Integer, String> fcPos8 = null;

	// 五码定位
	Map<Integer, String> fcPos10 = null;

	// 五码定位
	Map<Integer, String> fcPos11 = null;

	// 五码定位
	Map<Integer, String> fcPos12 = null;

	// 玩法与所选号码的映射
	private Map<String, String> markMap = null;

	/**
	 * Single shared instance, so selection maps and marks outlive any one screen until reset is
	 * called.
	 */
	private static NumberPickPopup instance = null;

	// 当前彩种
	LotteryType currentType = null;

	// 当前列
	int currentColumn = -1;

	// 列序号
	private final int ssqFirstIndex = 0;
	
	/**
	 * These constants index columns for every lottery type and serve as switch labels; columns 10
	 * and 11 of FC3D/PL3 have no constant and use plain literals.
	 */
	private final int ssqSecondIndex = 1;
	
	private final int indexThree = 2;
	
	private final int indexFour = 3;
	
	private final int indexFive = 4;
	
	private final int indexSix = 5;
	
	private final int indexSeven = 6;
	
	private final int indexEight = 7;
	
	private final int indexNine = 8;
	
	private final int indexTen = 9;

	/**
	 * Instance counters that the methods shown here never read or write; reset also leaves them
	 * alone.
	 */
	int stateForFive = 0;

	int stateForSix = 0;

	int stateForSeven = 0;

	int stateForEight = 0;

	int stateForNine = 0;

	/**
	 * Together with lastClickY, restored to -1 only by reset.
	 */
	private int lastClickX = -1;

	private int lastClickY = -1;

	/**
	 * topOffset, extraOffset, scrollTarget, pickerHeight and rowHeight all feed the scroll target
	 * that scrollToRow computes; reset returns them to -1, or to 0 for scrollTarget.
	 */
	int topOffset = -1;

	int extraOffset = -1;

	int scrollTarget = 0;

	int pickerHeight = -1;

	/**
	 * Captured from the anchor's height the first time the popup opens while it is -1, so rows are
	 * assumed to share one height until reset.
	 */
	private int rowHeight = -1;

	/**
	 * Set to 33 for SSQ and 35 for DLT when the popup opens; the FC3D/PL3 branch does not touch
	 * it, so it keeps whatever value it had.
	 */
	private int itemsPerColumn = 0;

	// item的点击事件
	private AdapterView.OnItemClickListener itemClickHandler = new ChooseNumItemListener(
			this);

	// 按钮点击事件
	private View.OnClickListener buttonClickHandler = new PickerClickListener(this);

	// 监听者
	OnItemChangeListener listener = null;

	// 资源
	private Resources resources = null;

	// 双色球各列提示
	private String[] ssqTexts;

	// 大乐透
	private String[] dltTexts;

	// 福彩/排列三
	private String[] fc3dTexts;

	/**
	 * Handler bound to this popup; what it handles lives in PickHandler.
	 */
	Handler handler = new PickHandler(this);

	// 按号码数量得到的类型
	static int countIndex = -1;

	/**
	 * Static, so these survive across instances; reset puts each back to 0.
	 */
	static int savedStateForZero = 0;

	static int savedStateForOne = 0;

	static int savedStateForTwo = 0;

	static int savedStateForThree = 0;

	static int savedStateForFour = 0;

	/**
	 * Keys of markMap, one per column of each lottery type; serializeMarks writes them verbatim as
	 * the left side of each "key=value" pair.
	 */
	private final String keyHongQiu25 = "HONG_QIU_25_MA";
	
	private final String keyHongQiu20 = "HONG_QIU_20_MA";
	
	private final String keyHongQiu12 = "HONG_QIU_12_MA";
	
	private final String keyHongQiu3Dan = "HONG_QIU_3_DAN";
	
	private final String keyHongQiuSha3 = "HONG_QIU_SHA_3_MA";
	
	private final String keyHongQiuSha6 = "HONG_QIU_SHA_6_MA";
	
	private final String keyLanQiu4 = "LAN_QIU_4_MA";
	
	private final String keyLanQiu2 = "LAN_QIU_2_MA";
	
	private final String keyLanQiuSha3 = "LAN_QIU_SHA_3_MA";
	
	/**
	 * 大乐透
	 */
	private final String keyQianQu25 = "QIAN_QU_25_MA";
	
	private final String keyQianQu20 = "QIAN_QU_20_MA";
	
	private final String keyQianQu10 = "QIAN_QU_10_MA";
	
	private final String keyQianQu3Dan = "QIAN_QU_3_DAN";
	
	private final String keyQianQuSha3 = "QIAN_QU_SHA_3_MA";
	
	private final String keyQianQuSha6 = "QIAN_QU_SHA_6_MA";
	
	private final String keyHouQu6 = "HOU_QU_6_MA";
	
	private final String keyHouQu3 = "HOU_QU_3_MA";
	
	private final String keyHouQuSha3 = "HOU_QU_SHA_3_MA";

	/**
	 * 福彩3D
	 */
	private final String keyDuDan = "DU_DAN";
	
	private final String keyShuangDan = "SHUANG_DAN";
	
	private final String keySanDan = "SAN_DAN";
	
	private final String keySha1Ma = "SHA_1_MA";
	
	private final String keySha3Ma = "SHA_3_MA";
	
	private final String keyWuMaZuXuan = "WU_MA_ZU_XUAN";
	
	private final String keyLiuMaZuXuan = "LIU_MA_ZU_XUAN";
	
	private final String keySanHeWei = "SAN_HE_WEI";
	
	private final String keySanKuaDu = "SAN_KUA_DU";
	
	private final String keyWuMaDingWei = "WU_MA_DING_WEI";

	/**
	 * 获得单例
	 */
	public static NumberPickPopup getInstance() {
		// Lazy creation without locking, so the first caller creates the instance that every later
		// call returns.
		if (null == instance) {
			instance = new NumberPickPopup();
		}
		return instance;
	}

	/**
	 * 从Map中获取，再用空格拼接起来
	 * @param oMap
	 * @return
	 */
	String joinBalls(Map<Integer, String> oMap) {
		// 转换Map
		List<Map.Entry<Integer, String>> data = new ArrayList<Map.Entry<Integer, String>>(
				oMap.entrySet());

		// 实现排序
		Collections.sort(data, new EntryValueComparator(this));
		// Sort order comes from EntryValueComparator, so the output follows that comparator rather
		// than the map's key order.
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<Integer, String> ball : data) {
			builder.append(ball.getValue() + " ");
		}
		String text = builder.toString();
		// Drops the trailing space: {0:"01", 5:"06"} builds "01 06 " and returns "01 06". An empty
		// map leaves an empty string, and substring(0, -1) then throws
		// StringIndexOutOfBoundsException, so callers must pass at least one entry.
		text = text.substring(0, text.length() - 1);
		return text;
	}

	/**
	 * 排序后以分隔符分隔
	 * @param oMap
	 * @param sep
	 * @return
	 */
	String joinBallsWithSeparator(Map<Integer, String> oMap, String sep) {
		// Same as joinBalls except for the comparator and a caller-chosen separator.
		List<Map.Entry<Integer, String>> data = new ArrayList<Map.Entry<Integer, String>>(
				oMap.entrySet());
		Collections.sort(data, new SeparatorJoinComparator(this));
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<Integer, String> ball : data) {
			builder.append(ball.getValue() + sep);
		}
		String text = builder.toString();
		// Exactly one character is cut, so the trailing separator is fully removed only when sep
		// is one character long: with "," the map {0:"01", 1:"02"} becomes "01,02". The empty-map
		// case throws here too.
		text = text.substring(0, text.length() - 1);
		return text;
	}

	/**
	 * 填充奖号 01-04 ...
	 * @param inMap
	 * @param count
	 * @return
	 */
	Map<Integer, String> fillNumbers(Map<Integer, String> inMap,
			int count) {
		// A null map is replaced by a new one; existing entries under keys 0..count-1 are
		// overwritten.
		if (null == inMap) {
			inMap = new HashMap<Integer, String>();
		}
		// Key is the grid position and value the ball label: count 33 gives keys 0..32 holding
		// "01".."33", so the ball at position 4 maps to "05".
		for (int j = 1; j <= count; j++) {
			String value = null;
			// Numbers below 10 get a leading zero so every label has two digits, for example 7
			// becomes "07".
			if (j < 10) {
				value = "0" + String.valueOf(j);
			} else {
				value = String.valueOf(j);
			}
			inMap.put(j - 1, value);
		}
		return inMap;
	}

	/**
	 * 选中单个
	 * @param changedMap
	 * @param clickedCheckBox
	 * @param position
	 * @return
	 */
	private Map<Integer, String> checkSingleBall(
			Map<Integer, String> changedMap, CheckBox clickedCheckBox,
			int position) {
		// changedMap is not read: the column is replaced by a one-entry map holding just the
		// clicked ball, so a single-pick column always keeps only the latest click and a click
		// never unchecks.
		HashMap<Integer, String> tempMap = new HashMap<Integer, String>();
		tempMap.put(position, clickedCheckBox.getText().toString().trim());
		clickedCheckBox.setChecked(true);
		// Redraws the grid so the cells recompute their checked state from the maps.
		gridAdapter.notifyDataSetChanged();
		return tempMap;
	}

	/**
	 * 加上限制逻辑
	 * @param changedMap
	 * @param clickedCheckBox
	 * @param position
	 * @param size
	 * @return
	 */
	private Map<Integer, String> checkBallWithLimit(
			Map<Integer, String> changedMap, CheckBox clickedCheckBox,
			int position, int size) {
		// Blocks only additions: an unselected ball is refused once the map already holds size
		// entries, while removing a selected ball always passes through to toggleSingleBall. The
		// toast fills the popup title and the limit into the str_toast_recommend_best format. The
		// map must be non-null here, which the prepare*Maps call for the current column ensures.
		if (!changedMap.containsKey(position) && changedMap.size() == size) {
			ToastUtils.show(
					activity,
					String.format(
							resources
									.getString(R.string.str_toast_recommend_best),
							titleView.getText().toString().trim(), size));
		} else {
			changedMap = toggleSingleBall(changedMap, clickedCheckBox, position);
		}
		return changedMap;
	}

	/**
	 * check切换
	 * @param changedMap
	 * @param linear
	 * @param clickedCheckBox
	 * @param position
	 * @return
	 */
	private Map<Integer, String> toggleBall(Map<Integer, String> changedMap,
			LinearLayout linear, CheckBox clickedCheckBox, int position) {
		// The checkbox's current checked state, not the map, decides whether this click adds or
		// removes, so the two must agree before the call.
		if (null == changedMap) {
			changedMap = new HashMap<Integer, String>();
		}
		if (clickedCheckBox.isChecked()) {
			changedMap.remove(position);
			clickedCheckBox.setChecked(false);
		} else {
			changedMap.put(position, clickedCheckBox.getText().toString()
					.trim());
			clickedCheckBox.setChecked(true);
		}
		gridAdapter.notifyDataSetChanged();
		return changedMap;
	}

	/**
	 * 切换，数量等于上限时不能再取消选中
	 * @param changedMap
	 * @param linear
	 * @param clickedCheckBox
	 * @param position
	 * @param size
	 * @return
	 */
	private Map<Integer, String> toggleBallWithLimit(
			Map<Integer, String> changedMap, LinearLayout linear,
			CheckBox clickedCheckBox, int position, int size) {
		// Mirror of checkBallWithLimit: it blocks removals once the map is down to size entries.
		// Column 0 starts full from fillNumbers, for example 33 SSQ balls; the user unchecks 8 to
		// reach 25, after which further unchecks show the toast, though re-checking a removed ball
		// is still allowed.
		if (changedMap.containsKey(position) && changedMap.size() == size) {
			ToastUtils.show(
					activity,
					String.format(
							resources
									.getString(R.string.str_toast_recommend_best),
							titleView.getText().toString().trim(), size));
		} else {
			changedMap = toggleBall(changedMap, linear, clickedCheckBox,
					position);
		}
		return changedMap;
	}

	/**
	 * 未选中的处理
	 * @param changedMap
	 * @param subMap
	 * @param clickedCheckBox
	 * @param position
	 * @return
	 */
	private Map<Integer, String> selectBallIfAbsent(
			Map<Integer, String> changedMap, Map<Integer, String> subMap,
			CheckBox clickedCheckBox, int position) {
		// Rebuilds subMap as a copy of the previous column plus the clicked ball, but only when
		// that ball is not already in the previous column. Example: fcPos1 holds position 3;
		// clicking 7 gives fcPos2 {3, 7}, then clicking 5 gives {3, 5}, because the copy restarts
		// from fcPos1. Clicking 3 returns subMap unchanged.
		if (!changedMap.containsKey(position)) {
			subMap = new HashMap<Integer, String>(changedMap);
			subMap.put(position, clickedCheckBox.getText().toString().trim());
			clickedCheckBox.setChecked(true);
			gridAdapter.notifyDataSetChanged();
		}
		return subMap;
	}

	/**
	 * 处理长度限制
	 * @param changedMap
	 * @param subMap
	 * @param clickedCheckBox
	 * @param position
	 * @param size
	 * @return
	 */
	private Map<Integer, String> selectBallOtherWithLimit(
			Map<Integer, String> changedMap, Map<Integer, String> subMap,
			CheckBox clickedCheckBox, int position, int size) {
		// Only balls kept by the previous column can be toggled; all others are ignored. Since the
		// column starts as a copy of that previous column, the user removes entries until size
		// remains, and removing more is refused: for SSQ column 1, 25 inherited balls can drop to
		// 20 and no lower.
		if (changedMap.containsKey(position)) {
			if (subMap.containsKey(position) && subMap.size() == size) {
				ToastUtils.show(
						activity,
						String.format(
								resources
										.getString(R.string.str_toast_recommend_best),
								titleView.getText().toString().trim(), size));
			} else {
				subMap = toggleSingleBall(subMap, clickedCheckBox, position);
			}
		}
		return subMap;
	}

	/**
	 * 切换逻辑
	 * @param changedMap1
	 * @param changeMap2
	 * @param changedMap3
	 * @param clickedCheckBox
	 * @param position
	 * @return
	 */
	private Map<Integer, String> selectThirdBallIfAbsent(
			Map<Integer, String> changedMap1,
			Map<Integer, String> changeMap2,
			Map<Integer, String> changedMap3, CheckBox clickedCheckBox,
			int position) {
		// Only balls absent from both earlier maps can be toggled, and at most 3 may be held. For
		// FC3D column 4, fcPos5 starts as a copy of fcPos4, and that inherited ball is in
		// changeMap2 so it cannot be toggled here; it still counts toward the 3.
		if (!changedMap1.containsKey(position)
				&& !changeMap2.containsKey(position)) {
			if (!changedMap3.containsKey(position) && changedMap3.size() == 3) {
				ToastUtils.show(
						activity,
						String.format(
								resources
										.getString(R.string.str_toast_recommend_best),
								titleView.getText().toString().trim(), 3));
			} else {
				changedMap3 = toggleSingleBall(changedMap3, clickedCheckBox,
						position);
			}
		}
		return changedMap3;
	}

	/**
	 * 处理定值逻辑
	 * @param changedMap1
	 * @param changedMap2
	 * @param changedMap3
	 * @param clickedCheckBox
	 * @param position
	 * @param size
	 * @return
	 */
	private Map<Integer, String> selectThirdBallWithLimit(
			Map<Integer, String> changedMap1,
			Map<Integer, String> changedMap2,
			Map<Integer, String> changedMap3, CheckBox clickedCheckBox,
			int position, int size) {
		// Same rule as selectThirdBallIfAbsent with a caller-given cap. For SSQ column 5,
		// ssqRedSelect6 starts as a copy of the 3 balls in ssqRedSelect4; those are skipped by the
		// second check yet count toward size, so with size 6 the user can add 3 more before the
		// toast appears.
		if (!changedMap1.containsKey(position)
				&& !changedMap2.containsKey(position)) {
			if (!changedMap3.containsKey(position) && changedMap3.size() == size) {
				ToastUtils.show(
						activity,
						String.format(
								resources
										.getString(R.string.str_toast_recommend_best),
								titleView.getText().toString().trim(), size));
			} else {
				changedMap3 = toggleSingleBall(changedMap3, clickedCheckBox,
						position);
			}
		}
		return changedMap3;
	}

	/**
	 * 处理滚动
	 * @param totalHeight
	 * @param columnIndex
	 */
	@TargetApi(14)
	private void resetScrollTop(int totalHeight, int columnIndex) {
		// For the first three columns only, the page jumps back to the top when it is scrolled
		// further down than one anchor height; setScrollY is why API 14 is targeted.
		if (columnIndex < 3 && totalHeight < scrollView.getScrollY()) {
			scrollView.setScrollY(0);
		}
	}

	/**
	 * 福彩3D/排列3选中状态恢复
	 * @param selectedGroup
	 * @param clickedCheckBox
	 * @param position
	 */
	private void restoreFc3dCheck(int selectedGroup, CheckBox clickedCheckBox,
			int position) {
		// Redraws one FC3D/PL3 cell for the given column. Most columns paint it red and check it
		// from their own map; columns 3 and 4 go through restoreCheckState, so balls in fcPos3
		// show gray and locked, and column 4 also shows fcPos4's ball as checked.
		switch (selectedGroup) {
		case ssqFirstIndex:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos1, clickedCheckBox, position);
			break;
		case ssqSecondIndex:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos2, clickedCheckBox, position);
			break;
		case indexThree:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos3, clickedCheckBox, position);
			break;
		case indexFour:
			restoreCheckState(fcPos3, null, fcPos4, clickedCheckBox, position);
			break;
		case indexFive:
			restoreCheckState(fcPos3, fcPos4, fcPos5, clickedCheckBox, position);
			break;
		case indexSix:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos6, clickedCheckBox, position);
			break;
		case indexSeven:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos7, clickedCheckBox, position);
			break;
		case indexEight:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos8, clickedCheckBox, position);
			break;
		case indexNine:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos9, clickedCheckBox, position);
			break;
		case indexTen:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos10, clickedCheckBox, position);
			break;
		case 10:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos11, clickedCheckBox, position);
			break;
		case 11:
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(fcPos12, clickedCheckBox, position);
			break;
		default:
			break;
		}
	}

	/**
	 * 福彩3D/排列3点击对应逻辑
	 * @param columnIndex
	 * @param linear
	 * @param clickedCheckBox
	 * @param position
	 */
	private void clickFc3dBall(int columnIndex, LinearLayout linear,
			CheckBox clickedCheckBox, int position) {
		// Per-column rules: column 0 holds one ball, columns 1 and 2 add one ball to the previous
		// column, column 3 picks one ball outside fcPos3, column 4 reaches 3 balls outside fcPos3
		// and fcPos4, and column 6 adds one ball to fcPos6. The other columns are capped at 5 or
		// 3. The assigned field always receives the helper's returned map, which may be a new
		// object.
		switch (columnIndex) {
		case ssqFirstIndex:
			fcPos1 = checkSingleBall(fcPos1, clickedCheckBox, position);
			break;
		case ssqSecondIndex:
			fcPos2 = selectBallIfAbsent(fcPos1, fcPos2, clickedCheckBox,
					position);
			break;
		case indexThree:
			fcPos3 = selectBallIfAbsent(fcPos2, fcPos3, clickedCheckBox,
					position);
			break;
		case indexFour:
			fcPos4 = selectBallIfAbsentOther(fcPos3, fcPos4, clickedCheckBox,
					position);
			break;
		case indexFive:
			fcPos5 = selectThirdBallIfAbsent(fcPos3, fcPos4, fcPos5,
					clickedCheckBox, position);
			break;
		case indexSix:
			fcPos6 = checkBallWithLimit(fcPos6, clickedCheckBox, position, 5);
			break;
		case indexSeven:
			fcPos7 = selectBallIfAbsent(fcPos6, fcPos7, clickedCheckBox,
					position);
			break;
		case indexEight:
			fcPos8 = checkBallWithLimit(fcPos8, clickedCheckBox, position, 3);
			break;
		case indexNine:
			fcPos9 = checkBallWithLimit(fcPos9, clickedCheckBox, position, 3);
			break;
		case indexTen:
			fcPos10 = checkBallWithLimit(fcPos10, clickedCheckBox, position, 5);
			break;
		case 10:
			fcPos11 = checkBallWithLimit(fcPos11, clickedCheckBox, position, 5);
			break;
		case 11:
			fcPos12 = checkBallWithLimit(fcPos12, clickedCheckBox, position, 5);
			break;
		default:
			break;
		}
	}

	/**
	 * 调整列表
	 * @param context
	 * @param gridView
	 * @param columnCount
	 * @param width
	 */ 
	@TargetApi(17)
	private void adjustGridLayout(Context context, GridView gridView,
			int columnCount, int width) {
		// Without an adapter there is nothing to measure, and the grid keeps its old size.
		ListAdapter listAdapter = gridView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// totalHeight holds a number of rows, not pixels.
		int totalHeight = 0;
		int cellWidth = 0;
		int i = 0;
		// totalHeight ends up as a row count, not pixels: item count divided by columns, rounded
		// up, for example 16 / 4 = 4 and 33 / 6 = 6. Only the first measured row sets cellWidth, so
		// all cells are assumed to be equal.
		for (i = 0; i < listAdapter.getCount(); i += columnCount) {
			View listItem = listAdapter.getView(i, null, gridView);
			listItem.measure(0, 0);
			if (cellWidth == 0) {
				cellWidth = listItem.getMeasuredWidth();
			}
			totalHeight = (listAdapter.getCount() + columnCount - 1) / columnCount;
		}
		if (0 == totalHeight) {
			totalHeight = totalHeight + 1;
		}
		int dp15 = DensityUtil.dp2px(context, 15.0f);
		// Splits the width left after the 15dp padding on each side and the cells evenly between
		// the column gaps. Example: width 600px, dp15 = 45, cellWidth 80 and 6 columns give (600 -
		// 90 - 480) / 5 = 6px.
		int horizontalSpace = (width - (dp15 * 2) - (cellWidth * columnCount))
				/ (columnCount - 1);
		// Cells are treated as square, so height is cellWidth per row plus top and bottom padding:
		// 33 balls in 6 columns make 6 rows, 80 * 6 + 90 = 570, and verticalSpace adds (6 - 1) * 6
		// = 30 for a height of 600.
		int intLpHeight = (cellWidth * totalHeight) + (dp15 * 2);
		int verticalSpace = (totalHeight - 1) * horizontalSpace;

		ViewGroup.LayoutParams lp = gridView.getLayoutParams();
		lp.height = intLpHeight + verticalSpace;
		// The grid is made 10dp wider than the column it sits beside.
		lp.width = width + DensityUtil.dp2px(context, 10.0f);
		gridView.setLayoutParams(lp);

		// One gap value is used both ways, which is why verticalSpace was derived from
		// horizontalSpace.
		gridView.setVerticalSpacing(horizontalSpace);
		gridView.setHorizontalSpacing(horizontalSpace);
		gridView.setPaddingRelative(dp15, dp15, dp15, dp15);

		// Records a static code derived from the ball count: 33 gives 0, 12 gives 1, 35 gives 2,
		// 16 gives 3, 10 gives 4. Counts not listed keep the previous value.
		if (listAdapter.getCount() == 33) {
			countIndex = 0;
		} else if (listAdapter.getCount() == 12) {
			countIndex = 1;
		} else if (listAdapter.getCount() == 35) {
			countIndex = 2;
		} else if (listAdapter.getCount() == 16) {
			countIndex = 3;
		} else if (listAdapter.getCount() == 10) {
			countIndex = 4;
		} else if (listAdapter.getCount() == 34) {
			countIndex = 5;
		} else if (listAdapter.getCount() == 13) {
			countIndex = 6;
		} else if (listAdapter.getCount() == 36) {
			countIndex = 7;
		} else if (listAdapter.getCount() == 17) {
			countIndex = 8;
		} else if (listAdapter.getCount() == 11) {
			countIndex = 9;
		}
		// Registers a ViewSizeListener on the grid tagged with 1, so its measurements run once the
		// resized grid has been laid out.
		waitForLayout(numberGrid, 1);
	}

	/**
	 * 恢复对应的选中状态
	 * @param gameType
	 * @param selectedGroup
	 * @param clickedCheckBox
	 * @param position
	 */
	void restoreCheck(LotteryType gameType, int selectedGroup,
			CheckBox clickedCheckBox, int position) {
		// FC3D and PL3 share one set of maps and rules, so both go to restoreFc3dCheck; unknown
		// types leave the cell untouched.
		switch (gameType) {
		case SSQ:
			restoreSsqCheck(selectedGroup, clickedCheckBox, position);
			break;
		case DLT:
			restoreDltCheck(selectedGroup, clickedCheckBox, position);
			break;
		case FC3D:
			restoreFc3dCheck(selectedGroup, clickedCheckBox, position);
			break;
		case PL3:
			restoreFc3dCheck(selectedGroup, clickedCheckBox, position);
			break;
		default:
			break;
		}
	}

	/**
	 * 对应点击事件
	 * @param gameType
	 * @param columnIndex
	 * @param linear
	 * @param clickedCheckBox
	 * @param position
	 */
	void clickBall(LotteryType gameType, int columnIndex,
			LinearLayout linear, CheckBox clickedCheckBox, int position) {
		// Same dispatch as restoreCheck, but for clicks; FC3D and PL3 both use clickFc3dBall.
		switch (gameType) {
		case SSQ:
			clickSsqBall(columnIndex, linear, clickedCheckBox, position);
			break;
		case DLT:
			clickDltBall(columnIndex, linear, clickedCheckBox, position);
			break;
		case FC3D:
			clickFc3dBall(columnIndex, linear, clickedCheckBox, position);
			break;
		case PL3:
			clickFc3dBall(columnIndex, linear, clickedCheckBox, position);
			break;
		default:
			break;
		}
	}

	/**
	 * markMap is created on first use and survives across columns and opens until reset sets it to
	 * null.
	 */
	void saveMark(LotteryType gameType, String markText, int columnIndex) {
		if (null == markMap) {
			markMap = new HashMap<String, String>();
		}
		switch (gameType) {
		case SSQ:
			saveSsqMark(markText, columnIndex);
			break;
		case DLT:
			saveDltMark(markText, columnIndex);
			break;
		case FC3D:
			saveFc3dMark(markText, columnIndex);
			break;
		case PL3:
			saveFc3dMark(markText, columnIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * 双色球保存逻辑
	 * @param textViewText
	 * @param columnIndex
	 */
	private void saveSsqMark(String textViewText, int columnIndex) {
		// Stores the column text under that column's key; saving column 8 also hands every mark
		// collected so far to the listener, and columns never saved are simply absent from the
		// result.
		switch (columnIndex) {
		case 0:
			markMap.put(keyHongQiu25, textViewText);
			break;
		case 1:
			markMap.put(keyHongQiu20, textViewText);
			break;
		case 2:
			markMap.put(keyHongQiu12, textViewText);
			break;
		case 3:
			markMap.put(keyHongQiu3Dan, textViewText);
			break;
		case 4:
			markMap.put(keyHongQiuSha3, textViewText);
			break;
		case 5:
			markMap.put(keyHongQiuSha6, textViewText);
			break;
		case 6:
			markMap.put(keyLanQiu4, textViewText);
			break;
		case 7:
			markMap.put(keyLanQiu2, textViewText);
			break;
		case 8:
			markMap.put(keyLanQiuSha3, textViewText);
			notifyMarkChanged(markMap);
			break;
		default:
			break;
		}
	}

	/**
	 * 计算列序号
	 * @param countMap
	 * @param savedLastValue
	 * @return
	 */
	private int clampIndex(Map<Integer, Integer> countMap, int savedLastValue) {
		// Null map gives 0. A present key below size - 1 is raised to size - 1, and an absent key
		// gives size. Example with keys 0, 1, 2 (size 3): 1 becomes 2, 2 stays 2, and 5 becomes 3.
		if (null == countMap) {
			savedLastValue = 0;
		} else if (countMap.containsKey(savedLastValue)) {
			if (savedLastValue < countMap.size() - 1) {
				savedLastValue = countMap.size() - 1;
			}
		} else {
			savedLastValue = countMap.size();
		}
		return savedLastValue;
	}

	/**
	 * 取出数量符合要求的已选号码
	 * @param lotteryType
	 * @param position
	 * @return
	 */
	Map<Integer, String> getBallMap(LotteryType lotteryType,
			int position) {
		// Returns the column's map only when it holds exactly the required count; otherwise
		// checkCount has already shown a toast and null comes back, as it does for an unknown
		// column or type. The column's map must exist, since checkCount reads its size.
		Map<Integer, String> countMap = null;
		switch (lotteryType) {
		// SSQ counts by column: 25, 20, 12, 3, 3, 6, 4, 2, 3.
		case SSQ:
			switch (position) {
			case 0:
				if (checkCount(ssqRedAll, 25)) {
					countMap = ssqRedAll;
				}
				break;
			case 1:
				if (checkCount(ssqRedCopy1, 20)) {
					countMap = ssqRedCopy1;
				}
				break;
			case 2:
				if (checkCount(ssqRedCopy2, 12)) {
					countMap = ssqRedCopy2;
				}
				break;
			case 3:
				if (checkCount(ssqRedSelect3, 3)) {
					countMap = ssqRedSelect3;
				}
				break;
			case 4:
				if (checkCount(ssqRedSelect4, 3)) {
					countMap = ssqRedSelect4;
				}
				break;
			case 5:
				if (checkCount(ssqRedSelect6, 6)) {
					countMap = ssqRedSelect6;
				}
				break;
			case 6:
				if (checkCount(ssqBlueSelect4, 4)) {
					countMap = ssqBlueSelect4;
				}
				break;
			case 7:
				if (checkCount(ssqBlueSelect2, 2)) {
					countMap = ssqBlueSelect2;
				}
				break;
			case 8:
				if (checkCount(ssqBlueSelect3, 3)) {
					countMap = ssqBlueSelect3;
				}
				break;
			default:
				break;
			}
			break;
		// DLT counts by column: 25, 20, 10, 3, 3, 6, 6, 3, 3.
		case DLT:
			switch (position) {
			case 0:
				if (checkCount(dltFrontAll, 25)) {
					countMap = dltFrontAll;
				}
				break;
			case 1:
				if (checkCount(dltFrontCopy1, 20)) {
					countMap = dltFrontCopy1;
				}
				break;
			case 2:
				if (checkCount(dltFrontCopy2, 10)) {
					countMap = dltFrontCopy2;
				}
				break;
			case 3:
				if (checkCount(dltFrontSelect3, 3)) {
					countMap = dltFrontSelect3;
				}
				break;
			case 4:
				if (checkCount(dltFrontSelect3b, 3)) {
					countMap = dltFrontSelect3b;
				}
				break;
			case 5:
				if (checkCount(dltFrontSelect6, 6)) {
					countMap = dltFrontSelect6;
				}
				break;
			case 6:
				if (checkCount(dltBackSelect6, 6)) {
					countMap = dltBackSelect6;
				}
				break;
			case 7:
				if (checkCount(dltBackSelect3, 3)) {
					countMap = dltBackSelect3;
				}
				break;
			case 8:
				if (checkCount(dltBackSelect3b, 3)) {
					countMap = dltBackSelect3b;
				}
				break;
			default:
				break;
			}
			break;
		// FC3D/PL3 counts by column: 1, 2, 3, 1, 3, 5, 6, 3, 3, 5, 5, 5.
		case FC3D:
		case PL3:
			switch (position) {
			case 0:
				if (checkCount(fcPos1, 1)) {
					countMap = fcPos1;
				}
				break;
			case 1:
				if (checkCount(fcPos2, 2)) {
					countMap = fcPos2;
				}
				break;
			case 2:
				if (checkCount(fcPos3, 3)) {
					countMap = fcPos3;
				}
				break;
			case 3:
				if (checkCount(fcPos4, 1)) {
					countMap = fcPos4;
				}
				break;
			case 4:
				if (checkCount(fcPos5, 3)) {
					countMap = fcPos5;
				}
				break;
			case 5:
				if (checkCount(fcPos6, 5)) {
					countMap = fcPos6;
				}
				break;
			case 6:
				if (checkCount(fcPos7, 6)) {
					countMap = fcPos7;
				}
				break;
			case 7:
				if (checkCount(fcPos8, 3)) {
					countMap = fcPos8;
				}
				break;
			case 8:
				if (checkCount(fcPos9, 3)) {
					countMap = fcPos9;
				}
				break;
			case 9:
				if (checkCount(fcPos10, 5)) {
					countMap = fcPos10;
				}
				break;
			case 10:
				if (checkCount(fcPos11, 5)) {
					countMap = fcPos11;
				}
				break;
			case 11:
				if (checkCount(fcPos12, 5)) {
					countMap = fcPos12;
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		return countMap;
	}

	/**
	 * 对应check变化
	 * @param inputMap
	 * @param clickedCheckBox
	 * @param position
	 * @return
	 */
	private Map<Integer, String> toggleSingleBall(Map<Integer, String> inputMap,
			CheckBox clickedCheckBox, int position) {
		// Same toggle as toggleBall, without the layout argument.
		if (null == inputMap) {
			inputMap = new HashMap<Integer, String>();
		}
		if (clickedCheckBox.isChecked()) {
			inputMap.remove(position);
			clickedCheckBox.setChecked(false);
		} else {
			inputMap.put(position, clickedCheckBox.getText().toString().trim());
			clickedCheckBox.setChecked(true);
		}
		gridAdapter.notifyDataSetChanged();
		return inputMap;
	}

	/**
	 * 针对于map对象的逻辑
	 * @param changeMap
	 * @param subMap
	 * @param clickedCheckBox
	 * @param position
	 * @return
	 */
	private Map<Integer, String> selectBallIfAbsentOther(
			Map<Integer, String> changeMap, Map<Integer, String> subMap,
			CheckBox clickedCheckBox, int position) {
		// Replaces the column with a one-entry map holding the clicked ball, but only when that
		// ball is not in changeMap; a ball already in changeMap leaves subMap unchanged.
		if (!changeMap.containsKey(position)) {
			subMap = new HashMap<Integer, String>();
			subMap.put(position, clickedCheckBox.getText().toString().trim());
			clickedCheckBox.setChecked(true);
			gridAdapter.notifyDataSetChanged();
		}
		return subMap;
	}

	/**
	 * 逻辑限制
	 * @param changeMap1
	 * @param subMap
	 * @param clickedCheckBox
	 * @param position
	 * @param size
	 * @return
	 */
	private Map<Integer, String> selectBallOtherLimit(
			Map<Integer, String> changeMap1, Map<Integer, String> subMap,
			CheckBox clickedCheckBox, int position, int size) {
		// Picks from the balls kept by the previous column, blocking additions beyond size, which
		// is the opposite of selectBallOtherWithLimit's block on removal. SSQ column 3 starts
		// empty and may pick 3 of the balls left in ssqRedCopy2.
		if (changeMap1.containsKey(position)) {
			if (!subMap.containsKey(position) && subMap.size() == size) {
				ToastUtils.show(
						activity,
						String.format(
								resources
										.getString(R.string.str_toast_recommend_best),
								titleView.getText().toString().trim(), size));
			} else {
				subMap = toggleSingleBall(subMap, clickedCheckBox, position);
			}
		}
		return subMap;
	}

	/**
	 * 恢复大乐透
	 * @param selectedGroup
	 * @param clickedCheckBox
	 * @param position
	 */
	private void restoreDltCheck(int selectedGroup, CheckBox clickedCheckBox,
			int position) {
		// Columns 1-3 gray out balls dropped by the previous column. Columns 4 and 5 gray out
		// balls still in dltFrontAll, so they pick only from balls removed in column 0. Columns
		// 6-8 use the blue background.
		Map<Integer, String> updateMap = null;
		switch (selectedGroup) {
		case 0:
			updateMap = dltFrontAll;
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(updateMap, clickedCheckBox, position);
			break;
		case 1:
			updateMap = dltFrontCopy1;
			restoreWithBackground(dltFrontAll, updateMap, clickedCheckBox,
					position, checkedBgRes);
			break;
		case 2:
			updateMap = dltFrontCopy2;
			restoreWithBackground(dltFrontCopy1, updateMap, clickedCheckBox,
					position, checkedBgRes);
			break;
		case 3:
			updateMap = dltFrontSelect3;
			restoreWithBackground(dltFrontCopy2, updateMap, clickedCheckBox,
					position, checkedBgRes);
			break;
		case 4:
			updateMap = dltFrontSelect3b;
			restoreCheckState(dltFrontAll, null, updateMap, clickedCheckBox,
					position);
			break;
		case 5:
			updateMap = dltFrontSelect6;
			restoreCheckState(dltFrontAll, dltFrontSelect3b, updateMap,
					clickedCheckBox, position);
			break;
		case 6:
			updateMap = dltBackSelect6;
			clickedCheckBox.setBackgroundResource(blueBgRes);
			setCheckedState(updateMap, clickedCheckBox, position);
			break;
		case 7:
			updateMap = dltBackSelect3;
			restoreWithBackground(dltBackSelect6, updateMap, clickedCheckBox,
					position, blueBgRes);
			break;
		case 8:
			updateMap = dltBackSelect3b;
			restoreCheckState(dltBackSelect6, null, updateMap, clickedCheckBox,
					position);
			break;
		default:
			break;
		}
		// Records which map the last redrawn cell read from; an unknown column sets it to null.
		currentBallMap = updateMap;
	}

	/**
	 * 处理大乐透点击
	 * @param columnIndex
	 * @param linear
	 * @param clickedCheckBox
	 * @param position
	 */
	private void clickDltBall(int columnIndex, LinearLayout linear,
			CheckBox clickedCheckBox, int position) {
		// Same chain as clickSsqBall with DLT limits: front area 25, 20, 10, 3, then 3 and 6
		// chosen outside dltFrontAll, and back area 6, 3, then 3 outside dltBackSelect6.
		switch (columnIndex) {
		case 0:
			dltFrontAll = toggleBallWithLimit(dltFrontAll, linear,
					clickedCheckBox, position, 25);
			break;
		case 1:
			dltFrontCopy1 = selectBallOtherWithLimit(dltFrontAll,
					dltFrontCopy1, clickedCheckBox, position, 20);
			break;
		case 2:
			dltFrontCopy2 = selectBallOtherWithLimit(dltFrontCopy1,
					dltFrontCopy2, clickedCheckBox, position, 10);
			break;
		case 3:
			dltFrontSelect3 = selectBallOtherLimit(dltFrontCopy2,
					dltFrontSelect3, clickedCheckBox, position, 3);
			break;
		case 4:
			dltFrontSelect3b = selectOtherWithLimit(dltFrontAll,
					dltFrontSelect3b, clickedCheckBox, position, 3);
			break;
		case 5:
			dltFrontSelect6 = selectThirdBallWithLimit(dltFrontAll,
					dltFrontSelect3b, dltFrontSelect6, clickedCheckBox,
					position, 6);
			break;
		case 6:
			dltBackSelect6 = checkBallWithLimit(dltBackSelect6, clickedCheckBox,
					position, 6);
			break;
		case 7:
			dltBackSelect3 = selectBallOtherLimit(dltBackSelect6,
					dltBackSelect3, clickedCheckBox, position, 3);
			break;
		case 8:
			dltBackSelect3b = selectOtherWithLimit(dltBackSelect6,
					dltBackSelect3b, clickedCheckBox, position, 3);
			break;
		default:
			break;
		}
	}

	/**
	 * 保存大乐透选中标题
	 * @param textViewText
	 * @param columnIndex
	 */
	private void saveDltMark(String textViewText, int columnIndex) {
		// Like saveSsqMark: column 8 is the last column and triggers the listener.
		switch (columnIndex) {
		case 0:
			markMap.put(keyQianQu25, textViewText);
			break;
		case 1:
			markMap.put(keyQianQu20, textViewText);
			break;
		case 2:
			markMap.put(keyQianQu10, textViewText);
			break;
		case 3:
			markMap.put(keyQianQu3Dan, textViewText);
			break;
		case 4:
			markMap.put(keyQianQuSha3, textViewText);
			break;
		case 5:
			markMap.put(keyQianQuSha6, textViewText);
			break;
		case 6:
			markMap.put(keyHouQu6, textViewText);
			break;
		case 7:
			markMap.put(keyHouQu3, textViewText);
			break;
		case 8:
			markMap.put(keyHouQuSha3, textViewText);
			notifyMarkChanged(markMap);
			break;
		default:
			break;
		}
	}

	/**
	 * Without a listener the marks stay stored but nothing is sent.
	 */
	private void notifyMarkChanged(Map<String, String> markMap) {
		if (null != listener) {
			listener.onItemSelected(serializeMarks(markMap));
		}
	}

	/**
	 * 引入check完成检查
	 * @param stateMap
	 * @param selectedMap
	 * @param subMap
	 * @param clickedCheckBox
	 * @param position
	 */
	private void restoreCheckState(Map<Integer, String> stateMap,
			Map<Integer, String> selectedMap, Map<Integer, String> subMap,
			CheckBox clickedCheckBox, int position) {
		// The black background is the default and is overridden to gray for balls in stateMap,
		// which are shown checked and non-focusable. stateMap must be non-null. When selectedMap
		// is non-empty, its balls show as checked and the others follow subMap.
		clickedCheckBox.setBackgroundResource(blackBgRes);
		if (stateMap.containsKey(position)) {
			clickedCheckBox.setBackgroundResource(unselectedBgRes);
			clickedCheckBox.setChecked(true);
			clickedCheckBox.setFocusable(false);
		} else if (null != selectedMap && selectedMap.size() > 0) {
			if (selectedMap.containsKey(position)) {
				setCheckedState(selectedMap, clickedCheckBox, position);
			} else {
				setCheckedState(subMap, clickedCheckBox, position);
			}
		} else {
			setCheckedState(subMap, clickedCheckBox, position);
		}
	}

	/**
	 * 拼接成 key=value; 形式的字符串
	 * @param markMap
	 * @return
	 */
	private String serializeMarks(Map<String, String> markMap) {
		// markMap is a HashMap, so pair order in the output is not fixed. Example: {"DU_DAN"="3",
		// "SAN_DAN"="1 2 3"} can give "DU_DAN=3;SAN_DAN=1 2 3" with the final ";" removed. Every
		// caller puts an entry before notifying, so the map is never empty here.
		StringBuilder builder = new StringBuilder();
		Map<String, String> orderedMarkMap = markMap;
		for (Map.Entry<String, String> record : orderedMarkMap.entrySet()) {
			String title = record.getKey();
			String value = record.getValue();
			builder.append(title);
			builder.append("=");
			builder.append(value);
			builder.append(";");
		}
		String strMarkText = builder.toString();
		return strMarkText.substring(0, strMarkText.length() - 1);
	}

	/**
	 * 号码不在前一组中时才切换，带数量上限
	 * @param changedMap
	 * @param subMap
	 * @param clickedCheckBox
	 * @param position
	 * @param size
	 * @return
	 */
	private Map<Integer, String> selectOtherWithLimit(
			Map<Integer, String> changedMap, Map<Integer, String> subMap,
			CheckBox clickedCheckBox, int position, int size) {
		// Picks only balls outside changedMap, blocking additions beyond size; these columns
		// choose from numbers excluded earlier.
		if (!changedMap.containsKey(position)) {
			if (!subMap.containsKey(position) && subMap.size() == size) {
				ToastUtils.show(
						activity,
						String.format(
								resources
										.getString(R.string.str_toast_recommend_best),
								titleView.getText().toString().trim(), size));
			} else {
				subMap = toggleSingleBall(subMap, clickedCheckBox, position);
			}
		}
		return subMap;
	}

	/**
	 * 恢复双色球选中状态
	 * @param selectedGroup
	 * @param clickedCheckBox
	 * @param position
	 */
	private void restoreSsqCheck(int selectedGroup, CheckBox clickedCheckBox,
			int position) {
		// Same layout as restoreDltCheck: columns 1-3 gray out balls missing from the previous
		// column, columns 4 and 5 gray out balls still in ssqRedAll, and columns 6-8 use the blue
		// background.
		Map<Integer, String> updateMap = null;
		switch (selectedGroup) {
		case 0:
			updateMap = ssqRedAll;
			clickedCheckBox.setBackgroundResource(checkedBgRes);
			setCheckedState(updateMap, clickedCheckBox, position);
			break;
		case 1:
			updateMap = ssqRedCopy1;
			restoreWithBackground(ssqRedAll, updateMap, clickedCheckBox,
					position, checkedBgRes);
			break;
		case 2:
			updateMap = ssqRedCopy2;
			restoreWithBackground(ssqRedCopy1, updateMap, clickedCheckBox,
					position, checkedBgRes);
			break;
		case 3:
			updateMap = ssqRedSelect3;
			restoreWithBackground(ssqRedCopy2, updateMap, clickedCheckBox,
					position, checkedBgRes);
			break;
		case 4:
			updateMap = ssqRedSelect4;
			restoreCheckState(ssqRedAll, null, updateMap, clickedCheckBox,
					position);
			break;
		case 5:
			updateMap = ssqRedSelect6;
			restoreCheckState(ssqRedAll, ssqRedSelect4, updateMap,
					clickedCheckBox, position);
			break;
		case 6:
			updateMap = ssqBlueSelect4;
			clickedCheckBox.setBackgroundResource(blueBgRes);
			setCheckedState(updateMap, clickedCheckBox, position);
			break;
		case 7:
			updateMap = ssqBlueSelect2;
			restoreWithBackground(ssqBlueSelect4, updateMap, clickedCheckBox,
					position, blueBgRes);
			break;
		case 8:
			updateMap = ssqBlueSelect3;
			restoreCheckState(ssqBlueSelect4, null, updateMap, clickedCheckBox,
					position);
			break;
		default:
			break;
		}
		currentBallMap = updateMap;
	}

	/**
	 * 处理双色球点击事件
	 * @param columnIndex
	 * @param linear
	 * @param clickedCheckBox
	 * @param position
	 */
	private void clickSsqBall(int columnIndex, LinearLayout linear,
			CheckBox clickedCheckBox, int position) {
		// Column 0 removes balls from the full 33 down to 25. Columns 1 and 2 narrow that set to
		// 20 and then 12, and column 3 picks 3 from those 12. Columns 4 and 5 pick from balls
		// removed in column 0, and columns 6-8 work the blue balls.
		switch (columnIndex) {
		case 0:
			ssqRedAll = toggleBallWithLimit(ssqRedAll, linear, clickedCheckBox,
					position, 25);
			break;
		case 1:
			ssqRedCopy1 = selectBallOtherWithLimit(ssqRedAll, ssqRedCopy1,
					clickedCheckBox, position, 20);
			break;
		case 2:
			ssqRedCopy2 = selectBallOtherWithLimit(ssqRedCopy1, ssqRedCopy2,
					clickedCheckBox, position, 12);
			break;
		case 3:
			ssqRedSelect3 = selectBallOtherLimit(ssqRedCopy2, ssqRedSelect3,
					clickedCheckBox, position, 3);
			break;
		case 4:
			ssqRedSelect4 = selectOtherWithLimit(ssqRedAll, ssqRedSelect4,
					clickedCheckBox, position, 3);
			break;
		case 5:
			ssqRedSelect6 = selectThirdBallWithLimit(ssqRedAll, ssqRedSelect4,
					ssqRedSelect6, clickedCheckBox, position, 6);
			break;
		case 6:
			ssqBlueSelect4 = checkBallWithLimit(ssqBlueSelect4, clickedCheckBox,
					position, 4);
			break;
		case 7:
			ssqBlueSelect2 = selectBallOtherLimit(ssqBlueSelect4, ssqBlueSelect2,
					clickedCheckBox, position, 2);
			break;
		case 8:
			ssqBlueSelect3 = selectOtherWithLimit(ssqBlueSelect4, ssqBlueSelect3,
					clickedCheckBox, position, 3);
			break;
		default:
			break;
		}
	}

	/**
	 * 保存
	 * @param textViewText
	 * @param columnIndex
	 */
	private void saveFc3dMark(String textViewText, int columnIndex) {
		// Columns 9-11 share the single key keyWuMaDingWei, joined with "*" so that the newest
		// column comes first.
		switch (columnIndex) {
		case 0:
			markMap.put(keyDuDan, textViewText);
			break;
		case 1:
			markMap.put(keyShuangDan, textViewText);
			break;
		case 2:
			markMap.put(keySanDan, textViewText);
			break;
		case 3:
			markMap.put(keySha1Ma, textViewText);
			break;
		case 4:
			markMap.put(keySha3Ma, textViewText);
			break;
		case 5:
			markMap.put(keyWuMaZuXuan, textViewText);
			break;
		case 6:
			markMap.put(keyLiuMaZuXuan, textViewText);
			break;
		case 7:
			markMap.put(keySanHeWei, textViewText);
			break;
		case 8:
			markMap.put(keySanKuaDu, textViewText);
			break;
		case 9:
			markMap.put(keyWuMaDingWei, textViewText);
			break;
		case 10:
			// Keeps only the last "*" part, which is column 9's text, so a repeated save of column
			// 10 replaces its own earlier part. Example: "A" becomes "B*A", and later "C*B*A"
			// becomes "B2*A". If column 9 was never saved, string concatenation writes "null"
			// after the "*".
			String fiveCodeOne = markMap.get(keyWuMaDingWei);
			if (null != fiveCodeOne) {
				String[] fiveCodeOneArr = fiveCodeOne.split("\\*");
				fiveCodeOne = fiveCodeOneArr[fiveCodeOneArr.length - 1];
			}
			markMap.put(keyWuMaDingWei, textViewText + "*" + fiveCodeOne);
			break;
		case 11:
			// Column 11 needs a stored value here, since split is called on it directly. "B*A" has
			// 2 parts and becomes "C*B*A"; once 3 parts exist, the first part is replaced and the
			// last two are kept.
			String fiveCodeTwo = markMap.get(keyWuMaDingWei);
			String[] fiveCodeTwoArr = fiveCodeTwo.split("\\*");
			if (fiveCodeTwoArr.length > 2) {
				markMap.put(
						keyWuMaDingWei,
						textViewText + "*"
								+ fiveCodeTwoArr[fiveCodeTwoArr.length - 2]
								+ "*"
								+ fiveCodeTwoArr[fiveCodeTwoArr.length - 1]);
			} else {
				markMap.put(keyWuMaDingWei, textViewText + "*"
						+ markMap.get(keyWuMaDingWei));
			}
			// Column 11 is the last FC3D/PL3 column, so all marks go to the listener here; the
			// fall-through into default only reaches break.
			notifyMarkChanged(markMap);
		default:
			break;
		}
	}

	/**
	 * 设置选中状态
	 * @param updateMap
	 * @param clickedCheckBox
	 * @param position
	 */
	private void setCheckedState(Map<Integer, String> updateMap,
			CheckBox clickedCheckBox, int position) {
		// A null or empty map leaves the box unchecked, so a column not yet prepared draws as all
		// clear.
		if (null == updateMap || updateMap.size() == 0) {
			clickedCheckBox.setChecked(false);
		} else if (updateMap.containsKey(position)) {
			clickedCheckBox.setChecked(true);
		} else {
			clickedCheckBox.setChecked(false);
		}
	}

	/**
	 * 检查数量
	 * @param countMap
	 * @param destSize
	 * @return 数量正好时返回true
	 */
	private boolean checkCount(Map<Integer, String> countMap, int destSize) {
		// Returns true, with no toast, only on an exact match. Example: 22 picked against 20 shows
		// the "more" message with 2 and returns false, and 18 picked shows the "subtract" message
		// with 2.
		int selectedNumSize = countMap.size();
		boolean result = true;
		if (selectedNumSize > destSize) {
			ToastUtils.show(
					activity,
					String.format(
							resources
									.getString(R.string.str_toast_recommend_more),
							String.valueOf(selectedNumSize - destSize)));
			result = false;
		} else if (selectedNumSize < destSize) {
			String message = String.format(
					resources.getString(R.string.str_toast_recommend_subtract),
					String.valueOf(destSize - selectedNumSize));
			ToastUtils.show(activity, message);
			result = false;
		}
		return result;
	}

	/**
	 * 处理背景状态
	 * @param clipMap
	 * @param subMap
	 * @param sourceCb
	 * @param position
	 * @param bgResId
	 */
	private void restoreWithBackground(Map<Integer, String> clipMap,
			Map<Integer, String> subMap, CheckBox sourceCb, int position,
			int bgResId) {
		// Balls present in clipMap get the given background and a checked state from subMap;
		// others are painted gray, checked and non-focusable to show they cannot be picked.
		sourceCb.setBackgroundResource(bgResId);
		if (clipMap.containsKey(position)) {
			setCheckedState(subMap, sourceCb, position);
		} else {
			sourceCb.setBackgroundResource(unselectedBgRes);
			sourceCb.setChecked(true);
			sourceCb.setFocusable(false);
		}
	}

	/**
	 * 设置列数
	 * 
	 * @param count
	 */
	private void setColumnCount(int count) {
		numberGrid.setNumColumns(count);
	}

	/**
	 * 大乐透创建Map对象
	 * @param position
	 */
	private void prepareDltMaps(int position) {
		// Each column's map is built only once. Copies such as dltFrontCopy1 take a snapshot of
		// the previous column when first opened, so later edits to that column do not flow forward
		// until reset.
		if (null == dltCountMap) {
			dltCountMap = new HashMap<Integer, Integer>();
		}
		if (null == dltRecords) {
			dltRecords = new ArrayList<Map<Integer, String>>();
		}
		switch (position) {
		case 0:
			if (null == dltFrontAll) {
				dltFrontAll = fillNumbers(dltFrontAll, 35);
			}
			break;
		case 1:
			if (null == dltFrontCopy1) {
				dltFrontCopy1 = new HashMap<Integer, String>(dltFrontAll);
			}
			break;
		case 2:
			if (null == dltFrontCopy2) {
				dltFrontCopy2 = new HashMap<Integer, String>(dltFrontCopy1);
			}
			break;
		case 3:
			if (null == dltFrontSelect3) {
				dltFrontSelect3 = new HashMap<Integer, String>();
			}
			break;
		case 4:
			if (null == dltFrontSelect3b) {
				dltFrontSelect3b = new HashMap<Integer, String>();
			}
			break;
		case 5:
			if (null == dltFrontSelect6) {
				dltFrontSelect6 = new HashMap<Integer, String>(dltFrontSelect3b);
			}
		case 6:
			if (null == dltBackSelect6) {
				dltBackSelect6 = new HashMap<Integer, String>();
			}
			break;
		case 7:
			if (null == dltBackSelect3) {
				dltBackSelect3 = new HashMap<Integer, String>();
			}
			break;
		case 8:
			if (null == dltBackSelect3b) {
				dltBackSelect3b = new HashMap<Integer, String>();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 双色球数据的逻辑
	 * @param position
	 */
	private void prepareSsqMaps(int position) {
		// Same scheme as prepareDltMaps with 33 red balls; a derived column copies its source
		// column when first opened.
		if (null == ssqCountMap) {
			ssqCountMap = new HashMap<Integer, Integer>();
		}
		if (null == ssqRecords) {
			ssqRecords = new ArrayList<Map<Integer, String>>();
		}
		switch (position) {
		case ssqFirstIndex:
			if (null == ssqRedAll) {
				ssqRedAll = fillNumbers(ssqRedAll, 33);
			}
			break;
		case ssqSecondIndex:
			if (null == ssqRedCopy1) {
				ssqRedCopy1 = new HashMap<Integer, String>(ssqRedAll);
			}
			break;
		case indexThree:
			if (null == ssqRedCopy2) {
				ssqRedCopy2 = new HashMap<Integer, String>(ssqRedCopy1);
			}
			break;
		case indexFour:
			if (null == ssqRedSelect3) {
				ssqRedSelect3 = new HashMap<Integer, String>();
			}
			break;
		case indexFive:
			if (null == ssqRedSelect4) {
				ssqRedSelect4 = new HashMap<Integer, String>();
			}
			break;
		case indexSix:
			if (null == ssqRedSelect6) {
				ssqRedSelect6 = new HashMap<Integer, String>(ssqRedSelect4);
			}
		case indexSeven:
			if (null == ssqBlueSelect4) {
				ssqBlueSelect4 = new HashMap<Integer, String>();
			}
			break;
		case indexEight:
			if (null == ssqBlueSelect2) {
				ssqBlueSelect2 = new HashMap<Integer, String>();
			}
			break;
		case indexNine:
			if (null == ssqBlueSelect3) {
				ssqBlueSelect3 = new HashMap<Integer, String>();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// Inflated without a parent, so the root's own layout parameters are not applied; the
		// PopupWindow size set in createPopup governs instead.
		popupView = LayoutInflater.from(activity).inflate(
				R.layout.pop_choose_number, null);
		numberGrid = (GridView) popupView.findViewById(R.id.gv_choose_number);
		titleView = (TextView) popupView.findViewById(R.id.tv_title);
		hintView = (TextView) popupView.findViewById(R.id.tv_hint);
		cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
		sureButton = (Button) popupView.findViewById(R.id.btn_sure);
		// Registers a ViewSizeListener tagged with 3 on the title, so it runs once the popup
		// content is laid out.
		waitForLayout(titleView, 3);
	}

	/**
	 * 福彩处理
	 * @param position
	 */
	private void prepareFc3dMaps(int position) {
		// Column 0 starts empty. Columns 1, 2, 4, 5 and 6 start as copies of fcPos1, fcPos2,
		// fcPos4, fcPos3 and fcPos6 respectively, so they inherit earlier picks. The rest start
		// empty.
		if (null == fcRecords) {
			fcRecords = new ArrayList<Map<Integer, String>>();
		}
		if (null == fcCountMap) {
			fcCountMap = new HashMap<Integer, Integer>();
		}
		switch (position) {
		case 0:
			if (null == fcPos1) {
				fcPos1 = new HashMap<Integer, String>();
			}
			break;
		case 1:
			if (null == fcPos2) {
				fcPos2 = new HashMap<Integer, String>(fcPos1);
			}
			break;
		case 2:
			if (null == fcPos3) {
				fcPos3 = new HashMap<Integer, String>(fcPos2);
			}
			break;
		case 3:
			if (null == fcPos4) {
				fcPos4 = new HashMap<Integer, String>();
			}
			break;
		case 4:
			if (null == fcPos5) {
				fcPos5 = new HashMap<Integer, String>(fcPos4);
			}
			break;
		case 5:
			if (null == fcPos6) {
				fcPos6 = new HashMap<Integer, String>(fcPos3);
			}
			break;
		case 6:
			if (null == fcPos7) {
				fcPos7 = new HashMap<Integer, String>(fcPos6);
			}
			break;
		case 7:
			if (null == fcPos8) {
				fcPos8 = new HashMap<Integer, String>();
			}
			break;
		case 8:
			if (null == fcPos9) {
				fcPos9 = new HashMap<Integer, String>();
			}
			break;
		case 9:
			if (null == fcPos10) {
				fcPos10 = new HashMap<Integer, String>();
			}
			break;
		case 10:
			if (null == fcPos11) {
				fcPos11 = new HashMap<Integer, String>();
			}
			break;
		case 11:
			if (null == fcPos12) {
				fcPos12 = new HashMap<Integer, String>();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 创建PopupWindow对象
	 */
	private void createPopup() {
		// popupView must already exist, so initViews has to run first.
		popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent ColorDrawable gives the window a background, which together with
		// outside-touchable lets a touch outside the popup dismiss it; focusable lets it take key
		// input such as back.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * 使用行高
	 * @param columnTop
	 */
	@TargetApi(14)
	final void scrollToRow(int columnTop) {
		// Sums the heights above the current row, one extra row, columnTop and a fixed 48dp.
		// Example: 200 + (2 + 1) * 100 + 50 + 30 + 144 + 20 = 744; with scrollTarget 600 the
		// difference is -144, so the page scrolls to 144. When scrollTarget is at least the sum,
		// nothing scrolls.
		int heightDp = DensityUtil.dp2px(activity, 48.0f);
		int scrollY = pickerHeight + (currentColumn + 1) * rowHeight + columnTop
				+ topOffset + heightDp + extraOffset;
		int tmp = scrollTarget - scrollY;
		if (tmp < 0) {
			scrollView.setScrollY(Math.abs(tmp));
		}
	}

	/**
	 * 获取资源
	 */
	private void loadResources() {
		// Caches drawable ids and the per-column hint arrays; waitForLayout indexes the arrays by
		// column, so they need 9 entries for SSQ and DLT and 12 for FC3D/PL3.
		resources = activity.getResources();
		checkedBgRes = R.drawable.selector_ckbox_circle_red;
		unselectedBgRes = R.drawable.selector_ckbox_circle_gray;
		blackBgRes = R.drawable.selector_ckbox_circle_black;
		blueBgRes = R.drawable.selector_ckbox_circle_blue;
		ssqTexts = resources.getStringArray(R.array.strs_ts_ssq);
		dltTexts = resources.getStringArray(R.array.strs_ts_dlt);
		fc3dTexts = resources.getStringArray(R.array.strs_ts_fcpl3);
	}

	/**
	 * 给按钮和GridView添加点击监听
	 */
	private void bindListeners() {
		// Both buttons share one handler, which has to tell them apart by view.
		cancelButton.setOnClickListener(buttonClickHandler);
		sureButton.setOnClickListener(buttonClickHandler);
		numberGrid.setOnItemClickListener(itemClickHandler);
	}

	/**
	 * 让popupWindow消失
	 */
	final void dismissPopup() {
		// Safe to call before initWithActivity, when no popup exists yet.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Maps a type to its count map and clamps the position through clampIndex; types other than
	 * the four handled give -1.
	 */
	public int resetScrollTop(LotteryType lotteryType, int position) {
		int result = -1;
		switch (lotteryType) {
		case SSQ:
			result = clampIndex(ssqCountMap, position);
			break;
		case DLT:
			result = clampIndex(dltCountMap, position);
			break;
		case FC3D:
		case PL3:
			result = clampIndex(fcCountMap, position);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * 初始化弹层
	 * 
	 * @param activity
	 * @param scrollView
	 */
	public void initWithActivity(Activity activity, ScrollView scrollView) {
		// The order matters: initViews creates the views that createPopup and bindListeners use,
		// and the adapter is attached before listeners are bound. A repeat call rebuilds the views
		// and popup, while selection maps and marks remain until reset.
		this.activity = activity;
		this.scrollView = scrollView;
		initViews();
		createPopup();
		loadResources();
		gridAdapter = new NumberGridAdapter(this, this.activity);
		numberGrid.setAdapter(gridAdapter);
		// 添加监听事件
		bindListeners();
	}

	/**
	 * 页面加载监听事件
	 * @param targetView
	 * @param param
	 */
	public void waitForLayout(View targetView, int param) {
		// Adds a new global layout listener on every call, passing a two-element array and the
		// caller's tag to ViewSizeListener.
		int[] locations = new int[2];
		ViewSizeListener pickupListener = new ViewSizeListener(this, targetView, locations, param);
		ViewTreeObserver vto = targetView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(pickupListener);
	}

	/**
	 * 显示
	 * 
	 * @param anchor
	 * @param lotteryType
	 * @param columnIndex
	 */
	public void waitForLayout(View anchor, LotteryType lotteryType, int columnIndex) {
		// Does nothing until initWithActivity has created the popup. Type and column are recorded
		// first so that clicks and redraws route to the right maps.
		if (null != popupWindow) {
			currentType = lotteryType;
			currentColumn = columnIndex;
			ArrayList<String> balls = new ArrayList<String>();
			switch (lotteryType) {
			case SSQ:
				setColumnCount(6);
				itemsPerColumn = 33;
				prepareSsqMaps(columnIndex);
				ViewUtils.setText(hintView, ssqTexts[columnIndex]);
				// Columns 0-5 draw red balls and columns 6-8 draw blue balls.
				if (columnIndex <= indexSix) {
					titleView
							.setBackgroundResource(R.drawable.bg_release_scheme_red);
					balls = LotteryBallData.getSsqRedBalls();
				} else {
					titleView.setBackgroundResource(R.drawable.bg_release_scheme_blue);
					balls = LotteryBallData.getSsqBlueBalls();
				}
				break;
			case DLT:
				setColumnCount(6);
				ViewUtils.setText(hintView, dltTexts[columnIndex]);
				itemsPerColumn = 35;
				prepareDltMaps(columnIndex);
				if (columnIndex <= indexSix) {
					titleView.setBackgroundResource(R.drawable.bg_release_scheme_red);
					balls = LotteryBallData.getDltFrontBalls();
				} else {
					titleView.setBackgroundResource(R.drawable.bg_release_scheme_blue);
					balls = LotteryBallData.getDltBackBalls();
				}
				break;
			case FC3D:
			case PL3:
				// The FC3D/PL3 branch leaves the title background and itemsPerColumn as the
				// previous open left them.
				ViewUtils.setText(hintView, fc3dTexts[columnIndex]);
				setColumnCount(4);
				prepareFc3dMaps(columnIndex);
				balls = LotteryBallData.getFc3dBalls();
				break;
			default:
				break;
			}
			// Only the first anchor's height is used, until reset restores -1.
			if (rowHeight == -1) {
				rowHeight = anchor.getHeight();
			}
			gridAdapter.setNumbers(balls);
			// The anchor row must contain tv_column_content and tv_column_title; the content
			// view's current width sizes the grid, and that width is 0 if the row has not been
			// laid out yet.
			selectedColumnView = (TextView) anchor
					.findViewById(R.id.tv_column_content);
			int columnCount;
			if (lotteryType == LotteryType.FC3D
					|| lotteryType == LotteryType.PL3) {
				columnCount = 4;
			} else {
				columnCount = 6;
			}
			adjustGridLayout(activity, numberGrid, columnCount,
					selectedColumnView.getWidth());
			// The anchor height is the threshold for the scroll reset applied to the first three
			// columns.
			resetScrollTop(anchor.getHeight(), columnIndex);
			// Shifting right by the title's width lines the popup up under the content part of the
			// row.
			popupWindow.showAsDropDown(anchor,
					anchor.findViewById(R.id.tv_column_title).getWidth(), 0);
			// Line breaks are removed and any title containing a place word is cut down to that
			// word; "个位" is checked first, then "十位", then "百位", so the first match wins.
			String hintText = ((TextView) anchor
					.findViewById(R.id.tv_column_title)).getText().toString()
					.replaceAll("\n", "");
			if (hintText.contains("个位")) {
				hintText = "个位";
			} else if (hintText.contains("十位")) {
				hintText = "十位";
			} else if (hintText.contains("百位")) {
				hintText = "百位";
			}
			titleView.setText(hintText);
		}
	}

	/**
	 * Holds one listener, and a new call replaces the previous one.
	 */
	public void setOnItemChangeListener(OnItemChangeListener changeListener) {
		this.listener = changeListener;
	}

	/**
	 * 激活状态的重置
	 */
	public void reset() {
		// Clears every selection map, count map and mark, plus the scroll and position state, so
		// the next open rebuilds each column through prepare*Maps. The views, popup, resources and
		// listener are kept.
		ssqRecords = null;
		ssqBackup = null;
		ssqRedAll = null;
		ssqRedCopy1 = null;
		ssqRedCopy2 = null;
		ssqRedSelect3 = null;
		ssqRedSelect4 = null;
		ssqRedSelect6 = null;
		ssqBlueSelect4 = null;
		ssqBlueSelect2 = null;
		ssqBlueSelect3 = null;
		ssqCountMap = null;

		dltRecords = null;
		dltBackup = null;
		dltCountMap = null;
		dltFrontAll = null;
		dltFrontCopy1 = null;
		dltFrontCopy2 = null;
		dltFrontSelect3 = null;
		dltFrontSelect3b = null;
		dltFrontSelect6 = null;
		dltBackSelect6 = null;
		dltBackSelect3 = null;
		dltBackSelect3b = null;

		fcRecords = null;
		fcCountMap = null;
		fcPos1 = null;
		fcPos2 = null;
		fcPos3 = null;
		fcPos4 = null;
		fcPos5 = null;
		fcPos6 = null;
		fcPos7 = null;
		fcPos8 = null;
		fcPos9 = null;
		fcPos10 = null;
		fcPos11 = null;
		fcPos12 = null;
		markMap = null;

		currentType = null;
		currentColumn = -1;
		lastClickX = -1;
		lastClickY = -1;
		topOffset = -1;
		extraOffset = -1;
		scrollTarget = 0;
		countIndex = -1;
		pickerHeight = -1;
		savedStateForZero = 0;
		savedStateForOne = 0;
		savedStateForTwo = 0;
		savedStateForThree = 0;
		savedStateForFour = 0;
		rowHeight = -1;

	}
}
