/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the social screens (timeline, posts, comments, letters, people, strategy, PK, stations,
 * activities), answered from the server's state. An activity (promotion) is a post with a title; one
 * with a "bonus" is the register promotion, whose bonus getRegisterBonus answers.
 */
package standin.lottery;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SocialAnswers implements LotteryServer.Answers {

    /** Comments (Comment bean fields), oldest first. */
    final List<Map<String, String>> comments = new ArrayList<Map<String, String>>();
    /** Letters: id, from, to, content, image, time; oldest first. */
    final List<Map<String, String>> letters = new ArrayList<Map<String, String>>();
    /** "followerId>followedId". */
    final Set<String> follows = new HashSet<String>();
    /** Likes (赞), "userId>postId". */
    final Set<String> likes = new HashSet<String>();
    /** Favourites (收藏), "userId>postId", oldest first. */
    final List<String> favourites = new ArrayList<String>();
    /** The number of the last comment written (deleted ones keep theirs). */
    private int lastComment;
    /** Voices (VoiceItemBean fields), topped ones first. */
    final List<Map<String, Object>> voices = new ArrayList<Map<String, Object>>();
    /** PK round (issue) -> its matches "league|start|host|guest|win|draw|lost". */
    final Map<String, String[]> pkMatches = new LinkedHashMap<String, String[]>();
    /** PK bets: issue, userName, bet, stakes, order id, time, game type. */
    final List<String[]> pkBets = new ArrayList<String[]>();
    /** Notices of the message centre (消息中心): id, to (user id), content, time; oldest first. */
    final List<Map<String, String>> notices = new ArrayList<Map<String, String>>();
    /** The hot topics kept besides the "#topic#" tags of the posts. */
    final List<String> topics = new ArrayList<String>(java.util.Arrays.asList("双色球", "大乐透", "竞彩足球", "中奖晒单", "世界杯", "选号技巧"));

    SocialAnswers() {
        voices.add(voice("V1", "P1", "彩友甲", "12"));
        voices.add(voice("V2", "P2", "彩友乙", "30"));
        pkMatches.put("2015050", new String[] { "英超|2015-05-02 19:45:00|曼联|切尔西|2.10|3.20|3.40",
                "西甲|2015-05-02 22:00:00|皇马|巴萨|2.30|3.30|2.90", "德甲|2015-05-03 00:30:00|拜仁|多特|1.80|3.60|4.20" });
        pkMatches.put("2015051", new String[] { "英超|2015-05-09 19:45:00|阿森纳|热刺|1.90|3.40|3.90",
                "英超|2015-05-09 22:00:00|利物浦|埃弗顿|1.70|3.60|4.80", "意甲|2015-05-09 23:00:00|米兰|国米|2.40|3.10|2.80",
                "意甲|2015-05-10 02:45:00|尤文|罗马|1.85|3.30|4.30", "法甲|2015-05-10 03:00:00|巴黎|里昂|1.50|4.20|6.00",
                "荷甲|2015-05-10 20:30:00|阿贾克斯|埃因霍温|2.20|3.40|3.00" });
    }

    private static Map<String, Object> voice(String shortId, String order, String nick, String seconds) {
        Map<String, Object> v = new LinkedHashMap<String, Object>();
        v.put("shortid", shortId);
        v.put("orderID", order);
        v.put("nickname", nick);
        v.put("voicetime", seconds);
        v.put("imguserheadurl", "");
        v.put("upcount", 0);
        v.put("havetop", false);
        return v;
    }

    public Object answer(LotteryServer server, String method, JsonObject p) {
        String p1 = LotteryServer.s(p, "p1");
        String p2 = LotteryServer.s(p, "p2");
        String p3 = LotteryServer.s(p, "p3");
        String p4 = LotteryServer.s(p, "p4");
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        if ("17".equals(method) || "18".equals(method)) {
            // the home timeline of p1: its own posts and those of the users it follows, newest first,
            // page p3 of p2 (17) or the p2 posts that follow post p4 (18, the next page p3)
            List<Object> list = new ArrayList<Object>();
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                Map<String, String> post = server.posts.get(i);
                if (post.get("userId").equals(p1) || follows.contains(p1 + ">" + post.get("userId"))) {
                    list.add(tweet(server, "T" + (i + 1), post, p1));
                }
            }
            return after(list, p2, p3, p4);
        }
        if ("19".equals(method) || "20".equals(method)) {
            // 我的收藏 of user p1 (AccountAnswers answers the app's id): the posts p1 added, newest first, as 17 gives
            // them, page 1 (19) or p3 (20) of p2
            List<Object> list = new ArrayList<Object>();
            for (int i = favourites.size() - 1; i >= 0; i--) {
                String id = favourites.get(i).substring(favourites.get(i).indexOf('>') + 1);
                if (favourites.get(i).startsWith(p1 + ">") && !post(server, id).containsKey("deleted")) {
                    Map<String, String> t = tweet(server, id, post(server, id), p1);
                    t.put("isCc", "1");
                    list.add(t);
                }
            }
            return page(list, p2, "20".equals(method) ? p3 : "1");
        }
        if ("101".equals(method) || "102".equals(method)) {
            // 收藏 (101) or 取消收藏 (102) of post "content" by the session user; refused when already (not) held
            String key = (server.sessionUser == null ? "" : server.sessionUser.id) + ">" + LotteryServer.s(p, "content");
            Map<String, String> post = post(server, LotteryServer.s(p, "content"));
            if ("101".equals(method) ? server.sessionUser != null && post != null && !post.containsKey("deleted")
                    && !favourites.contains(key) && favourites.add(key) : favourites.remove(key)) {
                return a; // BlogDetailsHandler reads no field of the answer
            }
            a.put("status", "-1");
            a.put("msg", "101".equals(method) ? "已收藏" : "未收藏");
            return a;
        }
        if ("54".equals(method) || "55".equals(method)) {
            // the plaza: every post, newest first, page p3 (from 1) of p2 posts (54) or the p2 posts
            // that follow post p4 (55, the next page p3)
            List<Object> list = new ArrayList<Object>();
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                if (!server.posts.get(i).containsKey("deleted")) {
                    list.add(tweet(server, "T" + (i + 1), server.posts.get(i)));
                }
            }
            return after(list, p2, p3, p4);
        }
        if ("SingleRequest.createDefault".equals(method)) {
            // 384, the hot topics: the posts' "#topic#" tags, newest first, then the kept ones
            java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<String>();
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#]+)#").matcher(server.posts.get(i).get("content"));
                while (m.find()) {
                    names.add(m.group(1));
                }
            }
            names.addAll(topics);
            List<Object> list = new ArrayList<Object>();
            for (String name : names) {
                list.add(Collections.singletonMap("name", name));
            }
            return list;
        }
        if ("39".equals(method) || "40".equals(method)) {
            // the posts of topic extraParam ("#topic#" in their text), newest first, p2 a page, page p3
            // (40, the next pages; 39 asks the first)
            List<Object> list = new ArrayList<Object>();
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                if (server.posts.get(i).get("content").contains("#" + LotteryServer.s(p, "extraParam") + "#")) {
                    list.add(tweet(server, "T" + (i + 1), server.posts.get(i)));
                }
            }
            return page(list, p2, p3);
        }
        if ("ContentRequest.createWithKey".equals(method)) {
            // post p1 (BlogDetailsActivity, reply 103); status "1" when there is no such post
            for (int i = 0; i < server.posts.size(); i++) {
                if (("T" + (i + 1)).equals(p1) && !server.posts.get(i).containsKey("deleted")) {
                    return tweet(server, p1, server.posts.get(i));
                }
            }
            a.put("status", "1");
            return a;
        }
        if (method.matches("ContentRequest\\.createWith(ThreeTexts|KeyTriple|ValueTriple|ParamTriple)")) {
            // BlogDetails' administrator actions (772-775, password p3): the stand-in has no administrators
            throw new IllegalArgumentException("没有管理权限");
        }
        if ("53".equals(method)) {
            // comments of post p4, page p3 of p2, newest first
            List<Object> list = new ArrayList<Object>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).get("mTopicID").equals(p4)) {
                    list.add(comments.get(i));
                }
            }
            return page(list, p2, p3);
        }
        if (method.matches("836|405|289|831")) {
            return own(server, method, p);
        }
        if ("ContentRequest.createForTweet".equals(method)) {
            // content, send type, post (or comment) id, target user, writer: comments (2) and replies (3) are kept
            LotteryServer.User writer = byId(server, LotteryServer.s(p, "p5"));
            String topic = p3;
            if ("3".equals(p2)) {
                topic = null;
                for (Map<String, String> c : comments) {
                    if (c.get("mCommentId").equals(p3)) {
                        topic = c.get("mTopicID");
                    }
                }
            }
            if (writer == null || p1.trim().isEmpty() || topic == null || topic.isEmpty()) {
                a.put("result", "0");
                return a;
            }
            if ("4".equals(p2) || "10".equals(p2)) {
                // a forward, or a share (10): a post of the writer that names the original (the root of a forwarded chain)
                Map<String, String> original = post(server, p3);
                if (original == null) {
                    a.put("result", "0");
                    return a;
                }
                Map<String, String> post = new LinkedHashMap<String, String>();
                post.put("userId", writer.id);
                post.put("content", p1);
                post.put("imageUrl", "");
                post.put("time", time());
                post.put("orignal", original.containsKey("orignal") ? original.get("orignal") : p3);
                server.posts.add(post);
            }
            if ("2".equals(p2) || "3".equals(p2)) {
                Map<String, String> c = new LinkedHashMap<String, String>();
                c.put("mCommentId", "C" + (++lastComment));
                c.put("mTopicID", topic);
                c.put("mCommentUserID", writer.id);
                c.put("mAuthorNickname", writer.nickName);
                c.put("mAuthorHead", "");
                c.put("mAuthorIsVip", "0");
                c.put("mContent", p1);
                c.put("mReplyCommentId", "3".equals(p2) ? p3 : "");
                c.put("mTimeformate", time());
                c.put("plFloor", String.valueOf(comments.size() + 1));
                comments.add(c);
            }
            a.put("result", "1");
            return a;
        }
        if ("ContentRequest.createWithTextQuad".equals(method)) {
            // a letter: writer id, receiver (id or name), text, picture address
            LotteryServer.User from = byId(server, p1);
            LotteryServer.User to = byIdOrName(server, p2);
            if (from == null || to == null) {
                a.put("result", "error:收信人不存在");
            } else if (p3.trim().isEmpty() && p4.isEmpty()) {
                a.put("result", "error:私信内容为空");
            } else {
                Map<String, String> letter = new LinkedHashMap<String, String>();
                letter.put("id", "M" + (letters.size() + 1));
                letter.put("from", from.id);
                letter.put("to", to.id);
                letter.put("content", p3);
                letter.put("image", p4);
                letter.put("time", time());
                letters.add(letter);
                a.put("result", "ok");
            }
            return a;
        }
        if ("23".equals(method) || "24".equals(method)) {
            // the letters list of p1: the newest letter of each conversation, newest first, p2 a page
            // (24 the next pages: page p3); nickName names the other side
            List<Object> list = new ArrayList<Object>();
            Set<String> others = new HashSet<String>();
            for (int i = letters.size() - 1; i >= 0; i--) {
                Map<String, String> l = letters.get(i);
                boolean sent = l.get("from").equals(p1);
                if ((sent || l.get("to").equals(p1)) && others.add(sent ? l.get("to") : l.get("from"))) {
                    Map<String, Object> m = mail(server, l, sent);
                    m.put("nickName", byId(server, sent ? l.get("to") : l.get("from")).nickName);
                    list.add(m);
                }
            }
            return page(list, p2, p3);
        }
        if (method.matches("21|22|25|32|33|34|66|67|ContentRequest\\.createWithName")) {
            return messages(server, method, p);
        }
        if (method.matches("129|130|131|132|82|84")) {
            // fans (129, 130 next page) or attention (131, 132) of user p1, p2 a page, p3 the page;
            // users whose name or nickname holds p1 (82, 84), page p2 of p3
            boolean search = method.startsWith("8");
            List<Object> list = new ArrayList<Object>();
            for (LotteryServer.User u : server.users.values()) {
                boolean listed = search ? !p1.isEmpty() && (u.name.contains(p1) || u.nickName.contains(p1))
                        : follows.contains(method.compareTo("131") < 0 ? u.id + ">" + p1 : p1 + ">" + u.id);
                if (listed) {
                    int relation = search ? 0 : (follows.contains(p1 + ">" + u.id) ? 1 : 0) + (follows.contains(u.id + ">" + p1) ? 2 : 0);
                    String newest = "";
                    for (Map<String, String> post : server.posts) {
                        newest = post.get("userId").equals(u.id) ? post.get("content") : newest;
                    }
                    Map<String, String> d = new LinkedHashMap<String, String>();
                    d.put("mUserID", u.id);
                    d.put("mNickname", u.nickName);
                    d.put("mHeadURL", "");
                    d.put("mUserIsVip", "0");
                    d.put("mNewest", newest);
                    d.put("isRelation", String.valueOf(relation));
                    list.add(d);
                }
            }
            return search ? page(list, p3, p2) : page(list, p2, p3.isEmpty() ? "1" : p3);
        }
        if ("408".equals(method)) {
            // the activities, newest first, page p1 of p2
            List<Object> list = new ArrayList<Object>();
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                if (server.posts.get(i).containsKey("title")) {
                    list.add(tweet(server, "T" + (i + 1), server.posts.get(i)));
                }
            }
            return page(list, p2, p1);
        }
        if ("getActiveWindow".equals(method)) {
            // the home's window: the newest activity, opening its post, with its picture (picture()); code 0 without one
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                if (server.posts.get(i).containsKey("title")) {
                    a.put("code", 1);
                    a.put("linkType", 1);
                    a.put("linkUrl", server.baseUrl + "/topic?topicid=T" + (i + 1));
                    a.put("imageUrl", server.baseUrl + "/activity/T" + (i + 1) + ".png");
                    a.put("uploadTime", server.posts.get(i).get("time"));
                    return a;
                }
            }
            a.put("code", 0);
            return a;
        }
        if ("789".equals(method)) {
            // the letters between p1 and p2 (id or name), page p4 of p3, newest first
            LotteryServer.User other = byIdOrName(server, p2);
            List<Object> list = new ArrayList<Object>();
            for (int i = letters.size() - 1; other != null && i >= 0; i--) {
                Map<String, String> l = letters.get(i);
                boolean sent = l.get("from").equals(p1) && l.get("to").equals(other.id);
                if (sent || l.get("from").equals(other.id) && l.get("to").equals(p1)) {
                    list.add(mail(server, l, sent));
                }
            }
            return page(list, p3, p4);
        }
        if ("295".equals(method)) {
            LotteryServer.User u = byIdOrName(server, p1);
            a.put("result", u == null ? "" : u.id);
            return a;
        }
        if ("388".equals(method)) {
            // users whose name or nickname holds the key
            List<Object> list = new ArrayList<Object>();
            for (LotteryServer.User u : server.users.values()) {
                if (!p1.isEmpty() && (u.name.contains(p1) || u.nickName.contains(p1))) {
                    Map<String, String> d = new LinkedHashMap<String, String>();
                    d.put("userId", u.id);
                    d.put("mUserName", u.name);
                    d.put("mNickName", u.nickName);
                    d.put("mMidImage", "");
                    list.add(d);
                }
            }
            return list;
        }
        if ("SingleRequest.createWithText".equals(method)) {
            // 388 too (个人资料's TA的合买 / TA的彩票): the user whose nickname is p1
            List<Object> list = new ArrayList<Object>();
            for (LotteryServer.User u : server.users.values()) {
                if (u.nickName.equals(p1)) {
                    Map<String, String> d = new LinkedHashMap<String, String>();
                    d.put("userId", u.id);
                    d.put("mUserName", u.name);
                    d.put("mNickName", u.nickName);
                    list.add(d);
                }
            }
            return list;
        }
        if ("TableRequest.createWithTextQuad".equals(method) || "TableRequest.createWithTextTriple".equals(method)) {
            // what viewer p1 sees of user p2 (or nickname p3): counts and relation (1 follows, 2 followed by, 3 both);
            // the triple (client, user, nickname) asks for one's own page
            LotteryServer.User u = byIdOrName(server, p2.isEmpty() ? p3 : p2);
            if (u == null) {
                a.put("code", "1");
                return a;
            }
            Map<String, String> user = new LinkedHashMap<String, String>();
            user.put("mUserID", u.id);
            user.put("mNickname", u.nickName);
            user.put("mHeadURL", AccountAnswers.head(u.id));
            user.put("mUserIsVip", "0");
            a.put("mUser", user);
            int tweets = 0;
            for (Map<String, String> post : server.posts) {
                tweets += post.get("userId").equals(u.id) ? 1 : 0;
            }
            int attention = 0;
            int fans = 0;
            for (String f : follows) {
                attention += f.startsWith(u.id + ">") ? 1 : 0;
                fans += f.endsWith(">" + u.id) ? 1 : 0;
            }
            a.put("mTweetNum", tweets);
            a.put("mAttentionNum", attention);
            a.put("mFansNum", fans);
            // isMater "1" (the profile offers 私信) when the viewer and the user follow each other
            a.put("isMater", follows.contains(p1 + ">" + u.id) && follows.contains(u.id + ">" + p1) ? "1" : "0");
            a.put("mIsAtt", (follows.contains(p1 + ">" + u.id) ? 1 : 0) + (follows.contains(u.id + ">" + p1) ? 2 : 0));
            return a;
        }
        if ("135".equals(method) || "136".equals(method)) {
            // follow / unfollow: follower id, followed id
            if (byId(server, p1) == null || byId(server, p2) == null || p1.equals(p2)) {
                a.put("result", "0");
            } else {
                if ("135".equals(method)) {
                    if (!follows.contains(p1 + ">" + p2)) {
                        notices.add(notice(p2, "@" + byId(server, p1).nickName + " 关注了你"));
                    }
                    follows.add(p1 + ">" + p2);
                } else {
                    follows.remove(p1 + ">" + p2);
                }
                a.put("result", "1");
            }
            return a;
        }
        if ("393".equals(method)) {
            return new ArrayList<Object>(voices);
        }
        if ("SingleRequest.createWithTextTriple".equals(method) || "SingleRequest.createWithThreeTexts".equals(method)) {
            // top a voice: user name, password, voice id; the voice moves to the top of the list
            LotteryServer.User u = server.user(p1);
            Map<String, Object> found = null;
            for (Map<String, Object> v : voices) {
                if (v.get("shortid").equals(p3)) {
                    found = v;
                }
            }
            if (u == null || !u.password.equals(p2)) {
                a.put("msg", "密码错误");
            } else if (found == null) {
                a.put("msg", "语音不存在");
            } else {
                voices.remove(found);
                found.put("havetop", true);
                voices.add(0, found);
                a.put("msg", "置顶成功");
            }
            return a;
        }
        if ("KeyedRequest.createWithValue".equals(method)) {
            // the matches of PK round p1
            List<Object> list = new ArrayList<Object>();
            String[] matches = pkMatches.get(p1);
            for (int i = 0; matches != null && i < matches.length; i++) {
                String[] f = matches[i].split("\\|");
                Map<String, String> m = new LinkedHashMap<String, String>();
                m.put("mLeagueName", f[0]);
                m.put("mGameStartDate", f[1]);
                m.put("mHostName", f[2]);
                m.put("mGuestName", f[3]);
                m.put("mEurWin", f[4]);
                m.put("mEurDraw", f[5]);
                m.put("mEurLost", f[6]);
                list.add(m);
            }
            return list;
        }
        if ("KeyedRequest.createWithKey".equals(method)) {
            // the PK rounds: the first held is under way and open for bets ("1", its 竞猜战况 shown), the ones
            // after it still to start ("0", the ones 参与PK joins)
            List<Object> list = new ArrayList<Object>();
            for (String issue : pkMatches.keySet()) {
                Map<String, String> m = new LinkedHashMap<String, String>();
                m.put("issue", issue);
                m.put("status", list.isEmpty() ? "1" : "0");
                list.add(m);
            }
            return list;
        }
        if ("72".equals(method)) {
            // 微博互动's questions: the posts that ask (hold a question mark), 0 the recent ones newest first, 1 the
            // classic ones, those answered (commented), the most answered first
            List<Map<String, String>> questions = new ArrayList<Map<String, String>>();
            for (int i = server.posts.size() - 1; i >= 0; i--) {
                Map<String, String> post = server.posts.get(i);
                LotteryServer.User author = byId(server, post.get("userId"));
                if (author != null && post.get("content").matches("(?s).*[?？].*")) {
                    Map<String, String> q = new LinkedHashMap<String, String>();
                    q.put("weiboid", "T" + (i + 1));
                    q.put("name", author.nickName);
                    q.put("body", post.get("content"));
                    q.put("imgUrl", "");
                    questions.add(q);
                }
            }
            if ("1".equals(p1)) {
                questions.removeIf(q -> answers(q.get("weiboid")) == 0);
                questions.sort((x, y) -> answers(y.get("weiboid")) - answers(x.get("weiboid")));
            }
            return questions;
        }
        if ("KeyedRequest.createWithFiveTexts".equals(method)) {
            // a PK bet: round, user name, "match:pick,..|pass types", game type, stakes (竞猜游戏); or round, user
            // name, "match:pick,..", 单关 or 过关, the number of matches (参与PK)
            String[] matches = pkMatches.get(p1);
            String error = server.user(p2) == null ? "请先登录" : matches == null ? "本期PK已结束" : null;
            int stakes = toInt(LotteryServer.s(p, "p5"), 0);
            boolean pass = "过关".equals(p4);
            if (error == null && (pass || "单关".equals(p4))) {
                // each match once, picked 3 (win), 1 (draw), 0 (lose) in that order; 单关 bets each pick alone,
                // 过关 one pick of every match together
                String[] picks = p3.split(",", -1);
                Set<String> seen = new HashSet<String>();
                int count = pass ? 1 : 0;
                for (String pick : picks) {
                    int at = pick.indexOf(':');
                    int match = at > 0 ? toInt(pick.substring(0, at), 0) : 0;
                    String options = pick.substring(at + 1);
                    if (match < 1 || match > matches.length || !seen.add(String.valueOf(match)) || options.isEmpty()
                            || !options.matches("3?1?0?")) {
                        error = "投注内容有误";
                    }
                    count = pass ? count * options.length() : count + options.length();
                }
                if (picks.length < (pass ? 2 : 1) || picks.length != stakes) {
                    error = "投注内容有误";
                }
                stakes = count;
            } else if (error == null) {
                String[] parts = p3.split("\\|");
                int picked = parts[0].isEmpty() ? 0 : parts[0].split(",").length;
                for (String pick : parts[0].split(",")) {
                    int match = pick.indexOf(':') > 0 ? toInt(pick.substring(0, pick.indexOf(':')), 0) : 0;
                    if (match < 1 || match > matches.length) {
                        error = "投注内容有误";
                    }
                }
                if (picked < 2 || parts.length < 2 || stakes <= 0) {
                    error = "投注内容有误";
                }
            }
            if (error != null) {
                a.put("status", "1");
                a.put("msg", error);
            } else {
                pkBets.add(new String[] { p1, p2, p3, String.valueOf(stakes), "PK" + (pkBets.size() + 1), time(), p4 });
                a.put("status", "0");
                a.put("msg", "投注成功");
            }
            return a;
        }
        if ("KeyedRequest.createWithText".equals(method)) {
            // the PK ranking of type p1 (the answer names it as "issue"): players by stakes bet in the rounds
            final Map<String, Integer> byUser = new LinkedHashMap<String, Integer>();
            for (String[] bet : pkBets) {
                Integer n = byUser.get(bet[1]);
                byUser.put(bet[1], (n == null ? 0 : n) + Integer.parseInt(bet[3]));
            }
            List<String> names = new ArrayList<String>(byUser.keySet());
            Collections.sort(names, (x, y) -> byUser.get(y) - byUser.get(x));
            List<Object> players = new ArrayList<Object>();
            for (String name : names) {
                LotteryServer.User u = server.user(name);
                Map<String, String> d = new LinkedHashMap<String, String>();
                d.put("userId", u.id);
                d.put("mUserName", u.name);
                d.put("mNickName", u.nickName);
                d.put("mMidImage", "");
                d.put("mBetCount", String.valueOf(byUser.get(name)));
                d.put("mAwardMoney", "0");
                players.add(d);
            }
            a.put("issue", p1.isEmpty() ? "1" : p1);
            a.put("pkdatas", players);
            return a;
        }
        if (method.matches("KeyedRequest\\.createWith(Name|TextPair|Code|KeyPair|Id|Arg|TwoTexts)|SingleRequest\\.createWithTwoTexts")) {
            // PK bet records, newest first, 20 a page: of round p1 (370 投注记录, 374 竞猜战况; every round when p1
            // is empty), next pages 371 (round, page) and 375 (page, round); or of the user with id p1 (372 我的投注
            // and a player's bets), next pages 373 (page, user)
            boolean byUser = method.matches(".*With(Id|Arg|TwoTexts)");
            boolean pageFirst = method.matches(".*With(KeyPair|TwoTexts)");
            String key = pageFirst ? p2 : p1;
            String page = pageFirst ? p1 : method.endsWith("TextPair") ? p2 : "1";
            List<Object> list = new ArrayList<Object>();
            for (int i = pkBets.size() - 1; i >= 0; i--) {
                String[] bet = pkBets.get(i);
                LotteryServer.User u = server.user(bet[1]);
                if (byUser ? u.id.equals(key) : key.isEmpty() || bet[0].equals(key)) {
                    Map<String, String> d = new LinkedHashMap<String, String>();
                    d.put("mNickName", u.nickName);
                    d.put("mOrderId", bet[4]);
                    d.put("mTimeFormat", bet[5]);
                    d.put("mBetNumber", bet[2]);
                    d.put("mBetCount", bet[3]);
                    // the stand-in holds no results of the PK matches: nothing is hit or won yet
                    d.put("mRightBetCount", "0");
                    d.put("mRightMatchCount", "0");
                    d.put("mAwardMoney", "0");
                    list.add(d);
                }
            }
            a.put("issue", byUser ? "" : key);
            a.put("pkdatas", page(list, "20", page));
            return a;
        }
        if ("326".equals(method) || "KeyedRequest.createWithParam".equals(method)) {
            // a PK bet's matches (方案详情) by its order id p1, or (326 of the bet just placed in the game) the
            // newest bet with text p1 and game type p2; no result (mCaiguo) while the match is not drawn
            String[] found = null;
            for (String[] bet : pkBets) {
                if (bet[4].equals(p1) || "326".equals(method) && bet[2].equals(p1) && bet[6].equals(p2)) {
                    found = bet;
                }
            }
            List<Object> list = new ArrayList<Object>();
            for (String pick : found == null ? new String[0] : found[2].split("\\|")[0].split(",")) {
                int at = pick.indexOf(':');
                String[] f = pkMatches.get(found[0])[Integer.parseInt(pick.substring(0, at)) - 1].split("\\|");
                Map<String, String> d = new LinkedHashMap<String, String>();
                d.put("mLeagueName", f[0]);
                d.put("mHostName", f[2]);
                d.put("mGuestName", f[3]);
                d.put("mCaiguo", "");
                d.put("mSingleMatchNumber", pick.substring(at + 1));
                list.add(d);
            }
            return list;
        }
        if ("864".equals(method)) {
            // the stations that 838 lists to user p4 whose number or name holds the search text p1, as 838 shows them
            List<Object> list = new ArrayList<Object>();
            for (LotteryServer.Station st : server.stations.values()) {
                if (!p1.isEmpty() && !st.shielders.contains(p4) && (st.merchantNo.contains(p1) || st.name.contains(p1))) {
                    list.add(server.nearby(st, p4));
                }
            }
            a.put("stations", list);
            return a;
        }
        return null;
    }

    private static List<Object> page(List<Object> list, String size, String page) {
        int n = Math.max(1, toInt(size, 20));
        int from = (Math.max(1, toInt(page, 1)) - 1) * n;
        return new ArrayList<Object>(list.subList(Math.min(from, list.size()), Math.min(from + n, list.size())));
    }

    /** The size posts that follow post id in the list (a next page), or page number of size when id is not in it. */
    private static List<Object> after(List<Object> list, String size, String page, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (((Map<?, ?>) list.get(i)).get("topicid").equals(id)) {
                return page(list.subList(i + 1, list.size()), size, "1");
            }
        }
        return page(list, size, page);
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String time() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The registering bonus the register promotion offers (see the top), "0" without one. */
    static String registerBonus(LotteryServer server) {
        String bonus = "0";
        for (Map<String, String> post : server.posts) {
            bonus = post.containsKey("bonus") ? post.get("bonus") : bonus;
        }
        return bonus;
    }

    /** An activity: a post of no user with a title; bonus null for none. */
    static Map<String, String> activity(String title, String content, String bonus) {
        Map<String, String> post = new LinkedHashMap<String, String>();
        post.put("userId", "");
        post.put("title", title);
        post.put("content", content);
        post.put("imageUrl", "");
        post.put("time", time());
        if (bonus != null) {
            post.put("bonus", bonus);
        }
        return post;
    }

    /** The picture of activity T<n> served as /activity/T<n>.png (a plain orange one), null when there is no such activity. */
    static byte[] picture(LotteryServer server, String path) throws java.io.IOException {
        Map<String, String> post = post(server, path.replaceAll("^/activity/|\\.png$", ""));
        if (post == null || !post.containsKey("title")) {
            return null;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(600, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0xFF, 0x8F, 0x00));
        g.fillRect(0, 0, 600, 400);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Post "T<n>" of the server, null when there is none. */
    private static Map<String, String> post(LotteryServer server, String id) {
        int n = id.startsWith("T") ? toInt(id.substring(1), 0) : 0;
        return n >= 1 && n <= server.posts.size() ? server.posts.get(n - 1) : null;
    }

    /** The post as tweet() gives it, with whether the viewer likes it (praisestate "1"). */
    private Map<String, String> tweet(LotteryServer server, String id, Map<String, String> post, String viewer) {
        Map<String, String> t = tweet(server, id, post);
        t.put("praisestate", likes.contains(viewer + ">" + id) ? "1" : "0");
        return t;
    }

    private Map<String, String> tweet(LotteryServer server, String id, Map<String, String> post) {
        LotteryServer.User author = byId(server, post.get("userId"));
        int count = 0;
        for (Map<String, String> c : comments) {
            count += c.get("mTopicID").equals(id) ? 1 : 0;
        }
        int forwards = 0;
        for (Map<String, String> other : server.posts) {
            forwards += id.equals(other.get("orignal")) ? 1 : 0;
        }
        Map<String, String> t = new LinkedHashMap<String, String>();
        t.put("topicid", id);
        t.put("userid", post.get("userId"));
        t.put("nick_name", author == null ? "" : author.nickName);
        t.put("mid_image", "");
        t.put("content", post.get("content"));
        t.put("timeformate", post.get("time"));
        t.put("attach", post.get("imageUrl"));
        t.put("attach_small", post.get("imageUrl"));
        t.put("count_pl", String.valueOf(count));
        t.put("count_zf", String.valueOf(forwards));
        int liked = 0;
        for (String like : likes) {
            liked += like.endsWith(">" + id) ? 1 : 0;
        }
        t.put("count_dz", String.valueOf(liked));
        t.put("title", post.containsKey("title") ? post.get("title") : "");
        Map<String, String> root = post.containsKey("orignal") ? post(server, post.get("orignal")) : null;
        if (root != null) {
            LotteryServer.User rootAuthor = byId(server, root.get("userId"));
            t.put("orignal_id", post.get("orignal"));
            t.put("nick_name_ref", rootAuthor == null ? "" : rootAuthor.nickName);
            t.put("content_ref", root.get("content"));
            t.put("attach_ref", root.get("imageUrl"));
            t.put("attach_small_ref", root.get("imageUrl"));
            t.put("time_formate_ref", root.get("time"));
        }
        return t;
    }

    private static Map<String, Object> mail(LotteryServer server, Map<String, String> l, boolean sent) {
        LotteryServer.User writer = byId(server, l.get("from"));
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("ytMailId", l.get("id"));
        m.put("senderId", l.get("from"));
        m.put("recieverId", l.get("to"));
        m.put("content", l.get("content"));
        m.put("createDate", l.get("time"));
        m.put("type", sent ? 0 : 1);
        m.put("senderHead", "");
        m.put("nickName", writer.nickName);
        m.put("status", 1);
        m.put("recieverHead", "");
        m.put("vip", "0");
        m.put("img_url", l.get("image"));
        return m;
    }

    /**
     * The 消息 tabs of user p1 and 我的微博 of user p1, newest first, p2 a page: @我 (21, next pages 22), the comments
     * on p1's posts and the replies to p1's comments by others (25, 32), p1's posts (33, 34), p1's notices (66, 67:
     * page p4 of p3); the next pages (22, 32, 34) are page p3, or for 22 and 34 the posts after post p4 when given.
     * createWithName (290) deletes notice p1.
     */
    private Object messages(LotteryServer server, String method, JsonObject p) {
        String p1 = LotteryServer.s(p, "p1");
        String p2 = LotteryServer.s(p, "p2");
        LotteryServer.User user = byId(server, p1);
        List<Object> list = new ArrayList<Object>();
        if ("ContentRequest.createWithName".equals(method)) {
            for (Map<String, String> n : notices) {
                if (n.get("id").equals(p1)) {
                    notices.remove(n);
                    return Collections.singletonMap("result", "1");
                }
            }
            Map<String, String> refusal = new LinkedHashMap<String, String>();
            refusal.put("status", "-1");
            refusal.put("msg", "通知不存在");
            return refusal;
        }
        if (method.matches("66|67")) {
            for (int i = notices.size() - 1; i >= 0; i--) {
                Map<String, String> n = notices.get(i);
                if (n.get("to").equals(p1)) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("ytMailId", n.get("id"));
                    m.put("senderId", "");
                    m.put("recieverId", p1);
                    m.put("content", n.get("content"));
                    m.put("createDate", n.get("time"));
                    m.put("type", 1);
                    m.put("senderHead", "");
                    m.put("nickName", "系统通知");
                    m.put("status", 1);
                    m.put("recieverHead", "");
                    m.put("vip", "0");
                    list.add(m);
                }
            }
            return page(list, LotteryServer.s(p, "p3"), LotteryServer.s(p, "p4"));
        }
        if (method.matches("25|32")) {
            for (int i = comments.size() - 1; user != null && i >= 0; i--) {
                Map<String, String> c = comments.get(i);
                Map<String, String> post = post(server, c.get("mTopicID"));
                Map<String, String> replied = null;
                for (Map<String, String> other : comments) {
                    replied = other.get("mCommentId").equals(c.get("mReplyCommentId")) && p1.equals(other.get("mCommentUserID")) ? other : replied;
                }
                if (!p1.equals(c.get("mCommentUserID")) && (replied != null || post != null && p1.equals(post.get("userId")))) {
                    Map<String, String> m = new LinkedHashMap<String, String>();
                    for (String key : new String[] { "mCommentId", "mTopicID", "mAuthorNickname", "mAuthorHead", "mAuthorIsVip", "mContent", "mTimeformate" }) {
                        m.put(key, c.get(key));
                    }
                    // the row tells a reply to the user's comment by its mReplyCommentId, and quotes what was answered
                    if (replied != null) {
                        m.put("mReplyCommentId", replied.get("mCommentId"));
                    }
                    m.put("mCommentContext", (replied != null ? replied : post).get(replied != null ? "mContent" : "content"));
                    list.add(m);
                }
            }
            return page(list, p2, LotteryServer.s(p, "p3"));
        }
        for (int i = server.posts.size() - 1; user != null && i >= 0; i--) {
            Map<String, String> post = server.posts.get(i);
            boolean listed = post.get("userId").equals(p1);
            if (method.matches("21|22")) {
                // mentions as the app reads them (RichTextView's pattern)
                java.util.regex.Matcher at = java.util.regex.Pattern.compile("@([\u4e00-\u9fa5_a-zA-Z0-9]+)").matcher(post.get("content"));
                listed = false;
                while (at.find()) {
                    listed |= at.group(1).equals(user.nickName);
                }
            }
            if (listed) {
                list.add(tweet(server, "T" + (i + 1), post));
            }
        }
        return after(list, p2, LotteryServer.s(p, "p3"), LotteryServer.s(p, "p4"));
    }

    /** A notice to user id, now. */
    private static Map<String, String> notice(String to, String content) {
        Map<String, String> n = new LinkedHashMap<String, String>();
        n.put("id", "N" + NOTICE_IDS.incrementAndGet());
        n.put("to", to);
        n.put("content", content);
        n.put("time", time());
        return n;
    }

    private static final java.util.concurrent.atomic.AtomicInteger NOTICE_IDS = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * What a user does to posts and comments: likes or unlikes post p2 (836, viewer p1; p3, the praisestate the
     * screen had, may be stale: the like the stand-in holds decides), deletes comment p2 of writer p1 (405) or
     * post p2 of author p1 with its comments (289: the post keeps its place, as posts are numbered by it, but
     * nothing of it is left to list), or asks for the author p2 (nickname p3) as 114 tells him (831).
     */
    private Object own(LotteryServer server, String method, JsonObject p) {
        String p1 = LotteryServer.s(p, "p1");
        String p2 = LotteryServer.s(p, "p2");
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        Map<String, String> post = post(server, p2);
        if ("831".equals(method)) {
            return answer(server, "TableRequest.createWithTextTriple", p);
        }
        if ("836".equals(method) && byId(server, p1) != null && post != null && !post.containsKey("deleted")) {
            if (!likes.remove(p1 + ">" + p2)) {
                likes.add(p1 + ">" + p2);
            }
            // TimeLineBaseHandler (广场) reads the reply as posts: none changed in its list
            return new ArrayList<Object>();
        }
        if ("289".equals(method) && post != null && !post.containsKey("deleted") && post.get("userId").equals(p1)) {
            Map<String, String> gone = new LinkedHashMap<String, String>();
            gone.put("userId", "");
            gone.put("content", "");
            gone.put("imageUrl", "");
            gone.put("time", post.get("time"));
            gone.put("deleted", "1");
            server.posts.set(toInt(p2.substring(1), 0) - 1, gone);
            comments.removeIf(c -> c.get("mTopicID").equals(p2));
            a.put("result", "1");
            return a;
        }
        for (Map<String, String> c : "405".equals(method) ? comments : new ArrayList<Map<String, String>>()) {
            if (c.get("mCommentId").equals(p2) && c.get("mCommentUserID").equals(p1)) {
                comments.remove(c);
                a.put("result", "1");
                return a;
            }
        }
        a.put("status", "-1");
        a.put("msg", "836".equals(method) ? "微博不存在" : "只能删除自己的" + ("405".equals(method) ? "评论" : "微博"));
        return a;
    }

    /** The comments on post id. */
    private int answers(String id) {
        int count = 0;
        for (Map<String, String> c : comments) {
            count += c.get("mTopicID").equals(id) ? 1 : 0;
        }
        return count;
    }

    private static LotteryServer.User byId(LotteryServer server, String id) {
        for (LotteryServer.User u : server.users.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static LotteryServer.User byIdOrName(LotteryServer server, String key) {
        LotteryServer.User u = byId(server, key);
        if (u == null) {
            for (LotteryServer.User x : server.users.values()) {
                if (x.name.equals(key) || x.nickName.equals(key)) {
                    u = x;
                }
            }
        }
        return u;
    }
}
