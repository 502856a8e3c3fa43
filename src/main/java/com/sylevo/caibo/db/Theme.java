/*
 * Carries a single name string and has no behaviour of its own.
 */
package com.sylevo.caibo.db;

public class Theme {
    public String name;
}
