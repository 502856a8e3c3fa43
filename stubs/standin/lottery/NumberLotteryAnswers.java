/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the number-lottery screens (hall, picks, orders, chases, draws),
 * answered from the server's state.
 *  - "352" (draw hall): the newest draw of every lottery in the server's draws, the keys caibo.db.LotteryHall reads,
 *    and the latest result day of the sports lotteries (SportsAnswers.hall());
 *  - "354" (p1 lotteryId, p2 page, p3 pageSize): a page of that lottery's draws, newest first (caibo.db.LotteryList);
 *  - "828" / "353" (p1 lotteryId, p2 issue): one draw (caibo.db.LotteryDetails) with its prize tiers and pool (drawPrizes),
 *    the sales being the server's bets on that lottery, and its ranking of the bets that won
 *    on it (paihangbang); the 足彩 sales (sales_rx9, sales_sfc) are "" for a number lottery; an issue not drawn gets a msg;
 *  - "800" (FieldRequest.createWithSevenTexts: issue, lotteryId, reds and blues bet, reds and blues hit, "2" append):
 *    the winning tickets of a multiple bet of 双色球 or 大乐透 in each tier and their bonus (caibo.db.BounsCal), from
 *    the draw's bonuses (drawPrizes); refused for an issue not drawn. The won orders (AccountAnswers) are settled by it
 *    too, against announced prizes only.
 *  - "SingleRequest.create" (strategy forecasts): each drawn lottery with its next issue (caibo.db.IssueInfo);
 *  - "MissionRequestFactory.create" (805 of an 11选5, p2 lotteryId): the missed counts of the horse race (mission());
 *  - "841" (p1-p3 province, city, district, p4 "0" 数字彩 / "1" 足篮彩, p5 "lng,lat", p6 user name): the hall's notice of
 *    the area, how many of the server's stations there (by their addresses; not those the user shielded) take orders of
 *    that kind (every station takes both kinds, as 838's lists show them);
 * The number-lottery orders, chases and issue queries are LotteryService packets (digest-signed, unreadable here).
 */
package standin.lottery;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NumberLotteryAnswers implements LotteryServer.Answers {

    private static final Map<String, String> NAMES = new LinkedHashMap<String, String>();

    static {
        NAMES.put("001", "双色球");
        NAMES.put("113", "大乐透");
        NAMES.put("002", "福彩3D");
        NAMES.put("108", "排列三");
        NAMES.put("109", "排列五");
        NAMES.put("110", "七星彩");
        NAMES.put("003", "七乐彩");
        NAMES.put("010", "两步彩");
        NAMES.put("016", "快乐8");
        NAMES.put("012", "新快三");
    }

    /** Each lottery's prize tiers: name, then the bonus a ticket wins ("0": a floating tier, shared out of the pool). */
    private static final Map<String, String[]> TIERS = new LinkedHashMap<String, String[]>();

    static {
        TIERS.put("001", new String[] { "一等奖", "0", "二等奖", "0", "三等奖", "3000", "四等奖", "200", "五等奖", "10", "六等奖", "5" });
        TIERS.put("113", new String[] { "一等奖", "0", "二等奖", "0", "三等奖", "0", "四等奖", "200", "五等奖", "10", "六等奖", "5" });
        TIERS.put("002", new String[] { "单选", "1040", "组三", "346", "组六", "173" });
        TIERS.put("108", new String[] { "直选", "1040", "组选三", "346", "组选六", "173" });
        TIERS.put("109", new String[] { "一等奖", "100000" });
        TIERS.put("110", new String[] { "一等奖", "0", "二等奖", "0", "三等奖", "1800", "四等奖", "300", "五等奖", "20", "六等奖", "5" });
        TIERS.put("003", new String[] { "一等奖", "0", "二等奖", "0", "三等奖", "0", "四等奖", "200", "五等奖", "50", "六等奖", "10",
                "七等奖", "5" });
    }

    /** Announced prizes by "lotteryId|issue": the pool, then each tier's name, winners and bonus per ticket. */
    final Map<String, String[]> prizes = new LinkedHashMap<String, String[]>();

    NumberLotteryAnswers() {
        prizes.put("001|2024001", new String[] { "1256000000", "一等奖", "6", "6520000", "二等奖", "102", "186000", "三等奖",
                "1288", "3000", "四等奖", "65210", "200", "五等奖", "1230500", "10", "六等奖", "8560000", "5" });
        prizes.put("113|24001", new String[] { "812530000", "一等奖", "3", "10000000", "二等奖", "56", "215000", "三等奖",
                "412", "8800", "四等奖", "20615", "200", "五等奖", "412870", "10", "六等奖", "4563210", "5" });
    }

    /**
     * The prizes of a held draw: its announcement (prizes), or else the lottery's tiers (TIERS) with no winners (the
     * stand-in settles no bet on it), so the floating tiers pay nothing and the pool of the lottery's latest announcement
     * before it rolls over ("0" without one); null for an issue not drawn.
     */
    String[] drawPrizes(LotteryServer server, String lotteryId, String issue) {
        Map<String, String> issues = server.draws.get(lotteryId);
        if (prizes.containsKey(lotteryId + "|" + issue) || issues == null || !issues.containsKey(issue) || !TIERS.containsKey(lotteryId)) {
            return prizes.get(lotteryId + "|" + issue);
        }
        String pool = "0";
        String before = "";
        for (Map.Entry<String, String[]> e : prizes.entrySet()) {
            String at = e.getKey().substring(e.getKey().indexOf('|') + 1);
            if (e.getKey().startsWith(lotteryId + "|") && at.compareTo(issue) < 0 && at.compareTo(before) > 0) {
                before = at;
                pool = e.getValue()[0];
            }
        }
        String[] tiers = TIERS.get(lotteryId);
        List<String> drawn = new ArrayList<String>();
        drawn.add(pool);
        for (int i = 0; i < tiers.length; i += 2) {
            drawn.add(tiers[i]);
            drawn.add("0");
            drawn.add(tiers[i + 1]);
        }
        return drawn.toArray(new String[0]);
    }

    /** The announced prizes of a draw of the server (see prizes), null before the announcement. */
    static String[] announced(LotteryServer server, String lotteryId, String issue) {
        for (LotteryServer.Answers part : server.parts) {
            if (part instanceof NumberLotteryAnswers) {
                return ((NumberLotteryAnswers) part).prizes.get(lotteryId + "|" + issue);
            }
        }
        return null;
    }

    /** Records a draw of the running server (tests). */
    public static void draw(String lotteryId, String issue, String numbers) {
        LotteryServer server = LotteryServer.get();
        synchronized (server) {
            if (!server.draws.containsKey(lotteryId)) {
                server.draws.put(lotteryId, new LinkedHashMap<String, String>());
            }
            server.draws.get(lotteryId).put(issue, numbers);
        }
    }

    public Object answer(LotteryServer server, String method, JsonObject p) {
        if ("841".equals(method)) {
            return areaNotice(server, p);
        }
        if ("352".equals(method)) {
            List<Map<String, Object>> hall = new ArrayList<Map<String, Object>>();
            for (String id : new TreeMap<String, Map<String, String>>(server.draws).keySet()) {
                TreeMap<String, String> issues = new TreeMap<String, String>(server.draws.get(id));
                if (!issues.isEmpty()) {
                    Map<String, Object> d = new LinkedHashMap<String, Object>();
                    d.put("lotteryNo", id);
                    d.put("lotteryName", name(id));
                    d.put("issue", issues.lastKey());
                    d.put("openNumber", issues.lastEntry().getValue());
                    d.put("picUrl", "");
                    d.put("ernieDateStr", "");
                    d.put("tryoutNumber", "");
                    d.put("region", "");
                    d.put("Luck_blueNumber", "");
                    hall.add(d);
                }
            }
            for (String[] line : SportsAnswers.of(server).hall()) {
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("lotteryNo", line[0]);
                d.put("lotteryName", line[1]);
                d.put("issue", line[2]);
                for (String key : new String[] { "openNumber", "picUrl", "ernieDateStr", "tryoutNumber", "region", "Luck_blueNumber" }) {
                    d.put(key, "");
                }
                hall.add(d);
            }
            return hall;
        }
        if ("354".equals(method)) {
            String id = LotteryServer.s(p, "p1");
            int page = Math.max(1, Integer.parseInt(LotteryServer.s(p, "p2")));
            int size = Math.max(1, Integer.parseInt(LotteryServer.s(p, "p3")));
            List<String> issues = newestFirst(server, id);
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (int i = (page - 1) * size; i < Math.min(issues.size(), page * size); i++) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("issue", issues.get(i));
                row.put("lotteryNumber", server.draws.get(id).get(issues.get(i)));
                row.put("ernie_datestr", "");
                row.put("Luck_blueNumber", "");
                rows.add(row);
            }
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("maxPage", String.valueOf(Math.max(1, (issues.size() + size - 1) / size)));
            a.put("lotteryId", id);
            a.put("pageSize", String.valueOf(size));
            a.put("currentPage", String.valueOf(page));
            a.put("relist", rows);
            a.put("lotteryName", name(id));
            return a;
        }
        if ("FieldRequest.createWithSevenTexts".equals(method)) {
            return bonus(drawPrizes(server, LotteryServer.s(p, "p2"), LotteryServer.s(p, "p1")), p);
        }
        if ("SingleRequest.create".equals(method)) {
            // the forecast issues: each lottery of the server's draws with the issue after its newest draw
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String id : new TreeMap<String, Map<String, String>>(server.draws).keySet()) {
                List<String> issues = newestFirst(server, id);
                if (!issues.isEmpty()) {
                    Map<String, Object> i = new LinkedHashMap<String, Object>();
                    i.put("lotteryName", name(id));
                    i.put("issue", new BigDecimal(issues.get(0)).add(BigDecimal.ONE).toPlainString());
                    list.add(i);
                }
            }
            return list;
        }
        if ("MissionRequestFactory.create".equals(method) && java.util.Arrays.asList("119", "107", "121").contains(LotteryServer.s(p, "p2"))) {
            return mission(server, LotteryServer.s(p, "p2"));
        }
        if ("MissionRequestFactory.create".equals(method) && java.util.Arrays.asList("012", "013", "018", "019").contains(LotteryServer.s(p, "p2"))) {
            return kuaiSanMission(server, LotteryServer.s(p, "p2"));
        }
        if ("828".equals(method) || "353".equals(method)) {
            String id = LotteryServer.s(p, "p1");
            String issue = LotteryServer.s(p, "p2");
            Map<String, String> issues = server.draws.get(id);
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            if (issues == null || !issues.containsKey(issue)) {
                a.put("msg", "暂无该期开奖信息");
                return a;
            }
            BigDecimal sales = BigDecimal.ZERO;
            for (LotteryServer.Bet b : server.bets) {
                if (b.lotteryId.equals(id)) {
                    sales = sales.add(b.amount);
                }
            }
            String[] announced = drawPrizes(server, id, issue);
            List<Map<String, Object>> tiers = new ArrayList<Map<String, Object>>();
            for (int i = 1; announced != null && i < announced.length; i += 3) {
                Map<String, Object> tier = new LinkedHashMap<String, Object>();
                tier.put("awards", announced[i]);
                tier.put("winningNote", announced[i + 1]);
                tier.put("single_Note_Bonus", announced[i + 2]);
                tiers.add(tier);
            }
            a.put("msg", "");
            a.put("picUrl", "");
            a.put("reList", tiers);
            a.put("lotteryNumber", issues.get(issue));
            a.put("lotteryId", id);
            a.put("issue", issue);
            a.put("prizePool", announced == null ? "" : announced[0]);
            a.put("ernie_date", "");
            a.put("lotteryName", name(id));
            a.put("buyamont", sales.toPlainString());
            a.put("weekday", "");
            a.put("Luck_blueNumber", "");
            // 中奖排行: the bets its announcement paid (AccountAnswers.prize settles against the newest draw), biggest first
            List<Map<String, Object>> ranks = new ArrayList<Map<String, Object>>();
            for (LotteryServer.Bet b : server.bets) {
                long won = b.lotteryId.equals(id) && issue.equals(newestFirst(server, id).get(0)) ? AccountAnswers.prize(b) : 0;
                if (won > 0) {
                    LotteryServer.User u = server.user(b.userName);
                    Map<String, Object> rank = new LinkedHashMap<String, Object>();
                    rank.put("fee", String.valueOf(won));
                    rank.put("nickname", u.nickName);
                    rank.put("ordered", b.projectNumber);
                    rank.put("username", u.name);
                    rank.put("userid", u.id);
                    rank.put("privacy", "0");
                    int at = 0;
                    while (at < ranks.size() && Long.parseLong((String) ranks.get(at).get("fee")) >= won) {
                        at++;
                    }
                    ranks.add(at, rank);
                }
            }
            a.put("paihangbang", ranks);
            a.put("sales_rx9", "");
            a.put("sales_sfc", "");
            return a;
        }
        return null;
    }

    /**
     * The missed counts of an 11选5 (caibo.db.DataMissionBall, as HorseActivity reads it): for each number 1-11 the
     * draws since it last came out first (qianOneYl, list 26), among the first two (list 31) and among the first
     * three (list 29) of a draw, over the server's draws of the lottery; a number never out there counts them all.
     * One entry, none before the first draw.
     */
    private static List<Object> mission(LotteryServer server, String id) {
        List<Object> answer = new ArrayList<Object>();
        List<String> issues = newestFirst(server, id);
        if (issues.isEmpty()) {
            return answer;
        }
        Map<String, Object> lists = new LinkedHashMap<String, Object>();
        StringBuilder first = new StringBuilder();
        for (int places = 1; places <= 3; places++) {
            List<Object> items = new ArrayList<Object>();
            for (int n = 1; n <= 11; n++) {
                int missed = 0;
                while (missed < issues.size() && !inFirst(server.draws.get(id).get(issues.get(missed)), places, n)) {
                    missed++;
                }
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("num", String.format("%02d", n));
                item.put("weiShu", "zs");
                item.put("missionCount", missed);
                items.add(item);
                if (places == 1) {
                    first.append(n > 1 ? "," : "").append(missed);
                }
            }
            lists.put(places == 1 ? "26" : places == 2 ? "31" : "29", items);
        }
        Map<String, Object> ball = new LinkedHashMap<String, Object>();
        ball.put("qianOneYl", first.toString());
        ball.put("lists", lists);
        answer.add(ball);
        return answer;
    }

    /**
     * The missed counts of a 快3 (caibo.db.DataMissionBall, as KuaiSanActivity reads it) over the server's draws of the
     * lottery ("1,3,3"), as of the newest: the draws since each sum 3-18 came out (hzYl), each number 1-6 (baseYl), each
     * triple (sthDxYl), each pair (ethDxYl) and each number as the odd one beside a pair (etebtYl), any triple
     * (sthTxStr) and any run 123-456 (slhTxStr); a pick never drawn counts them all. One entry, none before the first draw.
     */
    private static List<Object> kuaiSanMission(LotteryServer server, String id) {
        List<Object> answer = new ArrayList<Object>();
        List<String> issues = newestFirst(server, id);
        if (issues.isEmpty()) {
            return answer;
        }
        int[] sums = new int[19];
        int[][] counts = new int[5][7]; // by number 1-6: [1] drawn, [2] its triple, [3] its pair, [4] odd one beside a pair
        int triple = -1;
        int run = -1;
        java.util.Arrays.fill(sums, -1);
        for (int[] row : counts) {
            java.util.Arrays.fill(row, -1);
        }
        for (int k = issues.size() - 1; k >= 0; k--) { // oldest first: a later draw overwrites with its smaller count
            int[] d = new int[3];
            String[] drawn = server.draws.get(id).get(issues.get(k)).split(",");
            for (int i = 0; i < 3; i++) {
                d[i] = Integer.parseInt(drawn[i].trim());
            }
            java.util.Arrays.sort(d);
            sums[d[0] + d[1] + d[2]] = k;
            for (int n : d) {
                counts[1][n] = k;
            }
            boolean same = d[0] == d[2];
            triple = same ? k : triple;
            counts[2][d[0]] = same ? k : counts[2][d[0]];
            run = d[1] == d[0] + 1 && d[2] == d[1] + 1 ? k : run;
            if (!same && (d[0] == d[1] || d[1] == d[2])) {
                counts[3][d[1]] = k;
                counts[4][d[0] == d[1] ? d[2] : d[0]] = k;
            }
        }
        Map<String, Object> ball = new LinkedHashMap<String, Object>();
        String latest = server.draws.get(id).get(issues.get(0));
        ball.put("issue", issues.get(0));
        ball.put("shootball", latest);
        int hz = 0;
        for (String n : latest.split(",")) {
            hz += Integer.parseInt(n.trim());
        }
        ball.put("hz", String.valueOf(hz));
        ball.put("hzYl", missed(sums, 3, 18, issues.size()));
        ball.put("baseYl", missed(counts[1], 1, 6, issues.size()));
        ball.put("sthDxYl", missed(counts[2], 1, 6, issues.size()));
        ball.put("ethDxYl", missed(counts[3], 1, 6, issues.size()));
        ball.put("etebtYl", missed(counts[4], 1, 6, issues.size()));
        ball.put("sthTxStr", String.valueOf(triple < 0 ? issues.size() : triple));
        ball.put("slhTxStr", String.valueOf(run < 0 ? issues.size() : run));
        answer.add(ball);
        return answer;
    }

    /** "a,b,...": the draws since each of picks from..to came out (its newest draw's index), all of them for one never drawn. */
    private static String missed(int[] newest, int from, int to, int all) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i <= to; i++) {
            s.append(i > from ? "," : "").append(newest[i] < 0 ? all : newest[i]);
        }
        return s.toString();
    }

    /** Whether number n is among the first places numbers drawn ("03,07,01,11,05"). */
    private static boolean inFirst(String numbers, int places, int n) {
        String[] drawn = numbers.split(",");
        for (int i = 0; i < Math.min(places, drawn.length); i++) {
            if (Integer.parseInt(drawn[i].trim()) == n) {
                return true;
            }
        }
        return false;
    }

    private static final int[][] SSQ_TIERS = { { 0, 6 }, { 0, 6 }, { 0, 6 }, { 0, 5 }, { 5, 4 }, { 4, 3 }, { 2, 1 } };
    private static final int[][] DLT_TIERS = { { 0, 0, 6 }, { 0, 0, 6 }, { 0, 6, 5 }, { 6, 5, 4 }, { 5, 4, 3 }, { 3, 2, 1 } };

    /**
     * The winning tickets of a multiple bet in each of the six tiers and their bonus. 双色球 tickets are 6
     * reds and 1 blue, 大乐透 5 front and 2 back; an appended 大乐透 ticket wins 60% more in tiers 1-3 and 50%
     * more in tiers 4-5. The tier of a ticket by its red (front) and blue (back) hits: *_TIERS[reds][blues].
     */
    static Object bonus(String[] announced, JsonObject p) {
        boolean ssq = "001".equals(LotteryServer.s(p, "p2"));
        int reds = ssq ? 6 : 5;
        int blues = ssq ? 1 : 2;
        int[] n = new int[4];
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        try {
            for (int i = 0; i < 4; i++) {
                n[i] = Integer.parseInt(LotteryServer.s(p, "p" + (i + 3)));
            }
        } catch (NumberFormatException e) {
            n[0] = -1;
        }
        if (announced == null || (!ssq && !"113".equals(LotteryServer.s(p, "p2")))) {
            a.put("status", "-1");
            a.put("msg", "官方奖金未公布,不能计算");
            return a;
        }
        if (n[0] < reds || n[1] < blues || n[2] < 0 || n[3] < 0 || n[2] > Math.min(n[0], reds) || n[3] > Math.min(n[1], blues)) {
            a.put("status", "-1");
            a.put("msg", "投注或命中的号码个数不对");
            return a;
        }
        long[] tickets = new long[6];
        for (int k = 0; k <= reds; k++) {
            for (int j = 0; j <= blues; j++) {
                int tier = (ssq ? SSQ_TIERS : DLT_TIERS)[k][j];
                if (tier > 0) {
                    tickets[tier - 1] += choose(n[2], k) * choose(n[0] - n[2], reds - k) * choose(n[3], j) * choose(n[1] - n[3], blues - j);
                }
            }
        }
        long total = 0;
        for (int i = 0; i < 6; i++) {
            long bonus = Long.parseLong(announced[3 + 3 * i]);
            if (!ssq && "2".equals(LotteryServer.s(p, "p7"))) {
                bonus = bonus * (i < 3 ? 16 : i < 5 ? 15 : 10) / 10;
            }
            a.put("num_" + (i + 1), String.valueOf(tickets[i]));
            a.put("award_" + (i + 1), String.valueOf(tickets[i] * bonus));
            total += tickets[i] * bonus;
        }
        a.put("totalaward", String.valueOf(total));
        return a;
    }

    private static long choose(int n, int k) {
        if (k < 0 || n < 0 || k > n) {
            return 0;
        }
        long c = 1;
        for (int i = 0; i < k; i++) {
            c = c * (n - i) / (i + 1);
        }
        return c;
    }

    /** The hall's notice: the stations taking orders of the kind in the district, and in the whole city. */
    private static Map<String, Object> areaNotice(LotteryServer server, JsonObject p) {
        String province = LotteryServer.s(p, "p1");
        String city = LotteryServer.s(p, "p2").isEmpty() ? province : LotteryServer.s(p, "p2");
        String district = LotteryServer.s(p, "p3");
        int inCity = 0;
        int inDistrict = 0;
        synchronized (server) {
            for (LotteryServer.Station st : server.stations.values()) {
                if (!st.shielders.contains(LotteryServer.s(p, "p6")) && !city.isEmpty() && st.address.contains(city)) {
                    inCity++;
                    inDistrict += !district.isEmpty() && st.address.contains(district) ? 1 : 0;
                }
            }
        }
        String kind = "0".equals(LotteryServer.s(p, "p4")) ? "数字彩" : "足篮彩";
        String text = district.isEmpty() ? city + "有" + inCity + "家投注站可代购" + kind
                : city + district + "有" + inDistrict + "家投注站可代购" + kind + "，全市共" + inCity + "家";
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("result", text);
        return a;
    }

    static String name(String id) {
        return NAMES.containsKey(id) ? NAMES.get(id) : id;
    }

    private static List<String> newestFirst(LotteryServer server, String id) {
        List<String> issues = new ArrayList<String>();
        if (server.draws.containsKey(id)) {
            issues.addAll(new TreeMap<String, String>(server.draws.get(id)).descendingKeySet());
        }
        return issues;
    }
}
