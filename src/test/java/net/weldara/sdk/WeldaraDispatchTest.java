package net.weldara.sdk;

import static com.zenbevio.secure.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.weldara.sdk.interfacelib.action.StepAction;
import net.weldara.sdk.interfacelib.task.ActionResult;
import net.weldara.sdk.maincontrol.ZebraService;
import net.weldara.sdk.maincontrol.dispatch.TaskDispatchManager;
import net.weldara.sdk.maincontrol.model.PoolTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import android.app.Application;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.sdks.RechargeServer;
import standin.sdks.SdkStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's start-up
public class WeldaraDispatchTest {

    /** A worker that records the steps it is asked to run. */
    static class Worker implements StepAction {
        final String id;
        final int type;
        final boolean preemptive;
        final boolean timed;
        final long startTime;
        /**
         * execute runs on dispatcher threads while waitFor polls from the test thread, hence a
         * copy-on-write list.
         */
        final List<Integer> steps = new CopyOnWriteArrayList<Integer>();

        Worker(String id, int type, boolean preemptive, boolean timed, long startTime) {
            this.id = id;
            this.type = type;
            this.preemptive = preemptive;
            this.timed = timed;
            this.startTime = startTime;
        }

        public String getTaskId() { return id; }
        public int getType() { return type; }
        public String getSource() { return "test"; }
        public long getSpan() { return 60000; }
        public int getMode() { return 0; }
        public long getStartTime() { return startTime; }
        public boolean isPreemptive() { return preemptive; }
        public boolean isTimed() { return timed; }
        public boolean isUniqueType() { return false; }
        public int getUniqueValue() { return 0; }
        public void execute(int actionCode) { steps.add(actionCode); }
        public ActionResult pollResult() { return null; }
        /**
         * Interrupting gives a result in state 2 for the same task id.
         */
        public ActionResult interrupt() { return result(id, 2); }
        public void stop() { }
    }

    /**
     * Builds a fixed ActionResult for onTaskFinished and interrupt.
     */
    static ActionResult result(final String id, final int state) {
        return new ActionResult() {
            public String getTaskId() { return id; }
            public int getState() { return state; }
            public void close() { }
        };
    }

    ServiceController<ZebraService> controller;
    TaskDispatchManager dispatcher;

    @Before
    public void setUp() throws Exception {
        System.setProperty("caibo.server", SdkStandIn.start());
        SdkStandIn.reset();
        controller = Robolectric.buildService(ZebraService.class).create();
        dispatcher = controller.get().getDispatcher();
        waitFor(() -> RechargeServer.requests().toString().contains("Get_UpgradeInfo")); // the service's configuration check
    }

    @After
    public void tearDown() {
        // Destroying the service and clearing the property keep one test's service and server
        // address out of the next.
        controller.destroy();
        System.clearProperty("caibo.server");
    }

    @Test
    public void preemptiveTaskIsRegisteredRunAndFinishedInThePool() throws Exception {
        final Worker w = new Worker("T1-100", 3, true, false, 100);
        dispatcher.onTaskReceived(w);
        // Step 0 is the first run of a new task.
        waitFor(() -> w.steps.contains(0));
        PoolTask record = dispatcher.getTaskPool().find("T1-100");
        // The pool record is owned by the app's package and has status 0 while running.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), record.owner);
        assertEquals(0, record.status);

        dispatcher.onTaskFinished(result("T1-100", 4));
        // Finishing with a result in state 4 moves the record to status 2.
        assertEquals(2, dispatcher.getTaskPool().find("T1-100").status);
    }

    @Test
    public void theStartedServiceTellsTheOtherSdksItIsEnabled() {
        Intent init = null;
        // The loop keeps overwriting init, so the last broadcast with that action is the one
        // checked.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.zerbra.sdk.init".equals(sent.getAction())) {
                init = sent;
            }
        }
        assertNotNull(init);
        assertEquals(true, init.getBooleanExtra("13", false));
    }

    @Test
    public void receiverHandsTaskPoolBroadcastToTheDispatcher() throws Exception {
        final Worker w = new Worker("T2-100", 5, true, false, 100);
        dispatcher.onTaskReceived(w);
        waitFor(() -> w.steps.contains(0));
        // Removal drops the record from the pool.
        dispatcher.onTaskRemovedFromPool("T2-100");
        assertNull(dispatcher.getTaskPool().find("T2-100"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.zerbra.sdk.taskpoolnew"));
        // The broadcast goes through the service's receiver to the dispatcher, which puts the
        // still-running task back in the pool.
        waitFor(() -> dispatcher.getTaskPool().find("T2-100") != null);
    }

    @Test
    public void repeatedTaskOnlyQueuesAStepAndNonPreemptiveTaskStaysOutOfThePool() throws Exception {
        final Worker w = new Worker("T3-100", 7, true, false, 100);
        dispatcher.onTaskReceived(w);
        dispatcher.onTaskReceived(w);
        // The second receive of the same task adds step 1 and does not start a second run from
        // step 0.
        waitFor(() -> w.steps.size() == 2);
        // The TreeSet sorts and deduplicates, so two entries that equal 0 and 1 prove one of each,
        // whatever order the threads used.
        assertEquals(java.util.Arrays.asList(0, 1), new java.util.ArrayList<Integer>(new java.util.TreeSet<Integer>(w.steps)));

        final Worker plain = new Worker("T4-100", 8, false, false, 100);
        dispatcher.onTaskReceived(plain);
        waitFor(() -> plain.steps.contains(0));
        // A non-preemptive task still runs but gets no pool record.
        assertNull(dispatcher.getTaskPool().find("T4-100"));
    }

    @Test
    public void timedTaskWithAPendingRecordOfItsTypeOnlyWatches() throws Exception {
        final Worker first = new Worker("T5-100", 9, true, true, 100);
        dispatcher.onTaskReceived(first);
        waitFor(() -> first.steps.contains(0));
        final Worker second = new Worker("T6-200", 9, true, true, 200);
        dispatcher.onTaskReceived(second);
        // A second timed task of type 9 gets only step 1 while the first task's record is pending.
        waitFor(() -> second.steps.contains(1));
        assertNotNull(dispatcher.getTaskPool().find("T5-100"));
        // The first record stays and the second task is never added.
        assertNull(dispatcher.getTaskPool().find("T6-200"));
    }

    @Test
    public void upgradeFileListReadsItsFilesAsUpgradeFiles() {
        String json = "{\"files\":[{\"name\":\"config.zip\",\"path\":\"conf\",\"checksum\":\"9f2c\","
                + "\"downloadUrl\":\"http://h/config.zip\",\"priority\":1}]}";
        net.weldara.android.util.JsonSerializer serializer = net.weldara.android.util.JsonSerializer.getInstance();
        // Reading and writing back must give the identical string, so every field and its order
        // survive the round trip.
        assertEquals(json, serializer.toJson(serializer.fromJson(json, net.weldara.sdk.upgrade.UpgradeFileList.class)));
    }
}
