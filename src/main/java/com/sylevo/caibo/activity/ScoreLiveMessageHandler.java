/*
 * Receives task results for the score-live hall and applies them to the owning activity's match
 * lists. handleMessage reads message.what as a result code, where 0 means success, and
 * message.arg1 as the task id. getTabType combines that id with the activity's current match type
 * code to pick a key in activity.listViews. A successful result rebuilds, pages, syncs or patches
 * the list under that key; a failure shows a mapped error toast. After either branch, a closing
 * switch ends the list's refresh or load-more state, and any exception is caught and printed.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibo.db.MatchByLotteryType;
import com.sylevo.caibo.db.SynMatch;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.LiveScoreUpdate;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.MatchListController;
import com.zentarex.widget.ScoreListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Holds no list state of its own: every read and write goes through activity fields such as
 * listViews, itemListener, issueByType, issueLists, pageNumbers and rightButtonTexts.
 */
class ScoreLiveMessageHandler extends MessageHandler {
    final ScoreLiveHallActivity activity;

    ScoreLiveMessageHandler(ScoreLiveHallActivity activity)
    {
        super();
        this.activity = activity;
    }

    // Maps a task id to the tab it updates, chosen by the current match type code
    public byte getTabType(int recall)
    {
        // -1 is left for any task id outside the listed group. It is also left for a listed id
        // when matchTypeCode is a value that is not tested below.
        byte tabType = -1;
        switch(recall)
        {
        default:
            break;

        case 304:
        case 310:
        case 311:
        case 321:
        case 322:
        case 324:
        case 325:
        case 327:
        case 337:
            // The tab comes from the activity's current match type code, not from the message, so
            // a reply lands on whichever tab is current when it is handled. Example: id 310 with
            // code "400" gives 4, and with a null code gives 1.
            if(activity.matchTypeCode == null)
            {
                tabType = 1;
            } else
            if(activity.matchTypeCode.equals("300"))
            {
                tabType = 2;
            } else
            if(activity.matchTypeCode.equals("201"))
            {
                tabType = 3;
            } else
            if(activity.matchTypeCode.equals("400"))
            {
                tabType = 4;
            } else
            if(activity.matchTypeCode.equals("200"))
            {
                tabType = 5;
            } else
            if(activity.matchTypeCode.equals("cs"))
            {
                tabType = 6;
            }
            break;
        }
        return tabType;
    }

    /**
     * Steps in order: drop the message if the activity is inactive, close both wait dialogs, and
     * resolve the target list controller. It then dispatches on the task id on success or shows an
     * error, and finally clears the refresh or loading indicator for that id.
     */
    @Override
    public void handleMessage(Message message)
    {
        Vector msg;
    	int recall;
        byte tabType;
        MatchListController mlc;
        try{
            Logger.debug("ScoreLiveHallActivity", "handleMessage");
            // Nothing below runs once the activity is marked inactive, so a late reply touches no
            // dialog, list or toast.
            if(!activity.active)
                return;
            recall = message.what;
            int what = message.arg1;
            // Both wait dialogs are closed before any branch runs, so they also go away on errors.
            // The field is nulled even when the dialog was not showing.
            if(activity.progressDialog2 != null && activity.progressDialog2.isShowing())
            {
               activity.progressDialog2.dismiss();
            }
           activity.progressDialog2 = null;
            activity.closeLogoWaitDialog();
            // The task id comes from arg1, not from what, because what is used as the result code.
            // That id drives both the tab lookup and the dispatch below.
            tabType = getTabType(what);
            mlc = activity.listViews.get(tabType);
            // A what of 0 is success. Any other value goes to the error branch, where what itself
            // is passed to ErrorMessageMapper.
            if(recall == 0)
            {
            	 View parentView;
                switch(what)
                {
                default:
                    break;

                // Followed-matches reply: message.obj is a Vector of Match, split into the four
                // named sections of the grouped adapter held in itemListener.
                case 304:
                    parentView = mlc.getParentView();
                    // The empty-state label is looked up again from this tab's parent view on each
                    // reply and kept on the activity.
                    activity.noAttentionInfoTv = (TextView)parentView.findViewById(R.id.textView_noAttention_info);
                    msg = (Vector)message.obj;
                    if(msg != null)
                    {
                        int count = msg.size();
                        Logger.debug("ScoreLiveHallActivity", "myattention count:" + count);
                        if(count == 0)
                        {
                           activity.noAttentionInfoTv.setVisibility(View.VISIBLE);
                            // On the first load with no followed matches, the activity switches
                            // tabs instead of showing the hint. firstLoad is then cleared, so
                            // later empty replies take the else path.
                            if(activity.firstLoad){
                            activity.selectJingcaiTab();
                            activity.firstLoad = false;
                            }else{
                           // Later empty replies remove all four sections and notify the adapter,
                           // so no stale followed matches remain. The hint is then shown both as
                           // the label text and as a long toast.
                           activity.itemListener.removeSection("足彩");
                           activity.itemListener.removeSection("竞彩");
                           activity.itemListener.removeSection("北单");
                           activity.itemListener.removeSection("中超");
                           activity.itemListener.notifyDataSetChanged();
                            activity.noAttentionInfoTv.setVisibility(View.VISIBLE);
                            activity. noAttentionInfoTv.setText("您目前没有关注的比赛，请切换至”足彩、竞彩、北单“标签点击“编辑”添加比赛。");
                            activity.showLongToast("您目前没有关注的比赛，请切换至”足彩、竞彩、北单“标签点击“编辑”添加比赛。");
                            }
                        } else
                        {
                        	// Any non-empty reply also ends the first-load state, so a later empty
                        	// list shows the hint instead of switching tabs.
                        	activity.firstLoad = false;
                           activity.noAttentionInfoTv.setVisibility(View.GONE);
                            Vector footballMatches = new Vector();
                            Vector jingcaiMatches = new Vector();
                            Vector beidanMatches = new Vector();
                            Vector superLeagueMatches = new Vector();
                            // Sort the followed matches into sections by lottery id
                            int i = 0;
                            do
                            {
                                if(i >= msg.size())
                                    break;
                                Match match = (Match)msg.elementAt(i);
                                // Ids "300", "302" and "303" share the first section. A match
                                // whose lotteryId is none of the tested values goes into no
                                // section and is not shown.
                                if(match.lotteryId.equals("300") || match.lotteryId.equals("302") || match.lotteryId.equals("303"))
                                    footballMatches.add(match);
                                else
                                if(match.lotteryId.equals("201"))
                                    jingcaiMatches.add(match);
                                else
                                if(match.lotteryId.equals("400"))
                                    beidanMatches.add(match);
                                else
                                if(match.lotteryId.equals("cs"))
                                    superLeagueMatches.add(match);
                                i++;
                            } while(true);
                           // Each section is removed before it is rebuilt, so a section with no
                           // matches in this reply disappears instead of keeping its earlier rows.
                           activity.itemListener.removeSection("足彩");
                            if(footballMatches.size() > 0)
                            {
                                ScoreListAdapter adapter1;
                                // The three-argument adapter is used when the tab's right button
                                // text equals attenText, removeText or loginRegisterText. Any
                                // other text selects the constructor with the extra 1. The same
                                // test repeats for each of the four sections.
                                if(activity.rightButtonTexts.get(tabType).equals(activity.attenText) || activity.rightButtonTexts.get(tabType).equals(activity.removeText) || activity.rightButtonTexts.get(tabType).equals(activity.loginRegisterText))
                                    adapter1 = new ScoreListAdapter(activity, footballMatches, (byte)0);
                                else
                                    adapter1 = new ScoreListAdapter(activity, footballMatches, (byte)0, 1);
                                if(adapter1 != null)
                                   activity.itemListener.addSection("足彩", adapter1);
                            }
                           activity.itemListener.removeSection("竞彩");
                            if(jingcaiMatches.size() > 0)
                            {
                                ScoreListAdapter adapter2;
                                if(activity.rightButtonTexts.get(tabType).equals(activity.attenText) || activity.rightButtonTexts.get(tabType).equals(activity.removeText) || activity.rightButtonTexts.get(tabType).equals(activity.loginRegisterText))
                                    adapter2 = new ScoreListAdapter(activity, jingcaiMatches, (byte)0);
                                else
                                    adapter2 = new ScoreListAdapter(activity, jingcaiMatches, (byte)0, 1);
                                if(adapter2 != null)
                                   activity.itemListener.addSection("竞彩", adapter2);
                            }
                           activity.itemListener.removeSection("北单");
                            if(beidanMatches.size() > 0)
                            {
                                ScoreListAdapter adapter3;
                                if(activity.rightButtonTexts.get(tabType).equals(activity.attenText) || activity.rightButtonTexts.get(tabType).equals(activity.removeText) || activity.rightButtonTexts.get(tabType).equals(activity.loginRegisterText))
                                    adapter3 = new ScoreListAdapter(activity, beidanMatches, (byte)0);
                                else
                                    adapter3 = new ScoreListAdapter(activity, beidanMatches, (byte)0, 1);
                                if(adapter3 != null)
                                   activity.itemListener.addSection("北单", adapter3);
                            }
                           activity.itemListener.removeSection("中超");
                            if(superLeagueMatches.size() > 0)
                            {
                                ScoreListAdapter adapter4;
                                if(activity.rightButtonTexts.get(tabType).equals(activity.attenText) || activity.rightButtonTexts.get(tabType).equals(activity.removeText) || activity.rightButtonTexts.get(tabType).equals(activity.loginRegisterText))
                                    adapter4 = new ScoreListAdapter(activity, superLeagueMatches, (byte)0);
                                else
                                    adapter4 = new ScoreListAdapter(activity, superLeagueMatches, (byte)0, 1);
                                if(adapter4 != null)
                                   activity.itemListener.addSection("中超", adapter4);
                            }
                            // The grouped adapter is reattached only after all four sections are
                            // set, and this list's load-more footer is hidden.
                            mlc.setGroupedAdapter(activity.itemListener);
                            mlc.setFooterVisible(false);
                        }
                    }
                    break;

                // Match list for one lottery type and issue: the issue is remembered for the
                // current type and shown on the issue button, and the matches replace the list's
                // adapter.
                case 310:
                {
                    MatchByLotteryType lotteryMatches = (MatchByLotteryType)message.obj;
                    String issue = lotteryMatches.issue;
                    Logger.debug("ScoreLiveHallActivity", "GETMATCHLISTBYLOTTERYTYPE issue:" + issue);
                    // issueByType is keyed by Byte. Remove followed by put leaves a single issue
                    // for the current type.
                    if(activity.issueByType.containsKey(activity.currentType))
                       activity.issueByType.remove(Byte.valueOf(activity.currentType));
                   activity.issueByType.put(Byte.valueOf(activity.currentType), issue);
                   ((TextView)mlc.getParentView().findViewById(R.id.issuelist_button)).setText(issue);
                    Vector matches = lotteryMatches.match_vecs;
                    if(matches != null)
                    {
                        int count = matches.size();
                        Logger.debug("ScoreLiveHallActivity", "matchlistByLottery count:" + count);
                        // A page of 20 or more rows is taken to mean more may follow. Example: 20
                        // rows shows the load-more footer, while 19 hides it.
                        boolean hasMore = count >= 20;
                        ScoreListAdapter adapter;
                        // Here the three-argument adapter is chosen for attenText,
                        // addAttentionText or loginRegisterText, which is a different set from the
                        // one the followed-matches branch tests.
                        if(!activity.rightButtonTexts.get(tabType).equals(activity.attenText) && !activity.rightButtonTexts.get(tabType).equals(activity.addAttentionText) && !activity.rightButtonTexts.get(tabType).equals(activity.loginRegisterText))
                            adapter = new ScoreListAdapter(activity, matches, (byte)0, 1);
                        else
                            adapter = new ScoreListAdapter(activity, matches, (byte)0);
                        if(adapter != null)
                        {
                            mlc.setMatchAdapter(adapter);
                            mlc.setFooterVisible(hasMore);
                        }
                        // An empty list still replaces the adapter, so the old rows are cleared
                        // before the toast appears.
                        if(count == 0)
                           activity.showToast("暂无该彩期的比赛列表！");
                    }
                    break;
                }

                // Issue list reply: message.obj is an ArrayList of KaijiangIssueBean, reduced here
                // to their issue strings.
                case 311:
                {
                    List issues = new ArrayList();
                    ArrayList issueBeans = (ArrayList)message.obj;
                    for(int i = 0; i < issueBeans.size(); i++)
                        issues.add(((KaijiangIssueBean)issueBeans.get(i)).getIssue());

                    // The strings are stored under the current type before the context menu is
                    // opened on the issue button.
                    if(activity.issueLists.containsKey(activity.currentType))
                       activity.issueLists.remove(Byte.valueOf(activity.currentType));
                   activity.issueLists.put(Byte.valueOf(activity.currentType), issues);
                    TextView issueButton = (TextView)mlc.getParentView().findViewById(R.id.issuelist_button);
                   activity.openContextMenu(issueButton);
                    break;
                }

                // Live sync for the grouped followed-matches list. SynMatch.newList and oldList
                // are each split into the four sections by lotteryId, and each section is then
                // updated by name.
                case 321:
                {
                    SynMatch synMatch2 = (SynMatch) message.obj;
                    if(synMatch2 != null)
                    {
                        Logger.debug("ScoreLiveHallActivity", "synMatch2 is not null");
                        // A section missing from the controller yields null here. Such a section
                        // skips the style reset and the status merge, and gets no finished-match
                        // result.
                        Vector footballMatches = mlc.getMatches("足彩");
                        Vector jingcaiMatches = mlc.getMatches("竞彩");
                        Vector beidanMatches = mlc.getMatches("北单");
                        Vector superLeagueMatches = mlc.getMatches("中超");
                        Vector newFootball = new Vector();
                        Vector newJingcai = new Vector();
                        Vector newBeidan = new Vector();
                        Vector newSuperLeague = new Vector();
                        if(synMatch2.newList != null)
                        {
                            Logger.debug("ScoreLiveHallActivity", "synMatch2 newList is not null");
                            Vector newMatches = synMatch2.newList;
                            for(int i = 0; i < newMatches.size(); i++)
                            {
                                Match match = (Match)newMatches.elementAt(i);
                                if(match.lotteryId.equals("300") || match.lotteryId.equals("302") || match.lotteryId.equals("303"))
                                    newFootball.add(match);
                                else
                                if(match.lotteryId.equals("201"))
                                    newJingcai.add(match);
                                else
                                if(match.lotteryId.equals("400"))
                                    newBeidan.add(match);
                                else
                                if(match.lotteryId.equals("cs"))
                                    newSuperLeague.add(match);
                            }

                            // Match state is reset before the new matches are merged into each
                            // existing section; what goes on is the matches that ended (as 322 does).
                            if(footballMatches != null)
                            {
                               activity.resetMatchStyles(footballMatches);
                               // The vector returned by updateMatchStatus is what reaches
                               // insertGroupedMatches. When a section is absent, the raw split of
                               // newList is passed on instead.
                               newFootball = activity.updateMatchStatus(newFootball, footballMatches);
                            }
                            if(jingcaiMatches != null)
                            {
                               activity.resetMatchStyles(jingcaiMatches);
                               newJingcai = activity.updateMatchStatus(newJingcai, jingcaiMatches);
                            }
                            if(beidanMatches != null)
                            {
                               activity.resetMatchStyles(beidanMatches);
                               newBeidan = activity.updateMatchStatus(newBeidan, beidanMatches);
                            }
                            if(superLeagueMatches != null)
                            {
                               activity.resetMatchStyles(superLeagueMatches);
                               newSuperLeague = activity.updateMatchStatus(newSuperLeague, superLeagueMatches);
                            }
                        }
                        Vector footballResult = null;
                        Vector jingcaiResult = null;
                        Vector beidanResult = null;
                        Vector superLeagueResult = null;
                        Vector oldFootball = null;
                        Vector oldJingcai = null;
                        Vector oldBeidan = null;
                        Vector oldSuperLeague = null;
                        // The four old-side vectors stay null when oldList is null, and that null
                        // is what countMatches and insertGroupedMatches then receive.
                        if(synMatch2.oldList != null)
                        {
                            Logger.debug("ScoreLiveHallActivity", "synMatch2 oldList is not null");
                            Vector oldMatches = synMatch2.oldList;
                            Logger.debug("ScoreLiveHallActivity", "oldMatchs size:" + oldMatches.size());
                            oldFootball = new Vector();
                            oldJingcai = new Vector();
                            oldBeidan = new Vector();
                            oldSuperLeague = new Vector();
                            int i = 0;
                            do
                            {
                                if(i >= oldMatches.size())
                                    break;
                                Match match = (Match)oldMatches.elementAt(i);
                                if(match.lotteryId.equals("300") || match.lotteryId.equals("302") || match.lotteryId.equals("303"))
                                    oldFootball.add(match);
                                else
                                if(match.lotteryId.equals("201"))
                                    oldJingcai.add(match);
                                else
                                if(match.lotteryId.equals("400"))
                                    oldBeidan.add(match);
                                else
                                if(match.lotteryId.equals("cs"))
                                    oldSuperLeague.add(match);
                                i++;
                            } while(true);
                            // extractFinishedMatches works per section: it matches that section's
                            // share of oldList against the matches the section currently shows.
                            if(footballMatches != null)
                                footballResult = activity.extractFinishedMatches(oldFootball, footballMatches);
                            if(jingcaiMatches != null)
                                jingcaiResult = activity.extractFinishedMatches(oldJingcai, jingcaiMatches);
                            if(beidanMatches != null)
                                beidanResult = activity.extractFinishedMatches(oldBeidan, beidanMatches);
                            if(superLeagueMatches != null)
                                superLeagueResult = activity.extractFinishedMatches(oldSuperLeague, superLeagueMatches);
                        }
                        // countMatches combines one section's new and old vectors, and its result
                        // is passed to insertGroupedMatches as that section's operation type.
                        int footballType = activity.countMatches(newFootball, oldFootball);
                        int jingcaiType = activity.countMatches(newJingcai, oldJingcai);
                        int beidanType = activity.countMatches(newBeidan, oldBeidan);
                        int superLeagueType = activity.countMatches(newSuperLeague, oldSuperLeague);
                        // All four sections are passed on, even when their vectors are empty or
                        // null.
                        mlc.insertGroupedMatches(newFootball, footballResult, footballType, "足彩");
                        mlc.insertGroupedMatches(newJingcai, jingcaiResult, jingcaiType, "竞彩");
                        mlc.insertGroupedMatches(newBeidan, beidanResult, beidanType, "北单");
                        mlc.insertGroupedMatches(newSuperLeague, superLeagueResult, superLeagueType, "中超");
                    }
                    break;
                }

                // Live sync for a single ungrouped list: the new, old and not-started lists are
                // applied to the list's current matches as a whole, with no split by lottery id.
                case 322:
                {
                    SynMatch synMatch = (SynMatch) message.obj;
                    Vector currentMatches = mlc.getCurrentMatches();
                    // Nothing happens when the list has no current matches, even if the reply
                    // carries data.
                    if(synMatch != null && currentMatches != null)
                    {
                       activity.resetMatchStyles(currentMatches);
                        Logger.debug("ScoreLiveHallActivity", "synMatch is not null");
                        Vector newResult = null;
                        if(synMatch.newList != null)
                        {
                            Logger.debug("ScoreLiveHallActivity", "synMatch newList is not null");
                            Vector newMatches = synMatch.newList;
                            // The current list's styles are reset first, then the statuses of the
                            // incoming matches are merged against it.
                            newResult = activity.updateMatchStatus(newMatches, currentMatches);
                        }
                        Vector oldResult = null;
                        Vector oldMatches = null;
                        if(synMatch.oldList != null)
                        {
                            Logger.debug("ScoreLiveHallActivity", "synMatch oldList is not null");
                            Vector oldList = synMatch.oldList;
                            oldMatches = oldList;
                            oldResult = activity.extractFinishedMatches(oldList, currentMatches);
                        }
                        Vector noStartResult = null;
                        if(synMatch.noStartList != null)
                        {
                            Logger.debug("ScoreLiveHallActivity", "synMatch noStartList is not null");
                            Vector noStartList = synMatch.noStartList;
                            // noStartList is resolved against the current matches. Each of the
                            // three results stays null when its list is absent from the reply.
                            noStartResult = activity.collectMatchesByIds(noStartList, currentMatches);
                        }
                        // The operation type is counted from the processed new result but from the
                        // raw oldList as received.
                        int operateType = activity.countMatches(newResult, oldMatches);
                        mlc.insertMatches(newResult, oldResult, noStartResult, operateType);
                    }
                    break;
                }

                // Basketball match list for an issue: it works like the lottery-type list but uses
                // adapter mode 3 and has an explicit empty state.
                case 324:
                {
                    MatchByLotteryType lotteryMatches = (MatchByLotteryType)message.obj;
                    String issue = lotteryMatches.issue;
                    Logger.debug("ScoreLiveHallActivity", "TSK_GET_LANQIULIVEMATCHLIST issue:" + issue);
                    if(activity.issueByType.containsKey(activity.currentType))
                       activity.issueByType.remove(Byte.valueOf(activity.currentType));
                    activity. issueByType.put(Byte.valueOf(activity.currentType), issue);
                     // parentView is shared by all cases of this switch. It must be assigned here
                     // before use, because the earlier assignment belongs to the followed-matches
                     // case.
                     parentView = mlc.getParentView();
                   ((TextView)parentView.findViewById(R.id.issuelist_button)).setText(issue);
                    Vector matches = lotteryMatches.match_vecs;
                    if(matches != null)
                    {
                        int count = matches.size();
                        Logger.debug("ScoreLiveHallActivity", "matchlistByLottery count:" + count);
                        TextView noMatchIcon = (TextView)parentView.findViewById(R.id.scorelive_nomatch_icon);
                        ScoreListAdapter adapter = new ScoreListAdapter(activity, matches, (byte)3);
                        // With zero matches, the no-match icon replaces the list view. The empty
                        // adapter is still set, so the hidden list holds no old rows.
                        if(count == 0)
                        {
                           activity.showToast("暂无该彩期的比赛列表！");
                            noMatchIcon.setVisibility(View.VISIBLE);
                            mlc.getListView().setVisibility(View.GONE);
                            if(adapter != null)
                                mlc.setMatchAdapter(adapter);
                        } else
                        {
                            noMatchIcon.setVisibility(View.GONE);
                            mlc.getListView().setVisibility(View.VISIBLE);
                            boolean hasMore = count >= 20;
                            if(adapter != null)
                            {
                                mlc.setMatchAdapter(adapter);
                                mlc.setFooterVisible(hasMore);
                            }
                        }
                    }
                    break;
                }

                // Next page for the lottery-type list: rows are appended using the page number the
                // activity holds for the current type.
                case 325:
                {
                    MatchByLotteryType lotteryMatches = (MatchByLotteryType)message.obj;
                    Vector moreMatches = lotteryMatches.match_vecs;
                    if(moreMatches != null)
                    {
                        int count = moreMatches.size();
                        Logger.debug("ScoreLiveHallActivity", "matchlistByLottery more count:" + count);
                        // An empty page ends paging by hiding the footer.
                        if(count == 0)
                        {
                           activity.showToast("没有更多数据！");
                            mlc.setFooterVisible(false);
                        } else
                        {
                            // pageNumbers needs an entry for the current type; without one,
                            // intValue throws and the outer catch prints the exception.
                            mlc.appendMatches(moreMatches, activity.pageNumbers.get(Byte.valueOf(activity.currentType)).intValue());
                        }
                    }
                    break;
                }

                case 327:
                    // Live basketball scores: a match that has just started reloads the whole list
                    if(message.obj != null)
                    {
                        LiveScoreUpdate playids = (LiveScoreUpdate)message.obj;
                        // A new version string is stored and the refresh timer is restarted for
                        // the current match type code. A null version leaves both untouched.
                        if(playids.version != null && !playids.version.equals(activity.liveVersion))
                        {
                           activity.liveVersion = playids.version;
                         activity.restartRefreshTimer(activity.matchTypeCode);
                        }
                        Vector matches = mlc.getCurrentMatches();
                        for(int i = 0; i < playids.matches.size(); i++)
                        {
                            Match updated = playids.matches.get(i);
                            // Each updated match is looked up in the current list by
                            // lanqiu_playId, and every current entry with that id is patched.
                            for(int j = 0; j < matches.size(); j++)
                            {
                                Match match = (Match)matches.elementAt(j);
                                if(!match.lanqiu_playId.equals(updated.lanqiu_playId))
                                    continue;
                                // A match moving from state "0" to "1" reloads all of tab 5 and
                                // returns at once. This skips the remaining updates, the adapter
                                // refresh and the closing indicator switch.
                                if(match.lanqiu_state.equals("0") && updated.lanqiu_state.equals("1"))
                                {
                                 activity.refreshDataByType((byte)5);
                                    return;
                                }
                                // lanqiu_bcbf, state and status are copied unconditionally. The
                                // two scores are copied only when they differ, so the change can
                                // be colored.
                                match.lanqiu_bcbf = updated.lanqiu_bcbf;
                                match.lanqiu_state = updated.lanqiu_state;
                                match.status = updated.status;

                                // Color "2" marks a changed guest score, "1" a changed host score, "3" both
                                if(!match.lanqiu_guestscore.equals(updated.lanqiu_guestscore)){
                                	match.matchTeamColor = "2";
                                	match.lanqiu_guestscore = updated.lanqiu_guestscore;
                                }
                                
                                // matchTeamColor may still hold "2" from an earlier update that
                                // has not been reset yet, so a host-only change then also yields
                                // "3". Example: guest 80→82 with host 75→77 sets "2", then "3".
                                if(!match.lanqiu_hostscore.equals(updated.lanqiu_hostscore)){
                                	if(match.matchTeamColor.equals("2")){
                                		match.matchTeamColor = "3";
                                	}else{
                                	    match.matchTeamColor = "1";
                                	}
                                	match.lanqiu_hostscore = updated.lanqiu_hostscore;
                                }
                            }

                        }

                        // The redraw and the two-second reset are scheduled only when the list has
                        // an adapter. The reset arrives as what 1 at TeamColorResetHandler, which
                        // sets tab 5's colors back to "0".
                        if(mlc.getMatchAdapter() != null)
                        {
                            mlc.getMatchAdapter().notifyDataSetChanged();
                           activity.teamColorResetHandler.sendEmptyMessageDelayed(1, 2000L);
                        }
                    }
                    break;

                // Next page for the basketball list, handled the same way as the lottery-type
                // paging reply.
                case 337:
                {
                    MatchByLotteryType lotteryMatches = (MatchByLotteryType)message.obj;
                    Vector moreMatches = lotteryMatches.match_vecs;
                    if(moreMatches != null)
                    {
                        int count = moreMatches.size();
                        Logger.debug("ScoreLiveHallActivity", "matchlistByLottery more count:" + count);
                        if(count == 0)
                        {
                           activity.showToast("没有更多数据！");
                            mlc.setFooterVisible(false);
                        } else
                        {
                            mlc.appendMatches(moreMatches, activity.pageNumbers.get(Byte.valueOf(activity.currentType)).intValue());
                        }
                    }
                    break;
                }
                }
            } else
            {
                // A resource id of 0 means no mapped message, and then no toast is shown.
                int error = ErrorMessageMapper.getErrorMessageRes(message.what);
                if(error != 0)
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            }
            // Runs after both success and error, so for these ids the list leaves its refreshing
            // or loading state whether the task worked or not. Other ids need no reset here.
            switch(what)
            {
            default:
                break;

            // Load-more replies clear the controller's loading flag so another page can be
            // requested.
            case 325:
            case 337:
                mlc.setLoading(false);
                break;

            // Initial-list and pull-to-refresh replies complete the list view's refresh.
            case 304:
            case 310:
            case 324:
               mlc.getListView().onRefreshComplete();
            break;
            }
        }catch(Exception e)
		{
			// Any exception, such as from a bad cast, a missing list or a missing map entry, is
			// printed and the rest of the message is dropped.
			e.printStackTrace();
		}
        return;
    }
}
