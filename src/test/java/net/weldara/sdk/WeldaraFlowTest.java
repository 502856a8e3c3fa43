package net.weldara.sdk;

import static com.zenbevio.secure.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import net.weldara.android.device.KeyManager;
import net.weldara.sdk.flow.view.activity.FlowRechargeActivity;
import net.weldara.sdk.maincontrol.ZebraService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import android.app.Application;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.sdks.RechargeServer;
import standin.sdks.SdkStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's start-up
public class WeldaraFlowTest {

    /**
     * The Activity context for init, and the component whose started intents are read back.
     */
    Activity host;

    @Before
    public void setUp() throws Exception {
        System.setProperty("caibo.server", SdkStandIn.start());
        SdkStandIn.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("caibo.server");
    }

    /**
     * Reads the started service before the started activity, so init must start both. The page is
     * then built from the exact intent init sent.
     */
    private FlowRechargeActivity openRechargePage() {
        SdkCore.init("app1", "ch1", "", host);
        Intent service = shadowOf(host).getNextStartedService();
        assertEquals(ZebraService.class.getName(), service.getComponent().getClassName());
        Intent page = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FlowRechargeActivity.class, page).setup().get();
    }

    @Test
    public void initFromTheApplicationOpensTheRechargePageInANewTask() throws Exception {
        Application app = host.getApplication();
        SdkCore.init("app1", "ch1", "", app);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(FlowRechargeActivity.class.getName(), page.getComponent().getClassName());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag must be set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void openOrderingLoadsTheOrderPageWithTheMachineKey() throws Exception {
        RechargeServer.setOrderPage("http://flow.weldara.example/order");
        FlowRechargeActivity page = openRechargePage();
        final WebView web = (WebView) page.findViewById(524803);
        // The page loads the URL asynchronously, so the test waits until a load is recorded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("http://flow.weldara.example/order?C=" + KeyManager.getInstance(page).machineKey,
                shadowOf(web).getLastLoadedUrl());
    }
}
