/*
 * Applies a StringListResponse to the matches already listed in BeiDanActivity. Each response
 * string is split into fields on "||", and fillBallSelection fills a temporary
 * BallSelectionManager from those fields. Every match in every MatchGroup with the same match id
 * is then updated from field 9. For play type 5, field 9 is split on commas into up to three
 * parts, and the derived option, half and goals values are copied. For any other play type the
 * match is reset and field 9 is stored whole, after which the list adapter is refreshed.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.core.response.StringListResponse;

class BeiDanDataUpdateHandler extends MessageHandler {
	
	final BeiDanActivity activity;
	
	BeiDanDataUpdateHandler(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive while activity.active is false change nothing.
		if (activity.active) {
			
			// Null and any object that is not a StringListResponse are dropped without a refresh.
			if(msg.obj == null || !(msg.obj instanceof StringListResponse))
			{
				return;
			}
			
			StringListResponse result = (StringListResponse)msg.obj;
			if(result.items != null)
			{				
				if(activity.getPlayType() == 5)
				{
					for(int index = 0; index < result.items.size(); index++)
					{
						BallSelectionManager dancodeResult = new BallSelectionManager();
						String item = result.items.get(index);
						
						// The pipes are escaped because split takes a regex, so "a||b" gives two
						// fields. Every item needs at least ten fields because index 9 is read.
						String[] itemArray = item.split("\\|\\|");
						BeiDanActivity.fillBallSelection(activity, dancodeResult, itemArray);
						// If field 9 is "x,y", danCount is 2, so danPart1 and danPart2 are set and
						// danPart3 is left untouched. Any parts after the third are ignored.
						String[] danArray = itemArray[9].split(",");
						int danCount = danArray.length;
						if (danCount > 0) {
							dancodeResult.danPart1 = danArray[0];							
						}

						if (danCount > 1) {
							dancodeResult.danPart2 = danArray[1];							
						}

						if (danCount > 2) {
							dancodeResult.danPart3 = danArray[2];							
						}
						
						for (int groupIndex = 0; groupIndex < activity.getMatchGroups().size(); groupIndex++) {
							MatchGroup group = (MatchGroup) activity.getMatchGroups().get(groupIndex);
							for (int index2 = 0; index2 < group.getMatchCount(); index2++) {
								BallSelectionManager current = group.getMatch(index2);
								// Matching is by id only, so the same id found in several groups
								// updates each copy. equals is called on the listed match's id, so
								// that id must not be null.
								if (current.getMatchId().equals(dancodeResult.getMatchId())) {
								    current.setDanOption(dancodeResult.getDanOption());
								    current.setDanHalf(dancodeResult.getDanHalf());
								    current.setDanGoals(dancodeResult.getDanGoals());
								}
							}
						}
					}
				}
				else
				{
					for(int index = 0; index < result.items.size(); index++)
					{
						BallSelectionManager dancodeResult = new BallSelectionManager();
						String item = result.items.get(index);
						
						String[] itemArray = item.split("\\|\\|");
						BeiDanActivity.fillBallSelection(activity, dancodeResult, itemArray);
						
						for (int groupIndex = 0; groupIndex < activity.getMatchGroups().size(); groupIndex++) {
							MatchGroup group = (MatchGroup) activity.getMatchGroups().get(groupIndex);
							for (int index2 = 0; index2 < group.getMatchCount(); index2++) {
								BallSelectionManager current = group.getMatch(index2);
								if (current.getMatchId().equals(dancodeResult.getMatchId())) {
									// resetDan runs before setDanCode, so the new code is applied
									// to a reset match.
									current.resetDan();
									current.setDanCode(itemArray[9]);
								}
							}
						}
					}
				}
				
				//刷新界面数据
				activity.listAdapter.notifyDataSetChanged();
			}
		}
	}
}
