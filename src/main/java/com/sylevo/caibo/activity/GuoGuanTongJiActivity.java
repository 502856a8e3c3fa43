/*
 * Pages through pass statistics for one issue of lottery 300 or 301. It sends PASS_STAT_REQUEST
 * through RequestSender, with lottery, issue and filter joined by '|' and the page number as text.
 * Paging state is pageIndex, isLoading and hasMore: loadData moves the page on and sets isLoading,
 * showPage clears it, and a page shorter than PAGE_SIZE ends paging. The filter dialog, footer,
 * scroll and item listeners are separate classes given this activity. A new filter needs resetList
 * before loadData, since loadData returns early while isLoading is set or once hasMore is false.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.base.async.request.PendingRequest;
import com.sylevo.betting.model.PassStatItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 过关统计（足彩胜负彩 300 / 任九 301）：一期里各用户方案的全对注数、错一注数和猜中场次，可按中了几场筛选，
 * 翻页加载。请求 {@value #PASS_STAT_REQUEST}（彩种|期次|筛选, 页码），回复
 * {list:[{userName, nickName, projectId, secretType, allRightBets, totalBets, missOneBets, hitMatches}]}。
 */
public class GuoGuanTongJiActivity extends BaseActivity {

    /**
     * This request id is what ResponseSuccess and ResponseError match to tell page replies apart
     * from the user-info reply 295.
     */
    static final int PASS_STAT_REQUEST = 380;
    /** 当期已开奖：只显示结果，不能筛选 */
    static final int MODE_RESULT = 2;
    /**
     * This is the starting mode. showPage switches to MODE_RESULT when a reply marks the issue as
     * drawn and never switches back.
     */
    static final int MODE_LIVE = 1;
    /**
     * A reply with fewer than 20 entries is taken as the last page. Exactly 20 allows another
     * request, which may come back empty.
     */
    static final int PAGE_SIZE = 20;

    String lotteryCode = "300";
    /**
     * An empty issue is shown as the current issue until a reply names one.
     */
    String issue = "";
    int currentMode = MODE_LIVE;
    /** 筛选："" 全部，否则为所选的一项（如"中14场"） */
    String currentFilter = "";
    ArrayList<String> filterItems = new ArrayList<String>();
    MessageBoxDialog filterDialog;
    Button filterButton;
    ListView listView;
    TextView emptyView;
    View footerView;
    ProgressBar loadingBar;
    TextView loadingText;
    final ArrayList<PassStatItem> items = new ArrayList<PassStatItem>();
    GuoGuanTongJiPassAdapter passAdapter;
    /**
     * Holds the number of the last page requested. It starts at 0, so the first loadData sends
     * page 1.
     */
    int pageIndex;
    /**
     * Set by loadData and cleared by showPage, so a scroll event that fires twice before a reply
     * still sends only one request.
     */
    boolean isLoading;
    boolean hasMore = true;
    String selectedUserName;
    String selectedNickName;

    public static Intent createIntent(Context context, String lotteryCode, String issue) {
        Intent intent = new Intent(context, GuoGuanTongJiActivity.class);
        intent.putExtra("lotterycode", lotteryCode);
        intent.putExtra("issue", issue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guoguantongji_layout);
        String code = getIntent().getStringExtra("lotterycode");
        // A missing or empty code falls back to 300. Code 301 selects the 任选九 title and 9 matches,
        // and any other code selects 胜负彩 and 14 matches.
        lotteryCode = code == null || code.length() == 0 ? "300" : code;
        issue = getIntent().getStringExtra("issue") == null ? "" : getIntent().getStringExtra("issue");
        setTitle(("301".equals(lotteryCode) ? "任选九" : "胜负彩") + "过关统计");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        ((TextView) findViewById(R.id.guoguan_tv_issue)).setText(issue.length() > 0 ? "第" + issue + "期" : "当前期");
        filterButton = (Button) findViewById(R.id.guoguan_btn_filter);
        filterButton.setOnClickListener(new GuoGuanTongJiFilterClickListener(this));
        listView = (ListView) findViewById(R.id.guoguan_list);
        emptyView = (TextView) findViewById(R.id.guoguan_empty);
        footerView = layoutInflater.inflate(R.layout.guoguantongji_footer, null);
        loadingBar = (ProgressBar) footerView.findViewById(R.id.guoguan_footer_bar);
        loadingText = (TextView) footerView.findViewById(R.id.guoguan_footer_text);
        footerView.setOnClickListener(new GuoGuanTongJiLoadMoreListener(this));
        // The footer is added before setAdapter, which ListView requires for footers on older
        // Android versions.
        listView.addFooterView(footerView);
        passAdapter = new GuoGuanTongJiPassAdapter(this, items);
        listView.setAdapter(passAdapter);
        listView.setOnItemClickListener(new GuoGuanTongJiItemClickListener(this));
        listView.setOnScrollListener(new GuoGuanTongJiScrollListener(this));
        // Builds 全部 plus the five highest hit counts: for 300 these are 中14场 down to 中10场, and for
        // 301 中9场 down to 中5场. The i > 0 test would cut the loop short only if matches were below
        // 5.
        int matches = "301".equals(lotteryCode) ? 9 : 14;
        filterItems.add("全部");
        for (int i = matches; i >= matches - 4 && i > 0; i--) {
            filterItems.add("中" + i + "场");
        }
        MessageBoxModel model = new MessageBoxModel();
        for (String item : filterItems) {
            model.addString(item);
        }
        // The model gets the filter items in the order they were added above, so dialog positions
        // line up with filterItems indexes.
        filterDialog = new MessageBoxDialog(this, model, new GuoGuanTongJiDialogCallback(this), 2, false, "筛选");
        initLogoWaitDialog(true);
        // currentFilter is still empty here, so the first page is requested for all entries.
        loadData(currentFilter);
    }

    /** 筛选：全部为 "" */
    void setFilter(String filter) {
        // 全部 is stored as the empty filter, while the button still shows the chosen text.
        currentFilter = "全部".equals(filter) ? "" : filter;
        filterButton.setText(filter);
    }

    /** 换了筛选：从第一页重新加载 */
    void resetList() {
        // Clearing the items and resetting the paging flags lets the next loadData pass its guard
        // and request page 1.
        items.clear();
        passAdapter.notifyDataSetChanged();
        pageIndex = 0;
        hasMore = true;
        isLoading = false;
    }

    /** 筛选对话框里记下所选的一项 */
    static void updatePassSelection(GuoGuanTongJiActivity activity, int position) {
        activity.filterDialog.resetSelection();
    }

    /** 加载下一页（正在加载或已无更多时不发请求） */
    void loadData(String filter) {
        // This guard stops overlapping requests, as well as requests after the last page.
        if (isLoading || !hasMore) {
            return;
        }
        isLoading = true;
        // The counter moves before sending, so pageIndex always names the page that is in flight.
        pageIndex++;
        // Uses the same 全部-to-empty mapping as setFilter. For example, lottery 300, an empty issue
        // and 中13场 give "300||中13场" with page "1".
        String f = "全部".equals(filter) ? "" : filter;
        RequestSender.getInstance().sendPendingRequest(new PendingRequest(PASS_STAT_REQUEST,
                lotteryCode + "|" + issue + "|" + f, String.valueOf(pageIndex), getHandler()));
    }

    /** 一页的回复 */
    void showPage(JSONObject json) {
        isLoading = false;
        closeLogoWaitDialog();
        // A non-empty issue in the reply replaces the one from the intent, so later pages ask for
        // that issue.
        if (json.optString("issue").length() > 0) {
            issue = json.optString("issue");
            ((TextView) findViewById(R.id.guoguan_tv_issue)).setText("第" + issue + "期");
        }
        // Only the string "1" counts as drawn, and once MODE_RESULT is set it stays for the rest
        // of this screen.
        if ("1".equals(json.optString("drawn"))) {
            currentMode = MODE_RESULT;
        }
        JSONArray list = json.optJSONArray("list");
        int n = list == null ? 0 : list.length();
        for (int i = 0; i < n; i++) {
            JSONObject o = list.optJSONObject(i);
            // Entries that are not objects are skipped, but they still count toward n and so
            // toward the hasMore test.
            if (o == null) {
                continue;
            }
            PassStatItem item = new PassStatItem();
            item.userName = o.optString("userName");
            item.nickName = o.optString("nickName");
            item.projectId = o.optString("projectId");
            // The counts keep the server's strings, with "0" used when a key is missing.
            item.secretType = o.optString("secretType", "0");
            item.allRightBets = o.optString("allRightBets", "0");
            item.totalBets = o.optString("totalBets", "0");
            item.missOneBets = o.optString("missOneBets", "0");
            item.hitMatches = o.optString("hitMatches", "0");
            items.add(item);
        }
        // For example, 20 entries leave hasMore true, while 13 set it false and stop further
        // loadData requests.
        hasMore = n >= PAGE_SIZE;
        passAdapter.notifyDataSetChanged();
        // 下一页由滚动到底加载；页脚只在加载失败时可点（重试同一页）
        footerView.setClickable(false);
        loadingBar.setVisibility(View.GONE);
        loadingText.setText(hasMore ? "上拉加载更多" : "已全部加载");
        loadingText.setTextColor(hasMore ? Color.BLACK : Color.GRAY);
        // The empty view depends on all loaded items rather than this page, so an empty later page
        // keeps the list visible.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ResponseSuccess(int requestId, Message msg) {
        // A success whose payload is not a JSONObject is ignored, and isLoading then stays set.
        if (requestId == PASS_STAT_REQUEST && msg.obj instanceof JSONObject) {
            showPage((JSONObject) msg.obj);
        } else if (requestId == 295 && selectedUserName != null) {
            // 他人的用户信息已到：打开其个人资料
            startActivity(PersonalInformationActivity.createIntent(this, "", selectedUserName, 0));
        }
    }

    @Override
    public void ResponseError(int requestId, Message msg, boolean flag) {
        // Any failed request closes the wait dialog, but only a page failure changes the footer.
        // isLoading is left as it was.
        closeLogoWaitDialog();
        if (requestId == PASS_STAT_REQUEST) {
            // 这一页没取到：点页脚重试（GuoGuanTongJiLoadMoreListener 退回页码再请求同一页）
            footerView.setClickable(true);
            loadingBar.setVisibility(View.GONE);
            loadingText.setText("加载失败，点击重试");
        }
    }

    @Override
    public void NeedResend(int requestId, Message msg) {
    }
}
