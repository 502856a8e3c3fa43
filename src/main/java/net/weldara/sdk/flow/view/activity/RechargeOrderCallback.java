/*
 * Handles the order-page response for FlowRechargeActivity, acting only on the matching request
 * tag. A non-null body marks the request as answered. Unless the timeout already showed the
 * no-network page, the JSON is parsed into OrderPageInfo, and its status chooses between loading a
 * web page and showing a message. Failures are only logged, so timedOut stays true and the pending
 * timeout later shows the no-network page.
 */
package net.weldara.sdk.flow.view.activity;

import android.text.TextUtils;

import net.weldara.log.Logger;
import net.weldara.android.device.KeyManager;
import net.weldara.android.util.JsonSerializer;
import net.weldara.sdk.flow.entity.OrderPageInfo;
import net.weldara.sdk.request.callback.RequestCallback;

class RechargeOrderCallback implements RequestCallback {

    final FlowRechargeActivity activity;

    RechargeOrderCallback(final FlowRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String tag, final String content) {
        if (tag.equals("TAG_REQUEST_ORDERPAGE")) {
            // A null body leaves timedOut true, so the timeout treats it like no answer.
            if (content != null) {
                activity.timedOut = false;
                // Once the timeout has shown the no-network page, a late response is dropped so it
                // does not replace that page.
                if (!activity.showingNetworkPage) {
                    Logger.getInstance().log("FlowRechargeActivity获取成功！！服务器返回的业务数据：" + content);
                    activity.orderInfo = JsonSerializer.getInstance().fromJson(content,
                            OrderPageInfo.class);
                    if (activity.orderInfo != null) {
                        switch (activity.orderInfo.getStatus()) {
                            // Status 1 appends the machine key as query parameter C; for example,
                            // url base and key K give base?C=K. String.valueOf turns a null url
                            // into the text null.
                            case 1:
                                String machineKey = KeyManager
                                        .getInstance(activity).machineKey;
                                // Without a machine key nothing is loaded, and the current
                                // fragment stays.
                                if (!TextUtils.isEmpty(machineKey)) {
                                    String orderUrl = new StringBuilder(String.valueOf(activity.orderInfo.getUrl())).append("?C=")
                                            .append(machineKey).toString();
                                    Logger.getInstance().log("FlowRechargeActivity拼接的URL地址是：" + orderUrl);
                                    activity.loadWebPage(orderUrl);
                                } else {
                                    Logger.getInstance().log("FlowRechargeActivity获取machineKey失败！");
                                }
                                break;
                            // Status 2 removes the main fragment and shows the server's message
                            // instead. Any other status changes nothing.
                            case 2:
                                Logger.getInstance().log("FlowRechargeActivity该渠道流量订购停止！！");
                                activity.showMainFragment();
                                activity.showMessage(activity.orderInfo.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(final String tag, final int errorCode, final String error) {
        if (tag.equals("TAG_REQUEST_ORDERPAGE")) {
            Logger.getInstance().log("FlowRechargeActivity获取失败！！失败原因：" + errorCode + error);
        }
    }
}
