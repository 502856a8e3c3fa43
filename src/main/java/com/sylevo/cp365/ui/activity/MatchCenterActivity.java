/*
 * Shows match centre entries in a two-column grid. onCreate starts MatchCenterLoader and shows a
 * wait dialog, and setupMatchList builds the adapter from a list and closes that dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.MatchCenterAdapter;
import com.sylevo.cp365.caibodata.MatchCenter;

import java.util.List;

public class MatchCenterActivity extends BaseActivity {
    @Bind(R.id.matchcenter_rv)
    RecyclerView mRecyclerView;

    MatchCenterAdapter adapter;

    void setupMatchList(List<MatchCenter> matchs) {
        adapter = new MatchCenterAdapter(this, matchs);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        closeLogoWaitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchcenter);
        setTitle("赛事中心");

        // Loading starts before the wait dialog is shown; setupMatchList is what closes the dialog
        // again.
        new MatchCenterLoader(this).execute();

        showLogoWaitDialogIf(true);
    }
}
