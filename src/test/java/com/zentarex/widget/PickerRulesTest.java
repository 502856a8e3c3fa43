/*
 * Checks the picker widgets: how WheelView settles, how the LoadingDialog count pad takes input,
 * and the period limits of ChaseDialog. Two record widgets must also show and draw without error,
 * and RotateAnimator must keep its duration. The wheel test sets scroll positions by hand and runs
 * the scroller task directly. It then idles the main looper so the settle and the listener call
 * happen before the assert. The pad and chase tests click keys by their resource ids and check the
 * target text after each step.
 */
package com.zentarex.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.data.model.SelectionLists;
import com.zentarex.common.callback.ActionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The wheel's settle rule (index counted with the blank row above, nearest row wins) and the
 * count pad's input rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerRulesTest {

	/**
	 * Gathers the wheel, pad and chase callback reports as strings in call order.
	 */
	private final ArrayList<Object> results = new ArrayList<Object>();

	@Test
	public void wheelSettlesOnTheNearestRow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WheelView wheel = new WheelView(activity, null);
		activity.setContentView(wheel, new LinearLayout.LayoutParams(300, 300));
		wheel.setItems(Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00", "05:00"));
		wheel.setOnWheelViewListener(new ResultCallback() {
			@Override
			public void onResult(int index, String item) {
				results.add(index + " " + item);
			}
		});
		// Each row's height is known before layout, so the view can be sized to show exactly three
		// rows.
		int h = wheel.itemHeight;
		wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h * 3, View.MeasureSpec.EXACTLY));
		wheel.layout(0, 0, 300, h * 3);

		// A little past row 2: back to row 2, reported as index 3 (one blank row above).
		wheel.scrollTo(0, 2 * h + h / 4);
		// Matching lastScrollY to the current scroll makes the scroller task see the scroll as
		// stopped, so it settles at once.
		wheel.lastScrollY = wheel.getScrollY();
		wheel.scrollerTask.run();
		// Runs the settle scroll and the listener call that the scroller task posts.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// More than half past row 3: on to row 4.
		wheel.scrollTo(0, 3 * h + 3 * h / 4);
		wheel.lastScrollY = wheel.getScrollY();
		wheel.scrollerTask.run();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();

		// In the first case the remainder is h/4, less than half a row, so row 2 holds and is
		// reported as index 3 with the item at list position 2.
		assertEquals(Arrays.<Object>asList("3 02:00", "5 04:00"), results);
	}

	@Test
	public void padTypesClampsAndReports() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextView target = new TextView(activity);
		target.setText("5");
		LinearLayout panel = new LinearLayout(activity);
		// 120 is the ceiling for typed values, and 7 is passed back unchanged as the last report
		// argument.
		LoadingDialog pad = new LoadingDialog(target, panel, 120, new ActionCallback() {
			@Override
			public void onAction(int action, Object... args) {
				results.add(action + " " + args[0] + " " + args[1]);
			}
		}, 7);

		// While showing, the first key press replaces the old text instead of appending to it.
		pad.setShowing(true);
		panel.findViewById(R.id.inputnum_1).performClick(); // replaces the old 5
		assertEquals("1", target.getText().toString());
		panel.findViewById(R.id.inputnum_9).performClick();
		panel.findViewById(R.id.inputnum_9).performClick(); // 199 is above 120
		assertEquals("120", target.getText().toString());
		panel.findViewById(R.id.inputnum_delete).performClick();
		// Delete drops the last digit, so 120 becomes 12.
		assertEquals("12", target.getText().toString());
		panel.findViewById(R.id.inputnum_ok).performClick();
		// OK reports action 0, the current value 12 and the extra 7.
		assertEquals(Arrays.<Object>asList("0 12 7"), results);

		// A panel that already holds the keys (recycled row) gets no second set.
		new LoadingDialog(target, panel, -1, null);
		// The key layout added by the first pad is still the only child.
		assertEquals(1, panel.getChildCount());
	}

	@Test
	public void chasePeriodsStayWithinZeroAndMax() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChaseDialog dialog = new ChaseDialog(activity, new com.zentarex.control.DialogCallback() {
			@Override
			public boolean handleAction(int action, Object... data) {
				results.add(action + " " + data[0] + " " + data[1]);
				return true;
			}
		}, 10, 9, false);
		dialog.show();
		dialog.addButton.performClick();
		dialog.addButton.performClick(); // 11 is above the 10 periods on sale
		assertEquals("10", dialog.periodText.getText().toString());
		dialog.periodText.setText("0");
		dialog.minusButton.performClick();
		// Minus stops at 0 and never goes negative.
		assertEquals("0", dialog.periodText.getText().toString());
		dialog.periodRow.performClick(); // opens the pad
		// Opening the pad is posted, so the looper has to run before its keys can be clicked.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// The open pad replaces the 0 with 7.
		dialog.inputPanel.findViewById(R.id.inputnum_7).performClick();
		dialog.zhuitingCheck.performClick();
		dialog.okButton.performClick();
		// OK sends action 11 with the period count and the check box state.
		assertEquals(Arrays.<Object>asList("11 7 true"), results);
	}

	@Test
	public void recordWidgetsShowEveryItemAndDrawTheirIcons() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View row = new HappyTenItemView(activity, new SelectionLists(
				new ArrayList<String>(Arrays.asList("03red", "11")), null)).getView();
		ArrayList<View> shown = new ArrayList<View>();
		row.findViewsWithText(shown, "03", View.FIND_VIEWS_WITH_TEXT);
		row.findViewsWithText(shown, "11", View.FIND_VIEWS_WITH_TEXT);
		// Each of the two entries gives one view with matching text.
		assertEquals(2, shown.size());

		ShowTipsCenterImgView tips = new ShowTipsCenterImgView(activity);
		tips.layout(0, 0, 100, 100);
		tips.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100,
				android.graphics.Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void rotationTakesTheGivenDuration() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextView round = new TextView(activity);
		new RotateAnimator(round, activity).start(2000);
		// start() does not attach the animation right away, so the looper runs first.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(2000, round.getAnimation().getDuration());
	}
}
