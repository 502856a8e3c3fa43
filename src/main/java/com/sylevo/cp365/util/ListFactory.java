/*
 * Returns a new, empty ArrayList whose element type the caller infers.
 */
package com.sylevo.cp365.util;

import java.util.ArrayList;

public class ListFactory {
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
}
