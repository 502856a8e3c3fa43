/*
 * Walks a user through the PK game on sample matches read from a string-array resource, in two
 * steps set through setStep, which records the step and hands it to stepListener. In step 0 the
 * option rows flip picks, and the Next button needs at least two picked matches. The four fixed
 * pass-type boxes stand for 2串1 to 5串1 and, like the picks, feed calculateTotal, which reuses the
 * game's stake rule and posts the count through totalHandler. In step 1 a positive count sends
 * message 0 to handler. onCreate also shows an intro dialog and sends message 1 to handler after
 * three seconds.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

/**
 * The PK game's beginner guide: two steps on sample matches. Step 0 picks results, step 1 picks
 * the pass types (at most 3) and shows the stake count and what a winning result looks like.
 */
public class PKGameNewHelperActivity extends BaseActivity implements View.OnClickListener
{
    /** The guide's sample matches. */
    static class MatchData
    {
        /**
         * Filled once in onCreate, in resource order.
         */
        ArrayList<PKMatchInfo> items = new ArrayList<PKMatchInfo>();
    }

    MatchData matchData = new MatchData();
    ScrollView scrollView;
    /**
     * Only cards[1] is shown or hidden: showFirstStep hides it and showSecondStep shows it.
     */
    View[] cards;
    int scrollHeight;
    /**
     * 0 while picking results, 1 while picking pass types; isBetEnabled reports true only in step
     * 0.
     */
    int step = 0;
    Dialog dialog;
    TextView lastResultTipTv;
    TextView totalView;
    ListView matchListView;
    PKGameNewHelperMatchAdapter matchAdapter;
    CheckBox[] passBoxes;
    Button nextButton, backButton;

    /**
     * Receives message 1 three seconds after start and message 0 whenever step 1 has a positive
     * total; onDestroy clears it.
     */
    Handler handler = new PKGameNewHelperHandler(this);
    MessageHandler totalHandler = new PKGameNewHelperTotalHandler(this);
    DialogCallback passCallback = new PKGameNewHelperSelectCallback(this);
    PKGameNewHelperStepListener stepListener = new PKGameNewHelperStepListener();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpk_verticalslip_help);
        setTitle("新手帮助");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightImageButton(R.drawable.mpk_ruleimg, new PKGameNewHelperRuleClickListener(this));

        scrollView = (ScrollView) findViewById(R.id.mpk_newhelp_scroll);
        cards = new View[] { findViewById(R.id.mpk_newhelp_card_one), findViewById(R.id.mpk_newhelp_card_two) };
        lastResultTipTv = (TextView) findViewById(R.id.mpk_newhelp_tv_lastresult);
        totalView = (TextView) findViewById(R.id.mpk_newhelp_tv_total);
        matchListView = (ListView) findViewById(R.id.mpk_newhelp_matchlist);
        passBoxes = new CheckBox[] { (CheckBox) findViewById(R.id.mpk_newhelp_cb_chuan2),
                (CheckBox) findViewById(R.id.mpk_newhelp_cb_chuan3), (CheckBox) findViewById(R.id.mpk_newhelp_cb_chuan4),
                (CheckBox) findViewById(R.id.mpk_newhelp_cb_chuan5) };
        nextButton = (Button) findViewById(R.id.mpk_newhelp_btn_next);
        backButton = (Button) findViewById(R.id.mpk_newhelp_btn_back);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        for (CheckBox box : passBoxes)
        {
            box.setOnClickListener(this);
        }
        scrollView.setOnTouchListener(new PKGameNewHelperTouchListener(this));

        for (String row : getResources().getStringArray(R.array.pk_newhelp_matches))
        {
            // Each row needs seven |-separated fields: league, start date, host and guest names,
            // then mEurWin, mEurDraw and mEurLost. The pipe is escaped because split takes a
            // regular expression.
            String[] f = row.split("\\|");
            PKMatchInfo info = new PKMatchInfo();
            info.mLeagueName = f[0];
            info.mGameStartDate = f[1];
            info.mHostName = f[2];
            info.mGuestName = f[3];
            info.mEurWin = f[4];
            info.mEurDraw = f[5];
            info.mEurLost = f[6];
            matchData.items.add(info);
        }
        matchAdapter = new PKGameNewHelperMatchAdapter(this);
        matchListView.setAdapter(matchAdapter);

        // The listener gets its activity before the first setStep, which calls it.
        stepListener.activity = this;
        setStep(0);
        dialog = new MessageDialog(this, 2, new PKGameNewHelperDialogCallback(this), "新手帮助",
                "每场比赛选择胜、平、负，再选择串法");
        dialog.show();
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    public void setStep(int value)
    {
        step = value;
        stepListener.onStep(value);
    }

    public boolean isBetEnabled()
    {
        return step == 0;
    }

    final void showFirstStep()
    {
        // Going back clears every pass type, so the total returns to 0 until pass types are
        // checked again.
        for (CheckBox box : passBoxes)
        {
            box.setChecked(false);
        }
        cards[1].setVisibility(View.GONE);
        lastResultTipTv.setVisibility(View.GONE);
        matchAdapter.notifyDataSetChanged();
        scrollView.scrollTo(0, 0);
        calculateTotal();
    }

    final void showSecondStep()
    {
        cards[1].setVisibility(View.VISIBLE);
        matchAdapter.notifyDataSetChanged();
        // Both tasks are posted to the scroll view's queue instead of running at once, right after
        // the second card has been made visible.
        scrollView.post(new PKGameNewHelperHeightTask(this));
        scrollView.post(new PKGameNewHelperScrollTask(this));
        calculateTotal();
    }

    final void fillBetHolder(SchemeHeaderHolder holder, PKMatchInfo info)
    {
        // Rows are painted pressed or normal but are never enabled or disabled here, unlike in the
        // game.
        paint(holder.headerRow1, holder.winView, info.winbtn1.selected);
        paint(holder.headerRow2, holder.oddsView, info.drawbtn1.selected);
        paint(holder.headerRow3, holder.resultView, info.losebtn1.selected);
        holder.iconView.setImageResource(info.drawbtn1.selected ? R.drawable.mpk_match_drawimg_press
                : R.drawable.mpk_match_drawimg_normal);
    }

    /** Step 1: picks are shown but can no longer change. */
    final void fillHolder(SchemeHeaderHolder holder, PKMatchInfo info)
    {
        fillBetHolder(holder, info);
    }

    private void paint(View row, TextView text, boolean selected)
    {
        row.setBackgroundResource(selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
        text.setTextColor(selected ? getColorFromRes(R.color.white) : getColorFromRes(R.color.pkgame_black));
    }

    final void onBetClicked(int viewId, SchemeHeaderHolder holder, PKMatchInfo info)
    {
        // Flips one outcome as the game does. The four pass boxes are fixed here, so only the
        // total is recounted.
        if (viewId == R.id.mpk_winloseitem_btnwin)
        {
            info.winbtn1.selected = !info.winbtn1.selected;
        }
        else if (viewId == R.id.mpk_winloseitem_btndraw)
        {
            info.drawbtn1.selected = !info.drawbtn1.selected;
        }
        else if (viewId == R.id.mpk_winloseitem_btnlose)
        {
            info.losebtn1.selected = !info.losebtn1.selected;
        }
        fillBetHolder(holder, info);
        calculateTotal();
    }

    /**
     * Counts checked pass types, not picked matches.
     */
    public int getSelectedCount()
    {
        int count = 0;
        for (CheckBox box : passBoxes)
        {
            if (box.isChecked())
            {
                count++;
            }
        }
        return count;
    }

    final int getPickedMatchCount()
    {
        int count = 0;
        for (PKMatchInfo info : matchData.items)
        {
            // Reuses the game's 0-3 option count per match.
            if (PKGameMatch.optionCount(info) > 0)
            {
                count++;
            }
        }
        return count;
    }

    /** Same stake rule as the game: see PKGameMatch.countStakes. */
    final void calculateTotal()
    {
        // Unlike the game, the count runs on the calling thread, and only the result goes through
        // totalHandler. For example, two matches with one pick each and only 2串1 checked give 1
        // stake; with only 3串1 checked they give 0.
        ArrayList<Integer> options = new ArrayList<Integer>();
        for (PKMatchInfo info : matchData.items)
        {
            int n = PKGameMatch.optionCount(info);
            if (n > 0)
            {
                options.add(n);
            }
        }
        ArrayList<Integer> passes = new ArrayList<Integer>();
        for (int i = 0; i < passBoxes.length; i++)
        {
            if (passBoxes[i].isChecked())
            {
                // passBoxes[i] is pass type i+2, from 2串1 up to 5串1.
                passes.add(i + 2);
            }
        }
        totalHandler.postResult(0, PKGameMatch.countStakes(options, passes), 0, null);
    }

    final void updateTotal(int total)
    {
        totalView.setText("共" + total + "注");
        // Message 0 is sent only in step 1 and only for a positive total.
        if (step == 1 && total > 0)
        {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(nextButton))
        {
            // At least two picked matches are needed, because the smallest pass type is 2串1 and
            // fewer picks always count 0 stakes.
            if (getPickedMatchCount() < 2)
            {
                showToast("请至少选择2场比赛");
                return;
            }
            setStep(1);
        }
        else if (v.equals(backButton))
        {
            // Back asks the callback with action 1; the step is not changed here.
            passCallback.handleAction(1);
        }
        else if (v instanceof CheckBox)
        {
            CheckBox box = (CheckBox) v;
            // A new check is vetted with action 3 and undone on a false answer; unchecking always
            // stands.
            if (box.isChecked() && !passCallback.handleAction(3))
            {
                box.setChecked(false);
            }
            calculateTotal();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Drops the delayed message 1 and any queued message 0 so the handler does not act after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void NeedResend(int requestId, Message message)
    {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message)
    {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag)
    {
    }
}
