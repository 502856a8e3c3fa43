/*
 * Orders map entries that have Integer keys by their String values in lexicographic order, so "10"
 * sorts before "2" and "05" before "12". Entries of any other type fail the cast, and null values
 * throw.
 */
package com.pridavio.expert.recommend.app.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Entry Value Comparator
 */
class EntryValueComparator implements Comparator {
    final NumberPickPopup owner;

    EntryValueComparator(NumberPickPopup owner) {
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
