/*
 * Dialog callback that, for any action, sends one request through the scheme activity's
 * requestSender and then returns true. The packet comes from buildPacket1647, built from the
 * activity's handler, client info, user name and the expert's a field.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;

/** 对话框回调：发送该专家的请求 */
    class ExpertSchemeRequestCallback implements com.zentarex.control.DialogCallback {
        @Override
        public boolean handleAction(int actionType, Object... values) {
            activity.requestSender.send(activity.getClassName(),
                    PacketFactory.buildPacket1647(activity.getHandler(), activity.getClientInfo(), activity.getUserName(), activity.expert.a));
            return true;
        }

        ExpertSchemeRequestCallback(StrategyExpertSchemeActivity activity) {
            super();
            this.activity = activity;
        }

		final StrategyExpertSchemeActivity activity;
    }
