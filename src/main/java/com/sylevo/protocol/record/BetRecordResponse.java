package com.sylevo.protocol.record;

import com.sylevo.caibo.model.BetRecordItem;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Bet records of reply 1641 / 1642 (BetRecordPage adds the totals): a short count and the records.
 */
public class BetRecordResponse {
	public String systemTime;
	public short count;
	public ArrayList<BetRecordItem> items = new ArrayList<BetRecordItem>();

	protected void readItems(DataInputStream dis) throws IOException {
		count = dis.readShort();
		for (int i = 0; i < count; i++) {
			items.add(BetRecordItem.parse(dis));
		}
	}
}
