/*
 * Drives the app's API client under Robolectric after a test sign-in. A bet that costs more than
 * the balance must come back through the error path with the server's message. A map turned into a
 * request body by SerializedBodyConverter must deserialize back equal.
 */
package standin.lottery;

import static com.sylevo.cp365.Cp365TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.api.SerializedBodyConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;

/** Requests of the app's own client round-trip through the stand-in lottery server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class LotteryRoundTripTest {

    private CaiboApiClient client;

    @Before
    public void setUp() throws Exception {
        // The 10.00 here is below the 20-yuan bet in the error test.
        Cp365TestSupport.signIn("10.00");
        client = CaiboApp.getInstance().getRepository();
    }

    @Test
    public void serverErrorReachesTheCallersErrorPath() throws Exception {
        try {
            // 10 bets at multiple 1 cost 20 yuan, more than the balance.
            await(client.submitBet("20106^^1:001:[1]^10^1^20^1", (byte) 0, (byte) 1, "1"));
            // fail() also throws AssertionError, so the catch sees "no error", which lacks the
            // phrase, and the test still fails.
            fail("no error");
        } catch (AssertionError e) {
            // String.valueOf keeps a null message from throwing here.
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("余额不足"));
        }
    }

    /** A request object goes into the body as its serialized bytes and reads back unchanged. */
    @Test
    public void serializedRequestBodyReadsBackAsTheObject() throws Exception {
        HashMap<String, String> request = new HashMap<String, String>();
        // A non-ASCII value checks that text comes through Java serialization unchanged.
        request.put("userName", "张三");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        new SerializedBodyConverter().toBody(request).writeTo(body);
        assertEquals(request, new ObjectInputStream(new ByteArrayInputStream(body.toByteArray())).readObject());
    }
}
