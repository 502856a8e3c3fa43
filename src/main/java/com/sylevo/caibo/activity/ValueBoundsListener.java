/*
 * Callback interface that reports an index, a total, and lower and upper bounds as four ints.
 */
package com.sylevo.caibo.activity;

public interface ValueBoundsListener {
    void onBoundsChanged(int index,int total,int lowerbounds, int upperbounds);
}
