/*
 * Drives BetRecordActivity's record list. Pull-to-refresh reloads the first page, and the footer
 * loads the next one. A row click either hands a share text back to the blog caller or opens the
 * record's detail screen. The detail screen chosen depends on whether the list holds saved records
 * and whether the lottery is a number or a football one. Other lotteries only get a toast.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.sylevo.caibo.model.BetRecord;
import com.sylevo.betting.ChineseNumber;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.widget.LoadMoreFooterController;

class BetRecordListCallback implements ListViewCallback {
	final BetRecordActivity activity;

	BetRecordListCallback(BetRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.loadFirstPage();
	}

	@Override
	public void onItemClick(LoadMoreFooterController view, View item, int pos) {
		// The list position is one ahead of the records index, so position 1 maps to records[0].
		BetRecord br = this.activity.records.get(pos - 1);
		if (!br.isHidden) {
			if (this.activity.isFromBlog) {
				// A record with status "4" is a hidden plan and is refused for sharing.
				if (br.status.equals("4")) {
					this.activity.showToast("隐藏方案不能分享");
				} else {
					// The share text pairs the lottery name and issue with a link built from the
					// order id. It goes back to the caller as the result, and the screen closes.
					String prediction = br.lotteryName + br.issue;
					String orderId = br.orderId;
					Intent intent = new Intent(this.activity, SearchContactActivity.class);
					intent.putExtra("fangan_pronum_before", "分享" + prediction);
					intent.putExtra("fangan_pronum", " http://share.example/faxq=" + orderId + " ");
					this.activity.setResult(Activity.RESULT_OK, intent);
					this.activity.finish();
				}
			} else {
				String lotteryCode = br.lotteryCode;
				ChineseNumber.getLotteryName(lotteryCode);
				if (!this.activity.noShowBetRecordLotteries.contains(lotteryCode)) {
					String status;
					//比赛数字彩的详情统一
					if (activity.winRecord) {
						status = "winlottery";
						this.activity.doMobClick(ClickEventUtil
								.buildEvent((byte) 24, ""));
					} else {
						status = "alllottery";
						this.activity.doMobClick(ClickEventUtil
								.buildEvent((byte) 23, ""));
					}
					// Saved records of number or football lotteries open the saved-record detail
					// instead of the bet-record detail.
					if (this.activity.isSaveRecord && (this.activity.numberLotteries.contains(lotteryCode) || this.activity.footballLotteries.contains(lotteryCode))) {
						Intent intent = SavedBetRecordInfoActivity.newIntent(this.activity.context, br.orderId, "", lotteryCode, this.activity.nickName, "", "", "",true);
						this.activity.startActivity(intent);
					} else if (this.activity.numberLotteries.contains(lotteryCode)) {
						// amountText must hold a number; parseDouble throws NumberFormatException
						// otherwise.
						Intent intent = MyBetRecordInfoActivity.createIntent(this.activity.context, br.orderId, Double.parseDouble(br.amountText), br.winAmount, br.buyer,
								this.activity.nickName, lotteryCode, 0,status);
						this.activity.startActivity(intent);
					} else if (this.activity.footballLotteries.contains(lotteryCode)) {
						Intent intent = MyBetRecordInfoActivity.createIntent(this.activity.context, br.orderId, Double.parseDouble(br.amountText), br.winAmount, br.buyer,
								this.activity.nickName, lotteryCode, 0,status);
						this.activity.startActivity(intent);
					} else {
						// 这些彩种没办法提供详情
						this.activity.showToast(this.activity.getResources().getString(R.string.cannotshowthisdetail));
					}
				} else {
					this.activity.showToast(this.activity.getResources().getString(R.string.cannotshowthisdetail));
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		this.activity.loadMore();
	}

	@Override
	public void onClick(View view, int resId) {
	}
}
