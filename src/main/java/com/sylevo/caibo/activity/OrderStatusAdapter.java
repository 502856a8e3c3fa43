/*
 * RecyclerView adapter that shows the activity's orderList as a vertical status timeline. Each row
 * is inflated from item_orderstatus into an OrderStatusViewHolder. Binding fills the status text,
 * the time and the linkified description, hides the timeline segment above the first row and below
 * the last, and picks the status icon from the numeric status code. The list is read live from the
 * activity, so the activity must call the adapter's notify methods after changing it.
 */
package com.sylevo.caibo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylevo.caibo.db.MyOrder;
import com.sylevo.caibowin.R;
import com.zentarex.common.ClickableMovementMethod;
import com.zentarex.common.LinkTextUtil;

class OrderStatusAdapter extends RecyclerView.Adapter
{
	final OrderStatusActivity activity;

	OrderStatusAdapter(OrderStatusActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Maps a numeric status string to an icon. For example, 15 falls in the 14 to 16 group and
	 * gets icon_ticketyes, while 8 leaves the switch and reaches the icon_sendticket line at the
	 * end. Codes not listed return early and leave the view's existing background. A non-numeric
	 * string makes Integer.valueOf throw NumberFormatException.
	 */
	private void setStatusIcon(String status, ImageView statusView)
	{
		switch (Integer.valueOf(status).intValue())
		{
		default:
			return;
		case 18:
			statusView.setBackgroundResource(R.drawable.icon_ownerprize);
			return;
		case 13:
			statusView.setBackgroundResource(R.drawable.icon_ownerreply);
			return;
		case 17:
			statusView.setBackgroundResource(R.drawable.icon_ticketerror);
			return;
		case 3:
			statusView.setBackgroundResource(R.drawable.icon_getlucky);
			return;
		case 14:
		case 15:
		case 16:
			statusView.setBackgroundResource(R.drawable.icon_ticketyes);
			return;
		case 11:
			statusView.setBackgroundResource(R.drawable.icon_ordercommit);
			return;
		case 2:
			statusView.setBackgroundResource(R.drawable.icon_dealorder);
			return;
		case 6:
		case 5:
		case 10:
		case 9:
			statusView.setBackgroundResource(R.drawable.icon_ownerbackmoney);
			return;
		case 7:
		case 1:
			statusView.setBackgroundResource(R.drawable.icon_ownerrefuse);
			return;
		case 4:
			statusView.setBackgroundResource(R.drawable.icon_ownerticket);
			return;
		case 12:
			statusView.setBackgroundResource(R.drawable.icon_remind);
			return;
		case 8:
		}
		statusView.setBackgroundResource(R.drawable.icon_sendticket);
	}

	public int getItemCount()
	{
		return this.activity.orderList.size();
	}

	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		OrderStatusViewHolder holder = (OrderStatusViewHolder)viewHolder;
		MyOrder order = (MyOrder)this.activity.orderList.get(position);
		holder.statusText.setText(order.status_m);
		holder.timeText.setText(order.creatTime);
		holder.infoText.setText(LinkTextUtil.format(this.activity, order.discription, order.username));
		// The movement method makes the link spans produced by LinkTextUtil.format respond to
		// taps.
		holder.infoText.setMovementMethod(new ClickableMovementMethod(new NoopClickListener(this)));
		// With three orders, row 0 shows only its bottom line, row 1 shows both lines and row 2
		// shows only its top line; a single order shows neither.
		if (position == 0)
		{
			holder.topLine.setVisibility(View.INVISIBLE);
			if (this.activity.orderList.size() == 1)
				holder.bottomLine.setVisibility(View.INVISIBLE);
			else
				holder.bottomLine.setVisibility(View.VISIBLE);
		}
		else if (position == -1 + this.activity.orderList.size())
		{
			holder.topLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.INVISIBLE);
		}
		else
		{
			holder.topLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		}
		setStatusIcon(order.status, holder.statusIcon);
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_orderstatus, parent, false);
		return new OrderStatusViewHolder(OrderStatusAdapter.this, itemView);
	}
}
