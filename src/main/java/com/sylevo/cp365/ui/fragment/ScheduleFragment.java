/*
 * Shows a lottery's league schedule in an expandable list and reloads it for a selected play id.
 * The host must implement ScoreboardCallback. The view is built and the first load (empty play id)
 * is started in onCreateView. Each load shows the loading view and delivers its result to
 * ScheduleLoadAction or ScheduleErrorSubscriber.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.MatchDetailAdapter;
import com.sylevo.cp365.caibodata.Schedule;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleFragment extends BaseFragment {

    SparseArray<List<Schedule.LunEntity>> scheduleGroups;
    MatchDetailAdapter scheduleAdapter;

    ExpandableListView listView;
    ScoreboardCallback playIdListener;
    public String lotteryId;

    public static ScheduleFragment newInstance(String lotteryId) {
        Bundle args = new Bundle();
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        // The lottery id is set on the field, not in the arguments bundle, which stays empty.
        fragment.lotteryId = lotteryId;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            playIdListener = (ScoreboardCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "should implement PlayIdInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_schedule, container, false);
        initListView(contentView);
        // The first load uses an empty play id, and loads start each time the view is created.
        loadInitialSchedule();
        return contentView;
    }

    private void initListView(View contentView) {
        listView = (ExpandableListView) contentView.findViewById(R.id.schedule_listview);
        // Passing null removes the default expand or collapse arrow on the groups.
        listView.setGroupIndicator(null);
        scheduleAdapter = new MatchDetailAdapter(scheduleGroups, getActivity());
        listView.setAdapter(scheduleAdapter);
        listView.setOnGroupClickListener(new ScheduleGroupClickListener(this));
    }

    private void loadInitialSchedule() {
        loadSchedule("");
    }

    /**
     * subscribeOn affects the source wherever it is placed in the chain, so the request runs on io
     * and results still arrive on the main thread. The subscription is not stored.
     */
    final void loadSchedule(final String playId) {
        showLoading();
        dataService.getLeagueSchedule(lotteryId, playId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ScheduleLoadAction(this), new ScheduleErrorSubscriber(this, getActivity()));
    }
}
