/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the sports screens (jingcai, beidan, zucai, scores, forecasts, horse race),
 * answered from the server's state.
 */
package standin.lottery;

import com.google.gson.JsonObject;

class SportsAnswers implements LotteryServer.Answers {

    public Object answer(LotteryServer server, String method, JsonObject p) {
        return null;
    }
}
