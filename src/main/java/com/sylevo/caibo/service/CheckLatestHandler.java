package com.sylevo.caibo.service;

import android.content.Intent;
import android.os.Message;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.MessageHandler;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handles the result of the latest-message check of CheckLatestService.
 */
class CheckLatestHandler extends MessageHandler {

    final CheckLatestService service;

    CheckLatestHandler(CheckLatestService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null result means there is nothing to show, so the service only stops itself.
        if (msg.obj == null) {
            service.stopSelf();
        } else {
            service.forceIndexLaunch = false;
            Map response = (Map) msg.obj;
            Logger.d("test", "msg = " + msg);
            // The response carries arrays indexed by message type: counts in messageCounter and
            // JSON text in message. message needs index 34 and messageCounter index 33, or this
            // throws ArrayIndexOutOfBoundsException.
            int[] messageCounter = (int[]) response.get(CheckLatestService.intArrayKey);
            String[] message = (String[]) response.get(CheckLatestService.strArrayKey);
            int noticeId = 0;
            // Each common-content string gets its own notification id counting from 1, so with
            // three strings ids 1, 2 and 3 are used and none replaces another.
            for (String commonCont : (ArrayList<String>) response.get(CheckLatestService.commonContentKey)) {
                noticeId++;
                service.showBigTextNotification(commonCont, new Intent(service, IndexActivity.class), noticeId);
            }
            // A non-empty message[34] raises a count notification of 1 and is saved under
            // hongbaochecknewmsg.
            if (!StringUtils.isEmpty(message[34])) {
                service.showCountNotification(34, 1);
                AppSettings.setSettingString(service.getApplicationContext(), "hongbaochecknewmsg", message[34]);
            }
            // A type notifies only when its new count exceeds the count saved by the previous run.
            // For example, saved 2 and new 5 gives 3, so it notifies, while new 2 does not.
            for (int i = 0; i < messageCounter.length; i++) {
                if (messageCounter[i] > 0) {
                    // Types 6, 7, 9, 18 and 19 only need a count notification.
                    if (i == 6 && messageCounter[6] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 7 && messageCounter[7] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 18 && messageCounter[18] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 19 && messageCounter[19] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 9 && messageCounter[9] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0) {

                        service.showCountNotification(i, messageCounter[i]);
                    } else if (i == 20 && messageCounter[20] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 21 && messageCounter[21] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 22 && messageCounter[22] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 23 && messageCounter[23] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 24 && messageCounter[24] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 25 && messageCounter[25] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 26 && messageCounter[26] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0
                            || i == 27 && messageCounter[27] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0) {
                        // Types 20 to 27 form one group. Its paths that continue skip the counter
                        // update at the end of the loop.
                        if (service.forceIndexLaunch) {
                            CaiboApp.getInstance().setCounter(i, messageCounter[i]);
                            continue;
                        }
                        // pushMsgCount adds up the counts of every enabled type in the group,
                        // whatever i is. For example, two enabled types with counts 1 and 2 give 3
                        // and a summary notice. handlePushMessage is reached once for each group
                        // type that passes the check.
                        int pushMsgCount = 0;
                        if (AppSettings.getSettingBoolean(service, "ssqkj")) {
                            pushMsgCount += messageCounter[20];
                        }
                        if (AppSettings.getSettingBoolean(service, "sdkj")) {
                            pushMsgCount += messageCounter[21];
                        }
                        if (AppSettings.getSettingBoolean(service, "qlckj")) {
                            pushMsgCount += messageCounter[22];
                        }
                        if (AppSettings.getSettingBoolean(service, "qxckj")) {
                            pushMsgCount += messageCounter[23];
                        }
                        if (AppSettings.getSettingBoolean(service, "dltkj")) {
                            pushMsgCount += messageCounter[24];
                        }
                        if (AppSettings.getSettingBoolean(service, "pskj")) {
                            pushMsgCount += messageCounter[25];
                        }
                        if (AppSettings.getSettingBoolean(service, "eekj")) {
                            pushMsgCount += messageCounter[26];
                        }
                        if (AppSettings.getSettingBoolean(service, "zckj")) {
                            pushMsgCount += messageCounter[27];
                        }

                        try {
                            // Only JSON object text is parsed. Anything else is skipped without
                            // updating the counter.
                            if (message[i] == null || !message[i].startsWith("{"))
                                continue;
                            JsonArray messageArr = new JsonObject(message[i]).getArray("message");
                            if (messageArr.length() == 0)
                                continue;
                            // More than one notice gives a summary under id 153, and exactly one
                            // shows the first entry's title. Zero shows nothing.
                            if (pushMsgCount > 1) {
                                service.handlePushMessage(153, "你有" + pushMsgCount + "条开奖通知", "");
                            } else if (pushMsgCount > 0) {
                                JsonObject o = messageArr.getJsonObject(0);
                                String topicid = o.getString("topicid");
                                String title = o.getString("title");
                                service.handlePushMessage(i, title, topicid);
                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    } else if (i == 28 && messageCounter[i] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0) {
                        // Type 28 uses the last entry and summarises when its count is above 1.
                        // Non-JSON text shows nothing but still reaches the counter update.
                        if (message[i] != null && message[i].startsWith("{")) {
                            try {
                                JsonArray messageArr = new JsonObject(message[i]).getArray("message");

                                // An empty array still records the counter before skipping.
                                if (messageArr.length() == 0) {
                                    CaiboApp.getInstance().setCounter(i, messageCounter[i]);
                                    continue;
                                }
                                JsonObject o = messageArr.getJsonObject(messageArr.length() - 1);
                                String title = o.getString("title");
                                String topicid = o.getString("topicid");
                                if (messageCounter[i] > 1) {
                                    service.handlePushMessage(i, "你有" + messageCounter[i] + "条系统通知", topicid);
                                } else {
                                    service.handlePushMessage(i, title, topicid);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (i == 31 && messageCounter[i] - DateFormatter.getSavedCount(CheckLatestService.app, i) > 0) {
                        // Type 31 always shows the last entry's title, whatever the count.
                        if (message[i] == null || !message[i].startsWith("{"))
                            continue;
                        try {
                            JsonArray messageArr = new JsonObject(message[i]).getArray("message");
                            if (messageArr.length() == 0)
                                continue;
                            JsonObject o = messageArr.getJsonObject(messageArr.length() - 1);
                            String title = o.getString("title");
                            String topicid = o.getString("topicid");
                            service.handlePushMessage(i, title, topicid);
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs for every index not left early by a continue, including zero counts.
                CaiboApp.getInstance().setCounter(i, messageCounter[i]);
            }
            service.loadNotifySound(messageCounter[7], messageCounter[33]);

            // Counts are saved only after the loop, so every comparison above uses the previous
            // run's values. Only these sixteen types are saved.
            DateFormatter.saveCount(CheckLatestService.app, 31, messageCounter[31]);
            DateFormatter.saveCount(CheckLatestService.app, 28, messageCounter[28]);
            DateFormatter.saveCount(CheckLatestService.app, 20, messageCounter[20]);
            DateFormatter.saveCount(CheckLatestService.app, 21, messageCounter[21]);
            DateFormatter.saveCount(CheckLatestService.app, 22, messageCounter[22]);
            DateFormatter.saveCount(CheckLatestService.app, 23, messageCounter[23]);
            DateFormatter.saveCount(CheckLatestService.app, 24, messageCounter[24]);
            DateFormatter.saveCount(CheckLatestService.app, 25, messageCounter[25]);
            DateFormatter.saveCount(CheckLatestService.app, 26, messageCounter[26]);
            DateFormatter.saveCount(CheckLatestService.app, 27, messageCounter[27]);

            DateFormatter.saveCount(CheckLatestService.app, 6, messageCounter[6]);
            DateFormatter.saveCount(CheckLatestService.app, 7, messageCounter[7]);
            DateFormatter.saveCount(CheckLatestService.app, 33, messageCounter[33]);
            DateFormatter.saveCount(CheckLatestService.app, 18, messageCounter[18]);
            DateFormatter.saveCount(CheckLatestService.app, 19, messageCounter[19]);
            DateFormatter.saveCount(CheckLatestService.app, 9, messageCounter[9]);

            if (messageCounter[18] > 0) {
                CaiboApp.getInstance().setCounter(18, messageCounter[18]);
            }
            // Aggregate counters: 11 sums types 5, 28, 6, 7 and 10; 32 adds 8 and 9 to that set;
            // 12 sums types 0 to 4. For example, counts 1, 0, 2, 0, 0 give counter 11 a value of
            // 3. A zero total leaves the old value in place.
            if ((messageCounter[5] + messageCounter[28] + messageCounter[6] + messageCounter[7] + messageCounter[10]) > 0) {
                int countMsg = messageCounter[5] + messageCounter[28] + messageCounter[6] + messageCounter[7]
                        + messageCounter[10];
                CaiboApp.getInstance().setCounter(11, countMsg);
            }
            if ((messageCounter[8] + messageCounter[5] + messageCounter[28] + messageCounter[6] + messageCounter[7]
                    + messageCounter[10] + messageCounter[9]) > 0) {
                int countMsg = messageCounter[8] + messageCounter[5] + messageCounter[28] + messageCounter[6]
                        + messageCounter[7] + messageCounter[10] + messageCounter[9];
                CaiboApp.getInstance().setCounter(32, countMsg);
            }
            if (messageCounter[0] + messageCounter[1] + messageCounter[2] + messageCounter[3] + messageCounter[4] > 0) {
                int countMsg = messageCounter[0] + messageCounter[1] + messageCounter[2] + messageCounter[3]
                        + messageCounter[4];
                CaiboApp.getInstance().setCounter(12, countMsg);
            }
            if (messageCounter[3] > 0) {
                CaiboApp.getInstance().setCounter(3, messageCounter[3]);
            }
            if (messageCounter[1] > 0) {
                CaiboApp.getInstance().setCounter(1, messageCounter[1]);
            }
            // 先补发心跳
            if (!AppSettings.getSettingBoolean(service.getApplicationContext(), "heartbeatsuccess")) {
                Intent i = new Intent(service.getApplicationContext(), HeartBeatHandlerService.class);
                service.startService(i);
            }

            // Cleared again before the service stops itself.
            service.forceIndexLaunch = false;
            service.stopSelf();
        }
    }
}
