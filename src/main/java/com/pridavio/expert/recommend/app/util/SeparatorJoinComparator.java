/*
 * Orders map entries by their String values alone, character by character, so "10" comes before
 * "9". compare casts both arguments, so a non-entry throws ClassCastException and a null value
 * throws NullPointerException.
 */
package com.pridavio.expert.recommend.app.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Entry Value Comparator
 */
class SeparatorJoinComparator implements Comparator {
    final NumberPickPopup owner;

    SeparatorJoinComparator(NumberPickPopup owner) {
        this.owner = owner;
    }

    public int compareEntries(Map.Entry<Integer, String> e1, Map.Entry<Integer, String> e2) {
        return e1.getValue().compareTo(e2.getValue());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareEntries((Map.Entry<Integer, String>) lhs, (Map.Entry<Integer, String>) rhs);
    }

}
