/*
 * Shows a league's score ranking in the base RecyclerView, with a title row as its header and a
 * footer that holds color legends. onViewCreated wraps the rank adapter in a header and footer
 * adapter. loadLeague fetches the ranking once per league, and its result goes to
 * ScoreboardLoadAction. addColorRemarks turns color and remark pairs into legend rows, using
 * parseColor to read the hex strings.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.HeaderFooterAdapter;
import com.sylevo.cp365.adapter.ScoreRankAdapter;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.util.DisplayUtil;
import com.sylevo.cp365.decoration.ListDividerDecoration;
import com.sylevo.horse.FlowLayout;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScoreboardFragment extends BaseFragment {

    ScoreRankAdapter adapter;
    View titleView;
    LinearLayout remarkContainer;

    String leagueId;
    List<ScoreRankData.DatasEntity.LeagueData> leagues = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scoreboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListDividerDecoration itemDecoration = new ListDividerDecoration(getActivity(), 0);
        itemDecoration.setDividerColor(R.color.forcast_jifengbang_divider);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new ScoreRankAdapter(leagues);
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        // The title is inflated against the RecyclerView to get its layout params but not attached
        // there. It becomes the adapter's header and is made visible by loadLeague.
        titleView = LayoutInflater.from(view.getContext()).inflate(R.layout.scoreboard_title, mRecyclerView, false);
        headerFooterAdapter.addHeader(titleView);
        // The footer is built in code as a full-width vertical column with 10 dp of bottom
        // padding. The legend blocks from addColorRemarks are appended to it.
        remarkContainer = new LinearLayout(getActivity());
        remarkContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        remarkContainer.setOrientation(LinearLayout.VERTICAL);
        remarkContainer.setPadding(0, 0, 0, DisplayUtil.dpToPx(10));
        headerFooterAdapter.addFooter(remarkContainer);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

    public void loadLeague(String leagueName) {
        // Loads at most once. It runs only while no leagueId is stored and the given name is
        // non-empty, and later calls are ignored unless the request failed.
        if (TextUtils.isEmpty(this.leagueId) && !TextUtils.isEmpty(leagueName)) {
            titleView.setVisibility(View.VISIBLE);
            this.leagueId = leagueName;
            // leagueId is set before the request, so a second call made while the first is still
            // loading is ignored.
            showLoading();
            dataService.getScoreRank(leagueId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Clearing the id on error opens the guard again, so the next
                            // loadLeague call can retry.
                            ScoreboardFragment.this.leagueId = null;
                        }
                    })
                    .subscribe(new ScoreboardLoadAction(this), new ScoreboardErrorSubscriber(this,
                            getActivity()));
        }
    }

    /**
     * Each call with a non-empty list appends one more legend block to the footer. An empty list
     * adds nothing.
     */
    void addColorRemarks(List<ScoreRankData.DatasEntity.ColorRemarkEntity> colorRemark) {
        if (colorRemark.size() > 0) {
            // Each item is inflated with root as its parent to get layout params, but it is added
            // to the remarklayout view found inside root.
            FlowLayout root = (FlowLayout) LayoutInflater.from(getActivity()).inflate(R.layout.colorremark_layout, remarkContainer, false);
            FlowLayout remarkLayout = (FlowLayout) root.findViewById(R.id.remarklayout);
            for (int i = 0; i < colorRemark.size(); i++) {
                ScoreRankData.DatasEntity.ColorRemarkEntity remark = colorRemark.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.remark_item_layout, root, false);
                View color = view.findViewById(R.id.color);
                TextView remarkTv = (TextView) view.findViewById(R.id.remark);
                // A color that parses to white, including unparseable input, leaves the item's own
                // background unchanged.
                if (parseColor(remark.getColor()) != Color.WHITE)
                    color.setBackgroundColor(parseColor(remark.getColor()));
                if (!TextUtils.isEmpty(remark.getRemark()))
                    remarkTv.setText(remark.getRemark());
                remarkLayout.addView(view);
                remarkLayout.requestLayout();
            }
            remarkContainer.addView(root);
        }
    }

    /**
     * Returns Color.WHITE unless the string, with every "#" removed, is exactly six characters.
     * For example, "#1A2B3C" becomes "1A2B3C" and gives rgb(26, 43, 60). "#FFF" and "#80FF0000"
     * both return white.
     */
    public int parseColor(String color) {
        int colorInt = Color.WHITE;
        if (!StringUtils.isEmpty(color)) {
            color = color.replace("#", "");
            if (color.length() == 6) {
                // Each pair of characters is read as a base-16 channel value from 0 to 255.
                Integer R = Integer.valueOf(color.substring(0, 2), 16);
                Integer G = Integer.valueOf(color.substring(2, 4), 16);
                Integer B = Integer.valueOf(color.substring(4, 6), 16);
                colorInt = Color.rgb(R, G, B);
            }
        }
        return colorInt;
    }

}
