/*
 * Orders PositionedItem by ascending position: positions 2 and 5 give -3, so 2 comes first.
 */
package com.sylevo.caibo.adapter;

import java.util.Comparator;

final class SortByIndex implements Comparator<PositionedItem> {
    @Override
    public int compare(PositionedItem po1, PositionedItem po2) {
        return po1.position - po2.position;
    }
}
