/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the number-lottery screens (hall, picks, orders, chases, draws),
 * answered from the server's state.
 */
package standin.lottery;

import com.google.gson.JsonObject;

class NumberLotteryAnswers implements LotteryServer.Answers {

    public Object answer(LotteryServer server, String method, JsonObject p) {
        return null;
    }
}
