/*
 * Caches one row's views so the adapter finds them only once. `sendLayout` is shown or hidden by
 * the adapter according to the amount.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class GenDanUserViewHolder {
	public TextView buyShares;// 认购份数
	public TextView userName;// 用户名
	public TextView time;// 时间
	public TextView money;// 金额
	public LinearLayout sendLayout;
}
