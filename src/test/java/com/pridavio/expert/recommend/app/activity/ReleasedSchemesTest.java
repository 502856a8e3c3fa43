/*
 * Checks that both released-scheme screens start and each sends its list request. The test
 * transport refuses every request, so the refusal count taken before each start, compared after
 * it, shows that a request was made.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class ReleasedSchemesTest {

    /** An expert's released 竞彩/亚盘 and number schemes: both screens start and ask for their lists. */
    @Test
    public void releasedSchemeScreensRequestTheirLists() throws Exception {
        ExpertTestSupport.signIn("expertB", "001");
        // Snapshot of the refusal count, passed to waitForRefusals so that only requests made
        // after this point are waited for.
        int refused = ExpertTestSupport.refusedRequests();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlreadyBettingThreeActivity.class)
                .putExtra("alreadyBet", 1).putExtra("alreadyAsia", 0);
        AlreadyBettingThreeActivity betting = Robolectric.buildActivity(AlreadyBettingThreeActivity.class, intent).setup().get();
        // With these two extras the pager holds two pages.
        assertEquals(2, ((ViewPager) betting.findViewById(R.id.released_betting_three_viewPager)).getAdapter().getCount());
        ExpertTestSupport.waitForRefusals(refused);

        refused = ExpertTestSupport.refusedRequests();
        // The number screen is started for a different signed-in user than the betting screen.
        ExpertTestSupport.signIn("expertC", "002");
        Robolectric.buildActivity(AlreadyReleasedFigrue.class).setup().get();
        ExpertTestSupport.waitForRefusals(refused);
    }
}
