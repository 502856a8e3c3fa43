/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the sports screens (jingcai, beidan, zucai, scores, forecasts, horse race),
 * answered from the server's state.
 * Held here: football matches (lottery, day, teams, kick-off, half-time and full-time score, odds), the
 * bets taken on them and who follows which match; NBA teams and matches. Live scores (310 by lottery and day, 304 the followed
 * ones, 322 the changes since), a match's details (305), following it (306 / 307) and its goal notice
 * (313 / 320), result days (311) and the results of a day (786, football, basketball, beidan), a
 * match's analysis (823) and odds (825) (a match center match by its play id too), a record's related info (824), with its teams' ranks and records in the match center's tables, and
 * its forecast's 排名 (ContentRequest.createWithText), filtered records (827), 简报 (826) and a league's
 * rounds (822); how the followed matches in play stand now (321); next pages of a day's live list (337, as 310);
 * the basketball live list (324 / 325, its changes 327), a
 * basketball match's details (416), forecast (414) and its league's tables (415); 天天竞彩's sections of a
 * day (417); the sports lines of the draw hall (hall()). The jingcai / beidan / zucai match lists, orders, bonus
 * optimising and the horse race go as digest-signed LotteryService packets, which the server cannot
 * read.
 */
package standin.lottery;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SportsAnswers implements LotteryServer.Answers {

    /** One football match; scores empty before kick-off. */
    static final class Game {
        final String id, lotteryId, day, no, league, home, away, start, handicap;
        /** live: the score of a match in play. */
        String half = "", full = "", live = "";
        /** 胜 平 负 odds, three companies' first and current europe odds. */
        final String[] odds;

        Game(String id, String lotteryId, String day, String no, String league, String home, String away, String start,
                String handicap, String... odds) {
            this.id = id;
            this.lotteryId = lotteryId;
            this.day = day;
            this.no = no;
            this.league = league;
            this.home = home;
            this.away = away;
            this.start = start;
            this.handicap = handicap;
            this.odds = odds;
        }

        Game score(String half, String full) {
            this.half = half;
            this.full = full;
            return this;
        }

        boolean finished() {
            return full.length() > 0;
        }

        /** What the live lists read as start: "0" not started, "1" in play, "2" finished. */
        String state() {
            return finished() ? "2" : live.isEmpty() ? "0" : "1";
        }

        int goals(String score, int side) {
            return Integer.parseInt(score.split(":")[side]);
        }
    }

    final List<Game> games = new ArrayList<Game>();
    /** Basketball teams: id, name, conference. */
    final String[][] teams = { { "1", "湖人", "west" }, { "2", "火箭", "west" }, { "3", "热火", "east" },
            { "4", "勇士", "west" }, { "5", "凯尔特人", "east" } };
    /**
     * NBA matches: playId|day|number|host id|guest id|kick-off|europe odds (host, guest: now, first)|handicap
     * odds and total-points odds (water, line, water: now, first)|the quarters played, host:guest (none: not
     * started, four: finished).
     */
    final String[][] baskets = basketballs(
            "297|2015-04-30|周四301|2|1|2015-04-30 08:00|1.70,2.10,1.75,2.05|0.90,-3.5,0.90,0.88,-3.5,0.92|0.90,210.5,0.90,0.90,209.5,0.90|28:25 30:22 26:27 26:30",
            "298|2015-04-30|周四302|3|5|2015-04-30 07:30|1.60,2.30,1.65,2.20|0.85,-5.5,0.95,0.90,-4.5,0.90|0.90,195.5,0.90,0.92,196.5,0.88|25:24 22:26 27:21 24:23",
            "299|2015-05-01|周五301|4|2|2015-05-01 10:30|1.55,2.40,1.60,2.35|0.90,-6.5,0.90,0.90,-6.5,0.90|0.88,215.5,0.92,0.90,214.5,0.90|30:26 27:25 29:28 24:27",
            "300|2015-05-01|周五302|5|1|2015-05-01 07:00|2.20,1.65,2.10,1.70|0.92,3.5,0.88,0.90,2.5,0.90|0.90,200.5,0.90,0.90,200.5,0.90|24:26 25:25 22:27 20:28",
            "301|2015-05-02|周六301|1|2|2015-05-02 08:00|1.80,2.00,1.85,1.95|0.90,-1.5,0.90,0.92,-2.5,0.88|0.90,205.5,0.90,0.88,204.5,0.92|25:30 24:20 26:28 23:24",
            "302|2015-05-02|周六302|3|4|2015-05-02 09:00|2.40,1.55,2.30,1.60|0.90,6.5,0.90,0.90,5.5,0.90|0.90,208.5,0.90,0.90,208.5,0.90|28:22 20:25",
            "303|2015-05-02|周六303|5|2|2015-05-02 10:30|2.05,1.75,2.00,1.80|0.90,1.5,0.90,0.90,1.5,0.90|0.90,203.5,0.90,0.90,203.5,0.90|",
            "304|2015-05-04|周一301|1|3|2015-05-04 08:00|1.90,1.90,1.90,1.90|0.90,-0.5,0.90,0.90,-0.5,0.90|0.90,201.5,0.90,0.90,201.5,0.90|");
    /** "userId|matchId" of the followed matches. */
    final Set<String> followed = ConcurrentHashMap.newKeySet();
    /** The matches whose goals are notified. */
    final Set<String> goalNotices = ConcurrentHashMap.newKeySet();
    /**
     * Bets taken on the held matches: match id, play (as 简报's shares name them: jingcai S20110 胜平负,
     * S20103 总进球, S20104 半全场, S20105 比分; beidan S40001 胜平负, S40003 总进球, S40002 半全场,
     * S40005 比分), pick, yuan.
     */
    final List<String[]> matchBets = new ArrayList<String[]>();

    SportsAnswers() {
        games.add(new Game("201505020001", "201", "2015-05-02", "周六001", "英超", "阿森纳", "切尔西", "2015-05-02 19:45", "-1",
                "2.10", "3.20", "3.40").score("1:0", "2:1"));
        games.add(new Game("201505020002", "201", "2015-05-02", "周六002", "西甲", "皇马", "巴萨", "2015-05-02 22:00", "1",
                "2.50", "3.10", "2.60").score("0:0", "1:1"));
        games.add(new Game("201505020003", "201", "2015-05-02", "周六003", "意甲", "尤文", "米兰", "2015-05-03 02:45", "-1",
                "1.80", "3.40", "4.20"));
        games.add(new Game("201505010001", "201", "2015-05-01", "周五001", "德甲", "拜仁", "多特", "2015-05-01 21:30", "-1",
                "1.60", "3.90", "5.00").score("0:1", "1:2"));
        games.add(new Game("400505020001", "400", "50502", "001", "英超", "阿森纳", "切尔西", "2015-05-02 19:45", "-1",
                "3.12", "3.05", "4.86").score("1:0", "2:1"));
        games.add(new Game("400505020002", "400", "50502", "002", "西甲", "皇马", "巴萨", "2015-05-02 22:00", "0",
                "3.50", "2.85", "3.90").score("0:0", "1:1"));
        beidanLater("50502", "英超:热刺-曼联,纽卡斯尔-埃弗顿,西汉姆-莱斯特城;西甲:马竞-塞维利亚,瓦伦西亚-比利亚雷亚尔,皇家社会-毕尔巴鄂;"
                + "意甲:国米-罗马,那不勒斯-拉齐奥,佛罗伦萨-亚特兰大;德甲:勒沃库森-沃尔夫斯堡,门兴-沙尔克04,法兰克福-霍芬海姆;"
                + "法甲:巴黎圣日耳曼-里昂,马赛-摩纳哥;荷甲:阿贾克斯-埃因霍温,费耶诺德-阿尔克马尔;葡超:本菲卡-波尔图,葡萄牙体育-布拉加;"
                + "日职:鹿岛鹿角-浦和红钻,川崎前锋-横滨水手");
        bets("201505020001", "S20110", "胜=200 平=60 胜=100 负=40");
        bets("201505020001", "S20103", "3=100 2=60 1=40 4=20");
        bets("201505020001", "S20104", "胜胜=120 平胜=50 负负=30");
        bets("201505020001", "S20105", "2:1=80 1:0=60 1:1=40 2:1=20");
        bets("400505020001", "S40001", "胜=50 平=30 负=20");
        bets("400505020001", "S40003", "3=40 2=40 4=20");
        bets("400505020001", "S40002", "胜胜=60 平平=40");
        bets("400505020001", "S40005", "2:1=50 1:1=30 1:0=20");
    }

    /**
     * The later matches of a beidan issue ("league:host-guest,...;..."), not started, numbered after the
     * issue's matches held, the n-th kicking off n quarters of an hour after 2015-05-03 00:00.
     */
    private void beidanLater(String issue, String leagues) {
        int no = 0;
        for (Game g : games) {
            no += g.lotteryId.equals("400") && g.day.equals(issue) ? 1 : 0;
        }
        for (String league : leagues.split(";")) {
            for (String pair : league.split(":")[1].split(",")) {
                no++;
                String start = String.format("2015-05-03 %02d:%02d", no * 15 / 60, no * 15 % 60);
                games.add(new Game("400" + issue + String.format("%04d", no), "400", issue, String.format("%03d", no),
                        league.split(":")[0], pair.split("-")[0], pair.split("-")[1], start, no % 2 == 0 ? "-1" : "0",
                        "2.15", "3.10", "3.05"));
            }
        }
    }

    /** How the listed matches stand now: newList those still in play, oldList those finished since, noStartList the others. */
    private Map<String, Object> followedNow(String userId, String listed) {
        List<Map<String, Object>> playing = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> finished = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> notStarted = new ArrayList<Map<String, Object>>();
        JsonObject byLottery = listed.isEmpty() ? new JsonObject() : new JsonParser().parse(listed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> lottery : byLottery.entrySet()) {
            for (JsonElement item : lottery.getValue().getAsJsonArray()) {
                for (Game g : games) {
                    if (g.id.equals(item.getAsJsonObject().get("matchId").getAsString())) {
                        ("1".equals(g.state()) ? playing : g.finished() ? finished : notStarted).add(match(g, userId));
                    }
                }
            }
        }
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("newList", playing);
        a.put("oldList", finished);
        a.put("noStartList", notStarted);
        return a;
    }

    /** Bets on a match's play, "pick=yuan" each. */
    private void bets(String matchId, String play, String picks) {
        for (String bet : picks.split(" ")) {
            matchBets.add(new String[] { matchId, play, bet.split("=")[0], bet.split("=")[1] });
        }
    }

    private static String[][] basketballs(String... rows) {
        String[][] all = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            all[i] = rows[i].split("\\|", -1);
        }
        return all;
    }

    /** Puts a match of the running server in play with the given score (tests): its lists show the score. */
    public static void live(String matchId, String score) {
        synchronized (LotteryServer.get()) {
            for (Game g : of(LotteryServer.get()).games) {
                if (g.id.equals(matchId)) {
                    g.live = score;
                }
            }
        }
    }

    /** Ends a match of the running server with the given half-time and full-time scores ("": not yet) (tests). */
    public static void result(String matchId, String half, String full) {
        synchronized (LotteryServer.get()) {
            for (Game g : of(LotteryServer.get()).games) {
                if (g.id.equals(matchId)) {
                    g.score(half, full);
                }
            }
        }
    }

    /** The sports part of a server. */
    static SportsAnswers of(LotteryServer server) {
        for (LotteryServer.Answers part : server.parts) {
            if (part instanceof SportsAnswers) {
                return (SportsAnswers) part;
            }
        }
        return null;
    }

    public Object answer(LotteryServer server, String method, JsonObject p) {
        String s1 = LotteryServer.s(p, "p1");
        String s2 = LotteryServer.s(p, "p2");
        if ("310".equals(method) || "337".equals(method)) { // userId, lottery, day ("" = the latest), page, size
            String day = LotteryServer.s(p, "p3");
            if (day.length() == 0) {
                for (Game g : games) {
                    if (g.lotteryId.equals(s2) && g.day.compareTo(day) > 0) {
                        day = g.day;
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Game g : games) {
                if (g.lotteryId.equals(s2) && g.day.equals(day)) {
                    list.add(match(g, s1));
                }
            }
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("issue", day);
            a.put("match_vecs", page(list, LotteryServer.s(p, "p4"), LotteryServer.s(p, "p5")));
            return a;
        }
        if ("322".equals(method)) { // userId, ids in play, ids not started, lottery, issue: how they stand now
            List<Map<String, Object>> playing = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> started = new ArrayList<Map<String, Object>>();
            for (Game g : games) {
                if (("," + s2 + ",").contains("," + g.id + ",")) {
                    playing.add(match(g, s1));
                } else if (("," + LotteryServer.s(p, "p3") + ",").contains("," + g.id + ",") && !"0".equals(g.state())) {
                    started.add(match(g, s1));
                }
            }
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("newList", playing);
            a.put("noStartList", started);
            return a;
        }
        if ("321".equals(method)) { // userId, the followed matches in play: {"lottery":[{"issue","matchId"}, ...], ...}
            return followedNow(s1, s2);
        }
        Object basketball = basketball(method, s1, s2, p);
        if (basketball != null) {
            return basketball;
        }
        Object forecast = forecast(server, method, p);
        if (forecast != null) {
            return forecast;
        }
        if ("304".equals(method)) { // the followed matches of userId
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Game g : games) {
                if (followed.contains(s1 + "|" + g.id)) {
                    list.add(match(g, s1));
                }
            }
            return list;
        }
        Game g = game(server, "305".equals(method) || "306".equals(method) || "307".equals(method) ? s2 : s1);
        if ("305".equals(method)) { // userId, matchId, lottery, issue; the details screen reads start as the kick-off
            if (g == null) {
                return status("1");
            }
            Map<String, Object> m = match(g, s1);
            m.put("start", g.start);
            return m;
        }
        if ("306".equals(method) || "307".equals(method)) { // follow / stop following: userId, matchId
            if (g == null || server.users.values().stream().noneMatch(u -> u.id.equals(s1))) {
                return status("1");
            }
            if ("306".equals(method)) {
                followed.add(s1 + "|" + g.id);
            } else {
                followed.remove(s1 + "|" + g.id);
            }
            return status("0");
        }
        if ("313".equals(method) || "320".equals(method)) { // goal notice on / off: matchId, lottery, issue, no
            if (g == null) {
                return status("1");
            }
            if ("313".equals(method)) {
                goalNotices.add(g.id);
            } else {
                goalNotices.remove(g.id);
            }
            return status("0");
        }
        if ("311".equals(method)) { // "201_kaijiang" (200 basketball, 400 beidan): the days with results, the latest marked
            List<String> days = resultDays(s1.split("_")[0]);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String day : days) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("issue", day);
                m.put("firstDate", day.equals(days.get(days.size() - 1)) ? "1" : "0");
                list.add(m);
            }
            return list;
        }
        if ("786".equals(method)) { // "1" jingcai football, "5" basketball, "2" beidan; day (issue): its results
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Game each : games) {
                if (each.lotteryId.equals("1".equals(s1) ? "201" : "2".equals(s1) ? "400" : "") && each.day.equals(s2)
                        && each.finished()) {
                    list.add("400".equals(each.lotteryId) ? beidanResult(each) : result(each));
                }
            }
            for (String[] b : baskets) {
                if ("5".equals(s1) && b[1].equals(s2) && "2".equals(state(b))) {
                    list.add(basketballResult(b));
                }
            }
            return list;
        }
        if ("823".equals(method)) { // the analysis of match (play) id with its teams' records; none held: an empty one
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            Game m = g != null ? g : new Game("", "", "", "", "", "", "", "", "");
            String[] home = standing(server, m.league, m.home);
            String[] away = standing(server, m.league, m.away);
            a.put("a", m.home);
            a.put("b", m.away);
            a.put("c", home[0]);
            a.put("d", away[0]);
            a.put("e", m.home); // the teams' keys are their names
            a.put("f", m.away);
            a.put("h", home[1]);
            a.put("i", away[1]);
            a.put("j", m.league);
            a.put("k", "");
            Map<String, Object> l = new LinkedHashMap<String, Object>();
            if (g != null) { // the records of every competition
                List<Map<String, Object>> hostRecords = records(server, null, g.home, null);
                List<Map<String, Object>> guestRecords = records(server, null, g.away, null);
                l.put("a", trend(hostRecords, g.home));
                l.put("b", trend(guestRecords, g.away));
                l.put("c", hostRecords);
                l.put("d", guestRecords);
                l.put("e", summary(hostRecords));
                l.put("f", summary(guestRecords));
                l.put("g", "历史交锋");
                a.put("m", records(server, null, g.away, g.home)); // the history, as the guest's results
            }
            a.put("l", l);
            return a;
        }
        if ("824".equals(method)) { // a record's related info: p1 the record's id
            return relatedInfo(server, s1);
        }
        if ("825".equals(method)) { // the odds of match (play) id: one company, first and now
            if (g == null) {
                return status("1");
            }
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("homeTeam", g.home);
            a.put("guestTeam", g.away);
            a.put("leagueName", g.league);
            a.put("leagueTitle", g.league);
            a.put("matchTime", g.start + ":00");
            String[] home = standing(server, g.league, g.home);
            String[] away = standing(server, g.league, g.away);
            a.put("homeRank", home[0]);
            a.put("guestRank", away[0]);
            a.put("homeRecord", home[1]);
            a.put("guestRecord", away[1]);
            Map<String, Object> odds = new LinkedHashMap<String, Object>();
            odds.put("companyName", "bet365");
            odds.put("firstWin", g.odds[0]);
            odds.put("firstDraw", g.odds[1]);
            odds.put("firstLost", g.odds[2]);
            odds.put("win", g.odds[0]);
            odds.put("draw", g.odds[1]);
            odds.put("lost", g.odds[2]);
            List<Object> europe = new ArrayList<Object>();
            europe.add(odds);
            a.put("europeOdds", europe);
            return a;
        }
        if ("417".equals(method)) { // 天天竞彩 of issue (yymmdd): its day's jingcai matches, the favourites by the odds
            return dailyPicks(server, s1);
        }
        if ("418".equals(method)) { // 天天竞彩's issues: the days with jingcai football matches, newest first
            return java.util.Collections.singletonMap("list", dailyIssues());
        }
        if ("837".equals(method)) { // 确认 of a station order (CommitOrderActivity)
            return placeOrder(server, p);
        }
        return null;
    }

    /**
     * The match of an id: a jingcai / beidan match held, or a match of the match center by its play id (as its
     * forecast reads it: league, kick-off, odds and score); null when none is held.
     */
    private Game game(LotteryServer server, String id) {
        Game g = null;
        for (Game each : games) {
            g = each.id.equals(id) ? each : g;
        }
        for (LotteryServer.League l : server.leagues.values()) {
            for (List<LotteryServer.Match> round : l.rounds) {
                for (LotteryServer.Match m : round) {
                    if (g == null && l.playId(m).equals(id)) {
                        g = new Game(id, "", m.date.substring(0, 10), "", l.name, m.host, m.guest, m.date.substring(0, 16), "0",
                                m.odds).score("", m.hostGoals == null ? "" : m.hostGoals + ":" + m.guestGoals);
                    }
                }
            }
        }
        return g;
    }

    /**
     * A record's related info (824; the record's id: the match's play id and the team's side, h or g): the
     * 赛后回顾 of one of the team's two latest matches (the reports that 简报 links) with the team's result and
     * the odds before it; {a "0"} for an older match.
     */
    private Map<String, Object> relatedInfo(LotteryServer server, String recordId) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("a", "0");
        String[] id = recordId.split(":");
        Game g = game(server, id[0]);
        String team = g == null || id.length < 2 ? null : "h".equals(id[1]) ? g.home : g.away;
        List<Map<String, Object>> records = team == null ? new ArrayList<Map<String, Object>>() : records(server, null, team, null);
        for (Map<String, Object> r : records.subList(0, Math.min(2, records.size()))) {
            if (recordId.equals(r.get("recordId"))) {
                boolean home = team.equals(r.get("p"));
                a.put("a", "1");
                a.put("b", report(r) + "\n" + team + (home ? "主场" : "客场") + new String[] { "战胜", "战平", "负于" }["胜平负".indexOf((String) r.get("d"))]
                        + (home ? r.get("i") : r.get("h")) + "，赛前欧赔 " + r.get("f") + " / " + r.get("g") + " / " + r.get("e") + "。");
            }
        }
        return a;
    }

    /** The days (yymmdd) that have jingcai football matches, newest first. */
    private List<String> dailyIssues() {
        java.util.TreeSet<String> days = new java.util.TreeSet<String>(java.util.Collections.reverseOrder());
        for (Game g : games) {
            if ("201".equals(g.lotteryId)) {
                days.add(g.day.replace("-", "").substring(2));
            }
        }
        return new ArrayList<String>(days);
    }

    /** 资讯's 天天竞彩 banner (type_news1 "10", a cover) of the newest day with jingcai matches; none without one. */
    static List<Map<String, Object>> dailyBanner(LotteryServer server, String topicId) {
        List<Map<String, Object>> banner = new ArrayList<Map<String, Object>>();
        List<String> days = of(server).dailyIssues();
        if (!days.isEmpty()) {
            Map<String, Object> n = new LinkedHashMap<String, Object>();
            n.put("topicid", topicId);
            n.put("newstitle", "天天竞彩" + days.get(0) + "期");
            n.put("intro", "天天问答、联盟搜索、每日4串1和天天好单");
            n.put("type_news1", "10");
            n.put("coverType", "3");
            n.put("issue", days.get(0));
            banner.add(n);
        }
        return banner;
    }

    /** 天天好单 of each day with jingcai matches, oldest first, by user userId: posts of the day's favourites by the odds. */
    static List<Map<String, String>> dailyTips(LotteryServer server, String userId) {
        SportsAnswers sports = of(server);
        List<Map<String, String>> tips = new ArrayList<Map<String, String>>();
        String[] picks = { "主胜", "平局", "客胜" };
        for (String issue : sports.dailyIssues()) {
            StringBuilder tip = new StringBuilder("#天天竞彩" + issue + "# 今日好单");
            for (Game g : sports.games) {
                if ("201".equals(g.lotteryId) && g.day.replace("-", "").equals("20" + issue)) {
                    int pick = 0;
                    for (int i = 1; i < 3; i++) {
                        pick = Double.parseDouble(g.odds[i]) < Double.parseDouble(g.odds[pick]) ? i : pick;
                    }
                    tip.append("，").append(g.home).append("vs").append(g.away).append(picks[pick]);
                }
            }
            Map<String, String> post = new LinkedHashMap<String, String>();
            post.put("userId", userId);
            post.put("content", tip.toString());
            post.put("imageUrl", "");
            post.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            tips.add(0, post);
        }
        return tips;
    }

    /** The delivery details of the station orders placed (837's p1-p14 by order number). */
    final Map<String, String[]> deliveries = new ConcurrentHashMap<String, String[]>();

    /**
     * A station order's 确认 (p1 mobile, p2-p4 province, city, district, p5 address, p6 "lng,lat", p7 order, p8/p9
     * the station's number and user name, p10 the user, p11 distance, p12 pick-up way, p13 hours, p14 true name):
     * taken when the order is the user's and still waits for a station, the station is held, takes the user's
     * orders (not shielded) and an address is given; the order goes to that station with its delivery details, to be
     * printed there (it has no ticket until then).
     * The answer is what the result dialog shows (type "0": to the bet records, "3": closes, "1": stays).
     */
    private Map<String, Object> placeOrder(LotteryServer server, JsonObject p) {
        String[] v = new String[15];
        for (int i = 1; i <= 14; i++) {
            v[i] = LotteryServer.s(p, "p" + i);
        }
        LotteryServer.Bet order = null;
        for (LotteryServer.Bet b : server.bets) {
            order = b.projectNumber.equals(v[7]) && b.userName.equals(v[10]) ? b : order;
        }
        LotteryServer.Station st = server.stations.get(v[9]);
        String refused = order == null ? "订单不存在"
                : !"1".equals(order.status) || order.station == null || deliveries.containsKey(order.projectNumber) ? "该订单已不能预约"
                : v[8].isEmpty() || v[9].isEmpty() ? "请选择投注站"
                : st == null || !st.merchantNo.equals(v[8]) || st.shielders.contains(v[10]) ? "该投注站不能接单，请另选投注站"
                : v[5].trim().isEmpty() ? "请填写送票地址" : null;
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("title", refused == null ? "预约成功" : "预约失败");
        a.put("type", refused == null ? "0" : order == null || refused.startsWith("该订单") ? "3" : "1");
        a.put("data", v[7]);
        if (refused == null) {
            order.station = st.username;
            order.ticket = "";
            deliveries.put(order.projectNumber, v);
            a.put("message", "订单" + order.projectNumber + "已交给" + st.name + "出票，送票地址：" + v[5]);
        } else {
            a.put("message", refused);
        }
        return a;
    }

    /**
     * 天天竞彩's sections ("title:rows", rows by "/", fields by "^"): 天天问答, each match's odds, teams, the
     * chance of the favourite the odds give and the pick; 联盟搜索, the share of the day's follows each match has;
     * 每日4串1, the first four matches' kick-off, teams and pick (3 / 1 / 0); 天天好单, the newest post of the
     * issue's topic with its id (none without one).
     */
    private Map<String, Object> dailyPicks(LotteryServer server, String issue) {
        List<Game> day = new ArrayList<Game>();
        Map<Game, Integer> followers = new LinkedHashMap<Game, Integer>();
        int follows = 0;
        for (Game g : games) {
            if ("201".equals(g.lotteryId) && g.day.replace("-", "").equals("20" + issue)) {
                day.add(g);
                followers.put(g, 0);
                for (String f : followed) {
                    followers.put(g, followers.get(g) + (f.endsWith("|" + g.id) ? 1 : 0));
                }
                follows += followers.get(g);
            }
        }
        StringBuilder ask = new StringBuilder("天天问答:");
        StringBuilder search = new StringBuilder("联盟搜索:");
        StringBuilder four = new StringBuilder("每日4串1:");
        for (Game g : day) {
            double[] chance = new double[3];
            int pick = 0;
            for (int i = 0; i < 3; i++) {
                chance[i] = 1 / Double.parseDouble(g.odds[i]);
                pick = chance[i] > chance[pick] ? i : pick;
            }
            int percent = (int) Math.round(100 * chance[pick] / (chance[0] + chance[1] + chance[2]));
            String[] picks = { "主胜", "平局", "客胜" };
            String row = String.join(",", g.odds) + "^" + g.home + "^" + g.away + "^";
            ask.append(ask.length() > 5 ? "/" : "").append(row).append(percent).append("%^看好").append(picks[pick]);
            int mine = followers.get(g);
            search.append(search.length() > 5 ? "/" : "").append(row).append(follows == 0 ? 0 : 100 * mine / follows)
                    .append("%^").append(mine).append("人关注");
            if (day.indexOf(g) < 4) {
                four.append(four.length() > 6 ? "/" : "").append(g.start.substring(11).replace(":", "")).append("^")
                        .append(g.home).append("^").append(g.away).append("^").append("310".charAt(pick));
            }
        }
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("ttwendan", ask.toString());
        a.put("lmsearch", search.toString());
        a.put("mr4x1", four.toString());
        for (int i = 0; i < server.posts.size(); i++) {
            if (server.posts.get(i).get("content").contains("#天天竞彩" + issue + "#")) {
                a.put("tthaodan", server.posts.get(i).get("content").replace(":", "：") + ":T" + (i + 1));
            }
        }
        return a;
    }

    /**
     * The football forecast's other pages, for a match (play id) held: 排名 (ContentRequest.createWithText:
     * play id), 战绩 filtered (827: 10, play id, "" all / "host" home / "guest" away games, "0" every
     * competition / "1" this one; h and i give the choice back, as the page keeps the answer under it),
     * 简报 (826: play id) and a league's rounds (822: league id, season, season type, round ("" the
     * current); each league holds one season).
     */
    private Object forecast(LotteryServer server, String method, JsonObject p) {
        if ("822".equals(method)) {
            return rounds(server.leagues.get(LotteryServer.s(p, "p1")), LotteryServer.s(p, "p4"));
        }
        boolean filtered = "827".equals(method);
        if (!filtered && !"826".equals(method) && !"ContentRequest.createWithText".equals(method)) {
            return null;
        }
        Game g = game(server, LotteryServer.s(p, filtered ? "p2" : "p1"));
        if ("826".equals(method)) {
            return brief(server, g);
        }
        if (!filtered) {
            return range(server, g);
        }
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        String side = LotteryServer.s(p, "p3");
        String league = "1".equals(LotteryServer.s(p, "p4")) && g != null ? g.league : null;
        List<Map<String, Object>> host = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> guest = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : g == null ? host : records(server, league, g.home, null)) {
            if (side.isEmpty() || "host".equals(side) == g.home.equals(r.get("p"))) {
                host.add(r);
            }
        }
        for (Map<String, Object> r : g == null ? guest : records(server, league, g.away, null)) {
            if (side.isEmpty() || "host".equals(side) == g.away.equals(r.get("p"))) {
                guest.add(r);
            }
        }
        a.put("a", trend(host, g == null ? "" : g.home));
        a.put("b", trend(guest, g == null ? "" : g.away));
        a.put("c", host);
        a.put("d", guest);
        a.put("e", summary(host));
        a.put("f", summary(guest));
        a.put("g", "历史交锋");
        a.put("h", side);
        a.put("i", LotteryServer.s(p, "p4"));
        return a;
    }

    /**
     * 排名 (a caibo.data.FootballPlay): a league match gets its league's table (as getScoreRank counts it)
     * and each team's overall, home and away record with its rank in that table; a cup match each team's
     * own league table; "0" when the match's competition is not held.
     */
    private static Map<String, Object> range(LotteryServer server, Game g) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        LotteryServer.League l = g == null ? null : league(server, g.league);
        a.put("resultCode", l == null ? "0" : "1");
        if (l == null) {
            return a;
        }
        boolean cup = !"联赛".equals(l.kind);
        a.put("matchType", cup ? "2" : "1");
        a.put("leagueName", l.name);
        a.put("seasonName", season(l) + "赛季");
        a.put("hostTeamKey", g.home);
        a.put("guestTeamKey", g.away);
        a.put("hostTeamName", g.home);
        a.put("guestTeamName", g.away);
        a.put("leagueRanks", cup ? new ArrayList<Object>() : ranks(l));
        a.put("hostRange", cup ? new ArrayList<Object>() : ranges(l, g.home));
        a.put("guestRange", cup ? new ArrayList<Object>() : ranges(l, g.away));
        for (LotteryServer.League own : server.leagues.values()) {
            List<Map<String, Object>> rows = cup && "联赛".equals(own.kind) ? ranks(own) : new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : rows) {
                String side = row.get("teamKey").equals(g.home) ? "host" : row.get("teamKey").equals(g.away) ? "guest" : null;
                if (side != null) {
                    a.put(side + "LeagueName", own.name);
                    a.put(side + "LeagueRanks", rows);
                }
            }
        }
        List<Map<String, Object>> remarks = new ArrayList<Map<String, Object>>();
        for (Object each : (List<?>) LotteryServer.table(l).get("colorRemark")) {
            Map<String, Object> remark = new LinkedHashMap<String, Object>();
            remark.put("color", ((Map<?, ?>) each).get("color"));
            remark.put("text", ((Map<?, ?>) each).get("remark"));
            remarks.add(remark);
        }
        a.put("remarks", cup ? new ArrayList<Object>() : remarks);
        return a;
    }

    /** A league's table (getScoreRank's) as the 排名 page's rows. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> ranks(LotteryServer.League l) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : (List<Map<String, Object>>) LotteryServer.table(l).get("league")) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("rank", t.get("num"));
            row.put("teamKey", t.get("team_name"));
            row.put("teamName", t.get("team_name"));
            row.put("matchCount", t.get("sai"));
            row.put("winCount", t.get("win"));
            row.put("drawCount", t.get("same"));
            row.put("loseCount", t.get("lost"));
            row.put("points", t.get("score"));
            row.put("color", t.get("color"));
            rows.add(row);
        }
        return rows;
    }

    /** A team's overall, home and away rows: played, won, drawn, lost, win share, rank in that table, points. */
    private static List<Map<String, Object>> ranges(LotteryServer.League l, String team) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int side = 0; side < 3; side++) {
            List<Map.Entry<String, int[]>> table = tally(l, side);
            for (int i = 0; i < table.size(); i++) {
                int[] r = table.get(i).getValue();
                if (table.get(i).getKey().equals(team)) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("matchCount", String.valueOf(r[0]));
                    row.put("winCount", String.valueOf(r[1]));
                    row.put("drawCount", String.valueOf(r[2]));
                    row.put("loseCount", String.valueOf(r[3]));
                    row.put("winRatio", (r[0] == 0 ? 0 : 100 * r[1] / r[0]) + "%");
                    row.put("rank", String.valueOf(i + 1));
                    row.put("points", String.valueOf(3 * r[1] + r[2]));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * A league's table counted as LotteryServer.table counts it (points, then goal difference, then goals),
     * from all its played matches (side 0), the home games only (1) or the away games only (2): each team
     * with played, won, drawn, lost, for, against.
     */
    private static List<Map.Entry<String, int[]>> tally(LotteryServer.League l, int side) {
        Map<String, int[]> rows = new LinkedHashMap<String, int[]>();
        for (List<LotteryServer.Match> round : l.rounds) {
            for (LotteryServer.Match m : round) {
                rows.putIfAbsent(m.host, new int[6]);
                rows.putIfAbsent(m.guest, new int[6]);
                for (int home = 0; home < 2 && m.hostGoals != null; home++) {
                    if (side == 0 || side == 2 - home) {
                        int[] r = rows.get(home == 0 ? m.guest : m.host);
                        int f = home == 0 ? m.guestGoals : m.hostGoals;
                        int against = home == 0 ? m.hostGoals : m.guestGoals;
                        r[0]++;
                        r[f > against ? 1 : f == against ? 2 : 3]++;
                        r[4] += f;
                        r[5] += against;
                    }
                }
            }
        }
        List<Map.Entry<String, int[]>> ranked = new ArrayList<Map.Entry<String, int[]>>(rows.entrySet());
        ranked.sort((x, y) -> {
            int[] a = x.getValue();
            int[] b = y.getValue();
            int c = Integer.compare(b[1] * 3 + b[2], a[1] * 3 + a[2]);
            c = c != 0 ? c : Integer.compare(b[4] - b[5], a[4] - a[5]);
            return c != 0 ? c : Integer.compare(b[4], a[4]);
        });
        return ranked;
    }

    /**
     * 简报 (826, read as JSON): the five texts from the match's teams, ranks, recent records and odds, the
     * teams' latest matches as related links, and the shares of the bets taken on the match's plays
     * (tzbl: jingcai from its jingcai match, beidan from the beidan match of the same teams and kick-off).
     */
    private Map<String, Object> brief(LotteryServer server, Game g) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("code", g == null ? "0" : "1");
        if (g == null) {
            return a;
        }
        String[] home = standing(server, g.league, g.home);
        String[] away = standing(server, g.league, g.away);
        List<Map<String, Object>> hostRecords = records(server, null, g.home, null);
        List<Map<String, Object>> guestRecords = records(server, null, g.away, null);
        List<Map<String, Object>> meetings = records(server, null, g.home, g.away);
        a.put("sqjb", g.league + " " + g.start + "开赛，" + g.home + (home[0].isEmpty() ? "" : "（" + home[0] + " " + home[1] + "）")
                + "主场迎战" + g.away + (away[0].isEmpty() ? "" : "（" + away[0] + " " + away[1] + "）") + "。");
        int[] hostGoals = goals(hostRecords, g.home);
        int[] guestGoals = goals(guestRecords, g.away);
        a.put("ssjx", g.home + summary(hostRecords) + "，进" + hostGoals[0] + "球失" + hostGoals[1] + "球；" + g.away
                + summary(guestRecords) + "，进" + guestGoals[0] + "球失" + guestGoals[1] + "球；两队交锋" + meetings.size()
                + "次，" + g.home + summary(meetings).replaceFirst("近\\d+场 ", "") + "。");
        double[] chance = new double[3];
        int pick = 0;
        for (int i = 0; i < 3; i++) {
            chance[i] = 1 / Double.parseDouble(g.odds[i]);
            pick = chance[i] > chance[pick] ? i : pick;
        }
        a.put("zzkd", "欧赔 " + String.join(" / ", g.odds) + "，" + new String[] { g.home + "胜", "平局", g.away + "胜" }[pick]
                + "的机会最大，约" + Math.round(100 * chance[pick] / (chance[0] + chance[1] + chance[2])) + "%。");
        double hostForm = form(hostRecords);
        double guestForm = form(guestRecords);
        a.put("gxdyc", String.format("%s近期场均得%.1f分，%s场均得%.1f分，看好%s。", g.home, hostForm, g.away, guestForm,
                hostForm > guestForm ? g.home + "不败" : hostForm < guestForm ? g.away + "不败" : "平局"));
        a.put("lhmyc", "比分参考 " + Math.round((perGame(hostGoals[0], hostRecords) + perGame(guestGoals[1], guestRecords)) / 2) + ":"
                + Math.round((perGame(guestGoals[0], guestRecords) + perGame(hostGoals[1], hostRecords)) / 2) + "。");
        a.put("xgfxHost", links(hostRecords));
        a.put("xgfxGuest", links(guestRecords));
        Map<String, Object> jczq = new LinkedHashMap<String, Object>();
        Map<String, Object> bd = new LinkedHashMap<String, Object>();
        for (Game each : games) {
            if (each.home.equals(g.home) && each.away.equals(g.away) && each.start.equals(g.start)) {
                for (String play : "400".equals(each.lotteryId) ? new String[] { "S40001", "S40003", "S40002", "S40005" }
                        : new String[] { "S20110", "S20103", "S20104", "S20105" }) {
                    ("400".equals(each.lotteryId) ? bd : jczq).put(play, shares(each.id, play));
                }
            }
        }
        Map<String, Object> tzbl = new LinkedHashMap<String, Object>();
        tzbl.put("jczq", jczq);
        tzbl.put("bd", bd);
        a.put("tzbl", tzbl);
        return a;
    }

    /** The goals a team scored and let in over its records. */
    private static int[] goals(List<Map<String, Object>> records, String team) {
        int[] goals = new int[2];
        for (Map<String, Object> r : records) {
            String[] score = ((String) r.get("n")).split(":");
            int host = team.equals(r.get("p")) ? 0 : 1;
            goals[0] += Integer.parseInt(score[host]);
            goals[1] += Integer.parseInt(score[1 - host]);
        }
        return goals;
    }

    private static double perGame(int goals, List<Map<String, Object>> records) {
        return records.isEmpty() ? 0 : goals / (double) records.size();
    }

    /** Points a game (3 a win, 1 a draw) over a team's records. */
    private static double form(List<Map<String, Object>> records) {
        int points = 0;
        for (Map<String, Object> r : records) {
            points += "胜".equals(r.get("d")) ? 3 : "平".equals(r.get("d")) ? 1 : 0;
        }
        return perGame(points, records);
    }

    /** A team's two latest matches as links to their reports. */
    private static List<Map<String, Object>> links(List<Map<String, Object>> records) {
        List<Map<String, Object>> links = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : records.subList(0, Math.min(2, records.size()))) {
            Map<String, Object> link = new LinkedHashMap<String, Object>();
            link.put("title", report(r));
            link.put("href", "http://live.example/report/" + r.get("leagueId") + "/" + ((String) r.get("j")).substring(0, 10));
            links.add(link);
        }
        return links;
    }

    /** The title of a record's 赛后回顾 report. */
    private static String report(Map<String, Object> r) {
        return "赛后回顾：" + r.get("h") + " " + r.get("n") + " " + r.get("i") + "（" + r.get("k") + " " + ((String) r.get("j")).substring(0, 10) + "）";
    }

    /** The three most backed picks of a match's play with their share of its stakes (percent). */
    private List<Map<String, Object>> shares(String matchId, String play) {
        Map<String, Integer> stakes = new LinkedHashMap<String, Integer>();
        int total = 0;
        for (String[] bet : matchBets) {
            if (bet[0].equals(matchId) && bet[1].equals(play)) {
                stakes.merge(bet[2], Integer.parseInt(bet[3]), Integer::sum);
                total += Integer.parseInt(bet[3]);
            }
        }
        List<Map.Entry<String, Integer>> picks = new ArrayList<Map.Entry<String, Integer>>(stakes.entrySet());
        picks.sort((x, y) -> y.getValue() - x.getValue());
        List<Map<String, Object>> shares = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Integer> e : picks.subList(0, Math.min(3, picks.size()))) {
            Map<String, Object> share = new LinkedHashMap<String, Object>();
            share.put("key", e.getKey());
            share.put("value", String.valueOf(Math.round(100.0 * e.getValue() / total)));
            shares.add(share);
        }
        return shares;
    }

    /**
     * A league's rounds (caibo.model.ForcastLunciResult): their count and the matches of the one asked
     * (its number from 0, "" the current one) with odds, and the score and the host's result once played.
     */
    private static Map<String, Object> rounds(LotteryServer.League l, String round) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        int count = l == null ? 0 : l.rounds.size();
        int asked = l == null ? -1 : round.isEmpty() ? l.currentRound() : round.matches("\\d+") ? Integer.parseInt(round) : -1;
        asked = asked < count ? asked : -1;
        a.put("groupCount", count);
        a.put("selectedGroup", asked);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (LotteryServer.Match m : asked < 0 ? new ArrayList<LotteryServer.Match>() : l.rounds.get(asked)) {
            boolean played = m.hostGoals != null;
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("matchDate", m.date);
            e.put("hostName", m.host);
            e.put("guestName", m.guest);
            e.put("hostGoal", played ? String.valueOf(m.hostGoals) : "");
            e.put("guestGoal", played ? String.valueOf(m.guestGoals) : "");
            e.put("winpeilv", m.odds[0]);
            e.put("drawpeilv", m.odds[1]);
            e.put("losepeilv", m.odds[2]);
            e.put("shoucimo", ""); // no first / second / last leg marks held
            e.put("result", played ? outcome(m.hostGoals - m.guestGoals) : "");
            list.add(e);
        }
        a.put("lunciList", list);
        return a;
    }

    /** The match center's league of that name; null when none is held. */
    private static LotteryServer.League league(LotteryServer server, String name) {
        for (LotteryServer.League l : server.leagues.values()) {
            if (l.name.equals(name)) {
                return l;
            }
        }
        return null;
    }

    /** A league's season: the year of its first match. */
    private static String season(LotteryServer.League l) {
        return l.rounds.isEmpty() || l.rounds.get(0).isEmpty() ? "" : l.rounds.get(0).get(0).date.substring(0, 4);
    }

    /** The basketball answers: live list (324 / 325) and its changes (327), details (416), tables (415), forecast (414). */
    private Object basketball(String method, String s1, String s2, JsonObject p) {
        if ("324".equals(method) || "325".equals(method)) { // day ("" = the first not over), page, size
            String day = s1;
            for (String[] b : baskets) {
                day = !day.isEmpty() || "2".equals(state(b)) ? day : b[1];
            }
            day = day.isEmpty() ? baskets[baskets.length - 1][1] : day;
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String[] b : baskets) {
                if (b[1].equals(day)) {
                    list.add(basketMatch(b));
                }
            }
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("issue", day);
            a.put("match_vecs", page(list, s2, LotteryServer.s(p, "p3")));
            return a;
        }
        if ("327".equals(method)) { // day, the ids shown: how they stand; the version counts the day's started matches
            int started = 0;
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String[] b : baskets) {
                started += b[1].equals(s1) && !"0".equals(state(b)) ? 1 : 0;
                if (("," + s2 + ",").contains("," + b[0] + ",")) {
                    list.add(basketMatch(b));
                }
            }
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("version", String.valueOf(started));
            a.put("matches", list);
            return a;
        }
        String[] b = null;
        for (String[] each : baskets) {
            b = each[0].equals(s1) ? each : b;
        }
        if (b == null || !("416".equals(method) || "415".equals(method) || "414".equals(method))) {
            return null;
        }
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        if ("415".equals(method)) { // the conference tables, ranked by record, with games behind the leader
            a.put("homeTeamId", b[3]);
            a.put("guestTeamId", b[4]);
            a.put("east", table("east"));
            a.put("west", table("west"));
            return a;
        }
        a.put("hostName", team(b[3])[1]);
        a.put("guestName", team(b[4])[1]);
        if ("416".equals(method)) { // teams, quarters and score as the screen reads them (guest:host), odds
            int[] points = points(b, 4);
            List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < quarters(b).length; i++) {
                Map<String, Object> e = new LinkedHashMap<String, Object>();
                e.put("title", "第" + "一二三四".charAt(i) + "节");
                e.put("score", quarters(b)[i].split(":")[1] + ":" + quarters(b)[i].split(":")[0]);
                events.add(e);
            }
            a.put("score", quarters(b).length == 0 ? "" : points[1] + ":" + points[0]);
            a.put("status", status(b));
            a.put("startTime", b[5].substring(5));
            a.put("events", events);
        } else { // the forecast: standings, recent and head-to-head games, the games to come
            a.put("leagueName", "NBA");
            a.put("matchTime", b[5]);
            for (String side : new String[] { "host", "guest" }) {
                String id = "host".equals(side) ? b[3] : b[4];
                a.put(side + "order", orders(id));
                int[] wins = new int[2];
                a.put(side + "recents", games(b, id, null, wins));
                a.put(side + "recentWin", String.valueOf(wins[0]));
                a.put(side + "recentLost", String.valueOf(wins[1]));
                a.put(side + "recentRate", rate(wins[0], wins[1]));
                a.put(side + "futures", futures(b, id));
            }
            int[] wins = new int[2];
            a.put("historydatas", games(b, b[3], b[4], wins));
            a.put("historyWin", String.valueOf(wins[0]));
            a.put("historyLost", String.valueOf(wins[1]));
            a.put("historyRate", rate(wins[0], wins[1]));
        }
        a.put("414".equals(method) ? "europeMap" : "europe", odds("214", b[6]));
        a.put("414".equals(method) ? "asiaMap" : "asia", odds("8", b[7]));
        a.put("414".equals(method) ? "bigSmallMap" : "bigSmall", odds("8", b[8]));
        return a;
    }

    private static Map<String, Object> odds(String company, String values) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put(company, "[" + values + "]");
        return m;
    }

    private static String[] quarters(String[] b) {
        return b[9].isEmpty() ? new String[0] : b[9].split(" ");
    }

    /** The host's and guest's points of the first n quarters played. */
    private static int[] points(String[] b, int n) {
        int[] points = new int[2];
        for (int i = 0; i < Math.min(n, quarters(b).length); i++) {
            points[0] += Integer.parseInt(quarters(b)[i].split(":")[0]);
            points[1] += Integer.parseInt(quarters(b)[i].split(":")[1]);
        }
        return points;
    }

    /** "0" not started, "1" in play, "2" finished. */
    private static String state(String[] b) {
        return quarters(b).length == 0 ? "0" : quarters(b).length < 4 ? "1" : "2";
    }

    private static String status(String[] b) {
        int played = quarters(b).length;
        return played == 0 ? "未开赛" : played == 4 ? "完场" : "第" + "一二三四".charAt(played - 1) + "节";
    }

    /** A caibo.db.Match of the basketball live list (scores read guest:host there, half time too). */
    private Map<String, Object> basketMatch(String[] b) {
        int[] points = points(b, 4);
        int[] half = points(b, 2);
        boolean started = quarters(b).length > 0;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("matchId", b[0]);
        m.put("lotteryId", "200");
        m.put("issue", b[1]);
        m.put("lanqiu_playId", b[0]);
        m.put("lanqiu_matchNo", b[2]);
        m.put("lanqiu_liansainame", "NBA");
        m.put("lanqiu_matchStartTime", b[5].substring(5));
        m.put("lanqiu_host", team(b[3])[1]);
        m.put("lanqiu_guest", team(b[4])[1]);
        m.put("lanqiu_hostscore", started ? String.valueOf(points[0]) : "");
        m.put("lanqiu_guestscore", started ? String.valueOf(points[1]) : "");
        m.put("lanqiu_bcbf", quarters(b).length < 2 ? "" : half[1] + ":" + half[0]);
        m.put("lanqiu_state", state(b));
        m.put("status", status(b));
        m.put("matchTeamColor", "0");
        m.put("matchBgType", "0");
        return m;
    }

    /**
     * A team's finished games: won, lost, points for, points against; overall, at home, away (0-3, 4-7, 8-11).
     */
    private int[] record(String teamId) {
        int[] r = new int[12];
        for (String[] b : baskets) {
            if ("2".equals(state(b)) && (b[3].equals(teamId) || b[4].equals(teamId))) {
                int home = b[3].equals(teamId) ? 0 : 1;
                int[] points = points(b, 4);
                int lost = points[home] > points[1 - home] ? 0 : 1;
                for (int side : new int[] { 0, 4 + 4 * home }) {
                    r[side + lost]++;
                    r[side + 2] += points[home];
                    r[side + 3] += points[1 - home];
                }
            }
        }
        return r;
    }

    private static String rate(int won, int lost) {
        return String.format("%.3f", won + lost == 0 ? 0 : won / (double) (won + lost));
    }

    /** The teams of a conference by record (win rate, then wins): rank order, record, games behind, rate. */
    private List<Map<String, Object>> table(String conference) {
        List<String[]> ranked = new ArrayList<String[]>();
        for (String[] t : teams) {
            if (t[2].equals(conference)) {
                ranked.add(t);
            }
        }
        ranked.sort((x, y) -> {
            int[] a = record(x[0]);
            int[] b = record(y[0]);
            int c = Double.compare(b[0] / (b[0] + b[1] + 1e-9), a[0] / (a[0] + a[1] + 1e-9));
            return c != 0 ? c : Integer.compare(b[0], a[0]);
        });
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (String[] t : ranked) {
            int[] r = record(t[0]);
            int[] leader = record(ranked.get(0)[0]);
            double behind = (leader[0] - r[0] + r[1] - leader[1]) / 2.0;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("teamId", t[0]);
            row.put("teamName", t[1]);
            row.put("winCount", String.valueOf(r[0]));
            row.put("lostCount", String.valueOf(r[1]));
            row.put("winPoor", behind == (int) behind ? String.valueOf((int) behind) : String.valueOf(behind));
            row.put("winRate", rate(r[0], r[1]));
            rows.add(row);
        }
        return rows;
    }

    /** A team's standing rows (all, home, away) with its conference rank. */
    private List<Map<String, Object>> orders(String teamId) {
        int[] r = record(teamId);
        String rank = "";
        List<Map<String, Object>> table = table(team(teamId)[2]);
        for (int i = 0; i < table.size(); i++) {
            rank = teamId.equals(table.get(i).get("teamId")) ? String.valueOf(i + 1) : rank;
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        String[] names = { "总", "主场", "客场" };
        for (int i = 0; i < 3; i++) {
            int played = Math.max(1, r[4 * i] + r[4 * i + 1]);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("name", names[i]);
            row.put("totalCount", String.valueOf(r[4 * i] + r[4 * i + 1]));
            row.put("winCount", String.valueOf(r[4 * i]));
            row.put("lostCount", String.valueOf(r[4 * i + 1]));
            row.put("avgGet", String.format("%.1f", r[4 * i + 2] / (double) played));
            row.put("avgLose", String.format("%.1f", r[4 * i + 3] / (double) played));
            row.put("netPoints", String.format("%.1f", (r[4 * i + 2] - r[4 * i + 3]) / (double) played));
            row.put("winRate", rate(r[4 * i], r[4 * i + 1]));
            row.put("order", rank);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The finished games of a team before match b (with the other team only, when given), newest first;
     * result "3" when the team won. wins gets the won and lost counts.
     */
    private List<Map<String, Object>> games(String[] b, String teamId, String other, int[] wins) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String[] each : baskets) {
            boolean with = each[3].equals(teamId) ? other == null || each[4].equals(other)
                    : each[4].equals(teamId) && (other == null || each[3].equals(other));
            if (with && "2".equals(state(each)) && each[5].compareTo(b[5]) < 0) {
                int[] points = points(each, 4);
                boolean won = (points[0] > points[1]) == each[3].equals(teamId);
                wins[won ? 0 : 1]++;
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("matchTime", each[1]);
                m.put(other == null ? "leagueName" : "leageuName", "NBA");
                m.put("hostName", team(each[3])[1]);
                m.put("guestName", team(each[4])[1]);
                m.put("hostScore", String.valueOf(points[0]));
                m.put("guestScore", String.valueOf(points[1]));
                m.put("handicap", each[7].split(",")[1]);
                m.put("result", won ? "3" : "0");
                list.add(0, m);
            }
        }
        return list;
    }

    /** The games of a team still to play after match b, with the days until each. */
    private List<Map<String, Object>> futures(String[] b, String teamId) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String[] each : baskets) {
            if ((each[3].equals(teamId) || each[4].equals(teamId)) && "0".equals(state(each)) && each[5].compareTo(b[5]) > 0) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("matchTime", each[5]);
                m.put("leagueName", "NBA");
                m.put("jiangeTime", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(b[1]),
                        java.time.LocalDate.parse(each[1])) + "天");
                m.put("hostName", team(each[3])[1]);
                m.put("guestName", team(each[4])[1]);
                list.add(m);
            }
        }
        return list;
    }

    /** The days (issues) of a sports lottery with results, in order. */
    List<String> resultDays(String lotteryId) {
        List<String> days = new ArrayList<String>();
        for (Game g : games) {
            if (g.lotteryId.equals(lotteryId) && g.finished() && !days.contains(g.day)) {
                days.add(g.day);
            }
        }
        for (String[] b : baskets) {
            if ("200".equals(lotteryId) && "2".equals(state(b)) && !days.contains(b[1])) {
                days.add(b[1]);
            }
        }
        days.sort(null);
        return days;
    }

    /** The draw hall's sports lines: lottery, name, latest day with results. */
    List<String[]> hall() {
        List<String[]> lines = new ArrayList<String[]>();
        String[][] names = { { "201", "竞彩足球" }, { "200", "竞彩篮球" }, { "400", "北京单场" } };
        for (String[] n : names) {
            List<String> days = resultDays(n[0]);
            if (!days.isEmpty()) {
                lines.add(new String[] { n[0], n[1], days.get(days.size() - 1) });
            }
        }
        return lines;
    }

    private String[] team(String id) {
        for (String[] t : teams) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static Map<String, Object> status(String code) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("status", code);
        return a;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, String pageNo, String pageSize) {
        int page = Math.max(1, Integer.parseInt("0" + pageNo));
        int size = Math.max(1, Integer.parseInt("0" + pageSize));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<Map<String, Object>>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A caibo.db.Match of the live-score screens. */
    private Map<String, Object> match(Game g, String userId) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("matchId", g.id);
        m.put("lotteryId", g.lotteryId);
        m.put("issue", g.day);
        m.put("xh", g.no);
        m.put("leagueName", g.league);
        m.put("home", g.home);
        m.put("away", g.away);
        m.put("start", g.state());
        m.put("rangqiu", g.handicap);
        m.put("status", g.finished() ? "完场" : g.live.isEmpty() ? "未开赛" : "进行中");
        String score = g.finished() ? g.full : g.live;
        m.put("scoreHost", score.isEmpty() ? "" : String.valueOf(g.goals(score, 0)));
        m.put("awayHost", score.isEmpty() ? "" : String.valueOf(g.goals(score, 1)));
        m.put("caiguo", g.finished() ? outcome(g.goals(g.full, 0) - g.goals(g.full, 1)) : "");
        m.put("isAttention", followed.contains(userId + "|" + g.id) ? "1" : "0");
        m.put("isGoalNotice", goalNotices.contains(g.id) ? "1" : "0");
        m.put("liveUrl", "http://live.example/" + g.id);
        m.put("matchBgType", "0");
        m.put("matchTeamColor", "0");
        m.put("pos", "");
        return m;
    }

    /** A team's rank and record (won, drawn, lost) in the match center's table of its league; none held: "". */
    @SuppressWarnings("unchecked")
    private static String[] standing(LotteryServer server, String league, String team) {
        for (LotteryServer.League l : server.leagues.values()) {
            for (Map<String, Object> row : (List<Map<String, Object>>) LotteryServer.table(l).get("league")) {
                if (l.name.equals(league) && row.get("team_name").equals(team)) {
                    return new String[] { "第" + row.get("num") + "名", row.get("win") + "胜" + row.get("same") + "平" + row.get("lost") + "负" };
                }
            }
        }
        return new String[] { "", "" };
    }

    /**
     * The played matches of a team in the match center's league (every competition when league is null;
     * with the other team only, when given), newest first, as forecast records: d the team's result,
     * f/g/e the host's win/draw/lose odds, the league's and season's ids for its rounds page, state "0" and the
     * record's id (the match's play id, the team's side) for its related info (824).
     */
    private static List<Map<String, Object>> records(LotteryServer server, String league, String team, String other) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (LotteryServer.League l : server.leagues.values()) {
            for (List<LotteryServer.Match> round : l.rounds) {
                for (LotteryServer.Match m : round) {
                    boolean with = m.host.equals(team) ? other == null || m.guest.equals(other)
                            : m.guest.equals(team) && (other == null || m.host.equals(other));
                    if (league != null && !l.name.equals(league) || !with || m.hostGoals == null) {
                        continue;
                    }
                    int diff = m.hostGoals - m.guestGoals;
                    Map<String, Object> r = new LinkedHashMap<String, Object>();
                    r.put("d", outcome(m.host.equals(team) ? diff : -diff));
                    r.put("e", m.odds[2]);
                    r.put("f", m.odds[0]);
                    r.put("g", m.odds[1]);
                    r.put("h", m.host);
                    r.put("i", m.guest);
                    r.put("j", m.date);
                    r.put("k", l.name);
                    r.put("n", m.hostGoals + ":" + m.guestGoals);
                    r.put("o", m.guest);
                    r.put("p", m.host);
                    // an upset: the side with the longer odds won
                    boolean upset = diff != 0 && (diff > 0) == (Double.parseDouble(m.odds[0]) > Double.parseDouble(m.odds[2]));
                    r.put("r", upset ? "1" : "0");
                    r.put("u", "0");
                    r.put("state", "0");
                    r.put("recordId", l.playId(m) + (m.host.equals(team) ? ":h" : ":g"));
                    r.put("leagueId", l.id);
                    r.put("seasonId", season(l));
                    r.put("seasonName", season(l) + "赛季");
                    list.add(0, r);
                }
            }
        }
        list.sort((x, y) -> ((String) y.get("j")).compareTo((String) x.get("j")));
        return list;
    }

    /** A team's records as the trend chart's points: 1 won, 2 drawn, 3 lost, at home or away, with the score. */
    private static List<Map<String, Object>> trend(List<Map<String, Object>> records, String team) {
        List<Map<String, Object>> points = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : records) {
            Map<String, Object> point = new LinkedHashMap<String, Object>();
            point.put("isHost", team.equals(r.get("p")) ? "1" : "0");
            point.put("bottom", r.get("n"));
            point.put("position", 1 + "胜平负".indexOf((String) r.get("d")));
            points.add(point);
        }
        return points;
    }

    private static String summary(List<Map<String, Object>> records) {
        int[] counts = new int[3];
        for (Map<String, Object> r : records) {
            counts["胜平负".indexOf((String) r.get("d"))]++;
        }
        return "近" + records.size() + "场 " + counts[0] + "胜" + counts[1] + "平" + counts[2] + "负";
    }

    private static String outcome(int diff) {
        return diff > 0 ? "胜" : diff == 0 ? "平" : "负";
    }

    /** A core.data.BeidanMatchGroup: the match and one cell a play (result, odds). */
    private static Map<String, Object> result(Game g) {
        int home = g.goals(g.full, 0);
        int away = g.goals(g.full, 1);
        int diff = home - away;
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        items.add(cell(outcome(diff), g.odds[diff > 0 ? 0 : diff == 0 ? 1 : 2]));
        items.add(cell("让" + outcome(diff + Integer.parseInt(g.handicap)), ""));
        items.add(cell(g.full, ""));
        items.add(cell(String.valueOf(home + away), ""));
        items.add(cell(outcome(g.goals(g.half, 0) - g.goals(g.half, 1)) + outcome(diff), ""));
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("week", g.no.substring(0, 2));
        m.put("orderNo", g.no.substring(2));
        m.put("league", g.league);
        m.put("deadline", g.start.substring(11));
        m.put("homeTeam", g.home);
        m.put("awayTeam", g.away);
        m.put("handicap", g.handicap);
        m.put("score", g.full);
        m.put("items", items);
        return m;
    }

    /** A beidan result: 让球胜平负 (with its SP), 总进球, 比分, 上下单双, 半全场. */
    private static Map<String, Object> beidanResult(Game g) {
        Map<String, Object> m = result(g);
        int home = g.goals(g.full, 0);
        int away = g.goals(g.full, 1);
        int diff = home - away + Integer.parseInt(g.handicap);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        items.add(cell(outcome(diff), g.odds[diff > 0 ? 0 : diff == 0 ? 1 : 2]));
        items.add(cell(home + away > 6 ? "7+" : String.valueOf(home + away), ""));
        items.add(cell(g.full, ""));
        items.add(cell((home + away > 2 ? "上" : "下") + ((home + away) % 2 == 1 ? "单" : "双"), ""));
        items.add(cell(outcome(g.goals(g.half, 0) - g.goals(g.half, 1)) + outcome(home - away), ""));
        m.put("week", "");
        m.put("orderNo", g.no);
        m.put("items", items);
        return m;
    }

    /** A basketball result (host:guest, as the results row reads it): 胜分差, 大小分, 让分胜负, 胜负 with its odds. */
    private Map<String, Object> basketballResult(String[] b) {
        int[] points = points(b, 4);
        int diff = points[0] - points[1];
        String handicap = b[7].split(",")[1];
        String[] bands = { "1-5", "6-10", "11-15", "16-20", "21-25", "26+" };
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        items.add(cell((diff > 0 ? "主胜" : "客胜") + bands[Math.min(5, (Math.abs(diff) - 1) / 5)], ""));
        items.add(cell(points[0] + points[1] > Double.parseDouble(b[8].split(",")[1]) ? "大" : "小", ""));
        items.add(cell(points[0] + Double.parseDouble(handicap) > points[1] ? "让分主胜" : "让分主负", ""));
        items.add(cell(diff > 0 ? "主胜" : "主负", b[6].split(",")[diff > 0 ? 0 : 1]));
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("week", b[2].substring(0, 2));
        m.put("orderNo", b[2].substring(2));
        m.put("league", "NBA");
        m.put("deadline", b[5].substring(11));
        m.put("homeTeam", team(b[3])[1]);
        m.put("awayTeam", team(b[4])[1]);
        m.put("handicap", handicap);
        m.put("score", points[0] + ":" + points[1]);
        m.put("items", items);
        return m;
    }

    private static Map<String, Object> cell(String score, String odds) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("score", score);
        m.put("odds", odds);
        return m;
    }
}
