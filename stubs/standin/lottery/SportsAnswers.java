/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the sports screens (jingcai, beidan, zucai, scores, forecasts, horse race),
 * answered from the server's state.
 * Held here: football matches (lottery, day, teams, kick-off, half-time and full-time score, odds) and
 * who follows which match. Live scores (310 by lottery and day, 304 the followed ones), a match's
 * details (305), following it (306 / 307) and its goal notice (313 / 320), result days (311) and the results of a day (786), a
 * match's analysis (823) and odds (825); a basketball match's details (416) and its league's
 * tables (415). The jingcai / beidan / zucai match lists, orders, bonus
 * optimising and the horse race go as digest-signed LotteryService packets, which the server cannot
 * read.
 */
package standin.lottery;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class SportsAnswers implements LotteryServer.Answers {

    /** One football match; scores empty before kick-off. */
    static final class Game {
        final String id, lotteryId, day, no, league, home, away, start, handicap;
        String half = "", full = "";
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

        int goals(String score, int side) {
            return Integer.parseInt(score.split(":")[side]);
        }
    }

    final List<Game> games = new ArrayList<Game>();
    /** Basketball: teams "id, name, conference, won, lost" and one match "playId, host id, guest id, quarters". */
    final String[][] teams = { { "1", "湖人", "west", "45", "25" }, { "2", "火箭", "west", "50", "20" },
            { "3", "热火", "east", "48", "22" } };
    final String[] basketball = { "301", "1", "2", "25:30", "24:20", "26:28", "23:24" };
    /** "userId|matchId" of the followed matches. */
    final Set<String> followed = ConcurrentHashMap.newKeySet();
    /** The matches whose goals are notified. */
    final Set<String> goalNotices = ConcurrentHashMap.newKeySet();

    SportsAnswers() {
        games.add(new Game("201505020001", "201", "2015-05-02", "周六001", "英超", "阿森纳", "切尔西", "2015-05-02 19:45", "-1",
                "2.10", "3.20", "3.40").score("1:0", "2:1"));
        games.add(new Game("201505020002", "201", "2015-05-02", "周六002", "西甲", "皇马", "巴萨", "2015-05-02 22:00", "1",
                "2.50", "3.10", "2.60").score("0:0", "1:1"));
        games.add(new Game("201505020003", "201", "2015-05-02", "周六003", "意甲", "尤文", "米兰", "2015-05-03 02:45", "-1",
                "1.80", "3.40", "4.20"));
        games.add(new Game("201505010001", "201", "2015-05-01", "周五001", "德甲", "拜仁", "多特", "2015-05-01 21:30", "-1",
                "1.60", "3.90", "5.00").score("0:1", "1:2"));
    }

    public Object answer(LotteryServer server, String method, JsonObject p) {
        String s1 = LotteryServer.s(p, "p1");
        String s2 = LotteryServer.s(p, "p2");
        if ("310".equals(method)) { // userId, lottery, day ("" = the latest), page, size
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
            a.put("match_vecs", page(list, p));
            return a;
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
        Game g = null;
        for (Game each : games) {
            if (each.id.equals("305".equals(method) || "306".equals(method) || "307".equals(method) ? s2 : s1)) {
                g = each;
            }
        }
        if ("305".equals(method)) { // userId, matchId, lottery, issue
            return g == null ? status("1") : match(g, s1);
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
        if ("416".equals(method) && basketball[0].equals(s1)) { // a basketball match: teams, quarters, odds
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("hostName", team(basketball[1])[1]);
            a.put("guestName", team(basketball[2])[1]);
            int host = 0, guest = 0;
            List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
            for (int i = 3; i < basketball.length; i++) {
                host += Integer.parseInt(basketball[i].split(":")[0]);
                guest += Integer.parseInt(basketball[i].split(":")[1]);
                Map<String, Object> e = new LinkedHashMap<String, Object>();
                e.put("title", "第" + "一二三四".charAt(i - 3) + "节");
                e.put("score", basketball[i]);
                events.add(e);
            }
            a.put("score", host + ":" + guest);
            a.put("status", "完场");
            a.put("startTime", "05-02 08:00");
            a.put("events", events);
            Map<String, Object> europe = new LinkedHashMap<String, Object>();
            europe.put("214", "[1.80,2.00,1.85,1.95]");
            a.put("europe", europe);
            return a;
        }
        if ("415".equals(method) && basketball[0].equals(s1)) { // the conference tables of the match's league
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("homeTeamId", basketball[1]);
            a.put("guestTeamId", basketball[2]);
            for (String conference : new String[] { "east", "west" }) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (String[] t : teams) {
                    if (t[2].equals(conference)) {
                        int won = Integer.parseInt(t[3]);
                        int lost = Integer.parseInt(t[4]);
                        Map<String, Object> row = new LinkedHashMap<String, Object>();
                        row.put("teamId", t[0]);
                        row.put("teamName", t[1]);
                        row.put("winCount", t[3]);
                        row.put("lostCount", t[4]);
                        row.put("winRate", String.format("%.3f", won / (double) (won + lost)));
                        rows.add(row);
                    }
                }
                a.put(conference, rows);
            }
            return a;
        }
        if ("311".equals(method)) { // "201_kaijiang": the days with results, the latest marked
            String lottery = s1.split("_")[0];
            List<String> days = new ArrayList<String>();
            for (Game each : games) {
                if (each.lotteryId.equals(lottery) && each.finished() && !days.contains(each.day)) {
                    days.add(each.day);
                }
            }
            days.sort(null);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String day : days) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("issue", day);
                m.put("firstDate", day.equals(days.get(days.size() - 1)) ? "1" : "0");
                list.add(m);
            }
            return list;
        }
        if ("786".equals(method)) { // "1" (jingcai football), day: the results of that day
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Game each : games) {
                if ("1".equals(s1) && "201".equals(each.lotteryId) && each.day.equals(s2) && each.finished()) {
                    list.add(result(each));
                }
            }
            return list;
        }
        if ("823".equals(method)) { // the analysis of match (play) id; none held: an empty one
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            if (g == null) {
                a.put("l", new LinkedHashMap<String, Object>());
                return a;
            }
            a.put("a", g.home);
            a.put("b", g.away);
            a.put("e", "h" + g.id);
            a.put("f", "g" + g.id);
            a.put("j", g.league);
            a.put("k", "");
            Map<String, Object> l = new LinkedHashMap<String, Object>();
            l.put("e", g.home);
            l.put("f", g.away);
            l.put("g", "历史交锋");
            a.put("l", l);
            return a;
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
            a.put("matchTime", g.start);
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
        return null;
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

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, JsonObject p) {
        int page = Math.max(1, Integer.parseInt("0" + LotteryServer.s(p, "p4")));
        int size = Math.max(1, Integer.parseInt("0" + LotteryServer.s(p, "p5")));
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
        m.put("start", g.start);
        m.put("rangqiu", g.handicap);
        m.put("status", g.finished() ? "完场" : "未开赛");
        m.put("scoreHost", g.finished() ? String.valueOf(g.goals(g.full, 0)) : "");
        m.put("awayHost", g.finished() ? String.valueOf(g.goals(g.full, 1)) : "");
        m.put("caiguo", g.finished() ? outcome(g.goals(g.full, 0) - g.goals(g.full, 1)) : "");
        m.put("isAttention", followed.contains(userId + "|" + g.id) ? "1" : "0");
        m.put("isGoalNotice", goalNotices.contains(g.id) ? "1" : "0");
        m.put("liveUrl", "http://live.example/" + g.id);
        m.put("pos", "");
        return m;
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

    private static Map<String, Object> cell(String score, String odds) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("score", score);
        m.put("odds", odds);
        return m;
    }
}
