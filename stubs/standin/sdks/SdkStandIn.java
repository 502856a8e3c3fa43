/*
 * Stand-in for the servers of the two SDKs, which can't be had: the bank-card payment gateway
 * (com.zenbevio.secure, paths /mpay/..., see PayGateway) and the data-recharge server
 * (net.weldara.sdk, paths /api/..., see RechargeServer). start() serves both on 127.0.0.1 and
 * answers the address to put in the system property "caibo.server". mount() serves both on the
 * stand-in lottery server too, so the app's one "caibo.server" setting reaches them.
 */
package standin.sdks;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class SdkStandIn {

    private static HttpServer server;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            mount(server);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves the gateway's /mpay/ trades and the recharge server's methods on the given server. */
    public static void mount(HttpServer on) {
        on.createContext("/mpay/", new PayGateway());
        RechargeServer recharge = new RechargeServer();
        for (String method : new String[]{"Get_FlowOrderPage", "Get_UpgradeInfo", "Upload_UpgradeFile"}) {
            on.createContext("/api/" + method, recharge);
        }
    }

    /** Forgets everything both servers were told or set to. */
    public static void reset() {
        PayGateway.reset();
        RechargeServer.reset();
    }

    static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
