/*
 * Lists the first page of ranked experts for one lottery class and one ranking type in a
 * pull-to-refresh list, and opens an expert's detail screen on tap. Two radio groups drive the
 * request. lotteryGroup switches lotteryClassCode between the betting and asia codes and just
 * reloads. typeGroup sets rankingType to 0, 1 or 2, builds a new adapter and reloads. rankingList
 * is one list shared with whichever adapter is current, and loadRanking refills it in place.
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
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.adapter.RankingAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.model.RankingExpertBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.UserSession;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 排行榜：竞彩/亚盘专家，按命中率(0)、人气(1)、回报率(2)排行
 */
public class RankingThreeFragment extends BaseFragment {

    RadioGroup lotteryGroup;
    RadioGroup typeGroup;
    PtrFrameLayout ptrFrameLayout;
    ListView listView;
    RankingAdapter rankingAdapter;
    /**
     * Starts as the betting code, and is passed both as a request parameter and to the detail
     * screen.
     */
    String lotteryClassCode = SuperiorChildFragment.TYPE_BETTING;
    /**
     * 0 by default. It is sent as its decimal string, so 2 goes out as "2".
     */
    int rankingType = 0;
    ArrayList<RankingExpertBean.ExpertInfo> rankingList = new ArrayList<>();

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_three, container, false);
    }

    @Override
    protected void initView(View view) {
        lotteryGroup = (RadioGroup) view.findViewById(R.id.ranking_three_title_radioGroup);
        typeGroup = (RadioGroup) view.findViewById(R.id.ranking_three_type_radioGroup);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ranking_three_ptrFrameLayout);
        listView = (ListView) view.findViewById(R.id.ranking_three_listView);
        view.findViewById(R.id.ranking_three_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        setPtrFrame(ptrFrameLayout);
        rankingAdapter = new RankingAdapter(activity, rankingType, rankingList);
        listView.setAdapter(rankingAdapter);
        loadRanking();
    }

    @Override
    protected void setListener() {
        lotteryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the asia button selects TYPE_ASIA; every other id falls back to
                // TYPE_BETTING. The adapter is kept here because rankingType has not changed.
                lotteryClassCode = checkedId == R.id.ranking_three_rb_asia ? SuperiorChildFragment.TYPE_ASIA : SuperiorChildFragment.TYPE_BETTING;
                loadRanking();
            }
        });
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hot gives 1, return gives 2, and any other checked id gives 0.
                if (checkedId == R.id.ranking_three_rb_hot) {
                    rankingType = 1;
                } else if (checkedId == R.id.ranking_three_rb_return) {
                    rankingType = 2;
                } else {
                    rankingType = 0;
                }
                // The adapter picks its stat columns once, so a new type needs a new adapter.
                rankingAdapter = new RankingAdapter(activity, rankingType, rankingList);
                listView.setAdapter(rankingAdapter);
                loadRanking();
            }
        });
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRanking();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Defaults to an empty string, so the extra is never null when there is no user
                // info or no expert name.
                String loginUserName = "";
                // getUserInfo is called up to three times here: twice for the checks and once to
                // read the name.
                if (UserSession.getUserInfo(activity) != null && UserSession.getUserInfo(activity).getExpertsname() != null) {
                    loginUserName = UserSession.getUserInfo(activity).getExpertsname();
                }
                Intent intent = new Intent(activity, ProfessorDetailActivity.class);
                // position indexes rankingList, which is the same list the current adapter shows.
                intent.putExtra("expertsName", rankingList.get(position).getExpertsName());
                // A fixed value, passed as is for every expert opened from this list.
                intent.putExtra("expertsClassCode", "001");
                intent.putExtra("loginUserName", loginUserName);
                intent.putExtra("lotteryClassCode", lotteryClassCode);
                startActivity(intent);
            }
        });
    }

    final void loadRanking() {
        Map<String, Object> params = new HashMap<>();
        params.put("lotteyClassCode", lotteryClassCode);
        params.put("rankingType", String.valueOf(rankingType));
        // Only page 1 with a size of 20 is requested; no later pages are fetched.
        params.put("curPage", "1");
        params.put("pageSize", "20");
        new ApiClient(activity).requestData("zjtjIndexService,getExpertsRankingList", params, new DataCallback<RankingExpertBean>() {
            @Override
            public void onSuccess(RankingExpertBean data) {
                // Cleared on every successful response. A null data, result or list leaves the
                // ranking empty rather than showing rows from the previous selection.
                rankingList.clear();
                if (data != null && data.getResult() != null && data.getResult().getData() != null) {
                    rankingList.addAll(data.getResult().getData());
                }
                rankingAdapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void onFailed() {
                // On failure the previous rows remain, even if the class or type has changed since
                // they were loaded.
                ptrFrameLayout.refreshComplete();
            }
        });
    }
}
