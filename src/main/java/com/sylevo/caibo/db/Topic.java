/*
 * A serializable holder of one name string, with no methods.
 */
package com.sylevo.caibo.db;

public class Topic implements java.io.Serializable {
    public String mName;
}
