/*
 * Holds one private message and converts it from and to JSON. The static parseMail reads the
 * message keys onto a Mail and passes the content through Tweet.replaceEmoticon and then
 * TextUtil.formatContent with the isMy flag. It also narrows the numeric type and status to bytes.
 * toJsonString writes the same keys back and returns null if building the JSON throws. The key
 * names, including recieverId and recieverHead, appear in both methods, so the two methods' key
 * names must be kept in step.
 */
package com.sylevo.caibo.db;

import com.zentarex.common.util.TextUtil;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;

public class Mail {
    public static final byte TYPE_SEND = 0;// 发件人
    public static final byte TYPE_RECEIVE = 1;// 收件人
    
    public static final byte TYPE_UNREAD = 0;
    public static final byte TYPE_READ = 1;

    public String mMailId;
    public String mSenderId;
    public String mReceiveId;
    public String mContent;
    public String mTimeformate;
    public byte mSendType;
    public String mSenderHead;
    public String mNickname;
    public byte mStatus;
    public String mReceiverHead;
    public String mSenderIsVip;
    public String mImageUrl="";
    public String mailType;

    public Mail() {
        super();
    }

    public static Mail parseMail(JsonObject info, boolean isMy) throws JsonException {
        Mail mail = null;
        mail = new Mail();
        parseMail(info, mail, isMy);
        return mail;
    }
    
    public static void parseMail(JsonObject info, Mail mail,boolean isMy) throws JsonException {
    	if(mail==null){
    		return;
    	}
        mail.mMailId = info.getString("ytMailId");
        mail.mSenderId = info.getString("senderId");
        mail.mReceiveId = info.getString("recieverId");
        // content is copied only when present; otherwise mContent keeps its prior value, which is
        // null for a fresh Mail, before the two formatting passes.
        if (info.optString("content", null) != null) {
            mail.mContent = info.getString("content");
        }
        mail.mContent = Tweet.replaceEmoticon(mail.mContent);
        mail.mContent = TextUtil.formatContent(mail.mContent, isMy);

        mail.mTimeformate = info.getString("createDate");
        // getInt results are cast to byte, so values outside -128..127 wrap; for example, 300
        // becomes 44.
        mail.mSendType = (byte) info.getInt("type");
        mail.mSenderHead = info.getString("senderHead");
        mail.mNickname = info.getString("nickName");
        mail.mStatus = (byte) info.getInt("status");
        mail.mReceiverHead = info.getString("recieverHead");
        mail.mSenderIsVip = info.getString("vip");
        // The two optional keys default to an empty string rather than null.
        mail.mImageUrl = info.optString("img_url", "");
        mail.mailType = info.optString("mailtype", "");
    }

    public String toJsonString() {
        String str = null;
        JsonObject json = new JsonObject();
        try {
            json.put("ytMailId", mMailId);
            json.put("senderId", mSenderId);
            json.put("recieverId", mReceiveId);
            json.put("content", mContent);
            json.put("createDate", mTimeformate);
            json.put("type", mSendType);
            json.put("senderHead", mSenderHead);
            json.put("nickName", mNickname);
            json.put("status", mStatus);
            json.put("recieverHead", mReceiverHead);
            json.put("vip", mSenderIsVip);
            json.put("img_url", mImageUrl);
            json.put("mailtype", mailType);
            str = json.toString();
        } catch (Exception e) {
            // put(String, int) of the byte fields throws org.json.JSONException, the others JsonException.
            e.printStackTrace();
        }
        return str;
    }
}
