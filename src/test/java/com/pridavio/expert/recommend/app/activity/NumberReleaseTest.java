/*
 * Tests the first release step for number schemes: the column list, the ball-picking popup opened
 * from a column, and the check made before the next step. start signs in and launches the screen
 * for a lottery code. It then idles the main looper so that work queued during setup has run
 * before the test reads any views.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class NumberReleaseTest {

    private ReleaseNumberFirActivity start(String lotteryCode) {
        ExpertTestSupport.signIn("expertA", "002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseNumberFirActivity.class)
                .putExtra(ReleaseNumberFirActivity.KEY_CODE, lotteryCode);
        ReleaseNumberFirActivity activity = Robolectric.buildActivity(ReleaseNumberFirActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** 红球25码: all 33 balls start picked; the column is kept only once trimmed to exactly 25. */
    @Test
    public void redColumnIsKeptOnlyWithExactlyTwentyFiveBalls() {
        ReleaseNumberFirActivity activity = start("001");
        ListView columns = (ListView) activity.findViewById(R.id.lv_act_release_number_fir);
        // The first column row; it is clicked to open the popup and later read for the kept balls.
        View row = columns.getChildAt(0);
        columns.performItemClick(row, 0, 0);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        GridView grid = (GridView) content.findViewById(R.id.gv_choose_number);
        // The grid has one cell per ball plus the trash cell, so 34 cells in all.
        assertEquals(33 + 1, grid.getAdapter().getCount()); // 33 red balls and the trash cell

        // Confirming with all 33 balls picked is refused: the popup stays open and the toast asks
        // for 8 fewer, that is 33 minus 25.
        content.findViewById(R.id.btn_sure).performClick();
        assertTrue(popup.isShowing());
        assertEquals(String.format(activity.res.getString(R.string.str_toast_recommend_more), "8"),
                ShadowToast.getTextOfLatestToast());

        // Each click on a picked ball unpicks it, so eight clicks bring the count from 33 to 25.
        for (int position = 0; position < 8; position++) { // drop 01..08
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        }
        // With exactly 25 picked, confirming closes the popup and writes the balls into the row,
        // separated by spaces.
        content.findViewById(R.id.btn_sure).performClick();
        assertFalse(popup.isShowing());
        assertEquals("09 10 11 12 13 14 15 16 17 18 19 20 21 22 23 24 25 26 27 28 29 30 31 32 33",
                ((TextView) row.findViewById(R.id.tv_column_content)).getText().toString());
    }

    /** Next step is refused until every column is chosen and the issue is known. */
    @Test
    public void nextStepIsRefusedWithoutAChoice() {
        ReleaseNumberFirActivity activity = start("001");
        // No column has been chosen, so a toast is shown and no activity is started.
        activity.findViewById(R.id.btn_next_step).performClick();
        assertEquals(activity.getString(R.string.str_toast_release_choose_not), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
