/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the number-lottery screens (hall, picks, orders, chases, draws),
 * answered from the server's state.
 *  - "352" (draw hall): the newest draw of every lottery in the server's draws, the keys caibo.db.LotteryHall reads;
 *  - "354" (p1 lotteryId, p2 page, p3 pageSize): a page of that lottery's draws, newest first (caibo.db.LotteryList);
 *  - "828" (p1 lotteryId, p2 issue): one draw (caibo.db.LotteryDetails), the sales being the server's bets on that lottery;
 *    an issue not drawn gets a msg.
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
        if ("828".equals(method)) {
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
            a.put("msg", "");
            a.put("picUrl", "");
            a.put("reList", new ArrayList<Object>());
            a.put("lotteryNumber", issues.get(issue));
            a.put("lotteryId", id);
            a.put("issue", issue);
            a.put("prizePool", "0");
            a.put("ernie_date", "");
            a.put("lotteryName", name(id));
            a.put("buyamont", sales.toPlainString());
            a.put("weekday", "");
            a.put("Luck_blueNumber", "");
            return a;
        }
        return null;
    }

    private static String name(String id) {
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
