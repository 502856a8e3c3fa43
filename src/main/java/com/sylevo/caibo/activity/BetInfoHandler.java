/*
 * Turns the result of a bet-detail request into the contents of BetInfoDialog. For what 0, the
 * message carries a map describing one bet. handleMessage checks its lottery id against the
 * dialog's playTypeNames, then adds an issue/name header and a lottery-specific adapter to the
 * dialog's list. For some ids it also rebuilds the picks as ForecastBean or BallSelectionManager
 * objects, so a copy listener can be attached to chaodanButton through setButtonListener. Code
 * 99856 shows a plain message in the dialog's own header instead, and every other code closes the
 * dialog and may show an error toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.core.data.MatchList;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.BetInfo;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.Map;

class BetInfoHandler extends MessageHandler {
	final BetInfoDialog dialog;
	
	BetInfoHandler(BetInfoDialog betInfoDialog) {
		dialog = betInfoDialog;
	}

	/**
	 * Always makes the bottom bar visible, but attaches the listener only when CaiboApp has a
	 * current account; without one, the button is greyed and keeps whatever listener it already
	 * had.
	 */
	private void setButtonListener(View.OnClickListener listener)
	{
		dialog.bottomLayout.setVisibility(View.VISIBLE);
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			dialog.chaodanButton.setOnClickListener(listener);
		} else {
			dialog.chaodanButton.setBackgroundResource(R.drawable.showbetinfo_chaodanbtn_gray);
		}
	}
	
	/**
	 * Turns a pass string into one entry per pass type: each "x" becomes 串 and the result is split
	 * on commas, so "2x1,3x1" adds 2串1 and 3串1, while "2x1" adds the single entry 2串1. A null
	 * string adds nothing, and entries are appended after whatever gametexts already holds.
	 */
	private void splitBetText(String bettext,ArrayList<String> gametexts)
	{
		if (bettext != null) {
			String chuanfa_to = bettext.replace("x", "串");
			if (!chuanfa_to.contains(",")) {
				gametexts.add(chuanfa_to);
				return;
			}
			String[] texts = chuanfa_to.split(",");
			for (int i=0;i<texts.length;++i)
				gametexts.add(texts[i]);
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Hidden before the switch so the spinner stops whether the result is a list, a message or
		// an error.
		dialog.progressBar.setVisibility(View.GONE);
		switch (msg.what) {
		case 0:
		{
			Map<String,Object> map = (Map<String,Object>)msg.obj;
			// The map must contain lotteryId; it is trimmed because every branch below matches it
			// with equals.
			String lotteryId = ((String) map.get("lotteryId")).trim();
			String issue = (String) map.get("issue");
			ArrayList<BetInfo> betInfos = (ArrayList<BetInfo>) map.get("betInfos");
			String canUndoId = (String) map.get("orderId");
			String betCount = (String) map.get("betCount");
			String chuanfa = (String) map.get("chuanfa");
			String iscanCaoD= (String) map.get("iscanCaoD");
			
			// Ids with no display name are rejected before any view is built; returning here also
			// skips the dialog.status update at the end.
			if (!dialog.playTypeNames.containsKey(lotteryId)) {
				Toast.makeText(dialog.getContext(), "暂不能显示该方案", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
				return;
			}
			
			// A non-empty orderId wires the button to BetRecordInfoClickListener, and the copy
			// listeners below are built only when orderId is null, so an empty orderId gets
			// neither.
			if (canUndoId != null && !canUndoId.equals("")) {
				setButtonListener(new  BetRecordInfoClickListener(dialog,issue, lotteryId, canUndoId));
			}
			
			// Each lottery branch inflates a header, appends 期 to a non-blank issue, shows the
			// play-type name and adds the header before calling setAdapter, an order that older
			// ListView versions require.
			if ("13".equals(lotteryId) || "14".equals(lotteryId)) {
				View header = dialog.inflater.inflate(R.layout.betinfo_zcsfclayout_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_zcsf_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_zcsf_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}

				lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
				dialog.listView.addHeaderView(header);

				ZcSfcAdapter adapter = new ZcSfcAdapter(dialog,dialog.context, betInfos);
				dialog.listView.setAdapter(adapter);

				if (canUndoId == null) {
					MatchList matchList = new MatchList();
					for (int i = 0; i < betInfos.size(); i++) {
						BetInfo betInfo = (BetInfo) betInfos.get(i);
						ForecastBean bean = new ForecastBean();
						// mChangCi must have text on both sides of "VS" or teamNames[1] throws;
						// for example "AVSB" gives home team A and away team B.
						String[] teamNames = betInfo.mChangCi.split("VS");
						bean.homeTeam = teamNames[0];
						bean.awayTeam = teamNames[1];
						bean.gameTime = betInfo.mGameTime;
						String touzhu = betInfo.mTouZhu;
						// Picks are read by digit: a 3 in the bet text marks win, 1 marks draw and
						// 0 marks lose, and several can be set at once, so "31" selects both win
						// and draw.
						if (touzhu.contains("3")) {
							bean.winSelected = true;
						}
						if (touzhu.contains("1")) {
							bean.drawSelected = true;
						}
						if (touzhu.contains("0")) {
							bean.loseSelected = true;
						}

						bean.leagueName = betInfo.mLeagueName;

						matchList.matches.add(bean);
					}

					// Without a bet count no copy listener is set, and this return also leaves
					// dialog.status unchanged; a non-numeric count makes parseInt throw.
					if (betCount == null)
						return;
					
					int numbet = Integer.parseInt(betCount);
					int type = 14;
					if ("14".equals(lotteryId)) {
						Logger.log("BetInfoDialog", "shengfucaibetNum:"+ numbet);
						type = 9;
					}
					
					setButtonListener( new ShiSiChangCopyClickListener(dialog,matchList,numbet,issue,type));
				}
			} else if ("15".equals(lotteryId)) {
				View header = dialog.inflater.inflate(R.layout.betinfo_sixhalflayout_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_sixhalf_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_sixhalf_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
				dialog.listView.addHeaderView(header);

				SixHalfAdapter adapter = new SixHalfAdapter(dialog,dialog.context, betInfos);
				dialog.listView.setAdapter(adapter);
			} else if ("16".equals(lotteryId) ) {
				View header = dialog.inflater.inflate(R.layout.betinfo_4clayout_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_4c_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_4c_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
				dialog.listView.addHeaderView(header);

				BetInfo4cAdapter adapter = new BetInfo4cAdapter(dialog,dialog.context, betInfos);
				dialog.listView.setAdapter(adapter);
			} else if ("200".equals(lotteryId) || "22".equals(lotteryId) || "49".equals(lotteryId)) {
				View header = dialog.inflater.inflate(R.layout.betinfo_footballwithlet_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_footballwithlet_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_footballwithlet_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
				dialog.listView.addHeaderView(header);

				FootballWithLetAdapter adapter = new FootballWithLetAdapter(dialog,betInfos, dialog.context);
				dialog.listView.setAdapter(adapter);

				if (canUndoId == null) {
					// Ids 22 and 49 build the same selection list and differ only in the byte
					// passed to JingcaiCopyClickListener: 1 for 22 and 15 for 49.
					if ("22".equals(lotteryId) || "49".equals(lotteryId)) {
						ArrayList<BallSelectionManager> ballInfos = new ArrayList<BallSelectionManager>();
						for (int i = 0; i < betInfos.size(); i++) {
							BallSelectionManager ballInfo = new BallSelectionManager();
							BetInfo betInfo = (BetInfo) betInfos.get(i);
							ballInfo.setXuhao_shu(betInfo.mMatchNumber);
							ballInfo.matchId = betInfo.mMatchId;
							// An empty let-ball value becomes "0", and isDan is true only for the
							// exact value "1".
							ballInfo.letBall = betInfo.mLetBall.equals("") ? "0" : betInfo.mLetBall;
							ballInfo.isDan = betInfo.mDan.equals("1") ? true : false;
							String[] teamNames = betInfo.mChangCi.split("VS");
							ballInfo.homeTeam = teamNames[0];
							ballInfo.awayTeam = teamNames[1];
							String touzhu = betInfo.mTouZhu;
							// Uses contains, so a bet text holding more than one of 胜, 平 and 负
							// sets several flags.
							if (touzhu.contains("胜")) {
								ballInfo.winSelected = true;
							}
							if (touzhu.contains("平")) {
								ballInfo.drawSelected = true;
							}
							if (touzhu.contains("负")) {
								ballInfo.loseSelected = true;
							}
							ballInfo.setLeagueName(betInfo.mLeagueName);
							ballInfos.add(ballInfo);
						}
						ArrayList<String> gametexts = new ArrayList<String>();
						splitBetText(chuanfa,gametexts);
						
						// A copy button is offered only when there is an issue and the pass type
						// is anything but 单关; a missing iscanCaoD counts as "0", so the flag
						// passed on is true only for "1".
						if (issue != null && !"单关".equals(chuanfa)) {
							if (iscanCaoD == null) {
								iscanCaoD = "0";
							}
							setButtonListener(new JingcaiCopyClickListener(dialog,betCount,ballInfos, 
									gametexts,	issue, lotteryId.equals("22") ? (byte) 1 : (byte) 15, iscanCaoD.equals("1") ? true : false));
						}
					} else if ("200".equals(lotteryId)) {
						ArrayList<BallSelectionManager> ballInfos = new ArrayList<BallSelectionManager>();
						for (int i = 0; i < betInfos.size(); i++) {
							BetInfo betInfo = (BetInfo) betInfos.get(i);
							BallSelectionManager ballInfo = new BallSelectionManager();
							ballInfo.isDan = betInfo.mDan.equals("1") ? true : false;
							ballInfo.letBall = betInfo.mLetBall;
							String[] teamNames = betInfo.mChangCi.split("VS");
							ballInfo.homeTeam = teamNames[0];
							ballInfo.awayTeam = teamNames[1];
							ballInfo.matchId = betInfo.mMatchNumber;
							// This branch differs from the 22/49 one: it splits the bet text on
							// commas, needs each part to equal 胜, 平 or 负 exactly, and takes
							// matchId from mMatchNumber.
							String[] touzhus = betInfo.mTouZhu.split(",");
							for (int j = 0; j < touzhus.length; j++) {
								String touzhu = touzhus[j];
								if (touzhu.equals("胜")) {
									ballInfo.winSelected = true;
								}

								if (touzhu.equals("平")) {
									ballInfo.drawSelected = true;
								}

								if (touzhu.equals("负")) {
									ballInfo.loseSelected = true;
								}
							}

							ballInfo.setLeagueName(betInfo.mLeagueName);
							ballInfos.add(ballInfo);
						}
						
					}
					}
				
				} else if ("27".equals(lotteryId)) { // 篮球让分
					// Ids 27, 28 and 29 all use BetInfoAdapter, which picks its row layout from
					// the same lotteryId; none of these branches attaches a copy listener.
					View header = dialog.inflater.inflate(R.layout.betinfo_basketballrangfen_header, null);
					TextView issueView = (TextView) header.findViewById(R.id.betinfo_basketballrangfen_header_issue);
					TextView lotteryNameView = (TextView) header.findViewById(R.id.betinfo_basketballrangfen_header_lotteryname);
					if (issue != null && issue.trim().length() > 0) {
						issueView.setText(issue + "期");
					}
					lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
					dialog.listView.addHeaderView(header);

					BetInfoAdapter adapter = new BetInfoAdapter(dialog, lotteryId,betInfos);
					dialog.listView.setAdapter(adapter);
				} else if ("28".equals(lotteryId)) {//篮球胜负
					View header = dialog.inflater.inflate(R.layout.betinfo_basketballshengfen_header, null);
					TextView issueView = (TextView) header.findViewById(R.id.betinfo_basketballshengfen_header_issue);
					TextView lotteryNameView = (TextView) header.findViewById(R.id.betinfo_basketballshengfen_header_lotteryname);
					if (issue != null && issue.trim().length() > 0) {
						issueView.setText(issue + "期");
					}

					lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
					dialog.listView.addHeaderView(header);

					BetInfoAdapter adapter = new BetInfoAdapter(dialog, lotteryId, betInfos);
					dialog.listView.setAdapter(adapter);

				} else if ("29".equals(lotteryId)) { //篮球大小分
					View header = dialog.inflater.inflate(R.layout.betinfo_basketballbigandsmall_header, null);
					TextView issueView = (TextView) header.findViewById(R.id.betinfo_basketballbigandsmall_header_issue);
					TextView lotteryNameView = (TextView) header.findViewById(R.id.betinfo_basketballbigandsmall_header_lotteryname);
					if (issue != null && issue.trim().length() > 0) {
						issueView.setText(issue + "期");
					}
					lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
					dialog.listView.addHeaderView(header);

					BetInfoAdapter adapter = new BetInfoAdapter(dialog, lotteryId,betInfos);
					dialog.listView.setAdapter(adapter);
				} else {
					// Every remaining id that has a play-type name ends up here, with the
					// football-without-let header and adapter.
					View header = dialog.inflater.inflate(R.layout.betinfo_footballwithoutlet_header, null);
					TextView issueView = (TextView) header.findViewById(R.id.beitinfo_footballwithoutlet_header_issue);
					TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_footballwithoutlet_header_lotteryname);
					if (issue != null && issue.trim().length() > 0) {
						issueView.setText(issue + "期");
					}
					lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));
					dialog.listView.addHeaderView(header);

					FootballWithoutLetAdapter adapter = new FootballWithoutLetAdapter(dialog, betInfos,dialog.context);
					dialog.listView.setAdapter(adapter);
					if (canUndoId == null) {
						if ("23".equals(lotteryId)) {
							ArrayList<BallSelectionManager> ballInfos = new ArrayList<BallSelectionManager>();
							for (int i = 0; i < betInfos.size(); i++) {
								BallSelectionManager ballInfo = new BallSelectionManager();
								BetInfo betInfo = (BetInfo) betInfos.get(i);
								ballInfo.setXuhao_shu(betInfo.mMatchNumber);
								ballInfo.matchId = betInfo.mMatchId;
								ballInfo.letBall = betInfo.mLetBall.equals("") ? "0" : betInfo.mLetBall;
								ballInfo.isDan = betInfo.mDan.equals("1") ? true : false;
								
								String[] teamNames = betInfo.mChangCi.split("VS");
								ballInfo.homeTeam = teamNames[0];
								ballInfo.awayTeam = teamNames[1];
								String touzhu = betInfo.mTouZhu;

								// drop the "其他" options from the bet content
								StringBuilder builder = new StringBuilder();
								// For example "a,其他,b" becomes "a,b"; a bet text with no comma is
								// kept whole even if it contains 其他.
								if (touzhu.contains(",")) {
									String[] texts = touzhu.split(",");
									for (int j = 0; j < texts.length; j++) {
										if (!texts[j].contains("其他"))
											builder.append(builder.length() > 0 ? "," : "").append(texts[j]);
									}
								} else {
									builder.append(touzhu);
								}

								ballInfo.betContent = builder.toString();
								ballInfo.setLeagueName(betInfo.mLeagueName);
								ballInfos.add(ballInfo);
							}

							ArrayList<String> gametexts = new ArrayList<String>();
							splitBetText(chuanfa,gametexts);

							if (issue != null && !"单关".equals(chuanfa)) {
								if (iscanCaoD == null)
									iscanCaoD = "0"; 
								// Uses the same gating as the 22/49 branch but passes byte 2.
								setButtonListener(new JingcaiCopyClickListener(dialog,betCount, ballInfos, 
										gametexts,	issue, (byte) 2, iscanCaoD.equals("1") ? true : false));
							} 
						} else if ("250".equals(lotteryId)) {
						}
					}
				}
			
			// Set after every branch of case 0 that does not return early.
			dialog.status = -1;
			
		} break;
		// Shows a text message in the dialog's own header and bottom layouts instead of a list;
		// lotteryId is used untrimmed here, so it must match a playTypeNames key exactly as given.
		case 99856: 
		{
			Map<String,Object> map = (Map<String,Object>)msg.obj;   
			String canUndoId = (String) map.get("orderId");
			String msg1 = (String) map.get("msg");
			String issue = (String) map.get("issue");
			String lotteryId =  (String) map.get("lotteryId");

			dialog.headerLayout.setVisibility(View.VISIBLE);
			dialog.bottomLayout.setVisibility(View.VISIBLE);

			dialog.lotteryNameView.setText(dialog.playTypeNames.get(lotteryId));

			if (issue != null && issue.trim().length() > 0) {
				dialog.issueView.setText(issue + "期");
			}

			dialog.messageView.setText(msg1);

			// Same account check as setButtonListener, repeated inline because the bottom layout
			// was already made visible above.
			if (CaiboApp.getInstance().getCurrentAccount() != null) {
				dialog.chaodanButton.setOnClickListener(new  BetRecordInfoClickListener(dialog,issue, lotteryId, canUndoId));
			} else {
				dialog.chaodanButton.setBackgroundResource(R.drawable.showbetinfo_chaodanbtn_gray);
			}

		}
		break;
		default:
		{
			// Every other code closes the dialog first; a toast follows only when there is error
			// text or a non-zero resource id.
			dialog.dismiss();
			// For this code obj is the error text itself and is shown as is.
			if (msg.what == 99845) {
				String errorMsg = (String) msg.obj;
				Toast.makeText(dialog.context,errorMsg , Toast.LENGTH_SHORT).show();
			} else {
				// A result of 0 shows nothing; mapped errors use the long toast duration, while
				// the 99845 text uses the short one.
				int stringId = ErrorMessageMapper.getErrorMessageRes(msg.what);
				if (stringId != 0) {
					Toast.makeText(dialog.context, stringId, Toast.LENGTH_LONG).show();
				}
			}
		}
		break;
		}
	}
}
