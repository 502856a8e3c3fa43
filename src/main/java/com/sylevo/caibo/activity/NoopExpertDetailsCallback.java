/*
 * Dialog callback that takes no action: whatever the action type and values, handleAction only
 * returns true. It is constructed with the expert details activity.
 */
package com.sylevo.caibo.activity;

class NoopExpertDetailsCallback implements com.zentarex.control.DialogCallback {
        @Override
		public boolean handleAction(int actionType, Object... values) {
            return true;
        }

        NoopExpertDetailsCallback(StrategyExpertDetailsActivity strategyExpertDetailsActivity) {
            super();
            activity = strategyExpertDetailsActivity;
        }
        final StrategyExpertDetailsActivity activity;
    }
