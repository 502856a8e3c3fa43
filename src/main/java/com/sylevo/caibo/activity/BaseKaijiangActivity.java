/*
 * Wraps each content layout in a vertical root with a hidden horizontal tab bar above it, then
 * calls initTitleTabs so a subclass can show any of the three tabs through setTitleTabs. A tab tap
 * goes to tabListener with the tab's text and reaches onTitleTabClick via handleSelection, so
 * subclasses compare that text against the three label fields. isTopFiveLeague matches a name
 * exactly against the five-league list.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.widget.SelectionListener;

/**
 * 赛果（开奖）页的基类：内容上方一排标签（赛事筛选、日期、期次），点了交给 onTitleTabClick；
 * 子类在 initTitleTabs 里用 setTitleTabs 选要显示的标签。另有五大联赛的判断。
 */
public class BaseKaijiangActivity extends BaseActivity {

    /** 标签文字，子类按文字分辨点了哪个 */
    final String yigelouTv = "赛事筛选";
    final String kaijiangOneUp = "日期";
    final String kaijiangOne = "期次";
    static final String[] TOP_FIVE_LEAGUES = { "英超", "西甲", "意甲", "德甲", "法甲" };

    LinearLayout tabBar;
    /** 标签点击以标签文字报给 handleSelection */
    final SelectionListener tabListener = new BaseKaijiangMessageListener(this);

    /** 内容外面包一层标签栏 */
    @Override
    public void setContentView(int resId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setVisibility(View.GONE);
        root.addView(tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(resId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // Runs after the tab bar exists; calling setTitleTabs before setContentView would hit a
        // null tabBar.
        initTitleTabs();
    }

    /** 子类选择要显示的标签 */
    public void initTitleTabs() {
    }

    /** 点了一个标签 */
    public void onTitleTabClick(String title) {
    }

    /** 显示赛事筛选、日期、期次三个标签中的哪几个 */
    public void setTitleTabs(boolean showLeague, boolean showDate, boolean showIssue) {
        // The bar is rebuilt from scratch on every call, so repeated calls replace the tabs rather
        // than add to them.
        tabBar.removeAllViews();
        String[] titles = { yigelouTv, kaijiangOneUp, kaijiangOne };
        boolean[] shown = { showLeague, showDate, showIssue };
        // Tabs keep the fixed order league, date, issue, and each takes an equal share of the
        // width: passing true, false, true gives two tabs of half width each.
        for (int i = 0; i < titles.length; i++) {
            if (!shown[i]) {
                continue;
            }
            final String title = titles[i];
            TextView tab = new TextView(this);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setTextColor(getResources().getColor(R.color.wanfa_type1));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabListener.onSelectionChanged(title);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // With all three flags false the bar is hidden again, so no empty strip shows.
        tabBar.setVisibility(tabBar.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** 五大联赛（名字里不含空格） */
    boolean isTopFiveLeague(String name) {
        for (String league : TOP_FIVE_LEAGUES) {
            // Exact match only: a null name, or one with extra spaces, gives false.
            if (league.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }

    void handleSelection(String title) {
        onTitleTabClick(title);
    }
}
