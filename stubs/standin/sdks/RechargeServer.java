/*
 * Stand-in for the data-recharge server of net.weldara.sdk (not to be had). Get_FlowOrderPage
 * REFUSES (status 2, ordering stopped) unless a test's own call to setOrderPage(url) opened it;
 * Get_UpgradeInfo answers no newer configuration; other methods answer {}. Requests are kept as
 * "Method body" lines.
 */
package standin.sdks;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RechargeServer implements HttpHandler {

    private static final List<String> REQUESTS = new ArrayList<String>();

    private static String orderPageUrl;

    static synchronized void reset() {
        REQUESTS.clear();
        orderPageUrl = null;
    }

    /** For tests: ordering is open and its page is at url. */
    public static synchronized void setOrderPage(String url) {
        orderPageUrl = url;
    }

    public static synchronized List<String> requests() {
        return new ArrayList<String>(REQUESTS);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        String body = SdkStandIn.readBody(exchange);
        String answer;
        synchronized (RechargeServer.class) {
            REQUESTS.add(method + " " + body);
            if ("Get_FlowOrderPage".equals(method)) {
                answer = orderPageUrl != null ? "{\"status\":1,\"url\":\"" + orderPageUrl + "\"}"
                        : "{\"status\":2,\"message\":\"该渠道流量订购已停止\"}";
            } else {
                answer = "{}";
            }
        }
        SdkStandIn.answer(exchange, 200, answer);
    }
}
