/*
 * Callback given to the huntou dialog by HuntouClickListener. Nothing happens unless the selection
 * is selectable. A non-empty huntou bet that adapter.backchk rejects is cleared with a
 * maxHuntouCount toast; otherwise passIndex is reset, the single flag recomputed as the row
 * handlers do, and the slot row, the summary and the position redrawn through the activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;

class HuntouCallback implements ActionCallback {
	
	
	
	final HuntouClickListener parent;

	HuntouCallback(HuntouClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAction(int action, Object... args) {
		

		if (parent.selection.isSelectable() ) {
			// An empty huntou bet never meets the limit check.
			if (parent.selection.getHuntouBet().length()>0 && !parent.adapter.backchk(parent.selection.getBetCode())) {
				parent.adapter.activity.showToast("最多只能选择" + JingcaiBasketBallActivity.maxHuntouCount + "场比赛");
				parent.selection.setHuntouBet("");
			} else {

				parent.adapter.activity.passIndex = 0;		
				// Example: pass type 2, no "0"→"0" entry, and "2"→"2" gives single false; any
				// other value at "2" gives true.
				if(BetTypes.hasSelection(parent.selection, (int)DateFormatter.convert(parent.adapter.activity.getPassType())) && parent.selection.getSingleTypes() != null){
					if (parent.selection.getSingleTypes().get("0").equals("0")) {
						parent.selection.setSingle(true);
					} else {
						if (!parent.selection.getSingleTypes().get(String.valueOf(parent.adapter.activity.getPassType())).equals(String.valueOf(parent.adapter.activity.getPassType())))
							parent.selection.setSingle(true);
						else
							parent.selection.setSingle(false);
					}							
				}else
					parent.selection.setSingle(false);
				
				parent.adapter.activity.updateRow(parent.slot, parent.selection);				
				parent.adapter.activity.updateSummary();
				
				parent.adapter.activity.refreshPosition(parent.position);
				
			}

		}
		
	}

}
