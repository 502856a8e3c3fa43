/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the account screens (records, cash, points, cards, buy-together, settings),
 * answered from the server's state.
 */
package standin.lottery;

import com.google.gson.JsonObject;

class AccountAnswers implements LotteryServer.Answers {

    public Object answer(LotteryServer server, String method, JsonObject p) {
        return null;
    }
}
