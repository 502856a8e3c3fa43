/*
 * Exercises the API client's session handling and ErrorAction. With the stored session id forced
 * to "expired", a balance query must log in again and replay, or, for a user the server does not
 * know, fail with the server's message. ErrorAction is also called directly with a
 * SessionExpiredException, which must sign out and open LoginActivity, and with a
 * NetworkException, which must show the network-error toast.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.api.ErrorAction;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.network.error.NetworkException;
import com.sylevo.cp365.network.error.SessionExpiredException;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.StreamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Relogin on an expired session, and what the error action does with each kind of failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SessionRulesTest {

    @Test
    public void expiredSessionLogsInAgainAndReplaysTheRequest() throws Exception {
        Account account = Cp365TestSupport.signIn("12.50");
        CaiboApp.getInstance().setSessionId("expired");
        // Only requests recorded after this point are examined below.
        int before = requests().size();

        CaiboApiClient client = CaiboApp.getInstance().getRepository();
        PacketResponse reply = client.queryBalance(account.userName).toBlocking().first();

        // The replayed query's reply, carrying the "12.50" passed to signIn, comes back as if
        // nothing had expired.
        assertEquals(2103, reply.code);
        assertEquals("12.50", StreamUtil.readString(reply.stream));
        List<String> all = requests();
        List<String> seen = new java.util.ArrayList<String>();
        // Each recorded request ends with "|" and its code. Filtering on the two codes leaves the
        // order of relogin and replay, whatever else ran meanwhile.
        for (String r : all.subList(before, all.size())) { // screens left open by other tests may poll meanwhile
            if (r.endsWith("|1103") || r.endsWith("|1560")) seen.add(r);
        }
        // Expected sequence: 1103 refused for the expired session, 1560 logging in again, then
        // 1103 replayed with the new session.
        assertEquals(3, seen.size());
        assertTrue(seen.get(0).endsWith("|1103"));
        assertTrue(seen.get(1).endsWith("|1560"));
        assertTrue(seen.get(2).endsWith("|1103"));
        assertNotEquals("expired", CaiboApp.getSessionId());
    }

    @Test
    public void reloginRefusedEndsWithTheServersMessage() throws Exception {
        Account account = Cp365TestSupport.signIn("1");
        account.userName = "nobody"; // the server does not know this user: its relogin fails
        CaiboApp.getInstance().setSessionId("expired");
        try {
            CaiboApp.getInstance().getRepository().queryBalance("nobody").toBlocking().first();
            fail("expected the relogin to fail");
        } catch (RuntimeException e) {
            // The blocking call rethrows a checked failure wrapped in a RuntimeException, so the
            // server's message is taken from the cause when there is one.
            assertEquals("用户不存在", e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
        }
    }

    @Test
    public void expiredSessionErrorOpensLoginAndNetworkErrorIsToasted() throws Exception {
        Cp365TestSupport.signIn("0");
        CaiboApp app = CaiboApp.getInstance();
        new ErrorAction(app).call(new SessionExpiredException());
        // Handling the expired session clears the current account before LoginActivity is started
        // from the application context.
        assertNull(app.getCurrentAccount());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        new ErrorAction(app).call(new NetworkException("down"));
        assertEquals(app.getString(R.string.neterror), ShadowToast.getTextOfLatestToast());
    }
}
