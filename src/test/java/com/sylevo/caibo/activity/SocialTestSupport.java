package com.sylevo.caibo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.Cp365TestSupport;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/** Test helper of the social screens: waits for the caibo requests still in flight. */
final class SocialTestSupport {

    private SocialTestSupport() {
    }

    /**
     * Waits (with the helper's timeout) until every caibo request sent so far is answered, then
     * delivers the replies on the main looper, so none of them lands in the next test.
     */
    static void settle() throws Exception {
        Field field = RequestSender.getInstance().getDispatcher().getClass().getDeclaredField("tasks");
        field.setAccessible(true);
        final Map<?, ?> inFlight = (Map<?, ?>) field.get(RequestSender.getInstance().getDispatcher());
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return inFlight.isEmpty();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a LotteryService packet sent after the first {@code seen} requests reached the
     * stand-in unreadable (its digest algorithm is hidden, so the body can't be built) and the
     * screen showed the server's refusal.
     */
    static void waitForRefusedPacket(final int seen) throws Exception {
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requests().subList(seen, Cp365TestSupport.requests().size())
                .contains("/LotteryService|unreadable") && "请求无法识别".equals(ShadowToast.getTextOfLatestToast()));
    }
}
