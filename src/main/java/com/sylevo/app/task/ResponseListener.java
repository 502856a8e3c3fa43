/*
 * Relays a successful relogin (action code 2000) to its task as result 2000 with an empty payload;
 * other codes are ignored.
 */
package com.sylevo.app.task;

import com.zentarex.common.callback.ActionCallback;

	/**
	 * 响应监听器
	 */
	class ResponseListener implements ActionCallback {

		final BaseTask task;

		ResponseListener(BaseTask task) {

			this.task = task;
		}

		@Override
		public void onAction(int successCode, Object... newData) {
			switch (successCode) {
			case 2000:
				// 重连成功
				task.postResult(2000, task.getTaskId(), -1, "");
				break;
			}
		}
	}
