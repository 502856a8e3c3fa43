/*
 * Shows a league's round-by-round forecast rows in an expandable list grouped by index. onCreate
 * reads league id, season, season type and name from the intent, builds the title bar and sends
 * the first request with an empty team filter. Each successful response builds the group table and
 * adapter or updates them, then expands the group it marks as selected. requestData is public, so
 * other code can ask again with a team id.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.widget.ExpandableListView;

import com.sylevo.caibo.db.ForcastLunciData;
import com.sylevo.caibo.model.ForcastLunciResult;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class ForcastLunciActivity extends BaseActivity {

    String leagueId;

    String season;

    String seasonType;

    String leagueName;

    ExpandableListView expandableListView;

    LunciExpandableAdapter adapter;

    /**
     * Passed as the team id of the first request, so the initial load asks with an empty filter.
     */
    String filter = "";

    /**
     * Maps a group index to that group's rows; it is built on the first response and then has one
     * slot replaced per response.
     */
    SparseArray<ArrayList<ForcastLunciData>> groupData;

    /**
     * The four extra keys written here must match the ones readExtras reads back, or that field
     * comes back null.
     */
    public static Intent createIntent(Context context, String leagueId, String season, String seasonType, String leagueName) {
        Intent intent = new Intent(context, ForcastLunciActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("leagueid", leagueId);
        bundle.putString("season", season);
        bundle.putString("seasontype", seasonType);
        bundle.putString("leaguename", leagueName);
        intent.putExtras(bundle);
        return intent;
    }

    private void setupTitleBar() {
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton((byte) 2, -1, null);
        setTitle(leagueName);
    }

    private void initListView() {
        expandableListView = (ExpandableListView) findViewById(R.id.forcastlunci_expandable);
    }

    private void readExtras() {
        Bundle bundle = this.getIntent().getExtras();
        leagueId = bundle.getString("leagueid");
        season = bundle.getString("season");
        seasonType = bundle.getString("seasontype");
        leagueName = bundle.getString("leaguename");
    }

    @Override
    public void NeedResend(int reqCode, Message msg) {
    }

    @Override
    public void ResponseError(int reqCode, Message msg, boolean sending) {
        closeLogoWaitDialog();
    }

    @Override
    public void ResponseSuccess(int reqCode, Message msg) {
        closeLogoWaitDialog();
        if (msg.obj != null) {
            ForcastLunciResult lunciResult = (ForcastLunciResult) msg.obj;
            // Only the first response sizes the table: with groupCount 3 it holds keys 0, 1 and 2,
            // each empty, and later responses reuse it even if their groupCount differs.
            if (groupData == null) {
                groupData = new SparseArray<ArrayList<ForcastLunciData>>(lunciResult.groupCount);
                for (int i = 0; i < lunciResult.groupCount; i++) {
                    groupData.put(i, new ArrayList<ForcastLunciData>());
                }
            }
            // A selectedGroup of -1 places no rows; otherwise, say it is 1, key 1 gets lunciList
            // while keys 0 and 2 keep what they had.
            if (lunciResult.selectedGroup != -1) {
                groupData.delete(lunciResult.selectedGroup);
                groupData.put(lunciResult.selectedGroup, lunciResult.lunciList);
            }

            // The adapter and group click listener are attached once; later responses hand the
            // same table back and notify.
            if (adapter == null) {
                adapter = new LunciExpandableAdapter(this, groupData);
                expandableListView.setAdapter(adapter);
                expandableListView.setOnGroupClickListener(new ForcastLunciGroupClickListener(this));
            } else {
                adapter.setGroups(groupData);
                adapter.notifyDataSetChanged();
            }
            // Expanding and selecting after the adapter has the new data brings the group just
            // filled into view.
            if (lunciResult.selectedGroup != -1) {
                expandableListView.expandGroup(lunciResult.selectedGroup);
                expandableListView.setSelectedGroup(lunciResult.selectedGroup);
            }
        }
    }

    public void requestData(String selectTeamId) {
        startLogoWaitDialog();
        RequestSender.getInstance().sendTextQuadD(this.getHandler(), leagueId, season, seasonType, selectTeamId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forcast_lunci_layout);
        readExtras();
        setupTitleBar();
        initListView();
        requestData(filter);
        initLogoWaitDialog(true);
    }

}
