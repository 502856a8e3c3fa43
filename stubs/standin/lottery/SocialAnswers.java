/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the social screens (timeline, posts, comments, letters, people, strategy, PK, stations),
 * answered from the server's state.
 */
package standin.lottery;

import com.google.gson.JsonObject;

class SocialAnswers implements LotteryServer.Answers {

    public Object answer(LotteryServer server, String method, JsonObject p) {
        return null;
    }
}
