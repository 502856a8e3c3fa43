package com.sylevo.caibo.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sylevo.caibo.data.FootballPlay;
import com.sylevo.caibo.data.ForcastPeilvData;
import com.sylevo.caibo.db.App;
import com.sylevo.caibo.db.BasketballForcastData;
import com.sylevo.caibo.db.BounsCal;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.db.EvaluationBean;
import com.sylevo.caibo.db.ExpertResultBaseData;
import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibo.db.KfsxData;
import com.sylevo.caibo.db.LotteryDetails;
import com.sylevo.caibo.db.LotteryHall;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibo.db.MatchByLotteryType;
import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.PKIssue;
import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibo.db.ShiPinInfo;
import com.sylevo.caibo.db.SynMatch;
import com.sylevo.caibo.db.Theme;
import com.sylevo.caibo.db.TianTianJincCaiData;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.db.VoiceItemBean;
import com.sylevo.caibo.db.WeiboQuestion;
import com.sylevo.caibo.model.CollectedStationResult;
import com.sylevo.caibo.model.FlowListResult;
import com.sylevo.caibo.model.ForecastData;
import com.sylevo.caibo.model.LocationResult;
import com.sylevo.caibo.model.MatchDetail;
import com.sylevo.caibo.model.NearbyStationResult;
import com.sylevo.caibo.model.RelatedInfo;
import com.sylevo.caibo.model.ResultMessage;
import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.protocol.data.LiveScoreUpdate;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Reads the JSON answer of a caibo service request into the object its screens take for the
 * request code (the casts of msg.obj in their handlers):
 * <ul>
 * <li>beans: a JSON object whose keys are the bean's field names (nested lists as JSON arrays);</li>
 * <li>arrays and lists: a JSON array, or an object holding the array under "list" / "data" / "result"
 * (or its first array member);</li>
 * <li>text answers: the "result" / "data" / "content" / "msg" / "message" value of the object, or the
 * whole answer when it is not an object;</li>
 * <li>PK lists (368, 370-375): a HashMap with "issue" (text) and "pkdatas" (ArrayList of PKData);
 * 401: a Map with "now" / "nonow" lists of ShiPinInfo; 118: a Hashtable of the object's values as
 * text; 257: a Map of the int[] / String[] / list under the keys CheckLatestHandler reads;</li>
 * <li>posts (Tweet), letters (Mail) and the draw pages (LotteryHall, LotteryDetails, LotteryList) are
 * read by their own JSON readers, with their own key names.</li>
 * </ul>
 * A code not listed here is answered with the zentarex JsonObject (or JsonArray) of the text, as
 * the screens that read the JSON themselves take it. The "status" (or "code") number of an object
 * answer goes out as the message's arg2; -1 without one.
 */
public final class ReplyReader {

	private static final Gson GSON = new Gson();

	/** What the answer of each request code is read into. */
	static final Map<Integer, Type> TYPES = new HashMap<Integer, Type>();

	/** Marker types of the answers with their own readers. */
	static final Type TEXT = String.class;
	static final Type TWEETS = Tweet[].class;
	static final Type TWEET = Tweet.class;
	static final Type MAILS = Mail[].class;
	static final Type PK_PAGE = new TypeToken<HashMap<String, Object>>() {}.getType();
	static final Type PROGRAMMES = Map.class;
	static final Type VALUES = Hashtable.class;
	static final Type COUNTS = new TypeToken<Map<String, Object>>() {}.getType();

	private static void put(Type type, int... codes) {
		for (int code : codes) {
			TYPES.put(code, type);
		}
	}

	static {
		put(TEXT, 99, 295, 379, 407, 769, 770, 833);
		put(TEXT, 841); // the hall's notice of the user's area (GCNewHallActivity)
		// timeline pages (TimeLineBaseHandler / MessageGroupLoader: 17-22 33 34 39 40 52 54 55), news, activity zones
		put(TWEETS, 17, 18, 19, 20, 21, 22, 33, 34, 39, 40, 52, 54, 55, 152, 408, 830);
		// 资讯's next page (TweetNewsDataHandler), read as its first page 152 is
		put(TWEETS, 153);
		put(TWEET, 103);
		// a like (836): TimeLineBaseHandler, the 广场's callback, reads every reply as Tweet[]
		put(TWEETS, 836);
		put(MAILS, 23, 24, 66, 67, 789);
		put(Comment[].class, 25, 32, 53);
		put(UserInfo.class, 114, 116);
		put(com.sylevo.caibo.db.User[].class, 82, 84, 129, 130, 131, 132);
		put(VALUES, 118);
		put(COUNTS, 257);
		put(PKData[].class, 377);
		put(new TypeToken<ArrayList<PKData>>() {}.getType(), 388);
		put(PKIssue[].class, 369);
		put(PKMatchInfo[].class, 378);
		put(com.sylevo.caibo.db.PKSchemeDetail[].class, 326);
		put(PK_PAGE, 368, 370, 371, 372, 373, 374, 375);
		put(new TypeToken<Vector<Match>>() {}.getType(), 304);
		put(Match.class, 305);
		put(MatchByLotteryType.class, 310, 324, 325, 337);
		put(new TypeToken<ArrayList<KaijiangIssueBean>>() {}.getType(), 311);
		put(SynMatch.class, 321, 322);
		put(LiveScoreUpdate.class, 327);
		put(LotteryDetails.class, 353);
		put(LotteryList.class, 354);
		put(App[].class, 355, 360);
		put(App.class, 356, 357);
		put(new TypeToken<ArrayList<Theme>>() {}.getType(), 384);
		put(new TypeToken<ArrayList<VoiceItemBean>>() {}.getType(), 393);
		put(PROGRAMMES, 401);
		put(new TypeToken<ArrayList<HotStar>>() {}.getType(), 404, 328);
		put(new TypeToken<ArrayList<WeiboQuestion>>() {}.getType(), 72);
		put(KfsxData.class, 409);
		put(BasketballForcastData.class, 414);
		put(TianTianJincCaiData.class, 417);
		put(new TypeToken<ArrayList<String>>() {}.getType(), 418, 775);
		put(new TypeToken<ArrayList<BeidanMatchGroup>>() {}.getType(), 786);
		put(BounsCal.class, 800);
		put(new TypeToken<ArrayList<DataMissionBall>>() {}.getType(), 805);
		put(MatchDetail.class, 823);
		put(RelatedInfo.class, 824);
		put(ForcastPeilvData.class, 825);
		put(ForecastData.class, 827);
		put(com.sylevo.caibo.model.ForcastLunciResult.class, 822);
		put(LocationResult.class, 837);
		put(NearbyStationResult.class, 838, 864);
		put(ResultMessage.class, 848);
		put(CollectedStationResult.class, 849);
		put(FlowListResult.class, 853);
		put(EvaluationBean.class, 868);
		put(ExpertResultBaseData.class, 869);
		put(com.sylevo.caibo.model.OrderListResponse.class, 839);
		put(com.sylevo.caibo.model.StaticConfig.class, 834);
	}

	/** Answers whose type depends on the factory, not on the code (same code, other screen). */
	static final Map<String, Type> METHOD_TYPES = new HashMap<String, Type>();

	static {
		// ForcastRangeFragment: 824 is the league standings, while the GenericRequest 824 is the
		// related-info flag of ForcastAnalyseFragment
		METHOD_TYPES.put("ContentRequest.createWithText", FootballPlay.class);
		// StrategyForecastActivity: the forecast issues (it takes any code)
		METHOD_TYPES.put("SingleRequest.create", IssueInfo[].class);
		// PKSchemeDetailActivity (a player's PK scheme, KeyedRequest code 0): the matches of the
		// scheme, read by SchemeDetailHandler (PKBetDetailActivity's 326 is in TYPES)
		METHOD_TYPES.put("KeyedRequest.createWithParam", com.sylevo.caibo.db.PKSchemeDetail[].class);
		// AppUpdater (RequestSender.sendTextPairAlt: version, appId): the newest version offered
		METHOD_TYPES.put("ContentRequest.createWithTwoTexts", com.sylevo.caibo.db.UpdateVersonInfo.class);
		// SendResultHandler: a shared post (send type 10) succeeded when the text is "1"
		METHOD_TYPES.put("ContentRequest.createForTweet", TEXT);
		// SendResultHandler: the result of a comment, forward, report or share ("1" = shared)
		METHOD_TYPES.put("ContentRequest.createForTweet", TEXT);
	}

	private ReplyReader() {
	}

	/** The type the answer of a request is read into; null for "the JSON as it is". */
	static Type typeOf(int code, String method) {
		Type type = method == null ? null : METHOD_TYPES.get(method);
		return type != null ? type : TYPES.get(code);
	}

	/** The "status" (or "code") number of an object answer; -1 when there is none. */
	public static int status(String text) {
		try {
			JsonElement e = new JsonParser().parse(text);
			if (e.isJsonObject()) {
				for (String key : new String[] { "status", "code" }) {
					JsonElement v = e.getAsJsonObject().get(key);
					if (v != null && v.isJsonPrimitive()) {
						return Integer.parseInt(v.getAsString().trim());
					}
				}
			}
		} catch (Exception e) {
			// not a number
		}
		return -1;
	}

	/** Reads the answer of a request (code, factory name) into what its screens take. */
	public static Object read(int code, String method, String text) throws Exception {
		if (code == GenericRequest.DRAW_HALL) {
			return new LotteryHall().parseSubLotterys(new com.zentarex.common.util.json.JsonArray(text));
		}
		Type type = typeOf(code, method);
		if (type == null) {
			String t = text.trim();
			return t.startsWith("[") ? new com.zentarex.common.util.json.JsonArray(t)
					: new com.zentarex.common.util.json.JsonObject(t);
		}
		return read(type, text);
	}

	/** Reads an answer into the given type (see the class comment for the forms). */
	public static Object read(Type type, String text) throws Exception {
		JsonElement root = text == null || text.trim().length() == 0 ? null : new JsonParser().parse(text);
		if (type == TEXT) {
			return text(root, text);
		}
		if (type == TWEETS || type == MAILS) {
			JsonArray list = list(root);
			Object result = Array.newInstance(type == TWEETS ? Tweet.class : Mail.class, list.size());
			for (int i = 0; i < list.size(); i++) {
				com.zentarex.common.util.json.JsonObject o = new com.zentarex.common.util.json.JsonObject(
						list.get(i).toString());
				if (type == TWEETS) {
					Tweet tweet = new Tweet();
					Tweet.parseTweet(o, tweet);
					Array.set(result, i, tweet);
				} else {
					Array.set(result, i, Mail.parseMail(o, false));
				}
			}
			return result;
		}
		if (type == TWEET) {
			Tweet tweet = new Tweet();
			Tweet.parseTweet(new com.zentarex.common.util.json.JsonObject(object(root).toString()), tweet);
			return tweet;
		}
		if (type == LotteryDetails.class) {
			return new LotteryDetails().parseLotteryDetails(new com.zentarex.common.util.json.JsonObject(text));
		}
		if (type == LotteryList.class) {
			return new LotteryList().parseLotteryList(new com.zentarex.common.util.json.JsonObject(text));
		}
		if (type == PK_PAGE) {
			JsonObject o = object(root);
			HashMap<String, Object> page = new HashMap<String, Object>();
			page.put("issue", o.has("issue") && !o.get("issue").isJsonNull() ? o.get("issue").getAsString() : "");
			page.put("pkdatas", GSON.fromJson(list(o.get("pkdatas")), new TypeToken<ArrayList<PKData>>() {}.getType()));
			return page;
		}
		if (type == PROGRAMMES) {
			JsonObject o = object(root);
			Map<String, Object> map = new HashMap<String, Object>();
			for (String key : new String[] { "now", "nonow" }) {
				map.put(key, GSON.fromJson(list(o.get(key)), new TypeToken<ArrayList<ShiPinInfo>>() {}.getType()));
			}
			return map;
		}
		if (type == COUNTS) {
			// CheckLatestHandler: counts and texts by message type, and the common notices
			JsonObject o = object(root);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("msgintarray", GSON.fromJson(list(o.get("msgintarray")), int[].class));
			map.put("msgstrarray", GSON.fromJson(list(o.get("msgstrarray")), String[].class));
			map.put("commoncontent", GSON.fromJson(list(o.get("commoncontent")), new TypeToken<ArrayList<String>>() {}.getType()));
			return map;
		}
		if (type == VALUES) {
			Hashtable<String, Object> values = new Hashtable<String, Object>();
			for (Map.Entry<String, JsonElement> e : object(root).entrySet()) {
				JsonElement v = e.getValue();
				values.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
			}
			return values;
		}
		Class<?> raw = TypeToken.get(type).getRawType();
		if (raw.isArray() || java.util.Collection.class.isAssignableFrom(raw)) {
			return GSON.fromJson(list(root), type);
		}
		return GSON.fromJson(object(root), type);
	}

	/** The text of a text answer. */
	static String text(JsonElement root, String text) {
		if (root != null && root.isJsonObject()) {
			for (String key : new String[] { "result", "data", "content", "msg", "message" }) {
				JsonElement v = root.getAsJsonObject().get(key);
				if (v != null && v.isJsonPrimitive()) {
					return v.getAsString();
				}
			}
		}
		if (root != null && root.isJsonPrimitive()) {
			return root.getAsString();
		}
		return text == null ? "" : text.trim();
	}

	/** The list of a list answer: the array itself, or the array an object holds. */
	static JsonArray list(JsonElement root) {
		if (root == null || root.isJsonNull()) {
			return new JsonArray();
		}
		if (root.isJsonArray()) {
			return root.getAsJsonArray();
		}
		if (root.isJsonObject()) {
			JsonObject o = root.getAsJsonObject();
			for (String key : new String[] { "list", "data", "result" }) {
				if (o.has(key) && o.get(key).isJsonArray()) {
					return o.get(key).getAsJsonArray();
				}
			}
			for (Map.Entry<String, JsonElement> e : o.entrySet()) {
				if (e.getValue().isJsonArray()) {
					return e.getValue().getAsJsonArray();
				}
			}
		}
		return new JsonArray();
	}

	private static JsonObject object(JsonElement root) {
		return root != null && root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
	}
}
