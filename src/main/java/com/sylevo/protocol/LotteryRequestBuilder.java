/*
 * Serializes client calls to a lottery service into binary HTTP request bodies and wraps each one
 * in an HttpRequest aimed at a single service URL. Each builder writes through a DataOutputStream
 * over a ByteArrayOutputStream: first a big-endian two-byte request code, then normally the
 * partner id from ClientInfo, then its own fields in a fixed order, as raw numbers or as strings
 * prefixed by a one-, two- or four-byte length. After the last field the builder hands both
 * streams to appendDigest, which returns the body with a length-prefixed digest appended. That
 * body goes into an HttpRequest addressed by getLotteryUrl, and addCommonHeaders then adds the
 * device headers. The only shared state is the singleton instance and the Context it was first
 * created with, which getLotteryUrl and the device-id lookup read.
 */
package com.sylevo.protocol;

import android.content.Context;
import android.os.Build;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.model.BetItem;
import com.sylevo.betting.CryptoUtils;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.core.data.BetScheme;
import com.sylevo.message.AddressData;
import com.sylevo.message.LabelPacket;
import com.sylevo.message.LeftRightPacket;
import com.sylevo.message.LinkData;
import com.sylevo.message.FlagPacket;
import com.sylevo.message.PageCountData;
import com.sylevo.message.SimpleIdData;
import com.sylevo.message.SimpleUserData;
import com.sylevo.message.StatusData;
import com.sylevo.message.StatusPacket;
import com.sylevo.message.SummaryPacket;
import com.sylevo.message.ModePacket;
import com.sylevo.message.ExtraPacket;
import com.sylevo.message.StatusLevelPacket;
import com.sylevo.message.OwnerTitleUrlPacket;
import com.sylevo.message.UserSimpleData;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.http.HttpRequest;
import com.zentarex.common.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Keeps no per-request state: every builder creates and discards its own pair of streams, so
 * builders can be called repeatedly and in any order. A builder returns null when an exception
 * escapes before its HttpRequest is created, for example when a string argument or clientInfo is
 * null, because getBytes or partnerId is evaluated inside the builder's own try block.
 */
public class LotteryRequestBuilder {
	/**
	 * Set by the first getInstance call and returned unchanged afterwards; being public and
	 * non-final, any direct assignment replaces the shared builder for all later callers.
	 */
	public static LotteryRequestBuilder instance;
	/**
	 * Read by getLotteryUrl, which casts its application context to CaiboApp, and by
	 * buildTicketDetailRequest, which passes it to DateFormatter.getDeviceId.
	 */
	private Context context;

	/**
	 * Calling this directly gives an independent builder that does not touch the shared instance
	 * field.
	 */
	public LotteryRequestBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Lazily creates the shared builder. The context argument is used only on the first call;
	 * later calls return the existing instance and ignore their argument. For example, if the
	 * first call passes activity A and a later one passes activity B, URLs are still resolved
	 * through A's application context.
	 */
	public static LotteryRequestBuilder getInstance(Context context) {
		if (instance == null) {
			instance = new LotteryRequestBuilder(context);
		}
		return instance;
	}

	/**
	 * Adds the headers every built request carries: fixed Accept, keep-alive and form-urlencoded
	 * content-type values, then device details read from the CaiboApp singleton at call time, then
	 * fixed client tags. The version header is the version name with 72_ in front, so version name
	 * 3.6.1 becomes 72_3.6.1. Being static, it can decorate an HttpRequest built elsewhere. It
	 * must run after the HttpRequest exists, which is why each builder calls it after
	 * construction.
	 */
	public static void addCommonHeaders(HttpRequest request) {
		request.addHeader("Accept", "text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2");
		request.addHeader("Connection", "keep-alive");
		request.addHeader("Content-type", "application/x-www-form-urlencoded");

		request.addHeader("maccode", CaiboApp.getInstance().getSubscriberId());
		request.addHeader("versinoNum", "72_" + CaiboApp.getInstance().getVersionName());
		/**
		 * 平台名称+版本号
		 * */
		request.addHeader("newVersion", "android_3.6");
		request.addHeader("model", Build.MODEL);
		request.addHeader("macAddress", CaiboApp.getInstance().getMacAddress());
		request.addHeader("clientType", "yucedi");
	}

	/**
	 * Each write helper wraps one DataOutputStream call and only prints an exception, so the
	 * caller keeps writing and the finished body simply lacks the failed field. A
	 * ByteArrayOutputStream underneath does not raise IO errors, so in practice only a null array
	 * makes the length-prefixed helpers fail. This one sends the low 8 bits of value.
	 */
	private void writeByte(DataOutputStream protocol, byte value) {
		try {
			protocol.writeByte(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the value as four big-endian bytes; for example 1000 becomes 00 00 03 E8.
	 */
	private void writeInt(DataOutputStream protocol, int value) {
		try {
			protocol.writeInt(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes two big-endian bytes, high byte first; for example 300 becomes 01 2C. Callers that
	 * narrow an int keep only its low 16 bits.
	 */
	private void writeShort(DataOutputStream protocol, short value) {
		try {
			protocol.writeShort(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a one-byte length followed by the raw bytes; for example "abc" becomes 03 61 62 63.
	 * The length byte keeps only the low 8 bits, so a value must stay under 256 bytes for the
	 * prefix to match the data: a 300-byte value would carry 44 as its length. A null array throws
	 * before anything is written, and since that exception is caught here, the whole field is left
	 * out.
	 */
	private void writeByteLengthBytes(DataOutputStream protocol, byte[] value) {
		try {
			protocol.writeByte(value.length);
			protocol.write(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the whole file into memory with commons-io IOUtils.toByteArray. It returns null when
	 * file is null or reading fails. The stream is closed in the finally block whether or not the
	 * read succeeded.
	 */
	private byte[] readFileBytes(File file) {
		byte[] result = null;
		if (file != null) {
			FileInputStream inputStream = null;
			try {
				inputStream = new FileInputStream(file);
				result = org.apache.commons.io.IOUtils.toByteArray(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != inputStream) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Same as writeByteLengthBytes but with a two-byte length, for fields that may exceed 255
	 * bytes. Read as unsigned, the prefix covers up to 65535 bytes; a 70000-byte value would carry
	 * 4464 (70000 minus 65536).
	 */
	private void writeShortLengthBytes(DataOutputStream protocol, byte[] value) {
		try {
			protocol.writeShort((short) value.length);
			protocol.write(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Four-byte length prefix, used for the largest payloads such as bet content, scheme notes and
	 * the voice file.
	 */
	private void writeIntLengthBytes(DataOutputStream protocol, byte[] value) {
		try {
			protocol.writeInt(value.length);
			protocol.write(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Body layout: code, partner id, one type byte, then the digest from appendDigest. With
	 * partnerId "p1" and type 2, the bytes after the two-byte code are 02 70 31 02. The number
	 * given to getLotteryUrl only shows up in its debug log.
	 */
	public HttpRequest buildPartnerByteRequest(//
			byte type, ClientInfo clientInfo//
			) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1585);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// type
			writeByte(dos, type);
			// appendDigest must run after the last field is written: anything written to dos
			// afterwards would not be in the returned data array.
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1585), data);
			addCommonHeaders(request);
			// Closing comes after the body has been copied out, so it has no effect on the
			// request; ByteArrayOutputStream ignores close.
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * pageSize and pageNo are narrowed to two-byte shorts, so page 3 goes out as 00 03, and only
	 * values up to 65535 (read unsigned) survive the narrowing.
	 */
	public HttpRequest buildPagedRequest(//
			int pageSize, int pageNo, ClientInfo clientInfo//
			) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1421);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// page size
			writeShort(dos, (short) pageSize);
			// page no
			writeShort(dos, (short) pageNo);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1421), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Sends lottery id and type as single bytes, then orderId, date and issue in that order, which
	 * differs from the parameter order. A lottery id above 255 loses its high bits, so 300 is sent
	 * as 44. The debug lines run before appendDigest and do not touch the body.
	 */
	public HttpRequest buildOrderDetailRequest(//
			int lotteryid, String issue, String orderId, String date, byte type, ClientInfo clientInfo) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, ((short) 1545));
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 彩种ID
			writeByte(dos, (byte) lotteryid);
			writeByte(dos, type);
			writeByteLengthBytes(dos, orderId.getBytes());
			writeByteLengthBytes(dos, date.getBytes());
			writeByteLengthBytes(dos, issue.getBytes());
			Logger.debug("", "=========================");
			Logger.debug("", "1545");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + lotteryid);
			Logger.debug("", "" + type);
			Logger.debug("", "" + orderId);
			Logger.debug("", "" + date);
			Logger.debug("", "" + issue);
			Logger.debug("", "=========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1545), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Sends issue, date and orderId in that order, which is not the order buildOrderDetailRequest
	 * uses for the same three strings, so keep each sequence as it is.
	 */
	public HttpRequest buildQueryByTypeRequest(//
			int lotteryId, String issue, String date, String orderId, ClientInfo clientInfo) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, (short) 1555);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// 彩种ID
			writeByte(dos, (byte) lotteryId);
			writeByteLengthBytes(dos, issue.getBytes());
			writeByteLengthBytes(dos, date.getBytes());
			writeByteLengthBytes(dos, orderId.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1555), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Serializes a BetScheme field by field, and the server reads the fields by position with
	 * their exact prefix widths. source takes a two-byte length; playNum, shareNote and saveBetTag
	 * take four-byte lengths; the other strings take one-byte lengths. Between playNum and betWay
	 * sit fixed-size numbers: totalAmount (4), betType (1), guaranteeAmount (4), multiple (4),
	 * subscribeCount (4), commissionOffset (1) and pool (1), 19 bytes in all. Changing any width
	 * or moving a field shifts everything after it.
	 */
	public HttpRequest buildSchemeSaveRequest(//
			BetScheme mScheme, ClientInfo clientInfo) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, (short) 1539);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 方案名称
			writeShortLengthBytes(dos, mScheme.source.getBytes());
			// 彩种ID
			writeByteLengthBytes(dos, mScheme.betCode.getBytes());

			// 期号
			writeByteLengthBytes(dos, mScheme.title.getBytes());

			// 玩法
			writeByteLengthBytes(dos, mScheme.playType.getBytes());
			// 投注内容
			writeIntLengthBytes(dos, mScheme.playNum.getBytes());

			// Written as a full four-byte int, unlike the single-byte flags around it.
			writeInt(dos, mScheme.totalAmount);
			/**
			 * 是否智能选号
			 */
			writeByte(dos, mScheme.betType);
			/**
			 * 模式
			 */
			writeInt(dos, mScheme.guaranteeAmount);
			// 倍数
			writeInt(dos, mScheme.multiple);
			// 分享
			writeInt(dos, mScheme.subscribeCount);
			// 追号完停止
			writeByte(dos,  mScheme.commissionOffset);
			/**
			 * 奖池金额
			 */
			writeByte(dos, mScheme.pool);

			/**
			 * 截止时间
			 */
			writeByteLengthBytes(dos, mScheme.betWay.getBytes());

			// 简介
			writeIntLengthBytes(dos, mScheme.shareNote.getBytes());

			// #是否保存方案标示
			writeIntLengthBytes(dos, mScheme.saveBetTag.getBytes());

			/**
			 * 备注
			 */
			writeByteLengthBytes(dos, mScheme.note.getBytes());

			/**
			 * 打印出1539接口内容
			 */

			Logger.debug("", "1539");
			// The logging below runs after every field is written and only prints; multiple is
			// printed twice, and note is not printed at all.
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + mScheme.source);
			Logger.debug("CaipiaoProtocal", "" + mScheme.betCode);
			Logger.debug("", "" + mScheme.title);
			Logger.debug("", "" + mScheme.playType);
			Logger.debug("", "" + mScheme.playNum);
			Logger.debug("", "" + mScheme.multiple);
			Logger.debug("", "" + mScheme.betType);
			Logger.debug("", "" + mScheme.guaranteeAmount);
			Logger.debug("", "" + mScheme.multiple);
			Logger.debug("", "" + mScheme.subscribeCount);
			Logger.debug("", "" + mScheme.commissionOffset);
			Logger.debug("", "" + mScheme.pool);
			Logger.debug("方案截止日期","deadtime "+mScheme.betWay);
			Logger.debug("", "" + mScheme.shareNote);
			Logger.debug("", "" + mScheme.saveBetTag);
			Logger.debug("是否保存方案", "" + mScheme.saveBetTag);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1539), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Carries only the code and the partner id; buildPartnerOnlyRequest, buildPartnerSimpleRequest
	 * and buildClientOnlyRequest produce the same layout under other codes.
	 */
	public HttpRequest buildBalanceRequest(//
			ClientInfo clientInfo) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1103);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			Logger.debug("", "1103");
			Logger.debug("", "" + clientInfo.partnerId);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1103), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Code, partner id and one lotteryKind byte; the debug lines between writing and digesting do
	 * not change the body.
	 */
	public HttpRequest buildNewLotteryRequest(//
			ClientInfo clientInfo, byte lotteryKind) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1626);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// lotteryKind
			writeByte(dos, lotteryKind);
			Logger.debug("新购彩大厅接口", "=========================");
			Logger.debug("", "1626");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + lotteryKind);
			Logger.debug("新购彩大厅接口", "=========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1626), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Logs all inputs before writing. The body is the partner id, two single-byte flags, then four
	 * one-byte-length strings in parameter order.
	 */
	public HttpRequest buildTicketRequest(ClientInfo clientInfo, byte homeOrVisiting, byte thrOrCancle, String matchType,
			String advanceNumber, String gameType, String betType) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			Logger.debug("", "==========1049===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("lotterytype", "" + homeOrVisiting);
			Logger.debug("playway", "" + thrOrCancle);
			Logger.debug("isStopped", "" + matchType);
			Logger.debug("match", "" + advanceNumber);
			Logger.debug("matchNumber", "" + gameType);
			Logger.debug("guoguanType", "" + betType);
			Logger.debug("", "==========1049===============");
			// type
			writeShort(dos, (short) 1049);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByte(dos, homeOrVisiting);
			writeByte(dos, thrOrCancle);
			// stop flag
			writeByteLengthBytes(dos, matchType.getBytes());
			writeByteLengthBytes(dos, advanceNumber.getBytes());
			writeByteLengthBytes(dos, gameType.getBytes());
			writeByteLengthBytes(dos, betType.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1049), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Lottery id goes out as one byte and the day count as a two-byte short, so a count of 30 is
	 * written 00 1E.
	 */
	public HttpRequest buildQueryRequest(//
			ClientInfo clientInfo, int lotteryId, int date) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1025);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 彩种ID
			writeByte(dos, (byte) lotteryId);
			// 列出最近的多少天
			writeShort(dos, (short) date);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1025), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * type and version are narrowed to one byte each and version_num to two bytes; for example
	 * version_num 360 is written 01 68.
	 */
	public HttpRequest buildSettingsRequest(//
			ClientInfo clientInfo, int type, int version, int version_num) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, (short) 1425);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 客户端类型
			writeByte(dos, (byte) type);
			// 当前的版本
			writeByte(dos, (byte) version);
			// 当前版本
			writeShort(dos, (short) version_num);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1425), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Field order: lottery id byte, issue count byte, four strings in parameter order, page size
	 * as one byte, page index as two bytes. A page size above 255 does not fit its byte: 300 would
	 * go out as 44.
	 */
	public HttpRequest buildProjectRequest(//
			ClientInfo clientInfo, int lotteryId, int issueCount, String userId, String username, String flag, String grade,
			int page_size, int page_index) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1404);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 彩种id
			writeByte(dos, (byte) lotteryId);
			// 期数
			writeByte(dos, (byte) issueCount);
			writeByteLengthBytes(dos, userId.getBytes());
			writeByteLengthBytes(dos, username.getBytes());
			writeByteLengthBytes(dos, flag.getBytes());
			writeByteLengthBytes(dos, grade.getBytes());

			/**
			 * 一页的数量
			 */
			writeByte(dos, (byte) page_size);
			// 第几页
			writeShort(dos, (short) page_index);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1404), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * requestId serves as the body's code and as the argument to getLotteryUrl, and a value
	 * outside the short range is narrowed. Card number and password are encrypted with
	 * CryptoUtils.encrypt under the bytes of clientInfo.key before writing, so the encrypted
	 * lengths, not the plain ones, must stay under 256. The debug lines run before the try block,
	 * so a null argument reaches the log calls first.
	 */
	public HttpRequest buildRechargeRequest(//
			ClientInfo clientInfo, int tMobile, String cardNum, String cardPassword, String rechargeMoney,
			String securityCode, int requestId

	) {
		Logger.debug("CaipiaoProtocal", "tMobile:" + tMobile);
		Logger.debug("CaipiaoProtocal", "cardNum:" + cardNum);
		Logger.debug("CaipiaoProtocal", "cardPassword:******");
		Logger.debug("CaipiaoProtocal", "rechargeMoney:" + rechargeMoney);
		Logger.debug("CaipiaoProtocal", "" + securityCode);
		Logger.debug("CaipiaoProtocal", "requestId:" + requestId);
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) requestId);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 充值类型
			writeByte(dos, (byte) tMobile);
			/**
			 * 卡号
			 */
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), cardNum.getBytes()));
			/**
			 * 密码
			 */
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), cardPassword.getBytes()));

			// The amount field exists only for request id 1125; for any other id the body goes
			// straight from the encrypted password to the security code, so the server must parse
			// by the same id.
			if (requestId == 1125) {
				/**
				 * 充值金额
				 */
				writeByteLengthBytes(dos, rechargeMoney.getBytes());
				Logger.debug("CaipiaoProtocal", "recharge,recharge");
			}
			/**
			 * 充值码
			 */
			writeByteLengthBytes(dos, securityCode.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl((short) requestId), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Partner id followed by the user name as a one-byte-length string; the name is also logged.
	 */
	public HttpRequest buildUserQueryRequest(//
			ClientInfo clientInfo, String username) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1560);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 用户名
			writeByteLengthBytes(dos, username.getBytes());

			Logger.debug("", "1560");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("userName", username);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1560), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * type is a string field here, written with its length, while version is a raw byte.
	 */
	public HttpRequest buildUserRequest(//
			ClientInfo clientInfo, String type, byte version) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1563);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, type.getBytes());
			// 当前版本
			writeByte(dos, version);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1563), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * nickname takes a two-byte length, so it may exceed 255 bytes. Two single-byte flags and the
	 * one-byte-length unit string follow it. Both streams are closed after the body is built.
	 */
	public HttpRequest buildTransferRequest(//
			ClientInfo clientInfo, String nickname, byte secretType, byte danorfu, String unit) {

		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// 接口
			writeShort(dos, (short) 1228);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 接受对方的电话号码
			writeShortLengthBytes(dos, nickname.getBytes());
			// 密保类型
			writeByte(dos, secretType);
			// 单和复的判断
			writeByte(dos, danorfu);
			writeByteLengthBytes(dos, unit.getBytes());
			Logger.debug("CaipiaoProtocal", "type 1228");
			Logger.debug("CaipiaoProtocal", "partener " + clientInfo.partnerId);
			Logger.debug("CaipiaoProtocal", "number " + nickname);
			Logger.debug("CaipiaoProtocal", "secretType " + secretType);
			Logger.debug("CaipiaoProtocal", "danorfu " + danorfu);
			Logger.debug("CaipiaoProtocal", "" + unit);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1228), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * When gameid is 3, the file field is sent with length zero and the file is not read at all;
	 * otherwise the whole file is read into memory and written with a four-byte length. If
	 * voiceFile is null or unreadable, readFileBytes returns null, writeIntLengthBytes catches the
	 * resulting exception, and the file field is left out, so flag follows directly. matches is
	 * written but not logged.
	 */
	public HttpRequest buildVoiceUploadRequest(//
			ClientInfo clientInfo, String username, byte gameid, File voiceFile, byte flag, String grade, String matches) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, ((short) 1572));
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 昵称
			writeByteLengthBytes(dos, username.getBytes());
			writeByte(dos, gameid);

			/**
			 * 文件
			 */
			if (gameid == 3)
				writeIntLengthBytes(dos, "".getBytes());
			else
				writeIntLengthBytes(dos, readFileBytes(voiceFile));

			writeByte(dos, flag);
			writeByteLengthBytes(dos, grade.getBytes());
			writeByteLengthBytes(dos, matches.getBytes());

			Logger.debug("保存好声音接口 ", "=========================");
			Logger.debug("", "1572");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + username);
			Logger.debug("", "" + gameid);
			Logger.debug("", "" + flag);
			Logger.debug("", "" + grade);
			Logger.debug("保存好声音接口 ", "=========================");

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1572), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Wire order: contentCount (two-byte length), count byte, content, notes, the isCompound byte,
	 * multiplicity (two-byte length), lotteryId, bettype. isCompound is written before
	 * multiplicity although it comes after it in the parameter list.
	 */
	public HttpRequest buildMatchBetRequest(//
			ClientInfo clientInfo, String contentCount, byte count, String content, String notes, String multiplicity,
			byte isCompound, String lotteryId, String bettype

	) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1535);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// contentcount
			writeShortLengthBytes(dos, contentCount.getBytes());
			// count
			writeByte(dos, count);
			// content
			writeByteLengthBytes(dos, content.getBytes());
			// notes
			writeByteLengthBytes(dos, notes.getBytes());
			// 倍数
			writeByte(dos, isCompound);
			// 赔率
			writeShortLengthBytes(dos, multiplicity.getBytes());
			/**
			 * 传入彩种id
			 */
			writeByteLengthBytes(dos, lotteryId.getBytes());
			/**
			 * 传入彩票玩法
			 */
			writeByteLengthBytes(dos, bettype.getBytes());

			Logger.debug("CaipiaoProtocal", "");
			Logger.debug("CaipiaoProtocal", "type 1535");
			Logger.debug("CaipiaoProtocal", "partener " + clientInfo.partnerId);
			Logger.debug("CaipiaoProtocal", "changci " + contentCount);
			Logger.debug("CaipiaoProtocal", "changshu " + count);
			Logger.debug("CaipiaoProtocal", "chuanfa " + content);
			Logger.debug("CaipiaoProtocal", "" + notes);
			Logger.debug("CaipiaoProtocal", "peilv " + multiplicity);
			Logger.debug("CaipiaoProtocal", "multiple " + isCompound);

			Logger.debug("CaipiaoProtocal", "lotteryId " + lotteryId);
			Logger.debug("CaipiaoProtocal", "playType " + bettype);
			Logger.debug("CaipiaoProtocal", "");

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1535), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Same layout as buildMatchBetRequest, under a different code, with two more fields at the
	 * end: moreTeam with a one-byte length, then odds with a two-byte length. Those two follow
	 * that order although the parameters list odds first.
	 */
	public HttpRequest buildMultiMatchRequest(//
			ClientInfo clientInfo, String contentCount, byte count, String content, String notes, String multiplicity,
			byte isCompound, String lotteryId, String bettype, String odds, String moreTeam) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1618);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// contentcount
			writeShortLengthBytes(dos, contentCount.getBytes());
			// count
			writeByte(dos, count);
			// content
			writeByteLengthBytes(dos, content.getBytes());
			// notes
			writeByteLengthBytes(dos, notes.getBytes());
			// 倍数
			writeByte(dos, isCompound);
			// 赔率
			writeShortLengthBytes(dos, multiplicity.getBytes());
			/**
			 * 传入彩种id
			 */
			writeByteLengthBytes(dos, lotteryId.getBytes());
			/**
			 * 传入彩票玩法
			 */
			writeByteLengthBytes(dos, bettype.getBytes());
			/**
			 * 多串的串法
			 */
			writeByteLengthBytes(dos, moreTeam.getBytes());
			writeShortLengthBytes(dos, odds.getBytes());

			Logger.debug("CaipiaoProtocal", "");
			Logger.debug("CaipiaoProtocal", "type 1618");
			Logger.debug("CaipiaoProtocal", "partener " + clientInfo.partnerId);
			Logger.debug("CaipiaoProtocal", "changci " + contentCount);
			Logger.debug("CaipiaoProtocal", "changshu " + count);
			Logger.debug("CaipiaoProtocal", "chuanfa " + content);
			Logger.debug("CaipiaoProtocal", "" + notes);
			Logger.debug("CaipiaoProtocal", "peilv " + multiplicity);
			Logger.debug("CaipiaoProtocal", "multiple " + isCompound);
			Logger.debug("CaipiaoProtocal", "");

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1618), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * lotteryId is a string with a two-byte length. It is followed by three four-byte ints: start
	 * issue, end issue and query type.
	 */
	public HttpRequest buildLotteryInfoRequest(//
			ClientInfo clientInfo, String lotteryId, int startIssue, int endIssue, int queryType) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1241);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 彩种id
			writeShortLengthBytes(dos, lotteryId.getBytes());
			// 起始期
			writeInt(dos, startIssue);
			// 终止期
			writeInt(dos, endIssue);

			// 查询类型
			writeInt(dos, queryType);

			Logger.debug("", "1241");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + lotteryId);
			Logger.debug("", "" + startIssue);
			Logger.debug("", "" + endIssue);
			Logger.debug("", "" + queryType);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1241), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Writes tag before lotteryId, then beginCount before endCount although the parameters list
	 * them the other way round. Each count is narrowed to one byte, and a zero-length string
	 * closes the fields.
	 */
	public HttpRequest buildHistoryRequest(//
			ClientInfo clientInfo, String lotteryId, int endCount, int beginCount, String tag) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, ((short) 1576));
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, tag.getBytes());
			// lotteryId
			writeByteLengthBytes(dos, lotteryId.getBytes());
			writeByte(dos, (byte) beginCount);
			writeByte(dos, (byte) endCount);
			writeByteLengthBytes(dos, "".getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1576), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * gameCode has a two-byte length, lotIssue is a single byte and teamCount a two-byte short;
	 * chuanfa, matches and tag follow with one-byte lengths.
	 */
	public HttpRequest buildCodeRequest(
			ClientInfo clientInfo, String gameCode, int lotIssue, int teamCount, String chuanfa, String matches, String tag) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1570);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeShortLengthBytes(dos, gameCode.getBytes());
			writeByte(dos, (byte) lotIssue);
			writeShort(dos, (short) teamCount);
			writeByteLengthBytes(dos, chuanfa.getBytes());

			writeByteLengthBytes(dos, matches.getBytes());

			writeByteLengthBytes(dos, tag.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1570), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Same layout as buildCodeRequest plus the recommendation string at the end, so a change to
	 * one layout usually has to be mirrored in the other.
	 */
	public HttpRequest buildOrderSubmitRequest(
			ClientInfo clientInfo, String gameCode, int lotIssue, int teamCount, String chuanfa, String matches, String tag,
			String recommendation) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1580);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeShortLengthBytes(dos, gameCode.getBytes());
			writeByte(dos, (byte) lotIssue);
			writeShort(dos, (short) teamCount);
			writeByteLengthBytes(dos, chuanfa.getBytes());

			writeByteLengthBytes(dos, matches.getBytes());

			writeByteLengthBytes(dos, tag.getBytes());

			writeByteLengthBytes(dos, recommendation.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1580), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Writes both credentials as their raw string bytes with one-byte lengths, without
	 * CryptoUtils.encrypt. The catch keeps request as it is, so a failure while closing still
	 * returns the built request.
	 */
	public HttpRequest buildLoginRequest(//
			ClientInfo clientInfo, String loginname, String password) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, ((short) 1620));
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 登陆的username
			writeByteLengthBytes(dos, loginname.getBytes());
			// 登陆的password
			writeByteLengthBytes(dos, password.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1620), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * salt0 has a two-byte length, salt1 a one-byte length. cMobile is written before type, the
	 * reverse of the parameter order. The last field joins cardPassword and channelId when
	 * channelId is non-empty: "ab" and "12" give "ab12", while an empty channelId sends "ab"
	 * alone. A null channelId throws in equals, and the builder returns null.
	 */
	public HttpRequest buildCancelRequest(//
			ClientInfo clientInfo, String salt0, String salt1, int type, int cMobile,
			String cardPassword, String channelId) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, ((short) 1571));
			/**
			 * partener
			 */
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeShortLengthBytes(dos, salt0.getBytes());
			writeByteLengthBytes(dos, salt1.getBytes());
			writeByte(dos, (byte) cMobile);
			writeByte(dos, (byte) type);
			writeByteLengthBytes(dos, (!channelId.equals("") ? cardPassword + "" + channelId : cardPassword).getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1571), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Three one-byte-length strings in parameter order; the values are logged before the digest is
	 * added.
	 */
	public HttpRequest buildSubscribeRequest(//
			ClientInfo clientInfo, String salt0, String salt1, String salt2) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writeShort(dos, ((short) 1589));
			/**
			 * partener
			 */
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, salt0.getBytes());
			writeByteLengthBytes(dos, salt1.getBytes());
			writeByteLengthBytes(dos, salt2.getBytes());

			Logger.debug("", "===========================");
			Logger.debug("", "1589");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + salt0);
			Logger.debug("", "" + salt1);
			Logger.debug("", "" + salt2);
			Logger.debug("", "===========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1589), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Wire order is salt0, salt2 (two-byte length), the salt3 byte, salt4, then salt1 last. This
	 * differs from the parameter order and must not be rearranged to match it.
	 */
	public HttpRequest buildFollowRequest(//
			ClientInfo clientInfo, String salt0, String salt1, String salt2, byte salt3, String salt4) {

		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1588);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// salt0
			writeByteLengthBytes(dos, salt0.getBytes());
			// salt2
			writeShortLengthBytes(dos, salt2.getBytes());

			// salt3
			writeByte(dos, salt3);
			// salt4
			writeByteLengthBytes(dos, salt4.getBytes());
			// salt1
			writeByteLengthBytes(dos, salt1.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1588), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Three strings with one-byte lengths, then page size and page number as two-byte shorts.
	 */
	public HttpRequest buildPagedStringRequest(//
			ClientInfo clientInfo, //
			String bonus, String gameCode, String playType, int page_size,
			int page_no) {

		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, ((short) 1641));
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// bonus
			writeByteLengthBytes(dos, bonus.getBytes());
			// codeid
			writeByteLengthBytes(dos, gameCode.getBytes());
			writeByteLengthBytes(dos, playType.getBytes());
			// 一页的数量
			writeShort(dos, (short) page_size);
			// 第几页
			writeShort(dos, (short) page_no);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1641), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;

	}

	/**
	 * Sends salt0, salt1, salt3, then salt2 with a two-byte length, then a zero-length field.
	 * salt3 goes out before salt2.
	 */
	public HttpRequest buildFourStringRequest( //
			ClientInfo clientInfo, String salt0, //
			String salt1, String salt2, String salt3) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1575);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, salt0.getBytes());
			writeByteLengthBytes(dos, salt1.getBytes());
			writeByteLengthBytes(dos, salt3.getBytes());
			writeShortLengthBytes(dos, salt2.getBytes());
			writeByteLengthBytes(dos, "".getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1575), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * salt0 is encrypted and written with a two-byte length. salt2 and salt3 are encrypted with
	 * one-byte lengths, and salt1, salt4 and salt5 are sent as plain bytes. All encryption uses
	 * the bytes of clientInfo.key. The log lines print the values before encryption.
	 */
	public HttpRequest buildUserDetailRequest(//
			ClientInfo clientInfo, String salt0, String salt1, String salt2,
			String salt3, String salt4, String salt5) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1578);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeShortLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt0.getBytes()));

			writeByteLengthBytes(dos, salt1.getBytes());

			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt2.getBytes()));

			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt3.getBytes()));

			writeByteLengthBytes(dos, salt4.getBytes());

			writeByteLengthBytes(dos, salt5.getBytes());

			Logger.debug("", "=========================");
			Logger.debug("", "1578");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + salt0);
			Logger.debug("userid", "" + salt1);
			Logger.debug("", "" + salt2);
			Logger.debug("", "" + salt3);
			Logger.debug("maccode", "" + salt4);
			Logger.debug("source", "" + salt5);
			Logger.debug("", "=========================");

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1578), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Fields go out in parameter order; the fifth and sixth (salt1 and salt4) pass through
	 * CryptoUtils.encrypt with the client key and the rest are plain. Each written field,
	 * encrypted or not, must be under 256 bytes.
	 */
	public HttpRequest buildAccountRequest(//
			ClientInfo clientInfo, String salt3, String salt5, String salt0, String salt2, String salt1, String salt4,
			String salt6) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1410);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, salt3.getBytes());
			writeByteLengthBytes(dos, salt5.getBytes());
			writeByteLengthBytes(dos, salt0.getBytes());
			writeByteLengthBytes(dos, salt2.getBytes());

			// 密码
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt1.getBytes()));

			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt4.getBytes()));

			writeByteLengthBytes(dos, salt6.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1410), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Nine strings written with one-byte lengths in the same order as the parameters; only the
	 * code and the partner id precede them.
	 */
	public HttpRequest buildWithdrawRequest(//
			ClientInfo clientInfo, String salt4, String salt8, String salt1, String salt3, String salt2, String salt7,
			String salt5, String salt0, String salt6) {
		HttpRequest request = null;

		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1621);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, salt4.getBytes());

			writeByteLengthBytes(dos, salt8.getBytes());

			writeByteLengthBytes(dos, salt1.getBytes());

			writeByteLengthBytes(dos, salt3.getBytes());

			writeByteLengthBytes(dos, salt2.getBytes());

			writeByteLengthBytes(dos, salt7.getBytes());

			writeByteLengthBytes(dos, salt5.getBytes());

			writeByteLengthBytes(dos, salt0.getBytes());

			writeByteLengthBytes(dos, salt6.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1621), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Ten strings with one-byte lengths in parameter order. The same 256-byte limit applies to
	 * each one.
	 */
	public HttpRequest buildCardRequest(//
			ClientInfo clientInfo, String salt3, String salt6, String salt1, String salt4, String salt2, String salt7, String salt5,
			String salt8, String salt0, String salt9) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1640);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, salt3.getBytes());

			writeByteLengthBytes(dos, salt6.getBytes());

			writeByteLengthBytes(dos, salt1.getBytes());

			writeByteLengthBytes(dos, salt4.getBytes());

			writeByteLengthBytes(dos, salt2.getBytes());

			writeByteLengthBytes(dos, salt7.getBytes());

			writeByteLengthBytes(dos, salt5.getBytes());
			writeByteLengthBytes(dos, salt8.getBytes());
			writeByteLengthBytes(dos, salt0.getBytes());

			writeByteLengthBytes(dos, salt9.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1640), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * releaseTime is written before userName, although the parameters list userName first; both
	 * page values are then sent as two-byte shorts exactly as given.
	 */
	public HttpRequest buildReleaseRequest(//
			ClientInfo clientInfo, String userName, String releaseTime, short countOfPage, short currentPage) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			Logger.debug("", "==========1651===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("userName", "" + userName);
			Logger.info("releaseTime", "" + releaseTime);
			Logger.info("countOfPage", "" + countOfPage);
			Logger.info("currentPage", "" + currentPage);
			Logger.debug("", "==========1651===============");
			// type
			writeShort(dos, (short) 1651);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, releaseTime.getBytes());
			writeByteLengthBytes(dos, userName.getBytes());
			writeShort(dos, countOfPage);
			writeShort(dos, currentPage);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1651), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Name string followed by two shorts for page size and current page; buildExpertCountRequest
	 * writes the same layout under another code.
	 */
	public HttpRequest buildExpertRequest(//
			ClientInfo clientInfo, String expertsName, short countOfCount, short currentPage) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			Logger.debug("", "==========1648===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("expertsName", "" + expertsName);
			Logger.debug("countOfCount", "" + countOfCount);
			Logger.debug("currentPage", "" + currentPage);
			Logger.debug("", "==========1648===============");
			// type
			writeShort(dos, (short) 1648);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, expertsName.getBytes());

			writeShort(dos, countOfCount);

			writeShort(dos, currentPage);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1648), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * typeInfo is written before expertsName, the reverse of the parameter order.
	 */
	public HttpRequest buildExpertTypeRequest(//
			ClientInfo clientInfo, String expertsName,String typeInfo) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			Logger.debug("", "==========1646===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("userName", "" + expertsName);
			Logger.debug("expertType", "" + typeInfo);
			Logger.debug("", "==========1646===============");
			// type
			writeShort(dos, (short) 1646);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 专家类型标签ID
			writeByteLengthBytes(dos, typeInfo.getBytes());

			// 用户名
			writeByteLengthBytes(dos, expertsName.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1646), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * gid is written before expertsName, the reverse of the parameter order.
	 */
	public HttpRequest buildRecommendRequest(//
                                 ClientInfo clientInfo, String expertsName,String gid) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			Logger.debug("", "==========1647===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("userName", "" + expertsName);
			Logger.debug("recommendId", "" + gid);
			Logger.debug("", "==========1647===============");
			// type
			writeShort(dos, (short) 1647);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 最近推荐Id
			writeByteLengthBytes(dos, gid.getBytes());

			//用户ID
			writeByteLengthBytes(dos, expertsName.getBytes());


			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1647), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Three strings written in parameter order: buyer, order id and price.
	 */
	public HttpRequest buildOrderPriceRequest(//
							   ClientInfo clientInfo, String expertsName,String gid,String baomoney) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			Logger.debug("", "==========1649===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("userName", "" + expertsName);
			Logger.debug("orderId", "" + gid);
			Logger.debug("price", "" + baomoney);
			Logger.debug("", "==========1649===============");
			// type
			writeShort(dos, (short) 1649);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 购买用户ID
			writeByteLengthBytes(dos, expertsName.getBytes());

			//订单Id
			writeByteLengthBytes(dos, gid.getBytes());

			//报价
			writeByteLengthBytes(dos, baomoney.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1649), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 *首次下载url上传   1569 接口
	 */
	public HttpRequest buildDownloadRequest(//
								   ClientInfo clientInfo, String phoneCode,String iosMac) {
		// phoneCode is encrypted and sent with a two-byte length, iosMac encrypted with a one-byte
		// length; the log shows both before encryption.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1569);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// 手机码
			writeShortLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), phoneCode.getBytes()));
			// Mac地址
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), iosMac.getBytes()));
			Logger.debug("首次下载请求端口 ", "=========================");
			Logger.debug("", "1569");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("msgCode", "" + phoneCode);
			Logger.debug("macCode", "" + iosMac);
			Logger.debug("首次下载请求端口 ", "=========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1569), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}
	/**
	 * 1643接口
	 */
	public HttpRequest buildQuadRequestG(//
								ClientInfo clientInfo, String typeId,String Icontent,String expertId) {
		// Three one-byte-length strings in parameter order; both streams are closed after the
		// request is built.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1643);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			/**
			 * 专家类型标签Id
			 */
			writeByteLengthBytes(dos, typeId.getBytes());

			/**
			 * 擅长标签
			 */
			writeByteLengthBytes(dos, Icontent.getBytes());

			/**
			 * 用户ID
			 */
			writeByteLengthBytes(dos, expertId.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1643), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**
	 * 语音下载接口 1573
	 */
	public HttpRequest buildVoiceDownloadRequest(//
										ClientInfo clientInfo, String idCode,String phoneString) {
		// idCode, then phoneString; only idCode appears in the log.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1573);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// 文件的iD
			writeByteLengthBytes(dos, idCode.getBytes());

			writeByteLengthBytes(dos, phoneString.getBytes());
			Logger.debug("下载好声音接口", "=========================");
			Logger.debug("", "1573");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + idCode);
			Logger.debug("下载好声音接口 ", "=========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1573), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}
	/**
	 * 好声音赞接口 1574
	 */
	public HttpRequest buildVoteRequest(//
							   ClientInfo clientInfo, String iCount,String userName,String activeID,String iType) {
		// Four strings in parameter order; iType is written but not logged.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1574);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// count
			writeByteLengthBytes(dos, iCount.getBytes());
			writeByteLengthBytes(dos, userName.getBytes());
			/**
			 * activeID
			 */
			writeByteLengthBytes(dos, activeID.getBytes());

			writeByteLengthBytes(dos, iType.getBytes());
			Logger.debug("好声音赞接口", "=========================");
			Logger.debug("", "1574");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + iCount);
			Logger.debug("", "" + userName);
			Logger.debug("", "" + activeID);
			Logger.debug("好声音赞接口", "=========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1574), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * The packet supplies both the code written first and the number logged by getLotteryUrl, so
	 * one builder serves every request id that uses this layout.
	 */
	public HttpRequest buildTextRequest(//
			SummaryPacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, packet.getRequestId());
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, packet.getSummary().getBytes());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(packet.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Owner, title and url strings follow the partner id, each with a one-byte length.
	 */
	public HttpRequest buildUserScoreRequest(//
			OwnerTitleUrlPacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, packet.getRequestId());
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, packet.getOwner().getBytes());
			writeByteLengthBytes(dos, packet.getTitle().getBytes());
			writeByteLengthBytes(dos, packet.getUrl().getBytes());
			Logger.debug("username", "" + packet.getOwner());
			Logger.debug("lotterymoney", "" + packet.getTitle());
			Logger.debug("jifen", "" + packet.getUrl());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(packet.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Message string, then level and status as single bytes.
	 */
	public HttpRequest buildUserPageRequest(//
			StatusLevelPacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, packet.getRequestId());
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, packet.getMessage().getBytes());
			writeByte(dos, packet.getLevel());
			writeByte(dos, packet.getStatus());
			Logger.debug("username", "" + packet.getMessage());
			Logger.debug("page", "" + packet.getLevel());
			Logger.debug("pagecount", "" + packet.getStatus());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(packet.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Uses a fixed code rather than the packet's id: title string first, then kind and mode bytes.
	 */
	public HttpRequest buildTextTypeRequest(//
			ModePacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1638);
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, packet.getTitle().getBytes());
			writeByte(dos, packet.getKind());
			writeByte(dos, packet.getMode());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1638), content);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * kind and mode bytes come before the label and extra strings, the reverse of the
	 * string-then-bytes order in buildTextTypeRequest.
	 */
	public HttpRequest buildTypeValueRequest(//
			ExtraPacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, packet.getRequestId());
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByte(dos, packet.getKind());
			writeByte(dos, packet.getMode());
			writeByteLengthBytes(dos, packet.getLabel().getBytes());
			writeByteLengthBytes(dos, packet.getExtra().getBytes());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(packet.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Name string, three single bytes (flag, size, level), then the note string.
	 */
	public HttpRequest buildNameQueryRequest(//
			FlagPacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, packet.getRequestId());
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, packet.getName().getBytes());
			writeByte(dos, packet.getFlag());
			writeByte(dos, packet.getSize());
			writeByte(dos, packet.getLevel());
			writeByteLengthBytes(dos, packet.getNote().getBytes());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(packet.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Fixed code with a single url string after the partner id.
	 */
	public HttpRequest buildLinkRequest(//
			LinkData data) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1639);
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, data.getUrl().getBytes());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1639), content);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Name followed by a zero-length field; buildSimpleUserRequest has the same layout but reads
	 * the user id instead.
	 */
	public HttpRequest buildUserSimpleRequest(//
			UserSimpleData data) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, data.getRequestId());
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			// username
			writeByteLengthBytes(dos, data.getName().getBytes());
			writeByteLengthBytes(dos, "".getBytes());
			Logger.debug("username", data.getName());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(data.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * User id followed by a zero-length field, with the code taken from the data object.
	 */
	public HttpRequest buildSimpleUserRequest(//
			SimpleUserData data) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, data.getRequestId());
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			// username
			writeByteLengthBytes(dos, data.getUserId().getBytes());
			writeByteLengthBytes(dos, "".getBytes());
			Logger.debug("username", data.getUserId());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(data.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Page count and page size as single bytes, then a zero-length field.
	 */
	public HttpRequest buildPageCountRequest(//
			PageCountData data) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, data.getRequestId());
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			writeByte(dos, data.getPageCount());
			writeByte(dos, data.getPageSize());
			writeByteLengthBytes(dos, "".getBytes());
			Logger.debug("pagecount", "" + data.getPageCount());
			Logger.debug("page", "" + data.getPageSize());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(data.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * The local code is used both for the body and for getLotteryUrl, so the two cannot drift
	 * apart. The data's code and level are narrowed to one byte each.
	 */
	public HttpRequest buildStatusRequest(//
			StatusData data) {
		int code = 1635;
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) code);
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, data.getName().getBytes());
			writeByte(dos, (byte) data.getCode());
			writeByte(dos, (byte) data.getLevel());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(code), content);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Id string, then the type byte.
	 */
	public HttpRequest buildSimpleIdRequest(//
			SimpleIdData data) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, data.getRequestId());
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, data.getId().getBytes());
			writeByte(dos, data.getType());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(data.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Five strings in getter order, where only the fourth has a two-byte length, so it alone may
	 * exceed 255 bytes; a zero-length field ends the list.
	 */
	public HttpRequest buildAddressRequest(//
			AddressData data) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, data.getRequestId());
			// partener
			writeByteLengthBytes(dos, data.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, data.getFirst().getBytes());
			writeByteLengthBytes(dos, data.getSecond().getBytes());
			writeByteLengthBytes(dos, data.getThird().getBytes());
			writeShortLengthBytes(dos, data.getFourth().getBytes());
			writeByteLengthBytes(dos, data.getFifth().getBytes());
			writeByteLengthBytes(dos, "".getBytes());
			Logger.debug("username", data.getFirst());
			Logger.debug("getName", data.getSecond());
			Logger.debug("getPhonenum", data.getThird());
			Logger.debug("getAddress", data.getFourth());
			Logger.debug("getPostcode", data.getFifth());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(data.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Name string followed by the kind byte, with the code taken from the packet.
	 */
	public HttpRequest buildCodeUserRequest(//
			StatusPacket packet) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, packet.getRequestId());
			// partener
			writeByteLengthBytes(dos, packet.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, packet.getName().getBytes());
			writeByte(dos, packet.getKind());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(packet.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * A single label string after the partner id, with the code taken from the packet.
	 */
	public HttpRequest buildBasicRequest(//
			LabelPacket salt0) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, salt0.getRequestId());
			// partener
			writeByteLengthBytes(dos, salt0.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, salt0.getLabel().getBytes());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(salt0.getRequestId()), content);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	/**
	 * Fixed code with the left and right strings in that order.
	 */
	public HttpRequest buildUserPhoneRequest(//
			LeftRightPacket salt0) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1637);
			// partener
			writeByteLengthBytes(dos, salt0.getClientInfo().partnerId.getBytes());
			writeByteLengthBytes(dos, salt0.getLeft().getBytes());
			writeByteLengthBytes(dos, salt0.getRight().getBytes());
			byte[] content = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1637), content);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// type = 1544
	public HttpRequest buildSingleRequestE(String name, byte count, ClientInfo clientInfo) {
		// Name string followed by a count byte; a count above 127 is still sent as its low 8 bits.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1544);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, name.getBytes());
			// count 申请的往期中奖信息条数
			writeByte(dos, count);
			Logger.debug("", "1544");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + name);
			Logger.debug("申请的往期中奖信息条数", "" + count);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1544), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Wire order: salt2 (two-byte length), betPlaytype byte, lotid, incuding, gametype byte,
	 * buytype (two-byte length), the lotTimes and users bytes, then recommendation. The number
	 * passed to getLotteryUrl only appears in its debug log; the server sees the code written
	 * first in the body.
	 */
	public HttpRequest buildMultiBetRequest(//
			String salt2, //
			byte betPlaytype, //
			String lotid, //
			String incuding, //
			byte gametype, //
			String buytype,
			byte lotTimes, //
			byte users, //
			String recommendation, //推荐码
			ClientInfo clientInfo//
	) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1558);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeShortLengthBytes(dos, salt2.getBytes());
			writeByte(dos, betPlaytype);
			writeByteLengthBytes(dos, lotid.getBytes());
			writeByteLengthBytes(dos, incuding.getBytes());
			writeByte(dos, gametype);
			writeShortLengthBytes(dos, buytype.getBytes());
			writeByte(dos, lotTimes);
			writeByte(dos, users);
			// 传入该用户的推荐码
			writeByteLengthBytes(dos,recommendation.getBytes());


			Logger.debug("", "=========================");
			Logger.debug("", "1558");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + salt2);
			Logger.debug("", "" + betPlaytype);
			Logger.debug("", "" + lotid);
			Logger.debug("", "" + incuding);
			Logger.debug("", "" + gametype);
			Logger.debug("", "" + buytype);
			Logger.debug("", "" + lotTimes);
			Logger.debug("", "" + users);
			Logger.debug("", "" + recommendation);//推荐码
			Logger.debug("", "=========================");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1545), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;

	}

	// 类型号1583
	public HttpRequest buildNameRequest(String name, ClientInfo clientInfo) {
		// Name string only; both streams are closed once the request exists.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1583);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, name.getBytes());
			Logger.debug("1583", "=======1583=======");
			Logger.debug("", "" + name);
			Logger.debug("1583", "=======1583=======");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1583), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1556
	public HttpRequest buildNameOptionsRequest(String name, ClientInfo clientInfo, int type, int count) {
		// Name, then type and count narrowed to one byte each, then a zero-length field.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1556);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, name.getBytes());
			writeByte(dos, (byte) type);
			writeByte(dos, (byte) count);
			writeByteLengthBytes(dos, "".getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1556), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1550
	public HttpRequest buildNameValueTypeRequest(String name, String value, byte type, ClientInfo clientInfo) {
		// Name and value strings, then the type byte.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1550);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, name.getBytes());
			writeByteLengthBytes(dos, value.getBytes());
			writeByte(dos, type);
			Logger.debug("", "1550");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + name);
			Logger.debug("", "" + value);
			Logger.debug("", "" + type);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1550), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1603
	public HttpRequest buildGroupBuyQueryRequest(String lotteryId, String issue, int money, int baodi, int everyMoney,
			int isFull, int schedule, int pageCount, int currentPage, int projectType, String orderBy,
			ClientInfo clientInfo) {
		// lotteryId has a two-byte length and issue a one-byte length. Then six values are
		// narrowed to one byte each (money, baodi, everyMoney, isFull, schedule, pageCount),
		// currentPage to two bytes and projectType to one, 9 fixed bytes before orderBy. A money
		// value of 300 would go out as 44. orderBy is written but not logged.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1603);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeShortLengthBytes(dos, lotteryId.getBytes());
			writeByteLengthBytes(dos, issue.getBytes());
			writeByte(dos, (byte) money);
			writeByte(dos, (byte) baodi);
			writeByte(dos, (byte) everyMoney);
			writeByte(dos, (byte) isFull);
			writeByte(dos, (byte) schedule);
			writeByte(dos, (byte) pageCount);
			writeShort(dos, (short) currentPage);
			writeByte(dos, (byte) projectType);
			writeByteLengthBytes(dos, orderBy.getBytes());
			Logger.debug("tag", "");
			Logger.debug("lotteryId", "" + lotteryId);
			Logger.debug("issue", "" + issue);
			Logger.debug("money", "" + money);
			Logger.debug("baodi", "" + baodi);
			Logger.debug("everymoney", "" + everyMoney);
			Logger.debug("isfull", "" + isFull);
			Logger.debug("schedule", "" + schedule);
			Logger.debug("pageCount", "" + pageCount);
			Logger.debug("currentPage", "" + currentPage);
			Logger.debug("projecttype", "" + projectType);
			Logger.debug("tag", "");
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1603), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1586
	public HttpRequest buildIdNameRequest(String name, String id, ClientInfo clientInfo) {
		// id is written before name, the reverse of the parameter order.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1586);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, id.getBytes());
			writeByteLengthBytes(dos, name.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1586), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1549
	public HttpRequest buildThreeFieldRequest(String first, String second, ClientInfo clientInfo, String third) {
		// The three strings go out in their own order even though clientInfo sits between them in
		// the parameter list.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1549);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1549), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1579, 不带客户端信息
	public HttpRequest buildAnonymousRequest(String first, String second, String third) {
		// Unlike the other builders here, it writes no partner id: the code is followed directly
		// by the three strings.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1579);
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1579), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1557
	public HttpRequest buildTripleFieldRequest(String first, String second, String third, ClientInfo clientInfo) {
		// second is written before first; third comes last.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1557);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1557), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1332
	public HttpRequest buildSchemeBetRequest(String lotteryId, String issue, String playWay, String content, int amount,
			byte mode, byte source, ClientInfo clientInfo, short multiple, int issueCount, String isSaved) {
		// Fields: lotteryId, issue, playWay, content with a four-byte length, amount as a
		// four-byte int, the mode byte and a zero-length field. Then comes a multiple table,
		// followed by the source byte and isSaved.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1332);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, lotteryId.getBytes());
			writeByteLengthBytes(dos, issue.getBytes());
			writeByteLengthBytes(dos, playWay.getBytes());
			writeIntLengthBytes(dos, content.getBytes());
			writeInt(dos, amount);
			writeByte(dos, mode);
			Logger.debug("", "" + lotteryId);
			Logger.debug("", "" + issue);
			Logger.debug("", "" + playWay);
			Logger.debug("", "" + content);
			Logger.debug("", "" + amount);
			Logger.debug("", "" + mode);
			writeByteLengthBytes(dos, "".getBytes());
			// 写入 issueCount + 1 个相同的倍数
			int count = issueCount + 1;
			// The table is a four-byte count followed by that many copies of multiple as shorts.
			// With issueCount 2 and multiple 5, this writes 00 00 00 03 and then 00 05 three
			// times, ten bytes in all. An issueCount of 0 still writes one entry.
			writeInt(dos, count);
			for (int i = 0; i < count; i++) {
				writeShort(dos, multiple);
			}
			writeByte(dos, source);
			Logger.debug("", "" + source);
			writeByteLengthBytes(dos, isSaved.getBytes());
			Logger.debug("是否保存方案", "" + isSaved);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1332), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1559
	public HttpRequest buildFourFieldOptionRequest(String first, String second, String third, String fourth, int type,
			int count, ClientInfo clientInfo) {
		// Four strings, then type and count narrowed to one byte each.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1559);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			writeByteLengthBytes(dos, fourth.getBytes());
			writeByte(dos, (byte) type);
			writeByte(dos, (byte) count);
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1559), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1105
	public HttpRequest buildEncryptedPairRequest(//
			ClientInfo clientInfo, String accountName, String password
	) {
		// Both account name and password are encrypted with the client key before being written
		// with one-byte lengths.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1105);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// account
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), accountName.getBytes()));

			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), password.getBytes()));

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1105), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1604
	public HttpRequest buildFourFieldRequest(String first, String second, String third, String fourth,
			ClientInfo clientInfo) {
		// Four strings in parameter order after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1604);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			writeByteLengthBytes(dos, fourth.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1604), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1616
	public HttpRequest buildMultiFieldRequest(//
			String titleid, //
			String lotterynumberid, //
			String trophy, //
			String winningstakes, //
			String userName, //
			ClientInfo clientInfo//
	) {
		// Five strings in parameter order; each must stay under 256 bytes.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1616);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, titleid.getBytes());

			writeByteLengthBytes(dos, lotterynumberid.getBytes());

			writeByteLengthBytes(dos, trophy.getBytes());

			writeByteLengthBytes(dos, winningstakes.getBytes());

			writeByteLengthBytes(dos, userName.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1616), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Writes six caller strings, then the device MAC address from CaiboApp rather than a
	 * parameter, then phoneModels and a zero-length field. watchType, htrTT and recommendation
	 * follow, and the device id from DateFormatter.getDeviceId(context) and the app version name
	 * close the body. That is fourteen one-byte-length fields after the partner id. Only the
	 * caller strings can be controlled through the arguments.
	 */
	public HttpRequest buildTicketDetailRequest(//
			String user, //
			String matchId, //
			String beitouType, //
			String wholeStringltr, //
			String gameId, //
			String odds, //
			String phoneModels, //
			String watchType, //
			String htrTT, //
			String recommendation, //
			ClientInfo clientInfo//
	) {
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1613);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, user.getBytes());

			writeByteLengthBytes(dos, matchId.getBytes());

			writeByteLengthBytes(dos, beitouType.getBytes());

			writeByteLengthBytes(dos, wholeStringltr.getBytes());

			writeByteLengthBytes(dos, gameId.getBytes());

			writeByteLengthBytes(dos, odds.getBytes());

			// 存入macAddress
			writeByteLengthBytes(dos, CaiboApp.getInstance().getMacAddress().getBytes());

			writeByteLengthBytes(dos, phoneModels.getBytes());

			writeByteLengthBytes(dos, "".getBytes());

			writeByteLengthBytes(dos, watchType.getBytes());

			writeByteLengthBytes(dos, htrTT.getBytes());

			/**
			 * 推荐码
			 */
			writeByteLengthBytes(dos, recommendation.getBytes());

			// This line is why the builder needs the stored context; getDeviceId is given the
			// context held since the first getInstance call.
			writeByteLengthBytes(dos, DateFormatter.getDeviceId(context).getBytes());

			writeByteLengthBytes(dos, CaiboApp.getInstance().getVersionName().getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1613), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;

	}

	// 类型号1564
	public HttpRequest buildBatchBetRequest(//
			String gameCode, //
			String bonusTitle, //
			ArrayList<BetItem> recors, //
			String itemCount, //
			int itemId, //
			byte num, //
			byte votetype,//
			ClientInfo clientInfo,//
			String recommendation//推荐码
	) {
		// gameCode, bonusTitle, then itemCount with a four-byte length, itemId as an int and the
		// num byte, followed by a zero-length field. Next come the item count as an int and each
		// item's toString with a one-byte length, then votetype and recommendation. For items
		// whose strings are "a" and "bc", the list part is 00 00 00 02 01 61 02 62 63. An empty
		// list writes only the four zero bytes.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1564);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, gameCode.getBytes());

			writeByteLengthBytes(dos, bonusTitle.getBytes());

			writeIntLengthBytes(dos, itemCount.getBytes());

			writeInt(dos, itemId);

			writeByte(dos, num);
			Logger.debug("", "" + gameCode);
			Logger.debug("", "" + bonusTitle);
			Logger.debug("", "" + itemCount);
			Logger.debug("", "" + itemId);
			writeByteLengthBytes(dos, "".getBytes());

			writeInt(dos, recors.size());
			for (int i = 0; i < recors.size(); i++) {
				writeByteLengthBytes(dos, recors.get(i).toString().getBytes());
			}

			writeByte(dos, votetype);

			writeByteLengthBytes(dos, recommendation.getBytes());


			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1564), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;

	}

	/**
	 * Builds the same address for every request: the base string from ServerConfig.host, then
	 * /LotteryService, then the session parameter when the app has one. subCode never reaches the
	 * URL; it appears only in the debug line, which is why a mismatched number changes nothing on
	 * the wire.
	 */
	public String getLotteryUrl(int subCode) {
		CaiboApp app = (CaiboApp) context.getApplicationContext();
		StringBuilder url = new StringBuilder();
		url.append(com.sylevo.caibo.ServerConfig.host("http://moapi.example/servlet"));
		url.append("/LotteryService");

		// The session parameter is appended verbatim with no separator inserted, so it must carry
		// its own.
		if (app.getSessionIdParam() != null) {
			url.append(app.getSessionIdParam());
		}

		Logger.debug("getURL_LOTTERY:", String.valueOf(subCode) + "|" + url.toString());

		return url.toString();

	}

	/**
	 * Finishes a body. It snapshots the bytes written so far, then appends a zero-length field to
	 * the caller's stream and digests the stream's bytes including that field. The returned array
	 * is the snapshot without the field, followed by the digest with a one-byte length. With a
	 * 10-byte snapshot and an n-byte digest, the digest covers 11 bytes and the result is 11 plus
	 * n bytes. The caller's stream keeps the extra field, so the caller must not reuse it for
	 * another body. Returns null if any step throws.
	 */
	public byte[] appendDigest(ByteArrayOutputStream data, DataOutputStream protocol) {
		byte[] content = null;
		try {
			// Taken before the zero-length field is written, so the body leaves that field out
			// while the digest covers it.
			byte[] req = data.toByteArray();
			writeByteLengthBytes(protocol, "".getBytes());
			MessageDigest digest = MessageDigest.getInstance("");
			digest.update(data.toByteArray());
			byte[] digestBytes = digest.digest();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.write(req);
			writeByteLengthBytes(dos, digestBytes);
			content = bos.toByteArray();
			bos.close();
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			content = null;
		}
		return content;
	}

	// 类型号1446
	public HttpRequest buildSignedRequest(//
			int orderIds, //
			int start, //
			ClientInfo clientInfo//
	) {
		// orderIds is narrowed to two bytes and start to one byte, so start 300 goes out as 44.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1446);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeShort(dos, (short) orderIds);

			writeByte(dos, (byte) start);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1446), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1552
	public HttpRequest buildPartnerOnlyRequest(//
			ClientInfo clientInfo) {
		// Code and partner id only; closes both streams after building.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1552);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1552), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1623
	public HttpRequest buildStringRequest(//
			ClientInfo clientInfo,

			String betId

	) {
		// A single betId string after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			// type
			writeShort(dos, (short) 1623);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, betId.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1623), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1619
	public HttpRequest buildPairRequest(ClientInfo clientInfo, String first, String second) {
		// Two strings in parameter order.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1619);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1619), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1653
	public HttpRequest buildTripleValueRequest(ClientInfo clientInfo, String first, String second, String third) {
		// Three strings in parameter order; buildThreeValueRequest and buildThreeStringRequest use
		// the same layout under other codes.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1653);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1653), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1553
	public HttpRequest buildSevenFieldRequest(ClientInfo clientInfo, String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh) {
		// Wire order is fifth, fourth, sixth, third, first, second, seventh; the server reads by
		// position, so this sequence must be kept even though it differs from the parameter names.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1553);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, fifth.getBytes());
			writeByteLengthBytes(dos, fourth.getBytes());
			writeByteLengthBytes(dos, sixth.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, seventh.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1553), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1652
	public HttpRequest buildExpertCountRequest(//
			ClientInfo clientInfo, String expertsName, short countOfPage,//
			short currentPage) {
		// Same layout as buildExpertRequest: name string, then page size and current page as
		// shorts.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			Logger.debug("", "==========1652===============");
			Logger.debug("clientifo", "" + clientInfo.partnerId);
			Logger.debug("userName", "" + expertsName);
			Logger.debug("countOfPage", "" + countOfPage);
			Logger.debug("currentPage", "" + currentPage);
			Logger.debug("", "==========1652===============");
			// type
			writeShort(dos, (short) 1652);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, expertsName.getBytes());

			writeShort(dos, countOfPage);

			writeShort(dos, currentPage);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1652), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;

	}

	// 类型号1423
	public HttpRequest buildSingleFieldRequest(String value, ClientInfo clientInfo) {
		// A single value string after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1423);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, value.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1423), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1566
	public HttpRequest buildDoubleStringRequest(//
			String salt2, String salt0, ClientInfo clientInfo) {
		// salt2 goes before salt0, and a zero-length field follows them.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			// type
			writeShort(dos, (short) 1566);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, salt2.getBytes());

			writeByteLengthBytes(dos, salt0.getBytes());

			writeByteLengthBytes(dos, "".getBytes());
			Logger.debug("", "1566");
			Logger.debug("", "" + clientInfo.partnerId);
			Logger.debug("", "" + salt2);
			Logger.debug("", "" + salt0);

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1566), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1457
	public HttpRequest buildEncryptedRequest(//
			String salt1, String salt3, String salt4, ClientInfo clientInfo
	) {
		// salt1 is sent as plain bytes; salt3 and salt4 are encrypted with the client key, and
		// their encrypted lengths must stay under 256.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1457);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// salt1
			writeByteLengthBytes(dos, salt1.getBytes());
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt3.getBytes()));
			writeByteLengthBytes(dos, CryptoUtils.encrypt(clientInfo.key.getBytes(), salt4.getBytes()));
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1457), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1627
	public HttpRequest buildQuadRequest(//
			String salt0, String salt1, String salt2, String salt3, ClientInfo clientInfo) {
		// Four strings in parameter order.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			// type
			writeShort(dos, (short) 1627);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// salt0
			writeByteLengthBytes(dos, salt0.getBytes());

			// salt1
			writeByteLengthBytes(dos, salt1.getBytes());

			// salt2
			writeByteLengthBytes(dos, salt2.getBytes());

			// salt3
			writeByteLengthBytes(dos, salt3.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1627), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1617
	public HttpRequest buildFiveFieldRequest(//
			String titleid, //
			String lotteryNumberId, //
			String resultids, //
			String playtypeid, //
			String bigorsmall, //
			ClientInfo clientInfo//
	) {
		// Five strings in parameter order, each with a one-byte length.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1617);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, titleid.getBytes());

			writeByteLengthBytes(dos, lotteryNumberId.getBytes());

			writeByteLengthBytes(dos, resultids.getBytes());

			writeByteLengthBytes(dos, playtypeid.getBytes());

			// bigorsmall
			writeByteLengthBytes(dos, bigorsmall.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1617), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1409
	public HttpRequest buildPartnerSimpleRequest(//
			ClientInfo clientInfo) {
		// Code and partner id only; unlike some of the similar builders, it resets request to null
		// on failure.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			// type
			writeShort(dos, (short) 1409);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1409), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1642
	public HttpRequest buildKeyRequest(//
			ClientInfo clientInfo, String salt0) {
		// One string after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			// type
			writeShort(dos, (short) 1642);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// salt0
			writeByteLengthBytes(dos, salt0.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1642), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1622
	public HttpRequest buildThreeValueRequest(ClientInfo clientInfo, String first, String second, String third) {
		// Three strings in parameter order.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1622);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1622), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1567
	public HttpRequest buildStringRequestC(//
			String salt1, ClientInfo clientInfo) {
		// One string after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1567);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			// salt1
			writeByteLengthBytes(dos, salt1.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1567), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1450
	public HttpRequest buildTripleStringRequest(//
			String salt0, String salt2, String salt1, ClientInfo clientInfo) {
		// Strings go out as salt0, salt2, salt1, the same sequence as the parameters.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			// type
			writeShort(dos, (short) 1450);

			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());

			writeByteLengthBytes(dos, salt0.getBytes());

			writeByteLengthBytes(dos, salt2.getBytes());

			writeByteLengthBytes(dos, salt1.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1450), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1534
	public HttpRequest buildClientOnlyRequest(ClientInfo clientInfo) {
		// Code and partner id only.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1534);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1534), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1644
	public HttpRequest buildValueRequest(ClientInfo clientInfo, String value) {
		// One value string after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1644);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, value.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1644), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1562
	public HttpRequest buildTwoValueRequest(ClientInfo clientInfo, String first, String second) {
		// Two strings in parameter order.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1562);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1562), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1561
	public HttpRequest buildTripleRequest(//
			ClientInfo clientInfo, String username, String salt1, String salt2) {
		// Username, then salt1 and salt2, each with a one-byte length.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1561);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			// username
			writeByteLengthBytes(dos, username.getBytes());
			writeByteLengthBytes(dos, salt1.getBytes());
			writeByteLengthBytes(dos, salt2.getBytes());

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1561), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1548
	public HttpRequest buildLogRequest(//
			String salt1, ClientInfo clientInfo) {
		// The string is followed by a zero-length field, and is logged between separator lines.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1548);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, salt1.getBytes());
			writeByteLengthBytes(dos, "".getBytes());
			Logger.debug("", "=========================");
			Logger.debug("", "" + salt1);
			Logger.debug("", "=========================");

			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1548), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}

	// 类型号1645
	public HttpRequest buildSingleRequestEAlt(//
			ClientInfo clientInfo, String name) {
		// A single name string after the partner id.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1645);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, name.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1645), data);
			addCommonHeaders(request);
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	// 类型号1584
	public HttpRequest buildThreeStringRequest(ClientInfo clientInfo, String first, String second, String third) {
		// Three strings in parameter order.
		HttpRequest request = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// type
			writeShort(dos, (short) 1584);
			// partener
			writeByteLengthBytes(dos, clientInfo.partnerId.getBytes());
			writeByteLengthBytes(dos, first.getBytes());
			writeByteLengthBytes(dos, second.getBytes());
			writeByteLengthBytes(dos, third.getBytes());
			byte[] data = appendDigest(bos, dos);
			request = new HttpRequest(getLotteryUrl(1584), data);
			addCommonHeaders(request);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			request = null;
		}
		return request;
	}
}
