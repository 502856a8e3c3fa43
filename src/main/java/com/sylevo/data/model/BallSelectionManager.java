package com.sylevo.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One match on sale (jingcai football and basketball, beidan, zucai forecast): its teams, times,
 * odds, the options of each play type and what the user picked, including the dan (胆) mark and
 * the picks of the mixed plays kept as text.
 *
 * Play types and their options: 1 胜平负 and 15 让球胜平负 (3 each, kept as the win/draw/lose
 * flags), 2 比分 (31 scores), 3 总进球 (8), 4 半全场 (9), 16 混合 (6: 胜平负 + 让球胜平负),
 * 17 二选一 (2), 19 混合过关 (54: 胜平负 0-2, 让球 3-5, 总进球 6-13, 比分 14-44, 半全场 45-53);
 * beidan 5 让球胜平负 (3), 6 上下单双 (4), 7 总进球 (8), 8 半全场 (9), 9 比分 (25);
 * basketball 11 胜负 (2), 12 让分胜负 (2), 14 大小分 (2): the first/second flags (客/主, 大/小); 13 胜分差
 * (12: 客胜 1-5 .. 26+ at 0-5, 主胜 at 6-11); 18 混投 (18: 主胜, 主负, 让分主胜, 让分主负, 大分, 小分 at 0-5,
 * then the 12 胜分差 options).
 * A match read from the server carries the odds of the play type the list was loaded for.
 */
public class BallSelectionManager implements Serializable {

    /** Number of option cells a row shows for a play type (score rows: five scores and "more"). */
    private static final int[][] CELL_COUNTS = { { 1, 3 }, { 2, 6 }, { 3, 8 }, { 4, 9 }, { 5, 3 }, { 6, 4 },
            { 7, 8 }, { 8, 9 }, { 9, 6 }, { 10, 2 }, { 11, 2 }, { 12, 2 }, { 13, 12 }, { 14, 2 }, { 15, 3 },
            { 16, 6 }, { 17, 2 }, { 18, 2 }, { 19, 5 } };
    /** Number of options of a play type. */
    private static final int[][] OPTION_COUNTS = { { 2, 31 }, { 9, 25 }, { 13, 12 }, { 18, 18 }, { 19, 54 } };

    // ---- the match ----
    public String matchId = "";
    public String matchCode = "";
    /** Match number as sold, e.g. "周三001" or "20301". */
    public String xuhao_shu = "";
    public String weekPrefix = "";
    public String label = "";
    public String lotteryName = "";
    public String detail = "";
    /** Neutral-ground note; text starting with "-" asks for a dialog before the forecast. */
    public String isZhongli = "";
    public String sport = "足球";
    public String sportName = "足球";
    public String homeTeam = "";
    public String awayTeam = "";
    private String leagueName = "";
    private String token = "";
    private String rankingText = "";
    private String result = "";
    public String resultText = "";
    private String resultInfo = "";
    private String scoreInfo = "-";
    private String playId = "";
    /** Sale deadline and kick-off, "yyyy-MM-dd HH:mm[:ss]". */
    private String deadline = "";
    private String startTime = "";
    /** Status flags by name ("playvs" open for betting, "onLive", "gameover", "delay", "overtime"): "1" set. */
    private final HashMap<String, String> statue = new HashMap<String, String>();
    private boolean open = true;

    // ---- odds ----
    private String[] odds = new String[0];
    private String[] mixedOdds = new String[0];
    private String[] values = new String[0];
    /** "win,draw,lose,letWin,letDraw,letLose" of the mixed play; "-" where not on sale. */
    public String oddsString;
    private String winOdds = "-";
    private String drawOdds = "-";
    private String loseOdds = "-";
    public String euroWinValue = "-";
    public String euroDrawValue = "-";
    public String euroLoseValue = "-";
    private String handicap = "0";
    public String handicapText = "0";
    public String handicapValue = "0";
    public String letBall = "0";
    public String[] recommendInfo = { "", "" };

    // ---- single (单关) play: play type -> itself when the match may be bought single ----
    private HashMap<String, String> singleMap = new HashMap<String, String>();
    private String singleString = "";
    private boolean single;
    private boolean predictionChecked;

    // ---- picks ----
    public boolean winSelected;
    public boolean drawSelected;
    public boolean loseSelected;
    private boolean letWinSelected;
    private boolean letDrawSelected;
    private boolean letLoseSelected;
    /** True when the row shows plain 胜平负 (play 1), false for 让球 (play 15). */
    public boolean useAltSelection = true;
    public boolean useDanColors = true;
    public boolean showTips;
    public boolean option0Selected;
    public boolean option1Selected;
    public boolean option2Selected;
    public String option0Name = "";
    public String option1Name = "";
    public String option2Name = "";
    private boolean firstPlaySingle;
    private boolean secondPlaySingle;
    private final HashMap<Integer, ArrayList<BallItem>> options = new HashMap<Integer, ArrayList<BallItem>>();

    // ---- dan (胆): the match must hit in every combination ----
    public boolean isDan;
    public boolean dan;
    public boolean danMarked;
    public String danPart1 = "";
    public String danPart2 = "";
    public String danPart3 = "";

    // ---- picks of the mixed plays as text ----
    private String spfResult = "";
    private String rangSpfResult = "";
    private String totalGoals = "";
    private String score = "";
    private String halfFull = "";
    private String winLosePart = "";
    private String handicapPart = "";
    private String diffPart = "";
    private String bigSmallPart = "";
    private String selectionText = "";
    private String summary = "";
    public String betContent = "";
    public String code = "";
    private String committedText = "";

    private boolean winLoseDanguan;
    private boolean rangfenDanguan;
    private boolean bigSmallDanguan;
    private boolean marginDanguan;
    private boolean winLoseSingle;
    private boolean handicapSingle;
    private boolean goalsSingle;
    private boolean halfFullSingle;
    private boolean scoreSingle;

    // ---- option counts ----

    private static int lookup(int[][] table, int playType, int fallback) {
        for (int[] row : table) {
            if (row[0] == playType) {
                return row[1];
            }
        }
        return fallback;
    }

    /** Number of option cells a row shows for the play type. */
    public static int getOptionCount(int playType) {
        return lookup(CELL_COUNTS, playType, 3);
    }

    public static int countOf(int playType) {
        return getOptionCount(playType);
    }

    public static int getItemCount(int playType) {
        return getOptionCount(playType);
    }

    /** The options of a play type, created on first use (at least as many as there are odds). */
    public ArrayList<BallItem> getOptions(int playType) {
        ArrayList<BallItem> list = options.get(playType);
        if (list == null) {
            list = new ArrayList<BallItem>();
            options.put(playType, list);
        }
        int count = Math.max(lookup(OPTION_COUNTS, playType, getOptionCount(playType)), odds.length);
        while (list.size() < count) {
            int i = list.size();
            BallItem item = new BallItem(i < values.length ? values[i] : "", i < values.length ? values[i] : String.valueOf(i));
            item.setOdds(i < odds.length ? odds[i] : "-");
            list.add(item);
        }
        return list;
    }

    public ArrayList<BallItem> getBalls(int playType) {
        return getOptions(playType);
    }

    public ArrayList<BallItem> getBallItems(int playType) {
        return getOptions(playType);
    }

    public ArrayList<BallItem> getItems(int playType) {
        return getOptions(playType);
    }

    public ArrayList<BallItem> getOptionList(int playType) {
        return getOptions(playType);
    }

    // ---- the match ----

    public String getMatchId() {
        return matchId;
    }

    /** The match id is also the code the bet content carries for the match. */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
        this.code = matchId;
    }

    /** The key the pass limits count matches by. */
    public String getMatchKey() {
        return matchId;
    }

    public String getBetCode() {
        return matchId;
    }

    public void setXuhao_shu(String xuhao) {
        this.xuhao_shu = xuhao;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHostName() {
        return homeTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestName() {
        return awayTeam;
    }

    public String getGuestTeam() {
        return awayTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setTeams(String home, String away) {
        this.homeTeam = home;
        this.awayTeam = away;
    }

    public String getLabel() {
        return label;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRankingText() {
        return rankingText;
    }

    public void setRankingText(String rankingText) {
        this.rankingText = rankingText;
    }

    public String getResult() {
        return result;
    }

    public void setSelectedResult(String result) {
        this.result = result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(String scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    /** The forecast's play id. */
    public String getSelectedIds() {
        return playId;
    }

    public String toBundle() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** "hh-mm" gives the time "HH:mm", "yyyy-mm-dd" the date; "" when the time is unknown. */
    private static String formatTime(String time, String format) {
        if (time == null || time.length() < 10) {
            return "";
        }
        if (format.startsWith("yyyy")) {
            return time.substring(0, 10);
        }
        return time.length() >= 16 ? time.substring(11, 16) : "";
    }

    public String getJiezhi_time(String format) {
        return formatTime(deadline, format);
    }

    public String getEnd_start_time(String format) {
        return formatTime(startTime, format);
    }

    public boolean hasPlayVs() {
        return statue.containsKey("playvs");
    }

    /** Whether the named status flag is set; "playvs" (on sale) counts as set unless the server cleared it. */
    public boolean getMatch_statue(String name) {
        String value = statue.get(name);
        if (value == null) {
            return "playvs".equals(name);
        }
        return "1".equals(value);
    }

    public void setMatch_statue(String name, boolean set) {
        statue.put(name, set ? "1" : "0");
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isOpenForBetting() {
        return open;
    }

    public boolean isSelectable() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    // ---- odds ----

    public String[] getOdds() {
        return odds;
    }

    public void setOdds(String[] odds) {
        this.odds = odds == null ? new String[0] : odds;
        for (ArrayList<BallItem> list : options.values()) {
            for (int i = 0; i < list.size() && i < this.odds.length; i++) {
                list.get(i).setOdds(this.odds[i]);
            }
        }
        if (this.odds.length >= 3) {
            winOdds = this.odds[0];
            drawOdds = this.odds[1];
            loseOdds = this.odds[2];
        } else if (this.odds.length == 2) {
            winOdds = this.odds[0];
            loseOdds = this.odds[1];
        }
    }

    /** Option values (the codes sent for each option), in option order. */
    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values == null ? new String[0] : values;
    }

    public String[] getMixedOdds() {
        return mixedOdds;
    }

    public String[] getHuntouOdds() {
        return mixedOdds;
    }

    public void setMixedOdds(String[] mixedOdds) {
        this.mixedOdds = mixedOdds == null ? new String[0] : mixedOdds;
        StringBuilder sb = new StringBuilder();
        for (String o : this.mixedOdds) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(o);
        }
        oddsString = sb.toString();
    }

    public String getWinOdds() {
        return winOdds;
    }

    public String getDrawOdds() {
        return drawOdds;
    }

    public String getLoseOdds() {
        return loseOdds;
    }

    public String getWinSp() {
        return winOdds;
    }

    public String getDrawSp() {
        return drawOdds;
    }

    public String getLoseSp() {
        return loseOdds;
    }

    public String getEuroWin() {
        return euroWinValue;
    }

    public String getEuroDraw() {
        return euroDrawValue;
    }

    public String getEuroLose() {
        return euroLoseValue;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
        this.handicapText = handicap;
        this.handicapValue = handicap;
        this.letBall = handicap;
    }

    // ---- single play ----

    public HashMap<String, String> getSingleMap() {
        return singleMap;
    }

    public HashMap<String, String> getSingleTypes() {
        return singleMap;
    }

    public HashMap<String, String> getDanguanMap() {
        return singleMap;
    }

    public HashMap<String, String> getSelectionMap() {
        return singleMap;
    }

    public HashMap<String, String> getPlayOptions() {
        return singleMap;
    }

    public String getSingleString() {
        return singleString;
    }

    public String getDanguanText() {
        return singleString;
    }

    /**
     * The play types that may be bought single, comma separated; "0" for none, "" for all. The
     * map gets "0" and every play type: listed types map to themselves, the others to "".
     */
    public void setSingleString(String text) {
        singleString = text == null ? "" : text;
        singleMap = new HashMap<String, String>();
        singleMap.put("0", "0".equals(singleString) ? "0" : "");
        for (int[] row : CELL_COUNTS) {
            singleMap.put(String.valueOf(row[0]), singleString.length() == 0 ? String.valueOf(row[0]) : "");
        }
        for (String type : singleString.split(",")) {
            if (type.length() > 0 && !"0".equals(type)) {
                singleMap.put(type, type);
            }
        }
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isPredictionChecked() {
        return predictionChecked;
    }

    public void setPredictionChecked(boolean checked) {
        this.predictionChecked = checked;
    }

    public void setWinLoseDanguan(boolean b) {
        winLoseDanguan = b;
    }

    public void setRangfenDanguan(boolean b) {
        rangfenDanguan = b;
    }

    public void setBigSmallDanguan(boolean b) {
        bigSmallDanguan = b;
    }

    public void setMarginDanguan(boolean b) {
        marginDanguan = b;
    }

    public void setWinLoseSingle(boolean b) {
        winLoseSingle = b;
    }

    public void setHandicapSingle(boolean b) {
        handicapSingle = b;
    }

    public void setGoalsSingle(boolean b) {
        goalsSingle = b;
    }

    public void setHalfFullSingle(boolean b) {
        halfFullSingle = b;
    }

    public void setScoreSingle(boolean b) {
        scoreSingle = b;
    }

    public boolean isFirstPlaySingle() {
        return firstPlaySingle || winLoseSingle;
    }

    public boolean isSecondPlaySingle() {
        return secondPlaySingle || handicapSingle;
    }

    // ---- 胜平负 / 让球胜平负 picks ----

    public boolean isWinSelected() {
        return winSelected;
    }

    public void setWinSelected(boolean b) {
        winSelected = b;
    }

    public boolean isDrawSelected() {
        return drawSelected;
    }

    public void setDrawSelected(boolean b) {
        drawSelected = b;
    }

    public boolean isLoseSelected() {
        return loseSelected;
    }

    public void setLoseSelected(boolean b) {
        loseSelected = b;
    }

    public boolean isLetWinSelected() {
        return letWinSelected;
    }

    public boolean isLetDrawSelected() {
        return letDrawSelected;
    }

    public boolean isLetLoseSelected() {
        return letLoseSelected;
    }

    public void setRangSelected(boolean b) {
        letWinSelected = b;
        letDrawSelected = b;
        letLoseSelected = b;
    }

    /** Left cell: 胜 in plain play (A), 让胜 in handicap play (B). */
    public boolean isHandicapASelected() {
        return winSelected;
    }

    public void setHandicapA(boolean b) {
        winSelected = b;
    }

    public boolean isHandicapBSelected() {
        return letWinSelected;
    }

    public void setHandicapB(boolean b) {
        letWinSelected = b;
    }

    /** Centre cell: 平 (A) or 让平 (B). */
    public boolean isGoalsASelected() {
        return drawSelected;
    }

    public void setGoalsA(boolean b) {
        drawSelected = b;
    }

    public boolean isGoalsBSelected() {
        return letDrawSelected;
    }

    public void setGoalsB(boolean b) {
        letDrawSelected = b;
    }

    /** Right cell: 负 (A) or 让负 (B). */
    public boolean isScoreASelected() {
        return loseSelected;
    }

    public void setScoreA(boolean b) {
        loseSelected = b;
    }

    public boolean isScoreBSelected() {
        return letLoseSelected;
    }

    public void setScoreB(boolean b) {
        letLoseSelected = b;
    }

    /** Any plain 胜平负 pick. */
    public boolean isOptionOneSelected() {
        return winSelected || drawSelected || loseSelected;
    }

    /** Any 让球胜平负 pick. */
    public boolean isOptionTwoSelected() {
        return letWinSelected || letDrawSelected || letLoseSelected;
    }

    /** The same 胜平负 / 让球 flags as the forecast screen's check boxes. */
    public boolean isWinChecked() {
        return winSelected;
    }

    public void setWinChecked(boolean b) {
        winSelected = b;
    }

    public boolean isDrawChecked() {
        return drawSelected;
    }

    public void setDrawChecked(boolean b) {
        drawSelected = b;
    }

    public boolean isLoseChecked() {
        return loseSelected;
    }

    public void setLoseChecked(boolean b) {
        loseSelected = b;
    }

    public boolean isHandicapWinChecked() {
        return letWinSelected;
    }

    public void setHandicapWinChecked(boolean b) {
        letWinSelected = b;
    }

    public boolean isHandicapDrawChecked() {
        return letDrawSelected;
    }

    public void setHandicapDrawChecked(boolean b) {
        letDrawSelected = b;
    }

    public boolean isHandicapLoseChecked() {
        return letLoseSelected;
    }

    public void setHandicapLoseChecked(boolean b) {
        letLoseSelected = b;
    }

    /** Basketball two-way rows: the first option is the win cell, the second the lose cell. */
    public boolean isFirstSelected() {
        return winSelected;
    }

    public void setFirstSelected(boolean b) {
        winSelected = b;
    }

    public boolean isSecondSelected() {
        return loseSelected;
    }

    public void setSecondSelected(boolean b) {
        loseSelected = b;
    }

    /** True when any option of the match is picked, in any play type. */
    public boolean hasSelection() {
        if (isOptionOneSelected() || isOptionTwoSelected()
                || option0Selected || option1Selected || option2Selected) {
            return true;
        }
        String[] texts = { spfResult, rangSpfResult, totalGoals, score, halfFull, winLosePart, handicapPart,
                diffPart, bigSmallPart, selectionText };
        for (String text : texts) {
            if (text != null && text.length() > 0) {
                return true;
            }
        }
        for (ArrayList<BallItem> list : options.values()) {
            for (BallItem item : list) {
                if (item.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Keeps the current picks text so revertSelection can bring it back. */
    public void commitSelection() {
        committedText = selectionText;
    }

    public void revertSelection() {
        selectionText = committedText;
    }

    // ---- dan ----

    public boolean isDan() {
        return isDan;
    }

    public void setDan(boolean b) {
        isDan = b;
        dan = b;
        danMarked = b;
    }

    public boolean isMarked() {
        return isDan;
    }

    public void setMarked(boolean b) {
        setDan(b);
    }

    public boolean isChosen() {
        return isDan;
    }

    public void setChosen(boolean b) {
        setDan(b);
    }

    public boolean isAdded() {
        return isDan;
    }

    public void setAdded(boolean b) {
        setDan(b);
    }

    public boolean isExactScoreSelected() {
        return isDan;
    }

    public void setExactScore(boolean b) {
        setDan(b);
    }

    public void setChecked(boolean b) {
        setDan(b);
    }

    /** Beidan dan code "option,half,goals". */
    public void setDanCode(String danCode) {
        resetDan();
        String[] parts = (danCode == null ? "" : danCode).split(",");
        danPart1 = parts.length > 0 ? parts[0] : "";
        danPart2 = parts.length > 1 ? parts[1] : "";
        danPart3 = parts.length > 2 ? parts[2] : "";
    }

    public void resetDan() {
        danPart1 = "";
        danPart2 = "";
        danPart3 = "";
    }

    public String getDanOption() {
        return danPart1;
    }

    public void setDanOption(String s) {
        danPart1 = s;
    }

    public String getDanHalf() {
        return danPart2;
    }

    public void setDanHalf(String s) {
        danPart2 = s;
    }

    public String getDanGoals() {
        return danPart3;
    }

    public void setDanGoals(String s) {
        danPart3 = s;
    }

    // ---- football mixed play (19) picks as text ----

    public String getSpfResult() {
        return spfResult;
    }

    public void setSpfResult(String s) {
        spfResult = s;
    }

    public String getRangSpfResult() {
        return rangSpfResult;
    }

    public void setRangSpfResult(String s) {
        rangSpfResult = s;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public void setTotalGoals(String s) {
        totalGoals = s;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String s) {
        score = s;
    }

    public String getHalfFull() {
        return halfFull;
    }

    public void setHalfFull(String s) {
        halfFull = s;
    }

    // ---- basketball picks as text: 胜负, 让分, 胜分差, 大小分 and the four joined by "_" ----

    /** A picks text with nothing but separators ("", ",,", "___") holds no pick. */
    private static boolean hasPick(String s) {
        return s != null && s.replace(",", "").replace("_", "").trim().length() > 0;
    }

    /** The picks of a part without empty entries: ",主胜,," gives "主胜", "a,,b," gives "a,b". */
    private static String joinPicks(String s) {
        if (!hasPick(s)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : s.split(",")) {
            if (part.trim().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    public String getWinLosePart() {
        return winLosePart;
    }

    public String getPartOne() {
        return winLosePart;
    }

    public String getShengfuBet() {
        return winLosePart;
    }

    public void setShengfuBet(String s) {
        winLosePart = joinPicks(s);
    }

    public String getWinLoseSelection() {
        return winLosePart;
    }

    public void setWinLoseSelection(String s) {
        winLosePart = joinPicks(s);
    }

    public String getHandicapPart() {
        return handicapPart;
    }

    public String getPartTwo() {
        return handicapPart;
    }

    public String getRangBet() {
        return handicapPart;
    }

    public void setRangBet(String s) {
        handicapPart = joinPicks(s);
    }

    public String getRangfenSelection() {
        return handicapPart;
    }

    public void setHandicapSelection(String s) {
        handicapPart = joinPicks(s);
    }

    public String getDiffPart() {
        return diffPart;
    }

    public String getPartThree() {
        return diffPart;
    }

    public String getResetBet() {
        return diffPart;
    }

    public void setResetBet(String s) {
        diffPart = joinPicks(s);
    }

    public String getMarginSelection() {
        return diffPart;
    }

    public void setWinCode(String s) {
        diffPart = joinPicks(s);
    }

    public String getBigSmallPart() {
        return bigSmallPart;
    }

    public String getPartFour() {
        return bigSmallPart;
    }

    public String getBigSmallBet() {
        return bigSmallPart;
    }

    public void setBigSmallBet(String s) {
        bigSmallPart = joinPicks(s);
    }

    public String getBigSmallSelection() {
        return bigSmallPart;
    }

    public void setBigSmallSelection(String s) {
        bigSmallPart = joinPicks(s);
    }

    public String getBetText() {
        return selectionText;
    }

    public String getHuntouBet() {
        return selectionText;
    }

    public void setHuntouBet(String s) {
        selectionText = hasPick(s) ? s : "";
    }

    public void setSelectionText(String s) {
        selectionText = hasPick(s) ? s : "";
    }

    public void setFullCode(String s) {
        selectionText = hasPick(s) ? s : "";
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String s) {
        summary = s;
    }

    public void setBetContent(String s) {
        betContent = s;
    }
}
