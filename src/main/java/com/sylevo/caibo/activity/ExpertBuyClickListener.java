/*
 * Handles a tap on a recommendation's view-details button. It compares the record's balance and
 * price strings as doubles and has the adapter's activity show a payment dialog for this record,
 * or a toast when either value is missing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

// 点击购买
class ExpertBuyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        	// balance and price must both be non-empty; non-numeric values make parseDouble throw.
        	if(expert.balance!=null &&expert.price!=null && !expert.balance.equals("") && !expert.price.equals("")){
				//  A balance below the
				// price gets the top-up text.
				if (Double.parseDouble(expert.balance) < Double.parseDouble(expert.price)) {
					// Both branches pass the same record to showMessageDialog2; only the prompt
					// text differs.
					adapter.activity.showMessageDialog2("您要查看的推荐需要" + expert.price + "彩金，\n现金帐户余额" + expert.balance + "彩金。不足支付，\n去充值？",
							expert);
				} else {
					adapter.activity.showMessageDialog2("您要查看的推荐需要" + expert.price + "彩金，\n现金帐户余额" + expert.balance + "彩金。\n确认支付？",
							expert);
				}
			}else{
				// Reached when balance or price is null or empty, and no dialog opens.
				adapter.activity.showToast("数据异常");
			}
            

        }

        ExpertBuyClickListener(ExpertDetailsAdapter adapter, com.sylevo.protocol.model.ExpertRecord expert) {
            super();
            this.adapter = adapter;
            this.expert = expert;
        }
        
		final ExpertDetailsAdapter adapter;
        final com.sylevo.protocol.model.ExpertRecord expert;
    }
