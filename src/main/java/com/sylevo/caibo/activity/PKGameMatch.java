/*
 * Runs the PK guessing game for one issue. The issue's matches are requested on start, or when
 * another issue is loaded, and both that reply and the bet reply come back through matchHandler
 * into onMatchResponse. Each pick flips a flag on a match's win, draw or lose option. Every change
 * then goes through rebuildPassTypes, which keeps one n串1 box per usable pass type, and then
 * through calculateTotal, which counts the stakes on a single worker thread and posts the count
 * through totalHandler. Submit builds a bet text from the picks and pass types and shows it in a
 * confirmation dialog, and submitBet sends it with the stake count. After a successful bet the
 * submit button stays disabled.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The PK guessing game: the matches of one issue, each with win, draw and lose options; the issue
 * ("wanfa") is picked in a drop-down panel, the pass types (2串1 ...) below the list, and the
 * stake count is shown as it is calculated.
 */
public class PKGameMatch extends BaseActivity implements View.OnClickListener
{
    static final int MAX_PASS_TYPES = 4;

    /**
     * The current issue's matches in server order. A match's 1-based position here is the row
     * number written into the bet text, and its picks live in the match objects themselves.
     */
    ArrayList<PKMatchInfo> matchList = new ArrayList<PKMatchInfo>();
    /**
     * Issues passed in by createIntent. They are never null after onCreate, which replaces a
     * missing extra with an empty array.
     */
    String[] issues;
    String currentWanfa;
    /**
     * Issue whose matches were last requested; it is the issue sent with the bet and shown in the
     * confirmation dialog.
     */
    String selectedWanfa;
    /**
     * Sent unchanged as the game type of every bet.
     */
    String gameType = "1";
    /**
     * Whether the issue panel is open; it keeps expand and collapse from starting their animation
     * twice in a row.
     */
    boolean expanded = false;
    /**
     * Turned off after a successful bet so the submit button stays disabled; loadWanfa turns it
     * back on for a new issue.
     */
    boolean selectable = true;

    LinearLayout wanfaWholeLayout, wanfaLayout;
    GridView wanfaGrid;
    PKGameMatchWanfaAdapter wanfaAdapter;
    Animation wanfaAnimation;

    ListView matchListView;
    PKGameMatchAdapter matchAdapter;
    LinearLayout passLayout;
    ArrayList<CheckBox> passBoxes = new ArrayList<CheckBox>();
    TextView totalView;
    Button submitButton, clearButton;

    /**
     * Last stake count shown. It is sent with the bet and shown in the confirmation dialog, so it
     * reflects the most recent finished calculation.
     */
    int total = 0;
    /**
     * Ids of pending requests, -1 when none; onDestroy cancels whichever is still pending.
     */
    short matchRequestId = -1;
    short betRequestId = -1;
    /**
     * Bet text of the last submit, handed to the success dialog's callback.
     */
    String lastBet = "";

    DialogCallback passCallback = new PKGameMatchSelectCallback(this);
    MessageHandler totalHandler = new PKGameMatchHandler(this);
    /**
     * One worker thread, so calculations run one at a time in the order they were asked for, and
     * the last result posted matches the latest selection.
     */
    final ExecutorService calcExecutor = Executors.newSingleThreadExecutor();
    /**
     * Receives both the match list reply and the bet reply; onMatchResponse tells them apart by
     * arg1.
     */
    MessageHandler matchHandler = new MessageHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            onMatchResponse(msg);
        }
    };
    /**
     * Shared by every pass-type box built in rebuildPassTypes.
     */
    View.OnClickListener passClickListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            onPassTypeClick((CheckBox) v);
        }
    };

    public static Intent createIntent(Context context, String[] issues)
    {
        Intent intent = new Intent(context, PKGameMatch.class);
        intent.putExtra("issues", issues);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpkmatch);
        issues = getIntent().getStringArrayExtra("issues");
        // A missing extra becomes an empty array so the adapter and the length check below can use
        // it. With no issues, nothing is requested and the title is left unset.
        if (issues == null)
        {
            issues = new String[0];
        }
        initViews();
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightImageButton(R.drawable.mpk_ruleimg, new PKGameMatchRuleListener(this));
        if (issues.length > 0)
        {
            // The first issue is selected and loaded on start.
            selectedWanfa = issues[0];
            setTitle(selectedWanfa);
            loadWanfa(selectedWanfa);
        }
    }

    private void initViews()
    {
        wanfaWholeLayout = (LinearLayout) findViewById(R.id.wanfa_whole_lin);
        wanfaLayout = (LinearLayout) findViewById(R.id.wanfa_lin);
        wanfaGrid = (GridView) findViewById(R.id.wanfa_qici_grid);
        wanfaAdapter = new PKGameMatchWanfaAdapter(this, appContext, issues);
        wanfaGrid.setAdapter(wanfaAdapter);
        wanfaLayout.setOnClickListener(new PKGameMatchSubmitListener(this));
        wanfaWholeLayout.setOnClickListener(new PKGameMatchClickListener(this));

        matchListView = (ListView) findViewById(R.id.mpkmatch_listview);
        matchAdapter = new PKGameMatchAdapter(this);
        matchListView.setAdapter(matchAdapter);
        passLayout = (LinearLayout) findViewById(R.id.mpkmatch_ll_chuan);
        totalView = (TextView) findViewById(R.id.mpkmatch_tv_total);
        submitButton = (Button) findViewById(R.id.mpkmatch_btn_submit);
        clearButton = (Button) findViewById(R.id.mpkmatch_btn_clear);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Starts at 0 stakes, which also keeps submit disabled until a calculation reports more.
        showCalculatedTotal(0);
    }

    @Override
    public void setTitle(String title)
    {
        setClickHead(title, new PKGameMatchToggleListener(this));
    }

    public boolean isSelectable()
    {
        return selectable;
    }

    public String getCurrentWanfa()
    {
        return currentWanfa;
    }

    public void setCurrentWanfa(String value)
    {
        currentWanfa = value;
    }

    /** Asks for the matches of the given issue; the list is replaced when they arrive. */
    final void loadWanfa(String issue)
    {
        // The old matches are dropped and the empty list refreshed at once, so the pass boxes and
        // the total fall to zero while the new list loads.
        matchList.clear();
        selectable = true;
        refreshMatchList();
        initLogoWaitDialog(true);
        // The id is kept so onDestroy can cancel the request; onMatchResponse clears it when the
        // list arrives.
        matchRequestId = RequestSender.getInstance().sendKeyedTextH(matchHandler, issue);
    }

    final void refreshMatchList()
    {
        // Order matters: the pass boxes depend on how many matches are picked, and the total reads
        // the pass boxes, so both must follow the data change in this order.
        matchAdapter.notifyDataSetChanged();
        rebuildPassTypes();
        calculateTotal();
    }

    final void expandWanfaPanel()
    {
        if (!expanded)
        {
            // Stops a collapse animation that may still be running before the panel is shown
            // again; fill-after below keeps the panel at the animation's end position instead of
            // snapping back.
            wanfaLayout.clearAnimation();
            wanfaAdapter.notifyDataSetChanged();
            expanded = true;
            wanfaLayout.setVisibility(View.VISIBLE);
            wanfaWholeLayout.setVisibility(View.VISIBLE);
            wanfaAnimation = AnimationUtils.loadAnimation(this, R.anim.wanfa_down);
            wanfaAnimation.setFillAfter(true);
            wanfaLayout.startAnimation(wanfaAnimation);
        }
    }

    final void collapseWanfaPanel()
    {
        if (expanded)
        {
            // Visibility is not changed here, unlike in expandWanfaPanel; the up animation carries
            // a PKGameMatchAnimationListener for its end.
            wanfaLayout.clearAnimation();
            expanded = false;
            wanfaAnimation = AnimationUtils.loadAnimation(this, R.anim.wanfa_up);
            wanfaAnimation.setAnimationListener(new PKGameMatchAnimationListener(this));
            wanfaLayout.startAnimation(wanfaAnimation);
        }
    }

    /** Row colours follow the selection kept on the match. */
    final void bindSelectableItem(SchemeHeaderHolder holder, PKMatchInfo info)
    {
        // Each option row is re-enabled and painted pressed or normal, and the draw icon also
        // follows the draw pick.
        paintOption(holder.headerRow1, holder.winView, info.winbtn1.selected);
        paintOption(holder.headerRow2, holder.oddsView, info.drawbtn1.selected);
        paintOption(holder.headerRow3, holder.resultView, info.losebtn1.selected);
        holder.iconView.setImageResource(info.drawbtn1.selected ? R.drawable.mpk_match_drawimg_press
                : R.drawable.mpk_match_drawimg_normal);
    }

    /** A bet was placed: the rows show what was picked but take no more clicks. */
    final void bindItem(SchemeHeaderHolder holder, PKMatchInfo info)
    {
        bindSelectableItem(holder, info);
        // Disabling must come after bindSelectableItem, because paintOption enables every row it
        // paints.
        holder.headerRow1.setEnabled(false);
        holder.headerRow2.setEnabled(false);
        holder.headerRow3.setEnabled(false);
    }

    private void paintOption(View row, TextView text, boolean selected)
    {
        row.setEnabled(true);
        row.setBackgroundResource(selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
        text.setTextColor(selected ? getColorFromRes(R.color.white) : getColorFromRes(R.color.pkgame_black));
    }

    final void onOptionClick(int viewId, SchemeHeaderHolder holder, PKMatchInfo info)
    {
        // Each click flips one flag, so a match can hold any of the 8 combinations of win, draw
        // and lose. An unknown id flips nothing but still repaints and recounts.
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
        bindSelectableItem(holder, info);
        // Pass boxes are rebuilt before counting, because picking a match's first option or
        // dropping its last changes how many boxes exist.
        rebuildPassTypes();
        calculateTotal();
    }

    static int optionCount(PKMatchInfo info)
    {
        // Returns 0 to 3, the number of outcomes picked for one match, which multiplies into every
        // pass the match is part of.
        return (info.winbtn1.selected ? 1 : 0) + (info.drawbtn1.selected ? 1 : 0) + (info.losebtn1.selected ? 1 : 0);
    }

    final int getSelectedMatchCount()
    {
        int count = 0;
        for (PKMatchInfo info : matchList)
        {
            if (optionCount(info) > 0)
            {
                count++;
            }
        }
        return count;
    }

    /** One box per pass type "n串1", n from 2 up to the number of picked matches. */
    private void rebuildPassTypes()
    {
        int selected = getSelectedMatchCount();
        // With k matches picked there are k-1 boxes, 2串1 up to k串1. For example, 4 picked gives
        // 2串1, 3串1 and 4串1, while 0 or 1 picked gives none.
        int wanted = Math.max(selected - 1, 0);
        // The same box count means the boxes and their checks stay as they are.
        if (wanted == passBoxes.size())
        {
            return;
        }
        // Checks are kept by position: going from 3 boxes to 2 keeps 2串1 and 3串1 as they were and
        // drops 4串1, and new boxes start unchecked.
        ArrayList<Boolean> checked = new ArrayList<Boolean>();
        for (CheckBox box : passBoxes)
        {
            checked.add(box.isChecked());
        }
        passLayout.removeAllViews();
        passBoxes.clear();
        for (int i = 0; i < wanted; i++)
        {
            CheckBox box = new CheckBox(this);
            box.setText((i + 2) + "串1");
            // The tag is the box's index, which is n minus 2; it is passed to the callback on
            // click.
            box.setTag(i);
            box.setChecked(i < checked.size() && checked.get(i));
            box.setOnClickListener(passClickListener);
            passBoxes.add(box);
            passLayout.addView(box);
        }
        // When boxes exist but none is checked, the callback is called with action 1.
        if (wanted > 0 && getPassTypeCount() == 0)
        {
            passCallback.handleAction(1);
        }
    }

    final void onPassTypeClick(CheckBox box)
    {
        // Only checking is vetted: the callback gets action 3 and the box's index, and a false
        // answer undoes the check. Unchecking always goes through.
        if (box.isChecked() && !passCallback.handleAction(3, box.getTag()))
        {
            box.setChecked(false);
        }
        calculateTotal();
    }

    public int getPassTypeCount()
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

    /** Checks only the pass type at the given index. */
    public void selectPassType(int index)
    {
        // An index outside the boxes, such as -1, leaves every box unchecked.
        for (int i = 0; i < passBoxes.size(); i++)
        {
            passBoxes.get(i).setChecked(i == index);
        }
        calculateTotal();
    }

    /**
     * Stakes = for each checked pass type n串1, the sum over every n picked matches of the product
     * of their picked option counts. Counted off the main thread and shown through totalHandler.
     */
    final void calculateTotal()
    {
        // Options and pass types are copied out on the main thread, so the worker neither reads
        // the views nor sees later changes. Only matches with at least one pick are included.
        final ArrayList<Integer> options = new ArrayList<Integer>();
        for (PKMatchInfo info : matchList)
        {
            int n = optionCount(info);
            if (n > 0)
            {
                options.add(n);
            }
        }
        final ArrayList<Integer> passes = new ArrayList<Integer>();
        for (int i = 0; i < passBoxes.size(); i++)
        {
            if (passBoxes.get(i).isChecked())
            {
                // Box i stands for pass type i+2.
                passes.add(i + 2);
            }
        }
        // After onDestroy shuts the executor down, execute would be rejected with an exception, so
        // nothing is queued.
        if (calcExecutor.isShutdown())
        {
            return;
        }
        calcExecutor.execute(new Runnable()
        {
            public void run()
            {
                totalHandler.postResult(0, countStakes(options, passes), 0, null);
            }
        });
    }

    /**
     * Example: picks of 2, 1 and 3 options with 2串1 and 3串1 checked give 2*1+2*3+1*3 = 11 for 2串1
     * plus 2*1*3 = 6 for 3串1, so 17 stakes. No pass types, or a pass type larger than the number
     * of picked matches, adds 0.
     */
    static int countStakes(ArrayList<Integer> options, ArrayList<Integer> passes)
    {
        int sum = 0;
        for (int pass : passes)
        {
            sum += combine(options, 0, pass);
        }
        return sum;
    }

    /**
     * Sums the products over every choice of left options taken in ascending order from index
     * from. The loop stops where fewer than left options remain, and left 0 closes one choice with
     * a factor of 1. For example, combine([2,1,3],0,2) is 2*(1+3) + 1*3 = 11.
     */
    private static int combine(ArrayList<Integer> options, int from, int left)
    {
        if (left == 0)
        {
            return 1;
        }
        int sum = 0;
        for (int i = from; i <= options.size() - left; i++)
        {
            sum += options.get(i) * combine(options, i + 1, left - 1);
        }
        return sum;
    }

    final void showCalculatedTotal(int count)
    {
        total = count;
        totalView.setText("共" + count + "注");
        // Submit needs at least one stake and a list that has not been bet on yet.
        submitButton.setEnabled(count > 0 && selectable);
    }

    /** "row:options" for every picked match, then the pass types, e.g. "1:30,2:1|2". */
    final String buildBetText()
    {
        StringBuilder bet = new StringBuilder();
        for (int i = 0; i < matchList.size(); i++)
        {
            PKMatchInfo info = matchList.get(i);
            if (optionCount(info) == 0)
            {
                continue;
            }
            if (bet.length() > 0)
            {
                bet.append(",");
            }
            // Row numbers count every match in the list, picked or not, so skipped matches leave
            // gaps. For example, match 1 with win and lose, match 3 with draw, and 2串1 and 3串1
            // checked give 1:30,3:1|2,3.
            bet.append(i + 1).append(":");
            // Outcome codes are written in the fixed order 3 for win, 1 for draw, 0 for lose.
            if (info.winbtn1.selected)
            {
                bet.append("3");
            }
            if (info.drawbtn1.selected)
            {
                bet.append("1");
            }
            if (info.losebtn1.selected)
            {
                bet.append("0");
            }
        }
        // The separator is always written, so with no pass types checked the text ends in |.
        bet.append("|");
        boolean first = true;
        for (int i = 0; i < passBoxes.size(); i++)
        {
            if (passBoxes.get(i).isChecked())
            {
                bet.append(first ? "" : ",").append(i + 2);
                first = false;
            }
        }
        return bet.toString();
    }

    final void submitBet(String betText)
    {
        lastBet = betText;
        initLogoWaitDialog(true);
        // The bet reply also goes to matchHandler, and the id is kept for cancellation in
        // onDestroy.
        betRequestId = RequestSender.getInstance().sendFiveText(matchHandler, selectedWanfa, getUserName(), betText,
                gameType, String.valueOf(total));
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(submitButton))
        {
            // Login is checked before the bet text is built.
            if (!isLogin())
            {
                showToast(getString(R.string.nologintoast));
                return;
            }
            String bet = buildBetText();
            // The confirmation shows the issue and the current stake count, and the bet text goes
            // to its callback.
            new MessageDialog(this, 1, new PKGameMatchBetConfirmCallback(this, bet), "",
                    selectedWanfa + " 共" + total + "注").show();
        }
        else if (v.equals(clearButton))
        {
            // Clearing all picks drops the pass boxes and the total to zero through
            // refreshMatchList.
            for (PKMatchInfo info : matchList)
            {
                info.winbtn1.selected = false;
                info.drawbtn1.selected = false;
                info.losebtn1.selected = false;
            }
            refreshMatchList();
        }
    }

    /** Replies of the match list (378) and of the bet (379). */
    final void onMatchResponse(Message msg)
    {
        // The wait dialog is closed for every reply, successful or not.
        closeLogoWaitDialog();
        // A failed or empty reply shows its text only when obj is a String; otherwise it is
        // dropped without a message.
        if (msg.what != 0 || msg.obj == null)
        {
            if (msg.obj instanceof String)
            {
                new MessageDialog(this, 2, new PKGameMatchEmptyCallback(this), "", (String) msg.obj).show();
            }
            return;
        }
        if (msg.arg1 == 378)
        {
            matchRequestId = -1;
            // The new matches replace the whole list.
            PKMatchInfo[] matches = (PKMatchInfo[]) msg.obj;
            matchList.clear();
            for (PKMatchInfo info : matches)
            {
                matchList.add(info);
            }
            refreshMatchList();
        }
        else if (msg.arg1 == 379)
        {
            betRequestId = -1;
            if (msg.arg2 == 0)
            {
                // After a successful bet the picks stay shown, but submit stays disabled until
                // another issue is loaded.
                selectable = false;
                refreshMatchList();
                new MessageDialog(this, 1, new PKGameMatchBetDetailCallback(this, lastBet), "", "投注成功").show();
            }
            else
            {
                // A refused bet shows the reply text, which is cast to String.
                new MessageDialog(this, 2, new PKGameMatchNoopCallback(this), "", (String) msg.obj).show();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Shutdown stops new calculations from being queued, though one already queued still runs;
        // pending requests are then cancelled.
        calcExecutor.shutdown();
        if (matchRequestId != -1)
        {
            RequestSender.getInstance().getDispatcher().cancelRequest(matchRequestId);
            matchRequestId = -1;
        }
        if (betRequestId != -1)
        {
            RequestSender.getInstance().getDispatcher().cancelRequest(betRequestId);
            betRequestId = -1;
        }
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
        // Closes the wait dialog; no other state is reset.
        closeLogoWaitDialog();
    }
}
