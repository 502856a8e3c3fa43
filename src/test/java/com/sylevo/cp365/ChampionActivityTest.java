package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.layout;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.activity.GCNewHallActivity;
import com.sylevo.caibo.activity.GCNewHallTabActivity;
import com.sylevo.caibowin.R;
import com.sylevo.core.list.HallListItem;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.ChampionActivity;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The football hall opens the champion bets under their names; their lists come from the stand-in; entries no longer sold can't be picked; picks go to the confirm screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class ChampionActivityTest {

    @Test
    public void theFootballHallOpensTheChampionBetsUnderTheirName() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homebtn_btn_buylottery));
        assertEquals(GCNewHallTabActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the tabs' football page (Robolectric runs no tab children)
        ActivityController<GCNewHallActivity> page = Robolectric.buildActivity(GCNewHallActivity.class,
                GCNewHallActivity.createIntent(RuntimeEnvironment.getApplication(), (byte) 5)).setup();
        GCNewHallActivity hall = page.get();
        ListView rows = (ListView) hall.findViewById(R.id.gcnewhall_lv_lottery);
        int row = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("20107".equals(((HallListItem) rows.getAdapter().getItem(i)).getCode())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        android.view.View view = rows.getAdapter().getView(row, null, rows);
        assertEquals("竞彩冠亚军", ((TextView) view.findViewById(R.id.gchall_item_title)).getText().toString());
        rows.performItemClick(view, row, 0);
        page.pause().stop().destroy(); // stops its countdown timer

        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        assertTrue(activity.isLotteryType44());
        assertEquals("竞彩冠亚军", ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle().toString());
    }

    @Test
    public void championEntriesArePickedAndConfirmed() throws Exception {
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                ChampionActivity.createType43Intent(RuntimeEnvironment.getApplication())).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        waitUntil(new Callable<Boolean>() { // header + three teams
            public Boolean call() {
                return list.getAdapter().getItemCount() == 4;
            }
        });
        layout(list);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.champion_header_tv_leaguename)).getText()
                .toString().contains("2026世界杯冠军"));

        click(list.findViewHolderForAdapterPosition(3).itemView); // 阿根廷 is out: not picked
        assertEquals("0", ((TextView) activity.findViewById(R.id.jclottery_tv_zhu)).getText().toString());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("4", ((TextView) activity.findViewById(R.id.jclottery_tv_money)).getText().toString());

        click(activity.findViewById(R.id.jclottery_selOK));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JingcaiConfirmActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<JCBean> picked = next.getExtras().getParcelableArrayList("BETARRAY");
        assertEquals(2, picked.size());
        assertEquals("巴西", picked.get(0).hostTeam);
    }

    @Test
    public void finalPairsAreSplitIntoTheirTwoTeams() throws Exception {
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                ChampionActivity.createType44Intent(RuntimeEnvironment.getApplication())).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        waitUntil(new Callable<Boolean>() { // header + two pairs
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        layout(list);
        assertEquals("巴西", ((TextView) list.getChildAt(1).findViewById(R.id.champion_item_tv_host)).getText().toString());
        assertEquals("德国", ((TextView) list.getChildAt(1).findViewById(R.id.champion_item_tv_guest)).getText().toString());
    }
}
