/*
 * A FIFO queue of non-null objects guarded by the Vector's own monitor. put appends and wakes
 * waiters, and poll removes the head or returns null. take waits only once when empty, so it can
 * still return null if another caller took the item first.
 */
package com.zentarex.common.util;

import java.util.Vector;

public class MessageQueue {

	private Vector items;

	public MessageQueue() {
		items = new Vector();
	}

	// waits once for an item when empty, then polls
	public Object take() {
		Object obj;
		synchronized (items) {
			if (items.size() > 0) {
				obj = poll();
			} else {
				try {
					items.wait();
				} catch (Exception ex) {
				}
				obj = poll();
			}
		}
		return obj;
	}

	public void put(Object obj) {
		if (obj != null) {
			synchronized (items) {
				items.addElement(obj);
				items.notifyAll();
			}
		}
	}

	public Object poll() {
		Object obj;
		synchronized (items) {
			if (items.size() > 0) {
				obj = items.elementAt(0);
				items.removeElementAt(0);
			} else {
				obj = null;
			}
		}
		return obj;
	}

	public boolean remove(Object obj) {
		synchronized (items) {
			return items.removeElement(obj);
		}
	}

}
