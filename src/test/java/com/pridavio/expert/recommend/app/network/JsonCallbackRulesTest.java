/*
 * Checks how JsonCallback hands a raw response body, or a transport error, to a screen's
 * DataCallback. Each case builds a callback whose onSuccess stores the BaseResult and appends "S",
 * and whose onFailed appends "F". The recorded string therefore spells both the number and the
 * order of calls for each answer.
 */
package com.pridavio.expert.recommend.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How an answer of the expert API reaches a screen's callback: success, failure, or both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class JsonCallbackRulesTest {

    /**
     * Letters appended in the order the callbacks run. It is cleared with setLength(0) before each
     * case, so "SF" means one answer produced onSuccess followed by onFailed.
     */
    private final StringBuilder calls = new StringBuilder();
    /**
     * Holds the last result passed to onSuccess. It is never cleared between cases, so it only
     * proves which answer succeeded last.
     */
    private BaseResult delivered;

    /**
     * Each call builds a new JsonCallback on an ApiClient made from the Robolectric application,
     * then feeds it one body synchronously through onResponse.
     */
    private void answer(String body) {
        DataCallback<BaseResult> screen = new DataCallback<BaseResult>() {
            public void onSuccess(BaseResult result) {
                delivered = result;
                calls.append("S");
            }

            public void onFailed() {
                calls.append("F");
            }
        };
        new JsonCallback(new ApiClient(RuntimeEnvironment.getApplication()), screen).onResponse(body);
    }

    @Test
    public void answersReachSuccessOrFailureByCodeAndDescription() {
        answer("not json");
        assertEquals("F", calls.toString());

        calls.setLength(0);
        // Code "0000" with an empty description is the only body here that yields a success with
        // no failure.
        answer("{\"resultCode\":\"0000\",\"resultDesc\":\"\",\"result\":{}}");
        assertEquals("S", calls.toString());
        assertEquals("0000", delivered.getResultCode());

        calls.setLength(0); // "0000" with a message: delivered, then reported as failed
        answer("{\"resultCode\":\"0000\",\"resultDesc\":\"余额不足\",\"result\":{}}");
        assertEquals("SF", calls.toString());

        calls.setLength(0);
        answer("{\"resultCode\":\"9999\",\"resultDesc\":\"系统错误\"}");
        assertEquals("F", calls.toString());

        // Three answers run without a reset. "SSS" shows each one produced exactly one success,
        // and delivered then holds the last of them, code "0103".
        calls.setLength(0); // these refusals still reach the screen, which shows them
        answer("{\"resultCode\":\"0101\",\"resultDesc\":\"该场比赛不能重复发布\"}");
        answer("{\"resultCode\":\"0102\",\"resultDesc\":\"您已经发布过本场比赛\"}");
        answer("{\"resultCode\":\"0103\",\"resultDesc\":\"您没有发布此彩种的权限\"}");
        assertEquals("SSS", calls.toString());
        assertEquals("0103", delivered.getResultCode());
    }

    @Test
    public void transportErrorReachesFailure() {
        // This onSuccess appends nothing, so any success here would show only as a non-null
        // delivered.
        DataCallback<BaseResult> screen = new DataCallback<BaseResult>() {
            public void onSuccess(BaseResult result) {
                delivered = result;
            }

            public void onFailed() {
                calls.append("F");
            }
        };
        new JsonCallback(new ApiClient(RuntimeEnvironment.getApplication()), screen).onErrorResponse(new com.android.volley.VolleyError("refused"));
        assertEquals("F", calls.toString());
        assertNull(delivered);
    }
}
