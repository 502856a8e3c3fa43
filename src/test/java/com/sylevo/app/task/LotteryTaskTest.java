/*
 * Drives ServerRequest tasks with hand-built binary replies and records what they post through a
 * RequestCallback. In the first test a bet task created with request id 1332 receives a frame with
 * id 2332 and posts a parsed BetOrder. A frame with id 3000 is posted through postResult as well,
 * with the message text as its object. The second test sends a request through the app's HTTP
 * manager, and the reply arrives on another thread. For that reason it polls the synchronized
 * recorder until a result appears.
 */
package com.sylevo.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.protocol.client.ClientInfo;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The binary-protocol tasks: a reply picks its parser by the task's type; error frames reach the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class LotteryTaskTest {

    /** Records what a task posts. */
    static final class Posts implements RequestCallback {
        /**
         * Each entry is {what, requestId, arg, obj} in posting order. Both methods lock the
         * instance, and the polling test reads the list inside the same lock because posts come
         * from another thread.
         */
        final List<Object[]> results = new ArrayList<Object[]>();
        final List<Object[]> errors = new ArrayList<Object[]>();

        @Override
        public synchronized void postResult(int what, int requestId, int arg, Object obj) {
            results.add(new Object[] { what, requestId, arg, obj });
        }

        @Override
        public synchronized void postMessage(int what, int requestId, int arg, Object obj) {
            errors.add(new Object[] { what, requestId, arg, obj });
        }
    }

    /**
     * Frame layout: the id is a big-endian 2-byte short. Each String is a 2-byte UTF-8 byte length
     * followed by its bytes, and each Integer is a single byte holding its low 8 bits. For example
     * "now" becomes 00 03 6E 6F 77. Any other field type fails the Integer cast.
     */
    private static byte[] reply(int id, Object... fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(id);
        for (Object f : fields) {
            if (f instanceof String) {
                byte[] b = ((String) f).getBytes("UTF-8");
                out.writeShort(b.length);
                out.write(b);
            } else {
                out.writeByte((Integer) f);
            }
        }
        return bytes.toByteArray();
    }

    private static ServerRequest betTask(Posts posts) {
        // 1332 is the task's request id, which appears as element 1 of a posted result.
        ServerRequest task = ServerRequest.createWithLongArgs(CaiboApp.getInstance(), new RequestManager(), 1332,
                "400", "26145", "01", "1:3", 2, (byte) 0, (byte) 1, ClientInfo.getInstance(), (short) 1, 1, "0");
        task.setCallback(posts);
        return task;
    }

    @Test
    public void aBetReplyIsParsedByTheTasksTypeAndAnErrorFrameReachesTheErrorPath() throws Exception {
        Posts posts = new Posts();
        // Fields after the id: a time string, a byte 0, then strings. The fifth string, "P1", is
        // read into orderId.
        betTask(posts).onReceive(reply(2332, "now", 0, "投注成功", "0", "P1", "20:30", "21:00", ""));
        BetOrder order = (BetOrder) posts.results.get(0)[3];
        assertEquals(1332, posts.results.get(0)[1]);
        assertEquals("P1", order.orderId);

        Posts failed = new Posts();
        // Here a byte 2 follows the time and then one message. The frame id 3000 comes back as
        // element 0 and the message as element 3, in results rather than errors.
        betTask(failed).onReceive(reply(3000, "now", 2, "余额不足"));
        assertEquals(3000, failed.results.get(0)[0]);
        assertEquals("余额不足", failed.results.get(0)[3]);
    }

    @Test
    public void aDigestSignedRequestComesBackFromTheServerAsAnErrorFrame() throws Exception {
        final Posts posts = new Posts();
        CaiboApp.getInstance().getHttpManager().send(posts, ClientInfo.getInstance());

        // send does not post before returning, so the test blocks until the recorder holds a
        // result.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (posts) {
                    return !posts.results.isEmpty();
                }
            }
        });
        // The server's reply is itself an error frame: what is 3000 and request id is 1103.
        Object[] post = posts.results.get(0);
        assertEquals(3000, post[0]);
        assertEquals(1103, post[1]);
        assertTrue(Cp365TestSupport.requested("unreadable"));
    }
}
