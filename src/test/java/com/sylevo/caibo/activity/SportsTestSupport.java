package com.sylevo.caibo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.Cp365TestSupport;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper of the sports tests: lets the caibo API calls a test started come back first. */
public final class SportsTestSupport {

    private SportsTestSupport() {
    }

    /**
     * Waits (10 s at most each round) until no caibo API call is in flight and delivers the
     * replies, again while handling them sends new calls.
     */
    public static void settle() {
        try {
            Field f = com.zentarex.common.net.RequestManager.class.getDeclaredField("tasks");
            f.setAccessible(true);
            final Map<?, ?> tasks = (Map<?, ?>) f.get(RequestSender.getInstance().getDispatcher());
            for (int i = 0; i < 5; i++) {
                Cp365TestSupport.waitUntil(() -> tasks.isEmpty());
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (tasks.isEmpty()) {
                    return;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
