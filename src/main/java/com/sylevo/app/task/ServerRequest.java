/*
 * Wraps a single binary-protocol server call as a BaseTask. Each static factory creates an
 * instance, has the LotteryRequestBuilder singleton for the given context build the HttpRequest
 * into delegate, and sometimes copies a few arguments (index, key, label, orderBy, filePath,
 * context) into fields. execute() sends that delegate once through the inherited sendRequest. When
 * the reply arrives, onResponse switches on getTaskId(), decodes the DataInputStream with the
 * parser for that code and hands the object to postResult. onFailed and onException report through
 * postError instead. The fields copied by a factory are read in onResponse only by particular
 * branches (1049, 1559, 1573, 1603), so those replies depend on which factory built the request.
 */
package com.sylevo.app.task;

import com.sylevo.protocol.response.PurchaseResult;
import com.sylevo.protocol.response.ExpertHistoryResult;
import com.sylevo.protocol.response.ExpertInfoResult;
import com.sylevo.caibo.model.PkMatchBetList;
import com.sylevo.net.response.PkIssueList;
import com.sylevo.data.response.ShareUploadResult;
import com.sylevo.core.model.VoiceUploadResult;
import com.sylevo.protocol.model.ResultResponse;
import com.sylevo.caibo.model.BetListResponse;
import android.content.Context;

import com.sylevo.core.bean.BetOrder;
import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.app.bean.DetailItem;
import com.sylevo.app.bean.Response1603;
import com.sylevo.protocol.LotteryRequestBuilder;
import com.sylevo.lottery.model.BetItem;
import com.sylevo.core.data.MatchList;
import com.sylevo.app.data.Response1228;
import com.sylevo.app.data.Response1546;
import com.sylevo.app.data.Response1550;
import com.sylevo.app.data.Response1561;
import com.sylevo.app.data.Response1566;
import com.sylevo.net.data.ZhuiHaoIssueResponse;
import com.sylevo.message.AddressData;
import com.sylevo.message.ExtraPacket;
import com.sylevo.message.FlagPacket;
import com.sylevo.message.LabelPacket;
import com.sylevo.message.LeftRightPacket;
import com.sylevo.message.LinkData;
import com.sylevo.message.ModePacket;
import com.sylevo.message.OwnerTitleUrlPacket;
import com.sylevo.message.PageCountData;
import com.sylevo.message.SimpleIdData;
import com.sylevo.message.SimpleUserData;
import com.sylevo.message.StatusData;
import com.sylevo.message.StatusLevelPacket;
import com.sylevo.message.StatusPacket;
import com.sylevo.message.SummaryPacket;
import com.sylevo.message.UserSimpleData;
import com.sylevo.caibo.model.BetQueryResult;
import com.sylevo.app.model.DetailCollection;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.HotStarListResponse;
import com.sylevo.caibo.model.IssueListResponse;
import com.sylevo.caibo.model.JifenInfo;
import com.sylevo.caibo.model.PkMatchBetDetailList;
import com.sylevo.app.model.Response1049;
import com.sylevo.app.model.Response1446;
import com.sylevo.app.model.Response1455;
import com.sylevo.app.model.Response1548;
import com.sylevo.app.model.Response1549;
import com.sylevo.app.model.Response1562;
import com.sylevo.app.model.Response1569;
import com.sylevo.app.model.Response1581;
import com.sylevo.app.model.Response1584;
import com.sylevo.app.model.Response1588;
import com.sylevo.app.model.Response1594;
import com.sylevo.app.model.Response1595;
import com.sylevo.app.model.Response1596;
import com.sylevo.api.response.RaffleInfo;
import com.sylevo.api.response.PrizeListData;
import com.sylevo.api.response.ResultData;
import com.sylevo.app.model.Response1605;
import com.sylevo.app.model.Response1606;
import com.sylevo.protocol.response.MyJifenResponse;
import com.sylevo.protocol.response.ExchangeListResponse;
import com.sylevo.protocol.response.WinLotteryExchangeResponse;
import com.sylevo.app.model.Response1626;
import com.sylevo.app.model.Response1635;
import com.sylevo.protocol.response.GiftExchangeResponse;
import com.sylevo.protocol.response.MyJiangpinResponse;
import com.sylevo.app.model.Response1639;
import com.sylevo.protocol.model.BetRecordPage;
import com.sylevo.net.response.PkEntryResult;
import com.sylevo.protocol.response.rankAdapterTwo;
import com.sylevo.caibo.model.ResultInfo;
import com.sylevo.caibo.model.ReturnResult;
import com.zentarex.common.http.HttpRequest;
import com.zentarex.common.net.RequestManager;

import java.io.DataInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One server call: a factory builds the HttpRequest delegate through the LotteryRequestBuilder
 * singleton. When the reply arrives, onResponse picks a parser by request type and posts the
 * parsed object with postResult.
 */
public class ServerRequest extends BaseTask {

  /**
   * Holds -1, the same value that onFailed, onException and every onResponse branch except 1049
   * pass literally as the index.
   */
  public static int NONE = -1;
  /**
   * Set only by createWithContext. The 1573 branch passes it to VoiceUploadResult.parse together
   * with filePath, so it stays null for a request built by any other factory.
   */
  private Context context;
  /**
   * Set only by createAtShortWithFields, from arg3_key3. The 1559 branch uses it as the map key
   * for the parsed DetailItem, so it is null there for requests from any other factory.
   */
  public String key;
  /**
   * Set only by createAtShortWithFields, from arg2_key2. onResponse does not read it.
   */
  public String label;
  /**
   * Set only by createAtShortFull. The 1603 branch places it in the result map under "orderby",
   * next to the parsed list.
   */
  public String orderBy;
  /**
   * Set only through the four-argument constructor, which only createWithBytesAndStrings uses.
   * Every other factory leaves it at 0.
   */
  private int index;
  /**
   * Set only by createWithContext and handed to the 1573 parser along with context.
   */
  private String filePath;
  /**
   * Null until a factory assigns it, and null again after execute().
   */
  private HttpRequest delegate = null;

  /**
   * Returns the constructor-supplied index, or 0 when none was given. onResponse reports it only
   * for 1049 replies.
   */
  public int getIndex() {
    return index;
  }

  /**
   * Leaves index at its default of 0. Every factory except createWithBytesAndStrings goes through
   * this constructor.
   */
  protected ServerRequest(Context context, RequestManager requestManager, int succeedMessageWhat) {
    super(context, requestManager, succeedMessageWhat);
  }

  /**
   * The base task is set up first with the context, manager and message code, then the index is
   * stored.
   */
  protected ServerRequest(Context context, RequestManager requestManager, int succeedMessageWhat, int index) {
    super(context, requestManager, succeedMessageWhat);
    this.index = index;
  }

  /**
   * Builds a request keyed by a single type byte. Like most factories, it leaves the progress
   * setting alone and copies nothing into the fields read by onResponse.
   */
  public static ServerRequest createByType(Context context, RequestManager requestManager, int succeedMessageWhat, byte type,
      ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildPartnerByteRequest(type, clientInfo);
    return request;
  }

  /**
   * The start and end integers go to buildSignedRequest in that order, with the client info last.
   */
  public static ServerRequest createByRange(Context context, RequestManager requestManager, int succeedMessageWhat, int arg1_start,
      int arg2_end, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildSignedRequest(arg1_start, arg2_end,
            clientInfo);
    return request;
  }

  /**
   * The format int, the three strings and the secret flag are forwarded unchanged and in declared
   * order to buildOrderDetailRequest.
   */
  public static ServerRequest createWithStrings(Context context, RequestManager requestManager, int succeedMessageWhat,
      int arg1_format, String arg2_condition, String arg3_keyword, String arg4_page, byte secretFlag, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildOrderDetailRequest(arg1_format,
            arg2_condition, arg3_keyword, arg4_page, secretFlag, clientInfo);
    return request;
  }

  /**
   * The int and the three strings go to buildQueryByTypeRequest in declared order, with the client
   * info last.
   */
  public static ServerRequest createWithIntStrings(Context context, RequestManager requestManager, int succeedMessageWhat,
      int arg1_prize, String arg2_team, String arg3_datetime, String arg5_type, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildQueryByTypeRequest(arg1_prize, arg2_team,
            arg3_datetime, arg5_type, clientInfo);
    return request;
  }

  /**
   * The request body is built from the client info alone. No other field of the request is
   * touched.
   */
  public static ServerRequest createBasic(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildClientOnlyRequest(clientInfo);
    return request;
  }

  /**
   * The client info is declared and passed before the operation byte here, the reverse of
   * createByType, where the byte comes first.
   */
  public static ServerRequest createWithByte(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, byte arg0_op) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate = LotteryRequestBuilder.getInstance(context).buildNewLotteryRequest(
        clientInfo,
        arg0_op);
    return request;
  }

  public static ServerRequest createWithBytesAndStrings(Context context, RequestManager requestManager,
      int succeedMessageWhat, ClientInfo clientInfo, byte arg1_op,
      byte arg4_op, String arg2_queryLabel, String arg3_queryKey,
      String arg5_p, String arg6_s) {
    // the second flag is kept as the index reported with 1049 responses
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat, arg4_op);
    // The builder gets arg1_op and arg4_op side by side, ahead of the query label and key. The
    // call order therefore differs from the declared order, where the label and key sit between
    // the two bytes.
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildTicketRequest(clientInfo, arg1_op, arg4_op,
            arg2_queryLabel, arg3_queryKey, arg5_p, arg6_s);
    return request;
  }

  /**
   * Progress display is switched off before the delegate is built, so this call runs without it.
   * The single name string is the only request-specific value.
   */
  public static ServerRequest createWithName(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String strNameName) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildValueRequest(clientInfo, strNameName);
    return request;
  }

  /**
   * Also runs without the progress display. The user key, two flag bytes and offset string reach
   * buildTransferRequest in declared order.
   */
  public static ServerRequest createWithNameAndBytes(Context context, RequestManager requestManager,
      int succeedMessageWhat, ClientInfo clientInfo, String strUserKey,
      byte arg0_handled, byte arg1_type, String arg2_offset) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildTransferRequest(clientInfo, strUserKey,
            arg0_handled, arg1_type, arg2_offset);
    return request;
  }

  /**
   * Passes the File object itself to the voice-upload builder, together with the message key, type
   * byte, format byte and two extra strings. Unlike createWithContext, it stores neither filePath
   * nor context on the request.
   */
  public static ServerRequest createWithFile(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String msgKey, byte msgType, File file,
      byte format, String p1, String p2) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildVoiceUploadRequest(clientInfo, msgKey,
            msgType, file,
            format, p1, p2);
    return request;
  }

  /**
   * The builder call reorders the arguments: arg5_type moves to second place, followed by
   * arg3_oop, arg4_name and arg2_code. The strings follow their numbering rather than their
   * declared order. The flag, note and content keep their places.
   */
  public static ServerRequest createWithSegments(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String arg1_type, byte arg5_type,
      String arg3_oop, String arg4_name, String arg2_code,
      byte arg6_flag, String arg7_note, String arg8_content) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildMatchBetRequest(clientInfo, arg1_type,
            arg5_type, arg3_oop, arg4_name, arg2_code, arg6_flag, arg7_note, arg8_content);
    return request;
  }

  /**
   * Same reordering as createWithSegments, with the match count, standard price and second flag
   * appended after the note.
   */
  public static ServerRequest createWithSegmentsExt(Context context, RequestManager requestManager,
      int succeedMessageWhat, ClientInfo clientInfo, String arg1_type,
      byte arg5_priceType, String arg3_oop, String arg4_name, String arg2_code,
      byte arg6_flag, String arg7_note, String arg8_matchCount, String arg9_standPrice, String arg10_flag2) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildMultiMatchRequest(clientInfo, arg1_type,
            arg5_priceType, arg3_oop, arg4_name, arg2_code, arg6_flag, arg7_note, arg8_matchCount,
            arg9_standPrice, arg10_flag2);
    return request;
  }

  /**
   * Both identifier strings follow the client info in the builder call.
   */
  public static ServerRequest createWithPair(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String strUID, String strEid) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildExpertTypeRequest(clientInfo, strUID,
            strEid);
    return request;
  }

  /**
   * The three strings are passed through in declared order after the client info.
   */
  public static ServerRequest createWithTriple(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String strEid_Rid_Code, String strEst_Type, String strPlay_Way) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildOrderPriceRequest(clientInfo,
            strEid_Rid_Code, strEst_Type, strPlay_Way);
    return request;
  }

  /**
   * Runs without the progress display. The three strings and the two ints keep their declared
   * order, so int2_type reaches the builder before int1_type.
   */
  public static ServerRequest createWithIntPair(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String str1_end, String str2_s, String str3_p,
      int int2_type, int int1_type) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate = LotteryRequestBuilder.getInstance(context).buildPagedStringRequest(
        clientInfo, str1_end, str2_s,
        str3_p, int2_type, int1_type);
    return request;
  }

  /**
   * The four strings go to buildVoteRequest in declared order, with arg4_max first.
   */
  public static ServerRequest createWithQuad(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String arg4_max, String arg1_key, String arg2_q, String arg3_s) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildVoteRequest(clientInfo, arg4_max, arg1_key,
            arg2_q, arg3_s);
    return request;
  }

  /**
   * Runs without the progress display and forwards all ten strings, in declared order, to
   * buildCardRequest after the client info.
   */
  public static ServerRequest createWithManyStrings(Context context, RequestManager requestManager,
      int succeedMessageWhat, ClientInfo clientInfo, String arg1_prize,
      String arg2_status, String arg3_oop, String arg4_key, String arg5_platform,
      String arg6_provincecode, String arg7_send, String arg8_sendcode, String arg9_type,
      String arg10_num) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildCardRequest(clientInfo, arg1_prize,
            arg2_status, arg3_oop, arg4_key, arg5_platform, arg6_provincecode, arg7_send,
            arg8_sendcode, arg9_type, arg10_num);
    return request;
  }

  /**
   * The two shorts are passed in declared order, score before day, after the phone and password
   * strings.
   */
  public static ServerRequest createWithShorts(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String arg1_phone, String arg2_pwd, short arg4_score,
      short arg3_day) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildReleaseRequest(clientInfo, arg1_phone,
            arg2_pwd, arg4_score, arg3_day);
    return request;
  }

  /**
   * The phone string and the two shorts follow the client info in the builder call.
   */
  public static ServerRequest createWithNameShorts(Context context, RequestManager requestManager,
      int succeedMessageWhat, ClientInfo clientInfo, String arg1_phone,
      short arg2_type, short arg3_pwd) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildExpertRequest(clientInfo, arg1_phone,
            arg2_type, arg3_pwd);
    return request;
  }

  /**
   * The client info is the last argument both here and in the builder call. The string and byte
   * come first.
   */
  public static ServerRequest createWithNameByte(Context context, RequestManager requestManager, int succeedMessageWhat,
      String arg1_desktop, byte arg2_desktop, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildSingleRequestE(arg1_desktop, arg2_desktop,
            clientInfo);
    return request;
  }

  /**
   * Nine values go to buildMultiBetRequest in declared order, followed by the client info.
   */
  public static ServerRequest createWithMixed(Context context, RequestManager requestManager, int succeedMessageWhat,
      String arg2_name, byte arg5_num, String arg3_id, String arg4_url,
      byte arg6_api, String arg1_key, byte arg7_a, byte arg8_b, String arg9_c,
      ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildMultiBetRequest(arg2_name, arg5_num, arg3_id,
            arg4_url, arg6_api, arg1_key, arg7_a, arg8_b, arg9_c, clientInfo);
    return request;
  }

  /**
   * Only the name string and the client info make up the request.
   */
  public static ServerRequest createWithString(Context context, RequestManager requestManager, int succeedMessageWhat,
      String arg1_name, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildNameRequest(arg1_name, clientInfo);
    return request;
  }

  /**
   * The lottery type, match string and status byte are forwarded, with the client info last.
   */
  public static ServerRequest createWithStringsByte(Context context, RequestManager requestManager,
      int succeedMessageWhat, String lotteryType, String matches,
      byte status, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildNameValueTypeRequest(lotteryType, matches, status,
            clientInfo);
    return request;
  }

  /**
   * The key and the second string go before the client info.
   */
  public static ServerRequest createWithStringPair(Context context, RequestManager requestManager,
      int succeedMessageWhat, String arg1_key, String strings, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildDoubleStringRequest(arg1_key, strings,
            clientInfo);
    return request;
  }

  /**
   * Same as createWithStringPair, except the extra name string goes after the client info.
   */
  public static ServerRequest createWithStringPairAndName(Context context, RequestManager requestManager,
      int succeedMessageWhat, String arg1_key, String strings,
      ClientInfo clientInfo, String strNameName) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildThreeFieldRequest(arg1_key, strings,
            clientInfo, strNameName);
    return request;
  }

  /**
   * Runs without the progress display. Declared order is kept in the call, including the client
   * info sitting between the byte arguments and the short.
   */
  public static ServerRequest createWithLongArgs(Context context, RequestManager requestManager, int succeedMessageWhat,
      String arg5_name, String arg1_key1, String arg2_key2, String arg3_key3,
      int arg6_a, byte arg7_b, byte arg8_c, ClientInfo clientInfo, short arg9_d, int arg10_e, String arg11_f) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildSchemeBetRequest(arg5_name, arg1_key1,
            arg2_key2, arg3_key3, arg6_a, arg7_b, arg8_c, clientInfo, arg9_d, arg10_e, arg11_f);
    return request;
  }

  /**
   * The client info moves to the front of the builder call, while the six strings keep their
   * declared order.
   */
  public static ServerRequest createWithSix(Context context, RequestManager requestManager, int succeedMessageWhat,
      String arg5_name, String arg1_date, String arg2_location, String arg3_time,
      String arg4_room, String arg6_param, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildUserDetailRequest(clientInfo, arg5_name,
            arg1_date, arg2_location, arg3_time, arg4_room, arg6_param);
    return request;
  }

  /**
   * Runs without the progress display. The BetItem list is handed on as the same ArrayList
   * reference, with no copy made here, and the two cash bytes stay in declared order.
   */
  public static ServerRequest createWithList(Context context, RequestManager requestManager, int succeedMessageWhat,
      String arg1_name, String branch, ArrayList<BetItem> betItems,
      String note, int arg5_count, byte arg3_cash, byte arg2_cash,
      ClientInfo clientInfo, String extra) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildBatchBetRequest(arg1_name, branch, betItems, note,
            arg5_count, arg3_cash, arg2_cash, clientInfo, extra);
    return request;
  }

  /**
   * The message code arrives as a short and is widened to int for the constructor. For example, a
   * short 1603 becomes the int 1603. Here clientInfo is declared before the code.
   */
  public static ServerRequest createAtShort(Context context, RequestManager requestManager, ClientInfo clientInfo, short succeedMessageWhat,
      String first, String second, String third, byte flag, String extra) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildFollowRequest(clientInfo, first, second, third, flag,
            extra);
    return request;
  }

  /**
   * In the createFromPayload factories the message code comes from payload.getRequestId(), not from
   * a separate argument, so the payload alone decides it.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, SummaryPacket payload) {
    // The payload must be non-null, because getRequestId() is called on it before the builder
    // runs.
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildTextRequest(payload);
    return request;
  }

  /**
   * Same shape as the SummaryPacket overload. The compile-time type of the payload decides which
   * builder method is used.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, OwnerTitleUrlPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildUserScoreRequest(payload);
    return request;
  }

  /**
   * Like the other payload overloads, the message code and the request body both come from the one
   * payload object.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, StatusLevelPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildUserPageRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, ModePacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildTextTypeRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, ExtraPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildTypeValueRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, FlagPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildNameQueryRequest(payload);
    return request;
  }

  /**
   * LinkData payloads are built by buildLinkRequest. The message code again comes from the
   * payload.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, LinkData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildLinkRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, UserSimpleData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildUserSimpleRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, SimpleUserData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildSimpleUserRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, PageCountData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildPageCountRequest(payload);
    return request;
  }

  /**
   * StatusData payloads go to buildStatusRequest. The payload supplies the message code too.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, StatusData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildStatusRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, SimpleIdData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildSimpleIdRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, AddressData payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildAddressRequest(payload);
    return request;
  }

  /**
   * StatusPacket payloads go to buildCodeUserRequest, not buildStatusRequest. The choice of
   * builder follows the overload picked for the argument's declared type.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, StatusPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildCodeUserRequest(payload);
    return request;
  }

  public static ServerRequest createRequest(Context context, RequestManager requestManager, LabelPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildBasicRequest(payload);
    return request;
  }

  /**
   * LeftRightPacket payloads go to buildUserPhoneRequest, the last of the payload overloads.
   */
  public static ServerRequest createRequest(Context context, RequestManager requestManager, LeftRightPacket payload) {
    ServerRequest request = new ServerRequest(context, requestManager, payload.getRequestId());
    request.delegate = LotteryRequestBuilder.getInstance(context).buildUserPhoneRequest(payload);
    return request;
  }

  /**
   * The short message code is widened to int. The name string goes to buildKeyRequest after the
   * client info.
   */
  public static ServerRequest createAtShortWithName(Context context, RequestManager requestManager,
      short succeedMessageWhat, ClientInfo clientInfo, String strNameName) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildKeyRequest(clientInfo, strNameName);
    return request;
  }

  /**
   * The builder takes the client info first, although it is declared last here.
   */
  public static ServerRequest createAtShortWithByte(Context context, RequestManager requestManager, short succeedMessageWhat,
      String arg1_type, byte arg2_type, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildUserRequest(clientInfo, arg1_type, arg2_type);
    return request;
  }

  /**
   * The two strings, eight ints and orderBy are all forwarded to the builder, with the client info
   * last.
   */
  public static ServerRequest createAtShortFull(Context context, RequestManager requestManager, short succeedMessageWhat,
      String strPlayType, String strBelongDate, int int0, int int1,
      int int2, int int3, int int4, int int5, int int6, int int7,
      String orderBy, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildGroupBuyQueryRequest(strPlayType,
            strBelongDate, int0, int1, int2, int3, int4, int5, int6, int7, orderBy, clientInfo);
    // The same orderBy sent in the request is kept on the object, so the 1603 branch can return it
    // beside the parsed list.
    request.orderBy = orderBy;
    return request;
  }

  /**
   * The two strings follow the client info in the builder call.
   */
  public static ServerRequest createAtShortPair(Context context, RequestManager requestManager, short succeedMessageWhat,
      String first, String second, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);

    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildTwoValueRequest(clientInfo, first, second);
    return request;
  }

  /**
   * The name string is appended after the two strings. The client info moves to the front.
   */
  public static ServerRequest createAtShortPairName(Context context, RequestManager requestManager,
      short succeedMessageWhat, String first, String second,
      ClientInfo clientInfo, String name) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);

    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildTripleRequest(clientInfo, first, second, name);
    return request;
  }

  /**
   * No ClientInfo is taken or passed here. The request is built from the three strings alone.
   */
  public static ServerRequest createAtShortTriple(Context context, RequestManager requestManager, short succeedMessageWhat,
      String strUID, String strSchemeReplyCode, String code) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);

    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildAnonymousRequest(strUID, strSchemeReplyCode,
            code);
    return request;
  }

  public static ServerRequest createAtShortWithFields(Context context, RequestManager requestManager,
      short succeedMessageWhat, String arg1_key1, String arg2_key2,
      String arg3_key3, String arg4_key4, int arg5_key5, int arg6_key6,
      ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildFourFieldOptionRequest(arg1_key1, arg2_key2,
            arg3_key3, arg4_key4, arg5_key5, arg6_key6, clientInfo);
    // key and label come from the third and second strings. Only key is read in onResponse, as the
    // map key in the 1559 branch.
    request.key = arg3_key3;
    request.label = arg2_key2;
    return request;
  }

  /**
   * Runs without the progress display. The single string goes after the client info.
   */
  public static ServerRequest createLazy(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String arg1_haveAttachment) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildSingleRequestEAlt(clientInfo, arg1_haveAttachment);
    return request;
  }

  /**
   * The two strings follow the client info in the builder call.
   */
  public static ServerRequest createLazyPair(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String first, String second) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildRecommendRequest(clientInfo, first, second);
    return request;
  }

  public static ServerRequest createWithContext(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String strVoiceId, String filePath, String strKeyName) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    // filePath and context are stored before the builder runs. The download request itself
    // receives only the voice id and key name, not the path, so the path matters only to the 1573
    // parser.
    request.filePath = filePath;
    request.context = context;
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildVoiceDownloadRequest(clientInfo, strVoiceId,
            strKeyName);
    return request;
  }

  /**
   * The phone string and the two shorts go after the client info, in declared order.
   */
  public static ServerRequest createLazyShorts(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String msisdn, short eidArray, short type) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildExpertCountRequest(clientInfo, msisdn,
            eidArray, type);
    return request;
  }

  /**
   * The interface name goes first and the client info last.
   */
  public static ServerRequest createLazyByString(Context context, RequestManager requestManager,
      int succeedMessageWhat, String interfaceName, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildLogRequest(interfaceName, clientInfo);
    return request;
  }

  /**
   * The client info moves to the front, followed by the two identifier strings.
   */
  public static ServerRequest createLazyStringPair(Context context, RequestManager requestManager,
      int succeedMessageWhat, String strUID, String strVoiceId, ClientInfo clientInfo) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildDownloadRequest(clientInfo, strUID, strVoiceId);
    return request;
  }

  /**
   * key and label are forwarded to the builder here, but unlike createAtShortWithFields they are
   * not stored in the fields of the same name.
   */
  public static ServerRequest createAtShortLazy(Context context, RequestManager requestManager, short succeedMessageWhat,
      String key, String label, ClientInfo clientInfo, String gameCode) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.delegate = LotteryRequestBuilder.getInstance(context).buildThreeStringRequest(clientInfo, key,
        label, gameCode);
    return request;
  }

  /**
   * Runs without the progress display. The three strings follow the client info in declared order.
   */
  public static ServerRequest createDeferred(Context context, RequestManager requestManager, int succeedMessageWhat,
      ClientInfo clientInfo, String typeId, String content, String expertId) {
    ServerRequest request = new ServerRequest(context, requestManager, succeedMessageWhat);
    request.setShowProgress(false);
    request.delegate =
        LotteryRequestBuilder.getInstance(context).buildQuadRequestG(clientInfo, typeId, content, expertId);
    return request;
  }

  /**
   * Sends the delegate once and drops the reference. A request that was never
   * built, or was already released, is skipped.
   */
  @Override
  public void execute() {
    // Clearing delegate after sending it makes a second execute() call do
    // nothing.
    if (delegate != null) {
      sendRequest(delegate);
      delegate = null;
    }
  }

  /**
   * Failures posted here always carry the request type and index -1, never the stored
   * index.
   */
  @Override
  public void onFailed(int msgWhat, Object obj) {
    // The caller's msgWhat passes through as the first argument, unlike onResponse, which always
    // posts 0 there.
    postError(msgWhat, getTaskId(), -1, obj);
  }

  @Override
  public void onResponse(DataInputStream inputStream, short protocolVersion) {
    // getTaskId() comes from BaseTask. Each case compares it with a fixed message code, and the
    // same value is posted back as the second argument.
    int type = getTaskId();
    switch (type) {
      // The only branch that reports the stored index. A request built by any factory other than
      // createWithBytesAndStrings posts index 0 here. For example, arg4_op of 5 gives index 5, so
      // the result is posted as (0, 1049, 5, parsed).
      case 1049: {
        Response1049 protocol = Response1049.parse(inputStream, protocolVersion);
        postResult(0, type, getIndex(), protocol);
        break;
      }
      // From here on, each branch posts 0 as the first argument and -1 as the index, whatever
      // index the request was built with.
      case 1228:
        postResult(0, type, -1, Response1228.parse(inputStream, protocolVersion));
        break;
      // Two codes share the BetOrder parser and differ only in the type value posted back.
      case 1332:
      case 1564:
        postResult(0, type, -1, BetOrder.parse(inputStream, protocolVersion));
        break;
      case 1446:
        postResult(0, type, -1, Response1446.parse(inputStream, protocolVersion));
        break;
      // Posts getData() of the parsed response rather than the response itself. Code 1585 uses the
      // same parser but posts the whole object.
      case 1455:
        postResult(0, type, -1, Response1455.parse(inputStream, protocolVersion).getData());
        break;
      case 1534:
        postResult(0, type, -1, BetListResponse.parse(inputStream, protocolVersion));
        break;
      // BetQueryResult also decodes 1558 and 1618, so the receiver must use the posted type to
      // tell them apart.
      case 1535:
        postResult(0, type, -1, BetQueryResult.parse(inputStream, protocolVersion));
        break;
      case 1544:
        postResult(0, type, -1, IssueListResponse.parse(inputStream, protocolVersion));
        break;
      // Decoded with the 1049 parser but posted with index -1, since only case 1049 reads
      // getIndex().
      case 1545:
        postResult(0, type, -1, Response1049.parse(inputStream, protocolVersion));
        break;
      case 1546:
        postResult(0, type, -1, Response1546.parse(inputStream, protocolVersion));
        break;
      case 1548:
        postResult(0, type, -1, Response1548.parse(inputStream, protocolVersion));
        break;
      case 1549:
        postResult(0, type, -1, Response1549.parse(inputStream, protocolVersion));
        break;
      case 1550:
        postResult(0, type, -1, Response1550.parse(inputStream, protocolVersion));
        break;
      case 1555:
        postResult(0, type, -1, MatchList.parse(inputStream, protocolVersion));
        break;
      case 1558:
        postResult(0, type, -1, BetQueryResult.parse(inputStream, protocolVersion));
        break;
      case 1559: {
        // the single parsed item is delivered in a collection under the request's key
        DetailItem betDetailInfo = DetailItem.parse(inputStream, protocolVersion);
        // A fresh collection is made for each reply, so the posted map holds exactly one entry,
        // keyed by the request's key field.
        DetailCollection col = new DetailCollection();
        col.getItems().put(key, betDetailInfo);
        postResult(0, type, -1, col);
        break;
      }
      case 1561:
        postResult(0, type, -1, Response1561.parse(inputStream, protocolVersion));
        break;
      case 1562:
        postResult(0, type, -1, Response1562.parse(inputStream, protocolVersion));
        break;
      case 1563:
        postResult(0, type, -1, ZhuiHaoIssueResponse.parse(inputStream, protocolVersion));
        break;
      case 1566:
        postResult(0, type, -1, Response1566.parse(inputStream, protocolVersion));
        break;
      case 1569:
        postResult(0, type, -1, Response1569.parse(inputStream, protocolVersion));
        break;
      // This parser overload gets no path or context. Compare 1573.
      case 1572:
        postResult(0, type, -1, VoiceUploadResult.parse(inputStream, protocolVersion));
        break;
      case 1573:
        // filePath and context are set only by createWithContext. For a request built any other
        // way, both are null here.
        postResult(0, type, -1, VoiceUploadResult.parse(inputStream, protocolVersion,
            filePath, context));
        break;
      case 1574:
        postResult(0, type, -1, ShareUploadResult.parse(inputStream, protocolVersion));
        break;
      case 1578:
        postResult(0, type, -1, ResultResponse.parse(inputStream, protocolVersion));
        break;
      case 1579:
        postResult(0, type, -1, ReturnResult.parse(inputStream, protocolVersion));
        break;
      case 1581:
        postResult(0, type, -1, Response1581.parse(inputStream, protocolVersion));
        break;
      case 1583:
        postResult(0, type, -1, GcHallLotteryList.parse(inputStream, protocolVersion));
        break;
      case 1584:
        postResult(0, type, -1, Response1584.parse(inputStream, protocolVersion));
        break;
      // Same parser as 1455, but the whole parsed object is posted instead of getData().
      case 1585:
        postResult(0, type, -1, Response1455.parse(inputStream, protocolVersion));
        break;
      case 1588:
        postResult(0, type, -1, Response1588.parse(inputStream, protocolVersion));
        break;
      case 1594:
        postResult(0, type, -1, Response1594.parse(inputStream, protocolVersion));
        break;
      case 1595:
        postResult(0, type, -1, Response1595.parse(inputStream, protocolVersion));
        break;
      case 1596:
        postResult(0, type, -1, Response1596.parse(inputStream, protocolVersion));
        break;
      case 1598: {
        // In this and the other null-checked cases, a null parse result means nothing is posted at
        // all, so the receiver gets no message for that reply. Unchecked cases hand a null result
        // straight to postResult.
        RaffleInfo response = RaffleInfo.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1600: {
        PrizeListData response = PrizeListData.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1601: {
        JifenInfo response = JifenInfo.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1602: {
        ResultData response = ResultData.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1603: {
        Response1603 record = Response1603.parse(inputStream, protocolVersion);
        // The result is a raw Map with two entries: "orderby" holds the orderBy field, which is
        // null unless createAtShortFull set it, and "list" holds the parsed record.
        Map resultMap = new HashMap<>();
        resultMap.put("orderby", orderBy);
        resultMap.put("list", record);
        postResult(0, type, -1, resultMap);
        break;
      }
      case 1605:
        postResult(0, type, -1, Response1605.parse(inputStream, protocolVersion));
        break;
      case 1606:
        postResult(0, type, -1, Response1606.parse(inputStream, protocolVersion));
        break;
      case 1610: {
        MyJifenResponse response = MyJifenResponse.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1611: {
        ExchangeListResponse response = ExchangeListResponse.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1612: {
        WinLotteryExchangeResponse response = WinLotteryExchangeResponse.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      // The third code decoded with BetQueryResult.
      case 1618:
        postResult(0, type, -1, BetQueryResult.parse(inputStream, protocolVersion));
        break;
      case 1626:
        postResult(0, type, -1, Response1626.parse(inputStream, protocolVersion));
        break;
      case 1635: {
        // Null-checked like 1598, so a null parse leaves the receiver without any 1635 message.
        Response1635 response = Response1635.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1637: {
        GiftExchangeResponse response = GiftExchangeResponse.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1638: {
        MyJiangpinResponse response = MyJiangpinResponse.parse(inputStream, protocolVersion);
        if (response != null) {
          postResult(0, type, -1, response);
        }
        break;
      }
      case 1639:
        postResult(0, type, -1, Response1639.parse(inputStream, protocolVersion));
        break;
      case 1640:
        postResult(0, type, -1, ResultInfo.parse(inputStream, protocolVersion));
        break;
      case 1641:
      // 1641 and 1642 share one parser and differ only in the posted type.
      case 1642:
        postResult(0, type, -1, BetRecordPage.parse(inputStream, protocolVersion));
        break;
      case 1643:
        postResult(0, type, -1, HotStarListResponse.parse(inputStream, protocolVersion));
        break;
      case 1644:
        postResult(0, type, -1, PkEntryResult.parse(inputStream, protocolVersion));
        break;
      case 1645:
        postResult(0, type, -1, PkIssueList.parse(inputStream, protocolVersion));
        break;
      case 1646:
        postResult(0, type, -1, PkMatchBetList.parse(inputStream, protocolVersion));
        break;
      case 1647:
        postResult(0, type, -1, ExpertInfoResult.parse(inputStream, protocolVersion));
        break;
      case 1648:
        postResult(0, type, -1, ExpertHistoryResult.parse(inputStream, protocolVersion));
        break;
      case 1649:
        postResult(0, type, -1, PurchaseResult.parse(inputStream, protocolVersion));
        break;
      case 1650:
        // Decoded by BetRecordParser rather than a response class, but posted the same way as the
        // other branches.
        postResult(0, type, -1, BetRecordParser.parse(inputStream, protocolVersion));
        break;
      case 1651:
        postResult(0, type, -1, PkMatchBetDetailList.parse(inputStream, protocolVersion));
        break;
      case 1652:
        // The highest listed code. Any code not listed, including anything above 1652, falls to
        // default.
        postResult(0, type, -1, rankAdapterTwo.parse(inputStream, protocolVersion));
        break;
      default:
        // An unlisted code posts nothing and leaves the stream unread.
        break;
    }
  }

  @Override
  public void onException(Exception e) {
    // Every exception is reported with the fixed code 701 and a fixed network-error message,
    // whatever the exception was, and e itself is not passed on.
    postError(701, getTaskId(), -1, "网络连接异常，请稍候重试");
  }
}
