/*
 * Returns a new, empty HashMap whose key and value types the caller infers.
 */
package com.sylevo.cp365.util;

import java.util.HashMap;

public class MapFactory {
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
