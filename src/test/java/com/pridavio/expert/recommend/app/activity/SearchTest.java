/*
 * Walks the search screen through its chain of fallbacks. An empty keyword is refused, and a given
 * keyword is trimmed and stored in the cache. Each empty answer fed to a search callback triggers
 * the next request, seen as one more refusal at the test transport. The callbacks are called
 * directly with JSON answers, in the order the screen would receive them.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SearchSpecialistOut;
import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class SearchTest {

    /**
     * An empty first page with zero total pages. It serves as the empty answer for schemes,
     * experts and recommendations alike.
     */
    private static final String NO_SCHEMES = "{\"result\":{\"data\":[],\"pageInfo\":{\"nowPage\":1,\"totalPage\":0,\"pageSize\":20}}}";

    /** A search keeps its keyword; with no scheme found it looks for experts and lists them, and with none either it offers recommended schemes. */
    @Test
    public void searchFallsBackFromSchemesToExpertsToRecommendations() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.search_title_action).performClick();
        assertEquals(activity.getString(R.string.str_search_content_not_null), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.search_title_edit)).setText(" 老张 ");
        // Taken after the keyword is typed, so the wait below counts only the search request.
        int refused = ExpertTestSupport.refusedRequests();
        activity.findViewById(R.id.search_title_action).performClick();
        // The keyword was typed with surrounding spaces; the cache holds it without them.
        assertEquals("老张", activity.mACache.getAsString("search_history"));
        ExpertTestSupport.waitForRefusals(refused); // serchPlanList built, refused at the transport

        refused = ExpertTestSupport.refusedRequests();
        // No scheme was found, so the screen goes on to ask for experts.
        new SearchSchemeCallback(activity).onSuccess(new Gson().fromJson(NO_SCHEMES, SearchSpecialistSchemeOut.class));
        ExpertTestSupport.waitForRefusals(refused); // then serchExpertsList
        new SearchSpecialistCallback(activity).onSuccess(new Gson().fromJson("{\"result\":{\"data\":[{\"EXPERTS_NAME\":\"expertB\","
                + "\"EXPERTS_NICK_NAME\":\"老张\",\"EXPERTS_CLASS_CODE\":\"001\",\"STAR\":\"3\",\"SOURCE\":\"1\"}],"
                + "\"pageInfo\":{\"nowPage\":1,\"totalPage\":1,\"pageSize\":20}}}", SearchSpecialistOut.class));
        // A non-empty expert answer switches the screen to its expert list and shows the radio
        // group.
        assertTrue(activity.isSpecialistMode());
        assertEquals(1, activity.specialistList.size());
        View row = activity.resultListView.getAdapter().getView(0, null, activity.resultListView); // the found expert's row
        assertEquals("老张", ((TextView) row.findViewById(R.id.search_specialist_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_radiogroup).getVisibility());

        refused = ExpertTestSupport.refusedRequests();
        // An empty expert answer leads on to the request for recommended schemes.
        new SearchSpecialistCallback(activity).onSuccess(new Gson().fromJson(NO_SCHEMES, SearchSpecialistOut.class));
        ExpertTestSupport.waitForRefusals(refused); // then the recommended schemes
        new SearchFollowedSchemeCallback(activity).onSuccess(new Gson().fromJson(NO_SCHEMES, SearchSpecialistSchemeOut.class));
        // When the recommendations are empty as well, the nothing-found layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_nothing_layout).getVisibility());
    }
}
