package standin.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.OrderDetailsData;
import com.sylevo.cp365.caipiaodata.BettingResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Requests of the app's own client round-trip through the stand-in lottery server. */
@RunWith(RobolectricTestRunner.class)
public class LotteryRoundTripTest {

    private CaiboApiClient client;
    private String user;

    @Before
    public void setUp() throws Exception {
        System.setProperty("caibo.server", LotteryServer.start());
        user = "u" + System.nanoTime();
        LotteryServer.get().addUser(user, "secret1", new BigDecimal("10.00"));
        client = new CaiboApiClient();
        LoginData login = client.login(user, "secret1").toBlocking().first();
        assertEquals("0", login.code);
        CaiboApp.getInstance().setSessionId(login.sessionId);
    }

    @Test
    public void logInThenAccountShowsBalance() {
        PacketResponse r = client.getAccountInfo(user).toBlocking().first();
        NewAccountSkimInfo info = NewAccountSkimInfo.parse(r.stream, r.code);
        assertEquals("10.00", info.accountBalance);
    }

    @Test
    public void submittedBetIsInTheRecordsAndPaid() {
        PacketResponse r = client.submitBet("20106^^1:001:[1]^2^1^4^1", (byte) 0, (byte) 1, "1")
                .toBlocking().first();
        BettingResponseData bet = BettingResponseData.parse(r.stream, r.code);
        assertEquals(0, bet.returnId);
        OrderDetailsData order = client.getOrderDetail(bet.prjId).toBlocking().first();
        assertEquals(bet.prjId, order.getList().get(0).getOrderId());
        PacketResponse account = client.getAccountInfo(user).toBlocking().first();
        assertEquals("6.00", NewAccountSkimInfo.parse(account.stream, account.code).accountBalance);
    }

    @Test
    public void serverErrorReachesTheCallersErrorPath() {
        try {
            // 10 bets at multiple 1 cost 20 yuan, more than the balance.
            client.submitBet("20106^^1:001:[1]^10^1^20^1", (byte) 0, (byte) 1, "1").toBlocking().first();
            fail("no error");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("余额不足"));
        }
    }
}
