package com.sylevo.caibo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.Cp365TestSupport;
import com.zentarex.common.net.RequestManager;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper of the social screens: waits for the requests still in flight. */
final class SocialTestSupport {

    private SocialTestSupport() {
    }

    /**
     * Waits (with the helper's timeout) until every request sent so far through the caibo JSON
     * API and the app's packet queue is answered and its reply delivered on the main looper, again
     * (five rounds at most) while handling the replies sends new requests, so none of them lands
     * in the next test.
     */
    static void settle() throws Exception {
        final Map<?, ?> json = tasks(RequestSender.getInstance().getDispatcher());
        final Map<?, ?> packets = tasks(CaiboApp.getInstance().getHttpManager().getRequestQueue());
        for (int round = 0; round < 5 && (round == 0 || !json.isEmpty() || !packets.isEmpty()); round++) {
            Cp365TestSupport.waitUntil(() -> json.isEmpty() && packets.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Map<?, ?> tasks(RequestManager manager) throws Exception {
        Field field = RequestManager.class.getDeclaredField("tasks");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(manager);
    }

    /**
     * Waits until a LotteryService packet sent after the first {@code seen} requests reached the
     * stand-in unreadable (its digest algorithm is hidden, so the body can't be built) and the
     * screen showed the server's refusal.
     */
    static void waitForRefusedPacket(final int seen) throws Exception {
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requests().lastIndexOf("/LotteryService|unreadable") >= seen && "请求无法识别".equals(ShadowToast.getTextOfLatestToast()));
    }
}
