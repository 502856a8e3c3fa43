/*
 * Shows the first page of recent matches for source "1" or "2" in a pull-to-refresh list, and
 * opens the scheme screen for a tapped match. The radio group sets source, builds a new adapter
 * and reloads, while pull-to-refresh reloads with the current source. Every load refills matchList
 * in place, and each adapter is given that same list object, so notifying the current adapter is
 * enough to show new rows.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.CompetitionSchemeActivity;
import com.pridavio.expert.recommend.app.activity.SearchActivity;
import com.pridavio.expert.recommend.app.adapter.LeastMatchAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.DataCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 赛事：竞彩(source "1")、亚盘(source "2")的近期比赛，点开看该场的方案
 */
public class CompetitionThreeFragment extends BaseFragment {

    RadioGroup radioGroup;
    PtrFrameLayout ptrFrameLayout;
    ListView listView;
    LeastMatchAdapter matchAdapter;
    /**
     * Sent with each request and handed to the adapter and the scheme screen; it starts at "1".
     */
    String source = "1";
    /**
     * Shared by the fragment and the current adapter; loadMatches clears and refills it rather
     * than replacing it, so the adapter's reference stays valid.
     */
    ArrayList<LeastMatchListInfo.LeastMatchInfo> matchList = new ArrayList<>();

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competition_three, container, false);
    }

    @Override
    protected void initView(View view) {
        radioGroup = (RadioGroup) view.findViewById(R.id.competition_three_title_radioGroup);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.fragment_competition_child_ptrFrameLayout);
        listView = (ListView) view.findViewById(R.id.lv_competition_child);
        view.findViewById(R.id.competition_three_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        view.findViewById(R.id.competition_three_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        setPtrFrame(ptrFrameLayout);
        // This must be set before loadMatches runs, because its success callback calls
        // notifyDataSetChanged on this field.
        matchAdapter = new LeastMatchAdapter(activity, matchList, source);
        listView.setAdapter(matchAdapter);
        loadMatches();
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the asia button gives "2"; any other checked id gives "1".
                source = checkedId == R.id.competition_three_rb_asia ? "2" : "1";
                // The display mode follows the source: "1" shows the match number, "2" does not.
                matchAdapter = new LeastMatchAdapter(activity, matchList, source);
                listView.setAdapter(matchAdapter);
                loadMatches();
            }
        });
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, CompetitionSchemeActivity.class);
                // position indexes matchList directly, which holds the rows the adapter shows
                // because both use the same list.
                intent.putExtra("data", matchList.get(position));
                intent.putExtra("source", source);
                startActivity(intent);
            }
        });
    }

    final void loadMatches() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        // Only page 1 with a size of 20 is requested; no later pages are fetched.
        params.put("currPage", "1");
        params.put("pageSize", "20");
        new ApiClient(activity).requestData("sMGExpertService,getLeastMatchList", params, new DataCallback<LeastMatchListInfo>() {
            @Override
            public void onSuccess(LeastMatchListInfo data) {
                // A successful response with null data, result or list leaves the list empty, so
                // rows from the previous source are not kept.
                matchList.clear();
                if (data != null && data.getResult() != null && data.getResult().getData() != null) {
                    matchList.addAll(data.getResult().getData());
                }
                matchAdapter.notifyDataSetChanged();
                // refreshComplete is called in both callbacks, so the refresh header stops
                // whichever way the request ends.
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void onFailed() {
                // On failure the previous rows stay in place, and only the refresh indicator is
                // reset.
                ptrFrameLayout.refreshComplete();
            }
        });
    }
}
