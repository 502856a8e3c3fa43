/*
 * Checks the choice rules of FilterPopup, SelectDialog, OptionDialog and PasswordInputDialog. Each
 * test shows a dialog in a Robolectric activity and clicks its views. It then reads back the
 * ControlItem checked flags and the actions the DialogCallback received. CheckBoxes are found by
 * walking the dialog's view tree, so the test indexes them in the same order as the items.
 */
package com.zentarex.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The choice rules of the filter / choice dialogs, as the kaijiang and jingcai screens use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceDialogsTest {

	/**
	 * Collects callback arguments across a test in call order.
	 */
	private final ArrayList<Object> calls = new ArrayList<Object>();

	/**
	 * Gathers every CheckBox under the window's decor view in depth-first order, which is also the
	 * order of the items.
	 */
	private ArrayList<CheckBox> boxes(FilterPopup popup) {
		ArrayList<CheckBox> all = new ArrayList<CheckBox>();
		collect(popup.getWindow().getDecorView(), all);
		return all;
	}

	/**
	 * Recursion stops at a CheckBox, so boxes nested inside one would not be gathered.
	 */
	private static void collect(android.view.View v, ArrayList<CheckBox> out) {
		if (v instanceof CheckBox) {
			out.add((CheckBox) v);
		} else if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				collect(((android.view.ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	@Test
	public void leagueFilterAllTopFiveAndSingleLeagues() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ControlItem> items = new ArrayList<ControlItem>(Arrays.asList(new ControlItem("全部", true, 1, 1),
				new ControlItem("仅五大联赛", false, 4, 2), new ControlItem("英超", true, 3, 2),
				new ControlItem("日职", true, 3, 1)));
		ArrayList<ControlGroup> groups = new ArrayList<ControlGroup>();
		groups.add(new ControlGroup("比赛", items));
		FilterPopup popup = new FilterPopup(activity, groups, "赛事筛选", new DialogCallback() {
			@Override
			public boolean handleAction(int action, Object... data) {
				calls.add(action);
				calls.add(data[0]);
				return false;
			}
		});
		popup.show();
		ArrayList<CheckBox> b = boxes(popup);

		b.get(1).performClick(); // 仅五大联赛: only the value-2 league stays checked
		// From true,false,true,true: the all item and the league without value 2 are cleared.
		assertEquals(Arrays.asList(false, true, true, false), checks(items));
		// The CheckBox view follows the model flag, not just the click.
		assertFalse(b.get(3).isChecked());
		b.get(3).performClick(); // a single league clears 全部 and 五大联赛
		assertEquals(Arrays.asList(false, false, true, true), checks(items));
		b.get(0).performClick(); // 全部 checks every league
		// The all item re-checks both leagues and clears the top-five item again.
		assertEquals(Arrays.asList(true, false, true, true), checks(items));

		popup.confirmButton.performClick();
		assertFalse(popup.isShowing());
		// Confirm closes the popup and sends action 0 with the same groups list that was passed
		// in.
		assertEquals(Arrays.<Object>asList(0, groups), calls);
	}

	@Test
	public void choiceItemsAreSingleChoice() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ControlItem> items = new ArrayList<ControlItem>(Arrays.asList(new ControlItem("14001", true, 2, 1),
				new ControlItem("14002", false, 2, 1), new ControlItem("14003", false, 2, 0)));
		ArrayList<ControlGroup> groups = new ArrayList<ControlGroup>();
		groups.add(new ControlGroup("期次", items));
		// A null callback is accepted, and clicks still update the items.
		SelectDialog dialog = new SelectDialog(activity, groups, "期次选择", null);
		dialog.show();
		ArrayList<CheckBox> b = boxes(dialog);

		b.get(2).performClick();
		// Picking the third item clears the first, which was checked.
		assertEquals(Arrays.asList(false, false, true), checks(items));
		b.get(2).performClick(); // tapping the chosen one keeps it chosen
		assertEquals(Arrays.asList(false, false, true), checks(items));
		assertTrue(b.get(2).isChecked());
	}

	@Test
	public void optionAndPasswordDialogsReportTheirValues() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogCallback record = new DialogCallback() {
			@Override
			public boolean handleAction(int action, Object... data) {
				calls.add(action + (data.length > 0 ? " " + data[0] : ""));
				return false;
			}
		};
		OptionDialog option = new OptionDialog(activity, record, 0);
		option.show();
		((CheckBox) option.contentLayout.getChildAt(option.contentLayout.getChildCount() - 1)).performClick();
		option.confirmButton.performClick();

		com.zentarex.widget.PasswordInputDialog password = new com.zentarex.widget.PasswordInputDialog(activity, record,
				"请输入登录密码");
		password.show();
		((android.widget.EditText) password.contentLayout.getChildAt(password.contentLayout.getChildCount() - 1))
				.setText("abc123");
		// The confirm button sends action 11 with the typed text.
		password.confirmButton.performClick();
		// The same dialog can be shown again after confirm has closed it.
		password.show();
		// Cancel sends action 12 with no data, so the recorded entry is the bare number.
		password.cancelButton.performClick();

		assertEquals(Arrays.<Object>asList("0 1", "11 abc123", "12"), calls);
	}

	/**
	 * Reads the model flags, not the views, so the asserts test what the dialog wrote back.
	 */
	private static ArrayList<Boolean> checks(ArrayList<ControlItem> items) {
		ArrayList<Boolean> c = new ArrayList<Boolean>();
		for (ControlItem i : items) {
			c.add(i.isChecked());
		}
		return c;
	}
}
