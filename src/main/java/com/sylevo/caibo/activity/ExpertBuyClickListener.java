package com.sylevo.caibo.activity;

import android.view.View;

// 点击购买
class ExpertBuyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        	// K and e must both be non-empty; non-numeric values make parseDouble throw.
        	if(expert.K!=null &&expert.e!=null && !expert.K.equals("") && !expert.e.equals("")){
				// The message treats e as the price and K as the balance. A balance not above the
				// price gets the top-up text.
				if (Double.parseDouble(expert.K) <= Double.parseDouble(expert.e)) {
					adapter.activity.showMessageDialog2("您要查看的推荐需要" + expert.e + "彩金，\n现金帐户余额" + expert.K + "彩金。不足支付，\n去充值？",
							expert);
				} else {
					adapter.activity.showMessageDialog2("您要查看的推荐需要" + expert.e + "彩金，\n现金帐户余额" + expert.K + "彩金。\n确认支付？",
							expert);
				}
			}else{
				// Missing values show a toast instead of a dialog.
				adapter.activity.showToast("数据异常");
			}
            

        }

        ExpertBuyClickListener(ExpertDetailsAdapter expertdetailsadapter, com.sylevo.core.data.ExpertRecord expertrecord) {
            super();
            adapter = expertdetailsadapter;
            expert = expertrecord;
        }
        
		final ExpertDetailsAdapter adapter;
        final com.sylevo.core.data.ExpertRecord expert;
    }
