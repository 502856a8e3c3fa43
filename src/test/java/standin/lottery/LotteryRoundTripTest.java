package standin.lottery;

import static com.sylevo.cp365.Cp365TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.OrderDetailsData;
import com.sylevo.cp365.caipiaodata.BettingResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Requests of the app's own client round-trip through the stand-in lottery server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class LotteryRoundTripTest {

    private CaiboApiClient client;
    private String user;

    @Before
    public void setUp() throws Exception {
        user = Cp365TestSupport.signIn("10.00").userName;
        client = CaiboApp.getInstance().getRepository();
    }

    @Test
    public void logInThenAccountShowsBalance() throws Exception {
        PacketResponse r = await(client.getAccountInfo(user));
        NewAccountSkimInfo info = NewAccountSkimInfo.parse(r.stream, r.code);
        assertEquals("10.00", info.accountBalance);
    }

    @Test
    public void submittedBetIsInTheRecordsAndPaid() throws Exception {
        PacketResponse r = await(client.submitBet("20106^^1:001:[1]^2^1^4^1", (byte) 0, (byte) 1, "1"));
        BettingResponseData bet = BettingResponseData.parse(r.stream, r.code);
        assertEquals(0, bet.returnId);
        OrderDetailsData order = await(client.getOrderDetail(bet.prjId));
        assertEquals(bet.prjId, order.getList().get(0).getOrderId());
        PacketResponse account = await(client.getAccountInfo(user));
        assertEquals("6.00", NewAccountSkimInfo.parse(account.stream, account.code).accountBalance);
    }

    @Test
    public void serverErrorReachesTheCallersErrorPath() throws Exception {
        try {
            // 10 bets at multiple 1 cost 20 yuan, more than the balance.
            await(client.submitBet("20106^^1:001:[1]^10^1^20^1", (byte) 0, (byte) 1, "1"));
            fail("no error");
        } catch (AssertionError e) {
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("余额不足"));
        }
    }
}
