/*
 * Dialog callback that takes no action: for any action type and values, handleAction only returns
 * true. It is constructed with the expert scheme activity.
 */
package com.sylevo.caibo.activity;

class NoopExpertSchemeCallback implements com.zentarex.control.DialogCallback {
        @Override
		public boolean handleAction(int actionType, Object... values) {
            return true;
        }

        NoopExpertSchemeCallback(StrategyExpertSchemeActivity strategyExpertSchemeActivity) {
            super();
            activity = strategyExpertSchemeActivity;
        }
        final StrategyExpertSchemeActivity activity;
    }
